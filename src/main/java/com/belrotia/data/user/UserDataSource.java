/*
 * Works on the Parse user: it reads the signed-in user, fetches and saves users, and calls three
 * cloud functions. Saving notifies the user of changes once the save completes. The minimum-credit
 * update sends the raw value to the server and then mirrors the converted amount onto the cached
 * current user.
 */
package com.belrotia.data.user;

import com.parse.ParseUser;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.extensions.IntExtensionsKt;
import com.belrotia.models.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rx.parse2.ParseObservable;

public class UserDataSource implements UserRepository {

    @Override
    public User getCurrentUser() {
        // Reads are serialized with any other code that locks User.class.
        synchronized (User.class) {
            return (User) ParseUser.getCurrentUser();
        }
    }

    @Override
    public boolean hasUser() {
        return getCurrentUser() != null;
    }

    @Override
    public Single<User> fetch(User user) {
        return ParseObservable.fetch(user);
    }

    @Override
    public Completable save(User user) {
        // notifyChanges runs only after a successful save, so listeners never see unsaved data.
        return ParseObservable.save(user)
                .doOnComplete(user::notifyChanges);
    }

    @Override
    public Completable closeUserAccount() {
        // Only the first response is awaited and its content is discarded, so only success or
        // error matters.
        return ParseObservable.callFunction("closeUserAccount", Collections.emptyMap())
                .firstElement()
                .ignoreElement();
    }

    @Override
    public Completable acceptTermOfUse() {
        return ParseObservable.callFunction("acceptTermsAndPolicy", Collections.emptyMap())
                .firstElement()
                .ignoreElement();
    }

    @Override
    public Completable updateMinimumCredit(int minimumCredit) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("value", minimumCredit);

        // The server gets the integer as passed, and the local copy is set only after the call
        // succeeds.
        return ParseObservable.callFunction("user|minimum-credit|store", parameters)
                .firstElement()
                .ignoreElement()
                .andThen(Completable.fromAction(() -> {
                    User user = getCurrentUser();
                    // With no signed-in user, the local update is skipped and the Completable
                    // still completes.
                    if (user != null) {
                        // The local field stores the value converted by toMajorCurrencyUnit, not
                        // the raw integer that was sent.
                        user.setMinimumCredit(IntExtensionsKt.toMajorCurrencyUnit(minimumCredit));
                    }
                }));
    }

}
