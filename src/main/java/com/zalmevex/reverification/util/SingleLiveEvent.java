/*
 * Delivers each setValue once: setValue raises the pending flag, and every registered observer is
 * wrapped so it runs only if it can clear that flag. Only the first wrapped observer to run
 * receives a value, and observers that become active later do not get the old value replayed.
 */
package com.zalmevex.reverification.util;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    private void dispatch(Observer observer, Object value) {
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.e("BMDSingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // The wrapper, not the caller's observer, is what is registered, so removeObserver with
        // the original observer will not find it.
        super.observe(lifecycleOwner, (o) -> dispatch(observer, o));
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
