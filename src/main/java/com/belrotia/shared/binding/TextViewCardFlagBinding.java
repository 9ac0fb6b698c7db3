/*
 * Binding adapter that shows a card-brand icon at the right of a TextView. When showCardFlag is
 * true, a TextWatcher turns the current text, without whitespace, into a CreditCardFlag on each
 * change. It then puts that flag's drawable in the right compound-drawable slot. ListenerUtil
 * keeps the active watcher in a view tag, so a rebind swaps out the previous watcher. Binding
 * false removes the watcher without adding a new one.
 */
package com.belrotia.shared.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.ListenerUtil;

import com.belrotia.R;
import com.belrotia.models.Card;
import com.belrotia.presentation.newcard.NewCardViewModel;
import com.belrotia.validator.data.CardFlagsKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class TextViewCardFlagBinding {
    @BindingAdapter(value = {"creditCardFlag", "showCardFlag"}, requireAll = false)
    public static void setShowCardFlag(final TextView txtCardFlag, NewCardViewModel newCardViewModel, boolean showCardFlag) {
        // Stays null when showCardFlag is false. Tracking null still clears and removes the
        // earlier watcher.
        TextWatcher creditCardFlagListener = null;
        if (showCardFlag) {
            creditCardFlagListener = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Every whitespace run is removed first, so "4111 1111" becomes "41111111"
                    // before the flag lookup.
                    Card.CreditCardFlag creditCardFlag = Card.CreditCardFlag.fromString(charSequence.toString().replaceAll("\\s+", ""));
                    setCardFlag(txtCardFlag, creditCardFlag);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
        }
        // Stores the new watcher under the tag ID and returns the one stored there before, if any.
        final TextWatcher creditCardInputListener = ListenerUtil
                .trackListener(txtCardFlag, creditCardFlagListener, R.id.text_watcher_card_flag);
        // Remove the old listener
        if (creditCardInputListener != null) {
            txtCardFlag.removeTextChangedListener(creditCardInputListener);
        }
        // Add the new listener
        if (creditCardFlagListener != null) {
            txtCardFlag.addTextChangedListener(creditCardFlagListener);
        }
    }

    /**
     * MapsKt.getValue throws NoSuchElementException when the flag has no entry in the map. Only
     * the pair's second part, a drawable resource ID, is used.
     */
    public static void setCardFlag(TextView txtCardFlag, Card.CreditCardFlag creditCardFlag) {
        Map<Card.CreditCardFlag, Pair<String, Integer>> cardFlagsData = CardFlagsKt.getCardFlagsMap();
        Pair<String, Integer> cardFlagsPair = MapsKt.getValue(cardFlagsData, creditCardFlag);
        Drawable drawable = ContextCompat.getDrawable(txtCardFlag.getContext(), cardFlagsPair.getSecond());
        setCreditCardFlag(txtCardFlag, drawable);
    }

    private static void setCreditCardFlag(TextView txtCardFlag, Drawable drawable) {
        Drawable[] compoundsDrawables = txtCardFlag.getCompoundDrawables();
        // Slots 0, 1 and 3 (left, top, bottom) are kept, and only slot 2, the right, is replaced.
        // The drawable is sized to its intrinsic bounds.
        txtCardFlag.setCompoundDrawablesWithIntrinsicBounds(compoundsDrawables[0],
                compoundsDrawables[1], drawable, compoundsDrawables[3]);
    }
}
