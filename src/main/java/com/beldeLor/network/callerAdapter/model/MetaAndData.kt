package com.beldeLor.network.callerAdapter.model

/**
 * A merchant API reply: its meta block and its data.
 */
class MetaAndData<T> {
    var meta: Meta? = null
    var data: T? = null

    val isSuccess: Boolean
        get() = meta?.status == 0
}
