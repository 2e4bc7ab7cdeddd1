/*
 * Marker error that BaseNetworkCallable passes to handleException when SIM binding is required.
 */
package com.zalmevex.apblib.network

import com.android.volley.VolleyError

class SimBindingError : VolleyError()
