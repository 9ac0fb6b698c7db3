/*
 * Handles the new-card form's actions for one Payment. Once the form validator passes, it
 * registers the card on an IO thread and attaches the returned card to the payment. It then tells
 * the view to navigate on, or shows the error. Subscriptions are collected so that stop can clear
 * them.
 */
package com.belrotia.presentation.newcard;

import br.com.quabenix.support.validation.Validator;

import com.belrotia.arch.Presenter;
import com.belrotia.data.newcard.NewCardDataSource;
import com.belrotia.domain.repositories.newcard.NewCardRepository;
import com.belrotia.models.Payment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewCardPresenter extends Presenter<NewCardView> {

    private final Payment payment;
    private final Validator validator;
    private final NewCardRepository newCardRepository = new NewCardDataSource();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public NewCardPresenter(Payment payment, Validator validator) {
        super(NewCardView.class);
        this.payment = payment;
        this.validator = validator;
        validator.enableFormValidationMode();
    }

    @Override
    public void stop() {
        // clear disposes pending registrations so their callbacks don't reach a stopped view, and
        // the container stays reusable.
        compositeDisposable.clear();
        super.stop();
    }

    /*
     * View actions
     */

    public void onAddressCreation(boolean isCreation) {
        if (!isCreation) {
            getView().close();
        }
    }

    public void onUseCardAction(NewCardViewModel card) {
        // Stops before any loading or network work when validation fails.
        if (!validator.validate()) {
            return;
        }

        getView().showLoading();

        Disposable disposable = newCardRepository.registerCard(card)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getView().dismissLoading())
                .subscribe(userCard -> {
                    payment.setCard(userCard);
                    getView().navigateToPaymentConfirmation(payment);
                }, error -> {
                    getView().showParseErrorDialog(error.getLocalizedMessage());
                });
        compositeDisposable.add(disposable);
    }

    public void onChangeCardType(NewCardViewModel card) {
        if (card.isDebitChecked()) {
            getView().clearSecurityCode();
        }
        // The debit warning is shown on every type change; only the clearing of the security code
        // depends on debit being checked.
        getView().showDebitWarning();
    }

    public void onReturnAction() {
        getView().showCancelBuyQuestionIfNeeded(payment);
    }
}
