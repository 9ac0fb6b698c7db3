/*
 * Runs an address form: on start it loads the current user's address, then fills the form from a
 * zip code lookup and saves the form through the repository. Each repository call runs on the io
 * scheduler and reports back on the main thread. The view shows loading while a call runs and
 * hides it afterwards, and every subscription goes into one CompositeDisposable that stop clears.
 * The first fetch sets addressBeingEdited and isEditingExistingAddress, and these later decide
 * whether save calls update or save and how leaving is handled.
 */
package com.belrotia.presentation.address

import br.com.quabenix.support.validation.Validator
import com.belrotia.arch.Presenter
import com.belrotia.data.address.AutocompleteAddress
import com.belrotia.domain.repositories.address.AddressRepository
import com.belrotia.domain.validation.rules.BrazilianZipCodeRule
import com.belrotia.models.Address
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AddressPresenter(
    private val validator: Validator,
    private val addressRepository: AddressRepository
) :
    Presenter<AddressView>(AddressView::class.java) {

    /**
     * clear disposes every pending call but leaves the container usable, so a later start can add
     * new subscriptions.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Only assigned once fetchCurrentAddress finishes: success sets the fetched address, empty
     * completion or an error sets a fresh Address. Autocomplete or save before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var addressBeingEdited: Address
    /**
     * Becomes true only when fetchCurrentAddress emits an address; it then selects update over
     * save and lets onLeaveAction close without a warning.
     */
    private var isEditingExistingAddress: Boolean = false

    override fun start() {
        super.start()
        // The fetch runs again on every start, so addressBeingEdited and the editing flag are
        // reassigned each time.
        checkIfCurrentUserHasAddress()
    }

    override fun stop() {
        // Clearing before super.stop disposes running calls, so their callbacks no longer reach
        // the view after stop.
        compositeDisposable.clear()
        super.stop()
    }

    fun onZipCodeChanged(uiModel: AddressUiModel) {
        val zipCode = uiModel.zipCode
        // A zip code that fails the rule returns quietly with no request and no message.
        if (!BrazilianZipCodeRule().validate(zipCode)) {
            return
        }

        val autocompleteDisposable = addressRepository.getAutocompleteAddress(zipCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .doAfterTerminate { view.dismissLoading() }
            .subscribe({ address ->
                val updatedUiModel = address.getAsUiModel()
                // The house number is not part of the autocomplete result, so streetNumber takes
                // the model's empty default here.
                populateAddressBeingEditedFrom(updatedUiModel)
                // Only fields the lookup left blank stay editable; for example, an empty city
                // unlocks city while a filled street stays locked.
                view.updateUiState(updatedUiModel)
            }, { error ->
                view.showMessage(error.message)
            })

        compositeDisposable.add(autocompleteDisposable)
    }

    fun onSaveSelected(uiModel: AddressUiModel) {
        // If validation fails, nothing is saved and the presenter shows no message.
        if (validator.validate()) {
            populateAddressBeingEditedFrom(uiModel)

            // Both branches get the same scheduler, loading and error handling; only the
            // repository method differs.
            val persistenceDisposable = (if (isEditingExistingAddress) {
                addressRepository.update(addressBeingEdited)

            } else {
                addressRepository.save(addressBeingEdited)
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.dismissLoading() }
                .subscribe({

                    //saved
                    view.showSuccessMessage()
                }, { error ->
                    view.showMessage(error.message)
                })

            compositeDisposable.add(persistenceDisposable)
        }
    }

    /**
     * A new address gets a leave warning, while an existing one closes at once with close(false).
     */
    fun onLeaveAction() {
        if (!isEditingExistingAddress) {
            view.showLeaveWarning()
        } else {
            view.close(false)
        }
    }

    private fun checkIfCurrentUserHasAddress() {
        val fetchAddressDisposable = addressRepository.fetchCurrentAddress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .doAfterTerminate { view.dismissLoading() }
            .subscribe({ address ->
                isEditingExistingAddress = true
                addressBeingEdited = address

                // In the save UI state the fetched address is still kept for saving, but the form
                // on screen is not overwritten.
                if (view.isSaveUiState) {
                    return@subscribe
                }

                // An existing address is shown with city and state locked.
                view.updateUiState(disableFieldsInEditingProcess(address.getAsUiModel()))
            }, { error ->
                addressBeingEdited = Address()
                view.showMessage(error.message)
            }, {

                // no current address: start a new one
                addressBeingEdited = Address()
            })

        compositeDisposable.add(fetchAddressDisposable)
    }

    /**
     * Changes the passed model in place and returns that same instance.
     */
    fun disableFieldsInEditingProcess(uiModelDisabled: AddressUiModel): AddressUiModel {
        uiModelDisabled.isStateEditable = false
        uiModelDisabled.isCityEditable = false

        return uiModelDisabled
    }

    /**
     * Copies the seven text fields; the editable flags are not stored on Address.
     */
    private fun populateAddressBeingEditedFrom(uiModel: AddressUiModel) {
        addressBeingEdited.zipCode = uiModel.zipCode
        addressBeingEdited.streetName = uiModel.street
        addressBeingEdited.neighborhood = uiModel.neighborhood
        addressBeingEdited.streetNumber = uiModel.houseNumber
        addressBeingEdited.other = uiModel.addressOther
        addressBeingEdited.city = uiModel.city
        addressBeingEdited.state = uiModel.state
    }

    private fun AutocompleteAddress.getAsUiModel(): AddressUiModel {
        return AddressUiModel(
            zipCode = this.zipCode,
            street = this.street,
            neighborhood = this.neighborhood,
            addressOther = this.other,
            city = this.city,
            state = this.state,
            isStreetEditable = this.street.isBlank(),
            isNeighborhoodEditable = this.neighborhood.isBlank(),
            isCityEditable = this.city.isBlank(),
            isStateEditable = this.state.isBlank()
        )
    }

    /**
     * The editable flags keep their default of true; the caller then locks city and state.
     */
    private fun Address.getAsUiModel(): AddressUiModel {
        return AddressUiModel(
            zipCode = this.zipCode,
            street = this.streetName,
            neighborhood = this.neighborhood,
            houseNumber = this.streetNumber,
            addressOther = this.other,
            city = this.city,
            state = this.state
        )
    }
}
