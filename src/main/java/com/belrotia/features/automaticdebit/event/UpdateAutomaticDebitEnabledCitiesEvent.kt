/*
 * Carries no data, so its type alone signals the event.
 */
package com.belrotia.features.automaticdebit.event

class UpdateAutomaticDebitEnabledCitiesEvent
