/*
 * Callbacks that report the location flow's completion, a missing permission or a failure.
 */
package com.zalmevex.agilelab.bossdth.sdk.utility.location

interface LocationListener {
    fun onLocationFlowComplete()
    fun onPermissionMissing()
    fun onLocationFailed()
}
