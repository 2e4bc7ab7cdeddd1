/*
 * Callback reporting which AV kit type passed validation.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.interfaces

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.AVKitType

interface AvValidateSuccessListener {
    fun onValidateSuccess(avKitType: AVKitType)
}
