/*
 * Delivers each value set through setValue to an observer at most once. setValue raises a pending
 * flag, and every wrapped observer must clear that flag atomically before it is called. LiveData
 * replays the last value when an owner becomes active again, and that replay therefore finds the
 * flag already cleared and is dropped. With several observers, only the first one dispatched
 * receives a given value.
 */
package com.zalmevex.agilelab.ekyc;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class EKYCSingleLiveEvent<T> extends MutableLiveData<T> {

    private static final String TAG = "EKYCSingleLiveEvent";

    private final AtomicBoolean pendingValue = new AtomicBoolean(false);

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.e(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        // The caller's observer is wrapped, so the pending check runs on every dispatch, including
        // LiveData's replay of the last value.
        super.observe(owner, t -> dispatchIfPending(observer, t));
    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        // The flag must be raised before super.setValue, because that call dispatches
        // synchronously to active observers and they must already see it set.
        pendingValue.set(true);
        super.setValue(t);
    }

    private void dispatchIfPending(Observer<? super T> observer, @Nullable T t) {
        // compareAndSet both tests and clears the flag, so after the first observer consumes a
        // value the others see false and are skipped.
        if (pendingValue.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}
