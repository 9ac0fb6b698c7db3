/*
 * Registers a card from a presentation-layer view model and emits the resulting Card once.
 */
package com.belrotia.domain.repositories.newcard

import com.belrotia.models.Card
import com.belrotia.presentation.newcard.NewCardViewModel

import io.reactivex.Single

interface NewCardRepository {
    fun registerCard(cardVM: NewCardViewModel): Single<Card>
}
