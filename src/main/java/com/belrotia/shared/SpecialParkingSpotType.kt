/*
 * Lists the kinds of special parking spot: preferential and dumpster.
 */
package com.belrotia.shared

enum class SpecialParkingSpotType {
    PREFERENTIAL, DUMPSTER
}
