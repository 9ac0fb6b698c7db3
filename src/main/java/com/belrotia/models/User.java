/*
 * Extends the Parse user for the "_User" class with profile fields, a credit balance, favourite
 * vacancies kept as a JSON object keyed by vacancy id, and per-city cashback amounts. It
 * implements the data binding Observable interface: callbacks go into a PropertyChangeRegistry
 * created lazily, and the setters of bindable fields notify it with a fixed integer field id after
 * writing the value. As a Parcelable it carries only the object id, name, phone, cpf and credits,
 * which writeToParcel and CREATOR must write and read in the same order.
 */
package com.belrotia.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.quabenix.support.parse.models.ParseUser;
import com.parse.ParseClassName;
import com.belrotia.extensions.IntExtensionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@ParseClassName("_User")
public class User extends ParseUser implements Observable, Parcelable {

    private static final String KEY_NAME = "name";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_CPF = "cpf";
    private static final String KEY_ADDRESS = "address";
    private static final String ACCEPTED_TERMS_POLICY = "acceptedTermsPolicy";
    private static final String EMAIL_VERIFIED = "emailVerified";
    private static final String KEY_MINIMUM_CREDIT = "minimumCredit";
    private static final String KEY_VACANCY_FAVORITES = "vacancyFavorites";
    private static final String KEY_CREDITS = "credits";
    private static final String KEY_CITIES_CASHBACK = "citiesCashback";

    /**
     * Null until the first callback is added, so each notifying method checks it first, and writes
     * to the record still happen when nobody listens.
     */
    private PropertyChangeRegistry propertyChangeRegistry;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Removing before any add does nothing and does not create a registry.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    public void setName(String name) {
        put(KEY_NAME, name);
        if (propertyChangeRegistry != null) {
            // The integer is the field id passed to listeners; it has to match the id that views
            // observe for getName, or bound views will not refresh.
            propertyChangeRegistry.notifyChange(this, 32);
        }
    }

    @Bindable
    public String getName() {
        return getString(KEY_NAME);
    }

    public void setPhone(String phone) {
        put(KEY_PHONE, phone);
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.notifyChange(this, 35);
        }
    }

    @Bindable
    public String getPhone() {
        return getString(KEY_PHONE);
    }

    public void setCpf(String cpf) {
        put(KEY_CPF, cpf);
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.notifyChange(this, 12);
        }
    }

    @Bindable
    public String getCpf() {
        return getString(KEY_CPF);
    }

    public void setCredits(float money) {
        put(KEY_CREDITS, money);
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.notifyChange(this, 14);
        }
    }

    @Bindable
    public float getCredits() {
        // Missing credits read as 0, and the stored double is narrowed to float.
        return (float) getDouble(KEY_CREDITS);
    }

    @Bindable
    public JSONObject getVacancyFavorites() {
        JSONObject vacancyFavorites = getJSONObject(KEY_VACANCY_FAVORITES);
        // When the column is missing, a new empty JSONObject is returned without being stored; the
        // favourite methods below write the object back with put after changing it.
        return vacancyFavorites != null ? vacancyFavorites : new JSONObject();
    }

    public void setVacancyFavorites(JSONObject favorites) {
        put(KEY_VACANCY_FAVORITES, favorites);
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.notifyChange(this, 47);
        }
    }

    public Address getAddress() {
        return (Address) getParseObject(KEY_ADDRESS);
    }

    public void setAddress(Address address) {
        put(KEY_ADDRESS, address);
    }

    public boolean isEmailVerified() {
        return getBoolean(EMAIL_VERIFIED);
    }

    public boolean hasAcceptedTermsPolicy() {
        return getBoolean(ACCEPTED_TERMS_POLICY);
    }

    public float getMinimumCredit() {
        Number number = getNumber(KEY_MINIMUM_CREDIT);
        // A missing minimum reads as 0; any stored numeric type is converted to float.
        return (number != null) ? number.floatValue() : 0f;
    }

    public void setMinimumCredit(float value) {
        put(KEY_MINIMUM_CREDIT, value);
    }

    public List<CityCashback> getCitiesCashback() {
        // Each entry maps a city key to an integer amount, which
        // IntExtensionsKt.toMajorCurrencyUnit converts for the CityCashback; a missing map gives
        // an immutable empty list, and list order follows the map's iteration.
        Map<String, Integer> citiesCashback = getMap(KEY_CITIES_CASHBACK);
        List<CityCashback> list = new ArrayList<>();
        if (citiesCashback == null) return Collections.emptyList();

        for (Map.Entry<String, Integer> entry : citiesCashback.entrySet()) {
            list.add(new CityCashback(entry.getKey(), IntExtensionsKt.toMajorCurrencyUnit(entry.getValue())));
        }

        return list;
    }

    public boolean addVacancyFavorite(Vacancy vacancy, String description) {
        JSONObject vacancyFavorites = getVacancyFavorites();
        try {
            // JSONObject.put returns the same object, so this stores the map with the vacancy's
            // object id now mapped to the description, overwriting any earlier description for
            // that id. If put throws JSONException, nothing is stored, no listener is notified,
            // and the method returns false.
            put(KEY_VACANCY_FAVORITES, vacancyFavorites.put(vacancy.getObjectId(), description));
            if (propertyChangeRegistry != null) {
                propertyChangeRegistry.notifyChange(this, 47);
            }
            return true;
        } catch (JSONException ex) {
            return false;
        }
    }

    public boolean isFavoriteVacancy(Vacancy vacancy) {
        // A null vacancy counts as not a favourite; otherwise the lookup is by object id.
        return vacancy != null && getVacancyFavorites().has(vacancy.getObjectId());
    }

    public void removeVacancyFavorite(Vacancy vacancy) {
        JSONObject vacancyFavorites = getVacancyFavorites();
        // Removing an id that is absent leaves the object unchanged, but it is still written back
        // and listeners are still notified.
        vacancyFavorites.remove(vacancy.getObjectId());
        put(KEY_VACANCY_FAVORITES, vacancyFavorites);
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.notifyChange(this, 47);
        }
    }

    /**
     * Notifies every callback with field id 0; does nothing until a callback has been added.
     */
    public void notifyChanges() {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.notifyChange(this, 0);
        }
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            // Builds a user holding only the parcelled object id, then restores name, phone, cpf
            // and credits in the order writeToParcel wrote them; address, favourites and other
            // columns are not carried.
            User user = createWithoutData(User.class, in.readString());
            user.put(KEY_NAME, in.readString());
            user.put(KEY_PHONE, in.readString());
            user.put(KEY_CPF, in.readString());
            user.put(KEY_CREDITS, in.readFloat());
            return user;
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getObjectId());
        dest.writeString(getString(KEY_NAME));
        dest.writeString(getString(KEY_PHONE));
        dest.writeString(getString(KEY_CPF));
        // Credits are written through getCredits, so a missing balance travels as 0.
        dest.writeFloat(getCredits());
    }
}
