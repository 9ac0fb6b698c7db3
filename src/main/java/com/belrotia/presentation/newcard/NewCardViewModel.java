/*
 * Form state for entering a new card that data-binding layouts can observe and that can be saved
 * in a Parcel. Each setter stores its value and raises a change notification so bound views
 * refresh. Setting the card number also re-derives the card flag. The Parcel constructor must read
 * fields in the same order that writeToParcel writes them.
 */
package com.belrotia.presentation.newcard;

import static com.belrotia.models.Card.CreditCardFlag.UNKNOWN;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.belrotia.models.Card.CreditCardFlag;

public class NewCardViewModel extends BaseObservable implements Parcelable {
    /**
     * Rebuilds instances from a Parcel through the protected constructor, which is what lets this
     * model travel in Bundles and Intents.
     */
    public static final Parcelable.Creator<NewCardViewModel> CREATOR = new Parcelable.Creator<NewCardViewModel>() {
        @Override
        public NewCardViewModel createFromParcel(Parcel source) {
            return new NewCardViewModel(source);
        }

        @Override
        public NewCardViewModel[] newArray(int size) {
            return new NewCardViewModel[size];
        }
    };
    /**
     * Every text field starts empty rather than null, so a fresh model can be bound and parcelled
     * straight away.
     */
    private String cardNumber = "", cardName = "", cardExpiration = "", cardSecureCod = "", cpf = "";

    private CreditCardFlag cardFlag = UNKNOWN;
    /**
     * Only the five strings and the flag cross the parcel, so after recreation these two come back
     * at these defaults, true and false.
     */
    private boolean creditChecked = true, debitChecked = false;

    public NewCardViewModel() {
    }

    protected NewCardViewModel(Parcel in) {
        cardNumber = in.readString();
        cardName = in.readString();
        cardExpiration = in.readString();
        cardSecureCod = in.readString();
        cpf = in.readString();
        // Reads back the enum constant name written by writeToParcel, so it is always a valid name
        // for valueOf.
        cardFlag = CreditCardFlag.valueOf(in.readString());
    }

    @Bindable
    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        // All whitespace is stripped before the flag is looked up, so "4111 1111" and "41111111"
        // give the same flag; the number must not be null because replaceAll is called on it.
        this.cardFlag = CreditCardFlag.fromString(cardNumber.replaceAll("\\s+", ""));
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
        notifyPropertyChanged(9);
    }

    @Bindable
    public String getCardExpiration() {
        return cardExpiration;
    }

    public void setCardExpiration(String cardExpiration) {
        this.cardExpiration = cardExpiration;
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getCardSecureCod() {
        return cardSecureCod;
    }

    public void setCardSecureCod(String cardSecureCod) {
        this.cardSecureCod = cardSecureCod;
        notifyPropertyChanged(11);
    }

    @Bindable
    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
        notifyPropertyChanged(12);
    }

    @Bindable
    public CreditCardFlag getCardFlag() {
        return cardFlag;
    }

    /**
     * Unlike the other setters this posts no notification, so bound views show the new flag only
     * after some later change notification.
     */
    public void setCardFlag(CreditCardFlag cardFlag) {
        this.cardFlag = cardFlag;
    }

    @Bindable
    public boolean isCreditChecked() {
        return creditChecked;
    }

    public void setCreditChecked(boolean creditChecked) {
        this.creditChecked = creditChecked;
        notifyPropertyChanged(13);
        // Calling notifyChange after the single-id notification makes every bound property of this
        // object be re-read, not just this one.
        notifyChange();
    }

    @Bindable
    public boolean isDebitChecked() {
        return debitChecked;
    }

    public void setDebitChecked(boolean debitChecked) {
        this.debitChecked = debitChecked;
        notifyPropertyChanged(15);
        notifyChange();
   }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardNumber);
        dest.writeString(this.cardName);
        dest.writeString(this.cardExpiration);
        dest.writeString(this.cardSecureCod);
        dest.writeString(this.cpf);
        // The flag is written by its constant name, which the Parcel constructor turns back into
        // the enum with valueOf.
        dest.writeString(this.cardFlag.name());
    }

}
