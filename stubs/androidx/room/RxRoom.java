/* Stands in for androidx.room.RxRoom of room-rxjava2 (not served): the one call the generated DAOs make. */
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class RxRoom {
    /** A Single that runs the query when subscribed; a query without a row fails with EmptyResultSetException. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
