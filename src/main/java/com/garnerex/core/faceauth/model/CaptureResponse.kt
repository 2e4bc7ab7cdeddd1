package com.garnerex.core.faceauth.model

/**
 * The PID_DATA reply of the face RD service, as FacePIdParser reads it. Fields are plain so the
 * Java screens read them directly.
 */
class CaptureResponse {
    @JvmField var resp: Resp? = null
    @JvmField var deviceInfo: DeviceInfo = DeviceInfo()
    @JvmField var skey: Skey = Skey()
    @JvmField var hmac: String = ""
    @JvmField var data: Data = Data()
    @JvmField var custOpts: CustOpts = CustOpts()

    /** Error code of the Resp element; -1 when the reply had none. */
    val errCode: Int
        get() = resp?.errCode ?: -1

    val errInfo: String
        get() = resp?.errInfo ?: ""

    /** The RD service reports success with error code 0. */
    val isSuccess: Boolean
        get() = errCode == 0
}

class Resp {
    @JvmField var errCode: Int = -1
    @JvmField var errInfo: String? = null
    @JvmField var pType: String? = null
}

class DeviceInfo {
    @JvmField var dc: String? = null
    @JvmField var dpId: String? = null
    @JvmField var rdsId: String? = null
    @JvmField var rdsVer: String? = null
    @JvmField var mi: String? = null
    @JvmField var mc: String? = null
}

class Skey {
    @JvmField var ci: String? = null
    @JvmField var value: String? = null
}

class Data {
    @JvmField var type: String? = null
    @JvmField var value: String? = null
}

class CustOpts {
    @JvmField var nameValues: List<NameValue> = emptyList()
}

class NameValue {
    @JvmField var name: String = ""
    @JvmField var value: String = ""
}
