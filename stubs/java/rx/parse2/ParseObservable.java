// Stand-in for rx.parse2.ParseObservable (RxParse2): RxJava 2 streams over the Parse SDK's blocking calls, run on the subscriber's scheduler.
package rx.parse2;

import com.parse.ParseCloud;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Map;

import bolts.Task;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class ParseObservable {

    private ParseObservable() {
    }

    /** Emits the function's result, or only completes when it returns nothing. */
    public static <R> Observable<R> callFunction(String name, Map<String, Object> params) {
        return Maybe.fromCallable(() -> ParseCloud.<R>callFunction(name, params)).toObservable();
    }

    public static <T extends ParseObject> Single<Integer> count(ParseQuery<T> query) {
        return Single.fromCallable(query::count);
    }

    public static <T extends ParseObject> Observable<T> find(ParseQuery<T> query) {
        return Observable.fromCallable(query::find).flatMapIterable(list -> list);
    }

    /** Fails with the SDK's ParseException when nothing matches. */
    public static <T extends ParseObject> Single<T> first(ParseQuery<T> query) {
        return Single.fromCallable(query::getFirst);
    }

    public static <T extends ParseObject> Single<T> get(ParseQuery<T> query, String objectId) {
        return Single.fromCallable(() -> query.get(objectId));
    }

    public static <T extends ParseObject> Single<T> get(Class<T> subclass, String objectId) {
        return Single.defer(() -> get(ParseQuery.getQuery(subclass), objectId));
    }

    public static <T extends ParseObject> Single<T> fetch(T object) {
        return Single.fromCallable(object::fetch);
    }

    public static <T extends ParseObject> Completable save(T object) {
        return Completable.fromAction(object::save);
    }

    /** Completes once the queued save reaches the server. */
    public static <T extends ParseObject> Completable saveEventually(T object) {
        return Completable.fromAction(() -> await(object.saveEventually()));
    }

    public static Single<ParseUser> logIn(String username, String password) {
        return Single.fromCallable(() -> ParseUser.logIn(username, password));
    }

    public static Completable logOut() {
        return Completable.fromAction(() -> await(ParseUser.logOutInBackground()));
    }

    private static void await(Task<?> task) throws Exception {
        task.waitForCompletion();
        if (task.isFaulted()) {
            throw task.getError();
        }
    }
}
