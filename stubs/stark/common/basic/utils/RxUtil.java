// Stand-in for the maker's RxUtil (not served): runs a callback's work off the main thread with
// RxJava and hands its result back on the main thread.
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {
    private static final Handler sMain = new Handler(Looper.getMainLooper());
    private static final Scheduler sMainScheduler = Schedulers.from(sMain::post);

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    public static <T> void create(Callback<T> callback) {
        Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(sMainScheduler)
                .subscribe(callback::accept, Throwable::printStackTrace);
    }

    /** The owner is the screen the work belongs to. */
    public static <T> void create(LifecycleOwner owner, Callback<T> callback) {
        create(callback);
    }
}
