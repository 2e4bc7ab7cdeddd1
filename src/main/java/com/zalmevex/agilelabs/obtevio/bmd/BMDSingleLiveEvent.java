package com.zalmevex.agilelabs.obtevio.bmd;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that hands each setValue to observers at most once. This stops an observer from
 * re-firing an old event after re-subscribing, for example after a configuration change.
 */
public class BMDSingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * Begins observing this {@code BMDSingleLiveEvent}, if observer is called and pending is false again
     * {@code observer.onChanged()} will not be called until the setValue()
     * <p>
     *
     * @param lifecycleOwner The LifecycleOwner which controls the observer
     * @param observer       The observer that will receive the events
     */
    @MainThread
    @Override
    public void observe(LifecycleOwner lifecycleOwner, final Observer<? super T> observer) {
        // Only one observer can consume a given event, because the first wrapper to clear the
        // pending flag wins. Any other observers see nothing.
        if (hasActiveObservers()) {
            Log.e("BMDSingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Observe the internal MutableLiveData
        super.observe(lifecycleOwner, t -> {
            // The compare-and-set clears the flag in the same step as the check. Replays of the
            // stored value on re-attach then find it false and are skipped.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    /**
     * Sets the value. If there are active observers, the value will be dispatched to them.
     * <p>
     *
     * @param t The new value
     */
    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // The flag must be raised before super.setValue, because that call dispatches to the
        // wrappers synchronously. Raising it afterwards would drop the event.
        pending.set(true);
        super.setValue(t);
    }

}
