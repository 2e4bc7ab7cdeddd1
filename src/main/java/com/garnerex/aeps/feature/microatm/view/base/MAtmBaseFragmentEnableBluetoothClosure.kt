/*
 * A suspend closure that waits 300 milliseconds without blocking the thread, then calls enabled()
 * on the BluetoothStateCallback it was built with.
 */
package com.garnerex.aeps.feature.microatm.view.base

import com.garnerex.aeps.feature.microatm.others.callbacks.BluetoothStateCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MAtmBaseFragmentEnableBluetoothClosure(
    private val bluetoothStateCallback: BluetoothStateCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300)
        bluetoothStateCallback.enabled()
    }
}
