package com.zalmevex.apblib.reactnative

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.task.BaseNetworkRxTask
import com.facebook.react.bridge.ReadableMap

import org.json.JSONObject

class RNBaseNetworkTask(method: Int, body: JSONObject?, url: String, map: ReadableMap?, shouldCache: Boolean)
    : BaseNetworkRxTask<Any>(method, "", body, Any::class.java, shouldCache) {

    init {
        // URLs not starting with https:// are treated as paths on the BBPS base URL
        if (url.startsWith("https://")) {
            setURL(url)
        } else {
            setURL(APBLibApp.getBaseUrlBBPS() + url)
        }
        // Headers come from the React Native map; the empty URL passed to the superclass is always
        // replaced by the setURL call above.
        addHeaders(RnUtils.toStringMap(map))
    }
}
