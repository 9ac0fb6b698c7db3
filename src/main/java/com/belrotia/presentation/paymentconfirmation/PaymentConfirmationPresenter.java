/*
 * Drives a payment confirmation screen: it shows the chosen card and amount, lets the user switch,
 * delete or add a card, and then submits the payment. onClickPay picks the path by payment type.
 * Parking notifications and occupancy-rate invoices go through the repository. Every other type is
 * a credit purchase, which goes through the repository or, once a transaction id is stored, is
 * checked through PaymentClient. RxJava calls run on the io scheduler and report back on the main
 * thread, while Parse cloud calls report through listeners; the payment object and transactionId
 * are shared by all these flows.
 */
package com.belrotia.presentation.paymentconfirmation;

import android.net.Uri;

import br.com.quabenix.support.validation.Validator;

import com.quabenix.support.parse.listeners.CountListener;
import com.quabenix.support.parse.listeners.FunctionListener;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.belrotia.R;
import com.belrotia.arch.Presenter;
import com.belrotia.data.model.OccupancyRatePayment;
import com.belrotia.data.payment.confirmation.PaymentConfirmationDataSource;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.domain.payment.confirmation.UpdateCreditsEvent;
import com.belrotia.domain.repositories.config.ServerConfigRepository;
import com.belrotia.domain.repositories.payment.confirmation.PaymentConfirmationRepository;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.features.iugu.PaymentClient;
import com.belrotia.helpers.ParseErrorHelper;
import com.belrotia.models.Card;
import com.belrotia.models.NotificationPayment;
import com.belrotia.models.Payment;
import com.belrotia.models.ServerConfiguration;
import com.belrotia.models.ToggleFeature;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class PaymentConfirmationPresenter extends Presenter<PaymentConfirmationView> {
    private final UserRepository userRepository = new UserDataSource();
    private final PaymentConfirmationRepository repository = new PaymentConfirmationDataSource();
    /**
     * Holds the Rx subscriptions of the payment calls; stop clears them so their callbacks stop
     * reaching the view, while Parse listener callbacks are not held here.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Mutable: selecting a card replaces its card, and its type and card decide which payment path
     * onClickPay takes.
     */
    private final Payment payment;
    private final Validator validator;
    private final ServerConfigRepository serverConfigRepository;

    /**
     * Empty while no credit purchase is pending. makeCreditPurchase sets a fresh UUID and
     * transactionSuccess resets it, so a Pay tap after an unfinished purchase, such as one sent to
     * the bank URL, checks that id instead of buying again.
     */
    private String transactionId = "";

    public PaymentConfirmationPresenter(Payment payment, Validator validator, ServerConfigRepository serverConfigRepository) {
        super(PaymentConfirmationView.class);

        // Switched on before the validator is stored; onClickPay relies on validate() to gate
        // every payment.
        validator.enableFormValidationMode();

        this.payment = payment;
        this.validator = validator;
        this.serverConfigRepository = serverConfigRepository;
    }

    @Override
    public void attachView(PaymentConfirmationView view) {
        super.attachView(view);

        // Gives the screen the initial card and value before any card is selected.
        getView().showInformationToBuy(payment.getCard(), payment.getValue());
    }

    @Override
    public void start() {
        super.start();

        // Runs each time start runs, so an enabled remote toggle that blocks credit purchases
        // shows its message and leaves the screen.
        checkIfScreenIsBlocked();
    }

    @Override
    public void stop() {
        compositeDisposable.clear();

        super.stop();
    }

    public void onClickUseOtherCreditCard() {
        // The query is handed over unexecuted; the view lists the current user's enabled cards
        // from it.
        getView().showCardsDialog(ParseQuery.getQuery(Card.class)
            .whereEqualTo("user", userRepository.getCurrentUser())
            .whereEqualTo("enabled", true)
        );
    }

    public void onClickSelectCreditCard(Card card) {
        // Later payments use this card, and the summary is redrawn with it.
        this.payment.setCard(card);

        getView().dismissDialogs();
        getView().showInformationToBuy(card, payment.getValue());
    }

    public void onClickDeleteCreditCard(Card card) {
        getView().showDeleteCreditCardQuestion(card);
    }

    public void onClickErrorMessage() {
        getView().navigateToCredits();
    }

    public void confirmDeleteCreditCard(Card card) {
        getView().showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("creditCardId", card.getObjectId());

        // On success the loading indicator stays up until countActiveCreditCards finishes; on
        // failure it is dismissed here before the error is handled.
        ParseCloud.callFunctionInBackground("deleteCreditCard", params, new FunctionListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                countActiveCreditCards();
            }

            @Override
            public void onError(ParseException exception, int code) {
                getView().dismissLoading();

                ParseErrorHelper.handleParseError(exception, code, getView());
            }
        });
    }

    private void countActiveCreditCards() {
        // Picks the next screen after a deletion: a count above 0 means an enabled card remains
        // and reopens the card picker, while 0 sends the user to create a card.
        ParseQuery.getQuery(Card.class)
            .setLimit(1)
            .whereEqualTo("user", userRepository.getCurrentUser())
            .whereEqualTo("enabled", true)
            .countInBackground(new CountListener() {
                @Override
                public void onFinished() {
                    getView().dismissLoading();
                }

                @Override
                public void onSuccess(Integer count) {
                    if (count > 0) {
                        onClickUseOtherCreditCard();
                    } else {
                        onClickCreateNewCreditCard();
                    }
                }

                @Override
                public void onError(ParseException exception, int code) {
                    ParseErrorHelper.handleParseError(exception, code, getView());
                }
            });
    }

    public void onClickCreateNewCreditCard() {
        getView().navigateToCreateCreditCard(payment);
    }

    public void onClickPay() {
        // An invalid form leaves the screen unchanged, with no loading shown.
        if (validator.validate()) {
            getView().showLoading();

            if (this.payment.getType() == Payment.Type.PARKING_NOTIFICATION) {
                if (this.payment instanceof NotificationPayment) {
                    makeNotificationPayment((NotificationPayment) this.payment);
                }
            }
            else if (this.payment.getType() == Payment.Type.OCCUPANCY_RATE) {
                // Occupancy-rate payments need a card; a CREDIT card uses the credit endpoint and
                // any other card type uses the debit one.
                if (this.payment instanceof OccupancyRatePayment && this.payment.getCard() != null) {
                    if (this.payment.getCard().getType() == Card.CardType.CREDIT) {
                        makeOccupancyRateCreditCardPayment((OccupancyRatePayment) this.payment);
                    } else {
                        makeOccupancyRateDebitCardPayment((OccupancyRatePayment) this.payment);
                    }
                }
            }
            else {
                // An empty id starts a new purchase; a stored id means an earlier attempt may have
                // gone through, so its status is checked first.
                if (transactionId.isEmpty()) {
                    makeCreditPurchase();
                } else {
                    makeCreditPurchaseCheck();
                }
            }
        }
    }

    private void checkIfScreenIsBlocked() {
        // Expects a configuration object for this toggle, since isEnabled is called on it
        // directly.
        ServerConfiguration serverConfiguration = serverConfigRepository.getConfigurationFor(ToggleFeature.BLOCK_BUY_APP_CREDIT);

        if (serverConfiguration.isEnabled()) {
            getView().showBlockedMessageAndNavigateBack(serverConfiguration);
        }
    }

    private void makeCreditPurchase() {
        // Each attempt gets a new id, which stays stored after the call so a later check can refer
        // to this attempt.
        this.transactionId = UUID.randomUUID().toString();

        Disposable disposable = repository.purchaseCredits(payment.getValue(), payment.getCard().getCardExternalId(), this.transactionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(url -> {
                getView().enablePayment();
                getView().dismissLoading();

                // An empty URL counts as a completed purchase; a non-empty one is opened as a bank
                // page, and transactionId stays set so the next Pay tap runs the check.
                if (url.isEmpty()) {
                    transactionSuccess();
                } else {
                    getView().navigateToBankURL(Uri.parse(url));
                }

            }, throwable -> {
                getView().enablePayment();
                getView().dismissLoading();

                // Parse errors with a displayable code show the server's message; all other
                // failures, including non-Parse errors, show the generic credits message.
                if (throwable instanceof ParseException && shouldShowParseMessage((ParseException) throwable)) {
                    getView().showErrorDialog(throwable.getLocalizedMessage());
                }
                else {
                    getView().showErrorDialog(R.string.credits_message_confirm_purchase);
                }
            });

        compositeDisposable.add(disposable);
    }

    private void makeCreditPurchaseCheck() {
        PaymentClient.purchaseCreditsCheck(this.transactionId, new FunctionListener<Object>() {
            @Override
            public void onFinished() {
                getView().enablePayment();
                getView().dismissLoading();
            }

            @Override
            public void onSuccess(Object object) {
                transactionSuccess();
            }

            @Override
            public void onError(ParseException exception, int code) {
                // Any error except code 124 starts a new purchase, whose fresh UUID replaces
                // transactionId; code 124 shows the generic message and keeps the id, so the next
                // tap checks it again.
                if (exception.getCode() != 124) {
                    makeCreditPurchase();
                } else {
                    getView().showErrorDialog(R.string.credits_message_confirm_purchase);
                }
            }
        });
    }

    private void makeNotificationPayment(NotificationPayment payment) {
        // Pays by the notification's object id and the card's external id; doAfterTerminate
        // re-enables the button and hides loading after either outcome.
        Disposable disposable = repository.payNotification(payment.getNotification().getObjectId(), payment.getCard().getCardExternalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    getView().enablePayment();
                    getView().dismissLoading();
                })
                .subscribe(url -> {
                    // Unlike a credit purchase, success here stores no transaction id and posts no
                    // UpdateCreditsEvent.
                    if (url.isEmpty()) {
                        getView().showPaymentSuccessDialog(R.string.payment_message_success);
                        getView().navigateToCredits();
                    } else {
                        getView().navigateToBankURL(Uri.parse(url));
                    }

                }, throwable -> {
                    if (throwable instanceof ParseException && shouldShowParseMessage((ParseException) throwable)) {
                        getView().showErrorDialog(throwable.getLocalizedMessage());
                    } else {
                        getView().showErrorDialog(R.string.payment_message_confirm_payment);
                    }
                });

        compositeDisposable.add(disposable);
    }

    private boolean shouldShowParseMessage(ParseException exception) {
        // Example: a CONNECTION_FAILED exception returns false, so the caller shows its own
        // resource message instead of the exception text.
        return exception.getCode() != ParseException.OTHER_CAUSE && exception.getCode() != 124 && exception.getCode() != ParseException.CONNECTION_FAILED;
    }

    private void transactionSuccess() {
        // Clearing the id makes the next Pay tap start a fresh purchase; the posted
        // UpdateCreditsEvent notifies any EventBus subscribers of it.
        this.transactionId = "";
        getView().showPaymentSuccessDialog(R.string.credits_message_purchase_success);
        getView().navigateToCredits();

        EventBus.getDefault().post(new UpdateCreditsEvent());
    }

    private void makeOccupancyRateCreditCardPayment(OccupancyRatePayment payment) {
        // Uses the card's objectId, not the external id used by the other paths; loading is shown
        // again on subscribe and hidden once the call ends.
        Disposable disposable = repository.payOccupancyRateWithCreditCard(payment.occupancyRateInvoiceId, payment.getCard().getObjectId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> {
                        getView().showLoading();
                    })
                    .doAfterTerminate(() -> {
                        getView().dismissLoading();
                    }).subscribe(() -> {
                getView().showCreditCardOccupancyRatePaymentSuccessDialog();
                getView().returnToOccupancyRateScreen();
            }, throwable -> {
                // An error whose code is hidden by shouldShowParseMessage shows no dialog; in
                // every case the user is sent back to the occupancy rate screen.
                if (throwable instanceof ParseException && shouldShowParseMessage((ParseException) throwable)) {
                    getView().showErrorDialog(throwable.getLocalizedMessage());
                }

                getView().returnToOccupancyRateScreen();
            });

        compositeDisposable.add(disposable);
    }

    private void makeOccupancyRateDebitCardPayment(OccupancyRatePayment payment) {
        // Same request shape as the credit-card path, but on success the only view change is
        // dismissing loading, and no navigation happens on either outcome.
        Disposable disposable = repository.payOccupancyRateWithDebitCard(payment.occupancyRateInvoiceId, payment.getCard().getObjectId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> {
                        getView().showLoading();
                    })
                    .doAfterTerminate(() -> {
                        getView().dismissLoading();
                    })
                    .subscribe(() -> {
                    }, throwable -> {
                        if (throwable instanceof ParseException && shouldShowParseMessage((ParseException) throwable)) {
                            getView().showErrorDialog(throwable.getLocalizedMessage());
                        }
                    });

        compositeDisposable.add(disposable);
    }
}
