/*
 * Shows the bundle packs available as upgrades for an existing SI during a change order, in a
 * two-column grid. It loads those packs, then reads the finished SI container. From it, the
 * current bundle and packInfoList feed an ABAddParentAdapter, and the same packInfoList goes to
 * the ChildTariffFragment picker. The callbacks store or remove the bundle through OrderViewModel,
 * or route to tariff info. On failure the API message is shown in the loading layout, and query
 * text from ChangeOrderActivity filters the adapter.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ab

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.OfferPack
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.adapter.ABAddParentAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.show

class CHGPackageUpgradeABFragment : ABFragment() {

    override fun initView(view: View) {
        super.initView(view)

        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)

        binding.lLoading.show()
        viewModel.getAirtelBundlePacksForExistingSi()
            .observe(viewLifecycleOwner) {
                if (it.apiResponseStatus == ApiResponseStatus.SUCCESS) {
                    // The adapter needs both the packs and the SI container, so it is built only
                    // once the second emits. Each emission of either LiveData replaces the
                    // adapter.
                    viewModel.getFinishedSi()
                        .observe(viewLifecycleOwner) { siContainer ->
                            parentAdapter = ABAddParentAdapter(
                                requireActivity(), it.data as List<OfferPack>?, siContainer.airtelBundle,
                                { pack ->
                                    ChildTariffFragment()
                                        .apply {
                                            setOfferPack(pack)
                                            // Unlike acquisition, the picker receives the SI's
                                            // packInfoList along with the CHG_PACKAGE_UPGRADE
                                            // flow. The adapter gets the same values below, so the
                                            // two agree.
                                            setFlowAndTariffInfo(ABAddParentAdapter.AdapterFlow.CHG_PACKAGE_UPGRADE, siContainer.packInfoList)
                                            tariffSelectionListener = (object :
                                                ChildTariffFragment.TariffSelectionListener {
                                                override fun onTariffSelected(tariff: Tariff) {
                                                    // notifyDataSetChanged rebinds all items after the
                                                    // selection changes.
                                                    parentAdapter?.setSelectedTariff(tariff)
                                                    parentAdapter?.notifyDataSetChanged()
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
                                    // The tariff is stored on the order before the adapter marks
                                    // it as selected.
                                    parentAdapter?.setSelectedTariff(it)
                                },
                                {
                                    // The adapter selection is cleared only once removal emits,
                                    // and this observer is bound to the fragment's lifecycle.
                                    val data = (viewModel as OrderViewModel).removeAirtelBundle()

                                    data.observe(this) {
                                        parentAdapter?.setSelectedTariff(null)
                                    }

                                },
                                {
                                    (viewModel as OrderViewModel).setSelectedPack(it)
                                    // The pack is stored in the shared view model before the
                                    // router opens tariff info, not the pack offer screen.
                                    packsRouter.openTariffInfo()
                                }
                            )

                            parentAdapter?.setFlowAndTariffInfo(ABAddParentAdapter.AdapterFlow.CHG_PACKAGE_UPGRADE, siContainer.packInfoList)
                            binding.recyclerView.adapter = parentAdapter

                            // The spinner is hidden only after the adapter is attached.
                            binding.lLoading.hide()

                        }
                } else {
                    // The minimum-commitment message is not handled here, so on failure only the
                    // loading layout changes: the progress bar is hidden and the API message is
                    // shown.
                    binding.lLoading.show()
                    binding.pb.hide()
                    binding.tvLoadingStatus.show()
                    binding.tvLoadingStatus.text =
                        it.apiMessage
                }
            }


        // A host other than ChangeOrderActivity makes the cast throw, and the exception is
        // swallowed, so filtering is never wired.
        try {
            (activity as ChangeOrderActivity).queryLiveData.observe(viewLifecycleOwner) {
                parentAdapter?.filter?.filter(it)
            }
        } catch (e: Exception) {

        }


    }
}
