/*
 * Handles a SIM transfer trigger response by closing the OTP dialog and then passing the response
 * to the fragment's transfer success dialog.
 */
package com.zalmevex.agilelabs.obtevio.simtransfer

import androidx.appcompat.app.AlertDialog
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferTriggerResponse

internal class SimTransferFragmentShowOtpDialogClosure1x1
constructor(private val dialog: AlertDialog,
    private val fragment: SimTransferFragment): Function1<SimTransferTriggerResponse?, Unit> {

    override fun invoke(response: SimTransferTriggerResponse?) {
        dialog.dismiss()
        fragment.showTransferSuccessDialog(response!!)
    }

}
