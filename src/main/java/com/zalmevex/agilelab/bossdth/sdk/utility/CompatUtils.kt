package com.zalmevex.agilelab.bossdth.sdk.utility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Registers [receiver], exported to other apps only when [exported], on every API level. */
fun Context.registerReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter, exported: Boolean) {
    ContextCompat.registerReceiver(
        this, receiver, filter,
        if (exported) ContextCompat.RECEIVER_EXPORTED else ContextCompat.RECEIVER_NOT_EXPORTED
    )
}
