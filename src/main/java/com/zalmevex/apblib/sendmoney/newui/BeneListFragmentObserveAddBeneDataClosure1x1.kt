/*
 * Dialog listener that closes the fragment's alertDialog on OK and ignores the entered pin; cancel
 * does nothing.
 */
package com.zalmevex.apblib.sendmoney.newui

import com.zalmevex.apblib.sendmoney.dialog.MPinDialogClickListener

class BeneListFragmentObserveAddBeneDataClosure1x1 internal constructor(
    private val fragment: BeneListFragment,
) : MPinDialogClickListener {
    override fun onOkClicked(
        pin: String,
    ) {
        fragment.alertDialog.dismiss()
    }

    override fun onCancelClicked() {
    }
}
