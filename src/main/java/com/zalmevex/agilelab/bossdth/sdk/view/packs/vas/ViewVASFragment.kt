/*
 * Shows the selected value-added packs of the order item at the view model's current index,
 * narrowed by the host activity's search text. Every emission rebuilds a two-column grid adapter,
 * and a tap stores the pack as the selected tariff and opens tariff info. Search or query text
 * from the host is passed to the adapter's filter, so the grid narrows as the user types.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.vas

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.adapter.VasViewAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible

class ViewVASFragment : VASFragment() {
    override fun initView(view: View) {
        super.initView(view)
        binding.pb.hide()

        (viewModel as OrderViewModel).getFinishedSi((viewModel as OrderViewModel).currentSiIndex)
            .observe(viewLifecycleOwner, {
                // A null item or null selection list leaves the grid as it was, while an empty
                // list shows the placeholder.
                val selectedVASBundles = it?.selectedVASBundles
                if (selectedVASBundles == null)
                    return@observe
                binding.tvPlaceholder.setVisible(selectedVASBundles.isEmpty())

                val drSubVASViewAdapter = VasViewAdapter(selectedVASBundles, {
                    (viewModel as OrderViewModel).selectedTariff = it
                    packsRouter.openTariffInfo()
                })

                binding.rvPacks.layoutManager=GridLayoutManager(activity, 2)
                binding.rvPacks.adapter=drSubVASViewAdapter
                // The host may be either activity; the cast to the other one fails and is ignored
                try{
                (activity as OrderActivity).searchLiveData.observe(viewLifecycleOwner, Observer {
                    // Each search string narrows the adapter's current list through its filter.
                    drSubVASViewAdapter.filter.filter(it)
                })
                } catch (e: Exception) {
                }
                try{
                (activity as ChangeOrderActivity).queryLiveData.observe(viewLifecycleOwner, Observer {
                    drSubVASViewAdapter.filter.filter(it)
                })
                } catch (e: Exception) {
                }
            })

    }
}
