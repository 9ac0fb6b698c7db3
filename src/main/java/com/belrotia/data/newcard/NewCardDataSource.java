/*
 * Registers a payment card: it builds a CreditCard from the form's view model, sends it through
 * PaymentClient, and then loads the matching Parse Card using the objectId from the payment
 * response. Any failure in either step ends the returned Single with an error.
 */
package com.belrotia.data.newcard;

import com.belrotia.domain.repositories.newcard.NewCardRepository;
import com.belrotia.features.iugu.CreditCard;
import com.belrotia.features.iugu.PaymentClient;
import com.belrotia.helpers.CalendarHelper;
import com.belrotia.models.Card;
import com.belrotia.presentation.newcard.NewCardViewModel;

import io.reactivex.Single;

import java.util.Calendar;
import java.util.Map;

import rx.parse2.ParseObservable;

public class NewCardDataSource implements NewCardRepository {

    @Override
    public Single<Card> registerCard(NewCardViewModel viewModel) {
        CreditCard card = new CreditCard();
        Calendar calendar = getExpirationCalendar(viewModel.getCardExpiration());

        // Spaces are removed from the card number, and Calendar.MONTH starts at zero, so the one
        // added here makes an expiry of "05/27" read 4 and be sent as 5.
        card.setNumber(viewModel.getCardNumber().replaceAll(" ", ""))
                .setFullName(viewModel.getCardName())
                .setMonth(calendar.get(Calendar.MONTH) + 1)
                .setYear(calendar.get(Calendar.YEAR))
                .setFlag(viewModel.getCardFlag().name())
                .setType(viewModel.isCreditChecked() ? "credit" : "debit")
                .setCPF(viewModel.getCpf())
                .setDescription("Credit Card");

        // The CVV is only set when the user typed one, so an empty code is not sent.
        if (!viewModel.getCardSecureCod().isEmpty()) {
            card.setCVV(viewModel.getCardSecureCod());
        }

        // The first emitted response must be a map with an objectId, and that id is then used to
        // fetch the stored Card.
        return PaymentClient.registerCreditCard(card)
                .singleOrError()
                .flatMap(response -> ParseObservable.get(Card.class, (String) ((Map) response).get("objectId")));
    }

    /**
     * Parses the "MM/yy" expiry into a Calendar, where only the month and year are used.
     */
    private Calendar getExpirationCalendar(String cardDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(CalendarHelper.stringToDate(cardDate, "MM/yy"));

        return cal;

    }
}
