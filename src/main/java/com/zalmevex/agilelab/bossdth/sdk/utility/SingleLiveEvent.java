/*
 * MutableLiveData that delivers each value set at most once, so a new observer is not given an
 * older event.
 */
package com.zalmevex.agilelab.bossdth.sdk.utility;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);


    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        if (hasActiveObservers()) {
            Timber.tag("SingleLiveEvent").w("Multiple observers registered but only one will be notified of changes.");
        }

        // Every observer is wrapped, but all wrappers share one pending flag, so only the first
        // wrapper to run for a value delivers it.
        super.observe(owner, t -> dispatchIfPending(observer, t));
    }

    private void dispatchIfPending(Observer<? super T> observer, T t) {
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }

    @Override
    public void setValue(@Nullable T t) {
        // The flag is set before dispatch. A postValue call also arrives here, because LiveData
        // hands posted values to setValue on the main thread.
        pending.set(true);
        super.setValue(t);
    }

}
