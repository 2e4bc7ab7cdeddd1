/*
 * Subclasses Gson's TypeToken to capture BMDSubmitRequest as a runtime Type, so Gson can convert
 * JSON to and from that class.
 */
package com.zalmevex.agilelabs.obtevio.bmd.networkcontroller

import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitRequest
import com.google.gson.reflect.TypeToken

class BMDNetworkControllerDelayedRegisterRequestExistsInCacheBmdSubmitRequestClosure1x1x1 internal constructor() :
    TypeToken<BMDSubmitRequest>()
