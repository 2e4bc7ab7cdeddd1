/*
 * Emits whether the current network counts as secure while the LiveData has active observers.
 * onActive checks at once, then registers a network callback whose onAvailable runs the same
 * check. onInactive unregisters that callback. Each check posts SECURE or UNSECURE and also writes
 * the shared companion flag isSecureNetWork, so code without an observer can read the last result.
 */
package com.zalmevex.apblib.util

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import androidx.lifecycle.LiveData

class InternetConnectivityLiveData(val context: Context) : LiveData<InternetConnectivityLiveData.NetworkSecurity>() {

    companion object {
        /**
         * This is shared by all instances, and every check that reaches a verdict overwrites it.
         */
        var isSecureNetWork = true
        const val ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE"
    }

    private var connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private lateinit var networkCallback: NetworkCallback
    private var networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ACTION_CONNECTIVITY_CHANGE) {
                notifyNetworkStatus()
            }
        }
    }

    private fun getConnectivityManagerCallback(): NetworkCallback {
        // A new callback replaces the field each time, and onInactive unregisters whichever one
        // was stored last.
        networkCallback = object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                // The check reads the active network's info rather than the Network passed in.
                connectivityManager.activeNetworkInfo?.let {  it ->
                    checkNetworkTypeSecurity(context,it)
                }

            }
            // Nothing is posted on loss, so observers keep the last verdict.
            override fun onLost(network: Network) {
            }
        }
        return networkCallback
    }

    /**
     * Used below Android N (registers a callback for cellular and Wi-Fi networks)
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun lollipopNetworkAvailableRequest() {
        val builder = NetworkRequest.Builder()
        // Both transports are added, so the request matches cellular or Wi-Fi networks.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        connectivityManager.registerNetworkCallback(builder.build(), getConnectivityManagerCallback())
    }


    private fun notifyNetworkStatus() {
        val networkInfo = connectivityManager.activeNetworkInfo
        networkInfo?.let {
            // A network that exists but is not connected posts nothing.
            if (it.isConnected) {
                checkNetworkTypeSecurity(context,networkInfo)
            }
        }

    }


    fun checkNetworkTypeSecurity(
        context: Context,
        networkInfo: NetworkInfo
    ){
      // Only Wi-Fi and mobile types reach a verdict, and any other type posts nothing.
      when(networkInfo.type){
          ConnectivityManager.TYPE_WIFI -> {
              val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
              val wifiInfo = wifiManager.connectionInfo
              val currentWifiSSID = wifiInfo.ssid
              // The SSID from WifiInfo may be wrapped in quotes, so the quotes are stripped before
              // comparing: "Cafe" with quotes matches a scan result whose SSID is Cafe. If
              // scanResults is null or nothing matches, nothing is posted. Several matching access
              // points each post, and the last one wins.
              wifiManager.scanResults?.forEach { scanResult ->
                  if (currentWifiSSID.replace("\"", "") == scanResult.SSID) {
                      val networkCapabilities = scanResult.capabilities
                      when {
                          // The test is a substring match on the capabilities text. For example,
                          // [WPA2-PSK-CCMP][ESS] gives SECURE, while [ESS] alone gives UNSECURE.
                          networkCapabilities.contains("WPA2") ||
                                  networkCapabilities.contains("WPA3") ||
                                  networkCapabilities.contains("WPA") ||
                                  networkCapabilities.contains("WEP") -> {
                              // The Wi-Fi network is secured
                              isSecureNetWork = true
                              // postValue can be called from any thread, including the one the
                              // network callbacks run on.
                              postValue(NetworkSecurity.SECURE)
                          }
                          else -> {
                              // The Wi-Fi network is unsecured
                              isSecureNetWork  = false
                              postValue(NetworkSecurity.UNSECURE)
                          }
                      }
                  }
              }
          }

          ConnectivityManager.TYPE_MOBILE -> {
              isSecureNetWork  = true
              // Being on mobile data clears any earlier agreement stored for public networks.
              APBSharedPrefrenceUtil.putBoolean("isAgreeWithPublicNetwork",false)
              postValue(NetworkSecurity.SECURE)
          }
      }
    }

    override fun onActive() {
        super.onActive()
        // The check runs before registering, so a new observer gets a value without waiting for a
        // network event.
        notifyNetworkStatus();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(getConnectivityManagerCallback())
        } else {
            lollipopNetworkAvailableRequest()
        }
    }

    override fun onInactive() {
        super.onInactive()
        with(connectivityManager) {
            unregisterNetworkCallback(networkCallback)
        }
    }

    enum class NetworkSecurity(private val isSecure: Boolean) {
        SECURE(true), UNSECURE(false);
        /**
         * This returns true for SECURE and false for UNSECURE.
         */
        fun isSecure(): Boolean {
            return isSecure
        }
    }
}
