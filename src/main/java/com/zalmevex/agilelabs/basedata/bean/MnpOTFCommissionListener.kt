/*
 * Callback that hands an MNP OTF commission response to its receiver.
 */
package com.zalmevex.agilelabs.basedata.bean

interface MnpOTFCommissionListener {
    fun onMnpOTFCommissionResponse(response: MnpOTFCommissionResponse)
}
