/*
 * Callback a screen implements to learn which parking time was tapped.
 */
package com.belrotia.features.parkingsession.parkingtimesrecyclerview

interface OnClickParkingTime {
    fun onClickParkingTime(time : String)
}
