/*
 * Shows the bundle packs that can be added during acquisition, in a two-column grid. The packs
 * load first. Once they arrive, the finished SI container is read, and an ABAddParentAdapter is
 * built from the packs and the bundle already chosen. The adapter's callbacks open a
 * ChildTariffFragment picker, store or remove the bundle through OrderViewModel, or route to the
 * pack offer screen. A failed load keeps the loading layout up with the API message, and search
 * text from the host OrderActivity filters the adapter.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ab

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.OfferPack
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.adapter.ABAddParentAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.show

class ACQAddABFragment : ABFragment() {

    override fun initView(view: View) {
        super.initView(view)

        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)

        binding.lLoading.show()
        viewModel.getAirtelBundlePacksV2()
            .observe(viewLifecycleOwner) {
                if (it.apiResponseStatus == ApiResponseStatus.SUCCESS) {
                    // The info message is shown only when one is sent; otherwise the view is left
                    // as it was.
                    if (it.minCommInfoMessage != null) {
                        binding.tvMinCommInfoMessage.show()
                        binding.tvMinCommInfoMessage.text = it.minCommInfoMessage
                    }
                    // The adapter needs the SI container's airtelBundle as its preselected choice,
                    // so it is built only once that emits. Every emission of either LiveData
                    // builds a new adapter and replaces the old one.
                    viewModel.getFinishedSi()
                        .observe(viewLifecycleOwner) { siContainer ->
                            parentAdapter = ABAddParentAdapter(
                                requireActivity(), it.data as List<OfferPack>?, siContainer.airtelBundle,
                                { pack ->
                                    ChildTariffFragment()
                                        .apply {
                                            setOfferPack(pack)
                                            // The picker gets the ACQ_ADD flow with no existing
                                            // pack info, the same flow set on the adapter below.
                                            setFlowAndTariffInfo(ABAddParentAdapter.AdapterFlow.ACQ_ADD, null)
                                            tariffSelectionListener = (object :
                                                ChildTariffFragment.TariffSelectionListener {
                                                override fun onTariffSelected(tariff: Tariff) {
                                                    // parentAdapter is assigned before any picker can
                                                    // open, so the assertion holds; the full refresh
                                                    // rebinds every item.
                                                    parentAdapter!!.setSelectedTariff(tariff)
                                                    parentAdapter!!.notifyDataSetChanged()
                                                }
                                            })
                                        }
                                        .show(
                                            childFragmentManager,
                                            ChildTariffFragment::class.java.name
                                        )

                                },
                                {
                                    (viewModel as OrderViewModel).setAirtelBundle(it)
                                    parentAdapter!!.setSelectedTariff(it)
                                },
                                {
                                    // The selection is cleared only when the removal's LiveData
                                    // emits, and this observer is tied to the fragment rather than
                                    // its view.
                                    val data = (viewModel as OrderViewModel).removeAirtelBundle()

                                    data.observe(this) {
                                        parentAdapter?.setSelectedTariff(null)
                                    }

                                },
                                {
                                    (viewModel as OrderViewModel).setSelectedPack(it)
                                    packsRouter.openPackOffer()
                                }
                            )

                            parentAdapter?.setFlowAndTariffInfo(ABAddParentAdapter.AdapterFlow.ACQ_ADD, null)
                            binding.recyclerView.adapter = parentAdapter

                            // The spinner stays up until the SI container emits and the adapter is
                            // attached.
                            binding.lLoading.hide()

                        }
                } else {
                    binding.tvMinCommInfoMessage.hide()
                    // On failure, the loading layout stays, with its progress bar replaced by the
                    // API message.
                    binding.lLoading.show()
                    binding.pb.hide()
                    binding.tvLoadingStatus.show()
                    binding.tvLoadingStatus.text =
                        it.apiMessage
                }
            }


        // If the host is not an OrderActivity, the cast throws and is swallowed, so search does
        // nothing. Queries arriving before the adapter exists are dropped by the safe calls.
        try {
            (activity as OrderActivity).searchLiveData.observe(viewLifecycleOwner) {
                parentAdapter?.filter?.filter(it)
            }
        } catch (e: Exception) {

        }


    }
}
