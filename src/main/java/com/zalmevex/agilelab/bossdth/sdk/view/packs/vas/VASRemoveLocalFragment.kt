/*
 * Shows the value-added packs of the finished order item that did not come from the source, and
 * lets the user remove them one at a time. Each emission of the view model's finished item
 * rebuilds a two-column grid from those bundles. A remove tap asks the order view model to drop
 * the pack; when that LiveData emits, the row leaves the adapter and the placeholder is checked
 * again. A details tap stores the pack as the selected tariff and opens tariff info.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.vas

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.adapter.VasRemoveAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible

class VASRemoveLocalFragment : VASFragment() {

    companion object {

        private fun VASRemoveLocalFragment.populateLocalPacks(route: DraftOrderUseCase.SiContainer) {
            // The placeholder is decided from the full bundle list, before the non-source filter
            // below runs.
            this.binding.tvPlaceholder.setVisible(route.vasBundles.isNullOrEmpty())
            val items = route.vasBundles
            if (items != null) {
                // The adapter is declared lateinit so the remove callback passed into it can refer
                // to it. It is assigned before the grid can deliver any tap.
                lateinit var removeVasViewAdapter: VasRemoveAdapter
                val filteredItems: ArrayList<Tariff> = ArrayList()

                // Only packs added locally in this order can be removed here
                for (item in items) {
                    if (!item.isFromSource()) {
                        filteredItems.add(item)
                    }
                }

                removeVasViewAdapter =
                    VasRemoveAdapter(false, { item ->
                        val observable = (this.viewModel as OrderViewModel).addOrRemoveVas(item, false)
                        observable.observe(this) {
                            removeVasViewAdapter.removeTariff(item)
                            this.binding.tvPlaceholder.setVisible((removeVasViewAdapter.list.isNullOrEmpty()))
                        }
                    },
                        {
                            (this.viewModel as OrderViewModel).selectedTariff = it
                            this.packsRouter.openTariffInfo()
                        })

                this.binding.rvPacks.layoutManager = GridLayoutManager(activity, 2)
                this.binding.rvPacks.adapter = removeVasViewAdapter
                removeVasViewAdapter.list = filteredItems
            }
        }

    }

    override fun initView(view: View) {
        super.initView(view)
        this.binding.rvPacks.setVisible(true)
        this.binding.expPacks.setVisible(false)
        this.binding.pb.hide()

        val obs = (this.viewModel as OrderViewModel).getFinishedSi()

        obs.observe(this@VASRemoveLocalFragment, {
            this@VASRemoveLocalFragment.populateLocalPacks(it)
        })
    }

}
