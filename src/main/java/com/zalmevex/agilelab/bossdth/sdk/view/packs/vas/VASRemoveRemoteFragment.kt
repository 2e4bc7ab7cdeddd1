/*
 * Lists every value-added pack of the finished order item in a two-column grid without letting any
 * be removed. Each emission of the view model's finished item rebuilds the adapter from the full
 * bundle list. A remove tap only shows a not-allowed dialog, while a details tap stores the pack
 * as the selected tariff and opens tariff info. When the bundle list is null, nothing is drawn and
 * the placeholder is left as it was.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.vas

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.adapter.VasRemoveAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible

class VASRemoveRemoteFragment : VASFragment() {

    companion object {

        private fun VASRemoveRemoteFragment.handleRemoveRequest() {
            showNotAllowedDialog()
        }

        private fun VASRemoveRemoteFragment.populateRemotePacks(route: DraftOrderUseCase.SiContainer) {
            val items = route.vasBundles
            if (items != null) {
                this.binding.tvPlaceholder.setVisible(items.isEmpty())
                this.binding.tvPlaceholder.text = "No VAS found"
                val removeVasViewAdapter =
                    VasRemoveAdapter(true, {
                        // Removal is refused here: the order is left unchanged and only the dialog
                        // appears.
                        this.handleRemoveRequest()
                    },
                        {
                            (this.viewModel as OrderViewModel).selectedTariff = it
                            this.packsRouter.openTariffInfo()
                        })

                this.binding.rvPacks.layoutManager = GridLayoutManager(activity, 2)
                this.binding.rvPacks.adapter = removeVasViewAdapter
                removeVasViewAdapter.list = items
            }
        }

    }

    private fun showNotAllowedDialog() {
        // The message comes from the vas_remove_not_allowed string resource, while the title and
        // both button labels are fixed text.
        this.dialogUtils.showDialog("Not Allowed", getString(R.string.vas_remove_not_allowed), "Ok", null,"Cancel", null)
    }

    override fun initView(view: View) {
        super.initView(view)
        this.binding.rvPacks.setVisible(true)
        this.binding.expPacks.setVisible(false)
        this.binding.pb.hide()

        val obs = (this.viewModel as OrderViewModel).getFinishedSi()

        obs.observe(this@VASRemoveRemoteFragment, {
            this@VASRemoveRemoteFragment.populateRemotePacks(it)
        })
    }


}
