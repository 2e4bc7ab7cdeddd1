/*
 * Runs a network task only after two checks: the device must be online, and SIM binding must not
 * be required. call() returns callWithNetwork()'s result only when both checks pass. Otherwise it
 * reports a VolleyError subclass through handleException and returns null. Subclasses supply the
 * work and the error handling.
 */
package com.zalmevex.apblib.network

import android.util.Log

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.SimBindingUtils
import com.android.volley.VolleyError
import com.garnerex.retailer.core.utils.CommonUtils

import java.lang.ref.WeakReference
import java.util.concurrent.Callable

import org.json.JSONException

abstract class BaseNetworkCallable<V> : Callable<V> {
    @Throws(JSONException::class)
    override fun call(): V? {
        val isOnline = NetworkUtils.isOnline()
        var result: V? = null
        if (isOnline) {
            val simBindingCheck = SimBindingUtils.isSimBindingRequired(WeakReference(APBLibApp.context))
            if (simBindingCheck) {
                Log.d(TAG, "SIM BINDING ERROR .....")
                CommonUtils.logoutUser(true,ResponseError.SIM_BINDING_ERROR.message)
                handleException(SimBindingError())
            } else {
                Log.d(TAG, "Internet connection available. Proceeding with task.")
                result = callWithNetwork()
            }
        } else {
            handleException(NotOnlineError())
        }
        return result
    }

    @Throws(JSONException::class)
    protected abstract fun callWithNetwork(): V?
    protected abstract fun handleException(error: VolleyError)
    companion object {
        private const val TAG = "BaseNetworkCallable"
    }
}
