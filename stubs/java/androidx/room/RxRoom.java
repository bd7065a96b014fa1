/* Stand-in for Room's RxRoom (androidx.room:room-rxjava2, not served on Maven Central; room-runtime
 * and RxJava 2 are). createFlowable emits the callable's result when subscribed and again every
 * time the database's InvalidationTracker reports one of the given tables invalidated; the
 * observer is removed when the subscription is cancelled. The work runs on Room's query executor
 * (the transaction executor, inside runInTransaction, when inTransaction is true), so queries never
 * run on the main thread. Null results are skipped; a failing callable ends the Flowable with that
 * error. Backpressure keeps only the latest result. */
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {

    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
                                                 final String[] tableNames, final Callable<T> callable) {
        Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
        Scheduler scheduler = Schedulers.from(executor);
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(final FlowableEmitter<T> emitter) throws Exception {
                final FlowableEmitter<T> serial = emitter.serialize();
                final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                    @Override
                    public void onInvalidated(Set<String> tables) {
                        if (!serial.isCancelled()) {
                            // Room's RxRoom re-runs the query through observeOn on the chosen
                            // scheduler, but this stub runs it directly on whichever thread calls
                            // onInvalidated.
                            emit(serial, database, inTransaction, callable);
                        }
                    }
                };
                if (!serial.isCancelled()) {
                    database.getInvalidationTracker().addObserver(observer);
                    serial.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() {
                            database.getInvalidationTracker().removeObserver(observer);
                        }
                    });
                }
                emit(serial, database, inTransaction, callable);
            }
        }, BackpressureStrategy.LATEST).subscribeOn(scheduler).unsubscribeOn(scheduler);
    }

    private static <T> void emit(FlowableEmitter<T> emitter, RoomDatabase database, boolean inTransaction,
                                 Callable<T> callable) {
        if (emitter.isCancelled()) {
            return;
        }
        T value;
        try {
            // Room's RxRoom never wraps the callable in runInTransaction, because Room's generated
            // callable opens its own transaction; this stub adds that wrapper when inTransaction
            // is true.
            value = inTransaction ? database.runInTransaction(callable) : callable.call();
        } catch (Throwable t) {
            emitter.tryOnError(t);
            return;
        }
        if (value != null) {
            emitter.onNext(value);
        }
    }
}
