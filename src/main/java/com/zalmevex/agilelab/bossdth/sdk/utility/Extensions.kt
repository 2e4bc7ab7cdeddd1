package com.zalmevex.agilelab.bossdth.sdk.utility

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs [observable] on the IO scheduler and hands its items to [observer] on the main thread. */
@Suppress("UNCHECKED_CAST")
fun subscribeIoObserveMain(observable: Observable<*>, observer: Observer<*>) {
    (observable as Observable<Any>).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer as Observer<Any>)
}

/** The part after the first '-', e.g. "SI-0123" -> "0123"; throws when there is no dash. */
fun String.getNumberAfterDash(): String = split("-")[1]
