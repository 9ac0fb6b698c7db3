/*
 * Empty event class with no fields, so instances carry no data.
 */
package com.belrotia.domain.payment.confirmation

class UpdateCreditsEvent()
