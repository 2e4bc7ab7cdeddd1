package com.zalmevex.apblib.util

import android.content.Context
import com.garnerex.core.simbinding.DeviceInfo
import com.garnerex.core.simbinding.SimBinding
import com.garnerex.core.simbinding.SimCardInfo
import java.lang.ref.WeakReference

/**
 * Checks that the SIM the retailer bound at login is still in the device. The login screen hands
 * over the bound SIM's device info (its simId is mcc+mnc_slot_imeiPart); a request or bank web page
 * asks before it goes on, and a missing or moved SIM means binding is required again (the caller
 * logs the user out). Before any binding there is nothing to check.
 */
object SimBindingUtils {

    private var deviceSimInfo: DeviceInfo? = null

    fun setDeviceSimInfo(info: DeviceInfo?) {
        deviceSimInfo = info
    }

    fun getDeviceSimInfo(): DeviceInfo? = deviceSimInfo

    /** The SIMs now active in the device. */
    fun getSimBindingInfo(context: WeakReference<Context>): List<SimCardInfo> {
        val ctx = context.get() ?: return emptyList()
        return ArrayList(SimBinding.getInstance(ctx).getSimCardDetails(ctx))
    }

    fun isSimBindingRequired(context: WeakReference<Context>): Boolean {
        val bound = deviceSimInfo ?: return false
        val ctx = context.get() ?: return false
        // The bound simId without its trailing IMEI part: mcc+mnc_slot.
        val boundSim = bound.simId.substringBeforeLast("_")
        val stillPresent = SimBinding.getInstance(ctx).getSimCardDetails(ctx).any { sim ->
            sim.subscriptionId == bound.subscriptionId && sim.simMcc + sim.simMnc + "_" + sim.id == boundSim
        }
        return !stillPresent
    }
}
