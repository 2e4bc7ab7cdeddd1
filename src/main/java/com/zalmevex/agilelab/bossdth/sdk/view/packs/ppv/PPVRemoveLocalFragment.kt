/*
 * Lists the locally chosen PPV events (those not marked isFromSource) in a two-column grid with a
 * running recharge total, and lets the user remove each one through the OrderViewModel. initView
 * observes the finished SI container, and each emission rebuilds the list and its adapter.
 * Submission is a separate path: observeSubmission reads the container again, an empty selection
 * is rejected with a toast, and otherwise an MPIN dialog opens. A verified PIN drives the LAPU
 * recharge, and its result is passed in a bundle to the transaction detail screen. The view model
 * is cast to OrderViewModel on every use, so a different type fails with ClassCastException.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuBalanceResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerificationListener
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerifyFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.adapter.PPVRemoveAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.showView

class PPVRemoveLocalFragment : PPVFragment() {

    private fun onRemovableEventsLoaded(siContainer: DraftOrderUseCase.SiContainer) {
        siContainer.selectedPPVBundles?.let { list ->

            // Skip events that come from the source
            val participatedPacks = list.filter { !it.isFromSource }
            // True only when no local events remain, and it turns on the loading layout and status
            // text as the empty state. For example, three selected events with one from the source
            // leave two, so this is false.
            val isVisible = participatedPacks.isEmpty()
            binding.lLoading.setVisible(isVisible)
            binding.tvLoadingStatus.setVisible(isVisible)

            if(!isVisible){
                binding.tvTotalPriceAmount.setVisible(true)
                // Each price is converted to Double and summed. For example, 99 and 49.5 give
                // "Total Recharge Required: ₹ 148.5". When the list is empty, the total view's
                // visibility is left as it was.
                val perPrice = participatedPacks.sumByDouble { it.price.toDouble() }
                binding.tvTotalPriceAmount.text="Total Recharge Required: ₹ $perPrice"
            }

            // The adapter holds this list as passed in, so its removeTariff also shrinks events.
            val events = ArrayList(participatedPacks)
            // lateinit lets the remove callback refer to the adapter before it exists; the
            // callback can only fire after construction.
            lateinit var adapter: PPVRemoveAdapter
            adapter = PPVRemoveAdapter(selectMode = false, onRemoveClick = { pack ->
                (viewModel as OrderViewModel).addOrRemovePPV(pack, false).observe(this@PPVRemoveLocalFragment) {
                    adapter.removeTariff(pack)
                    // The placeholder appears once the last event is removed.
                    binding.tvBroadcasterBundlePlaceholder.setVisible(events.isEmpty())
                    // Recomputed from the remaining events. For example, removing 49.5 from a
                    // 148.5 total shows 99.0.
                    binding.tvTotalPriceAmount.text="Total Recharge Required: ₹ ${events.sumByDouble { event-> event.price.toDouble() }}"

                }
            }, onViewInfoClick = {
                this.packsRouter.openTariffInfo()
            })

            // A new layout manager and adapter are set on every container emission, replacing the
            // previous ones.
            binding.rvPacks.layoutManager =
                GridLayoutManager(activity, 2)
            binding.rvPacks.adapter = adapter
            adapter.setList(events)
        }
    }

    override fun initView(view: View) {
        super.initView(view)

        binding.rvPacks.setVisible(true)
        binding.expPacks.setVisible(false)
        // The loading area and status text start hidden with the spinner off;
        // onRemovableEventsLoaded turns them on only for an empty list.
        binding.lLoading.showView()
        binding.pb.hideView()
        binding.lLoading.setVisible(false)
        binding.tvLoadingStatus.setVisible(false)

        (viewModel as OrderViewModel).getFinishedSi().observe(this) {
            onRemovableEventsLoaded(it)
        }
    }

    /**
     * Each call observes a fresh one-shot container event, so handleEventSubmission runs once per
     * call.
     */
    fun observeSubmission(){
        (viewModel as OrderViewModel).getFinishedSi().observe(this) {
            handleEventSubmission(it)
        }
    }

    /**
     * A null or empty selectedPPVBundles stops here, before any MPIN prompt. This check counts all
     * selected bundles, including those from the source that the grid hides.
     */
    private fun handleEventSubmission(it: DraftOrderUseCase.SiContainer) {
        val selectedEvents = it.selectedPPVBundles
        if (selectedEvents.isNullOrEmpty()) {
            Toast.makeText(context, "Please select at least one event.", Toast.LENGTH_SHORT).show()
            return
        }
        showMpinVerification(object : MPINVerificationListener {
            // The entered PIN goes straight to performLapuRecharge. The emitted value is cast to
            // LapuBalanceResponseVO, and any other type throws.
            override fun onSuccess(mPin: String) {
                (viewModel as OrderViewModel).performLapuRecharge(mPin).observe(viewLifecycleOwner) {
                    showTransactionDetail(it as LapuBalanceResponseVO)
                }
            }

            // The error text may be null; it is handed to the dialog as is.
            override fun onError(error: String?) {
                dialogUtils.showError("MPIN Error", error)
            }
        })
    }

    private fun showMpinVerification(listener: MPINVerificationListener) {
        // newInstance may yield null, and in that case no dialog is shown and the listener never
        // fires.
        MPINVerifyFragment.newInstance(null)?.apply {
            setListener(listener)
        }?.show(requireActivity().supportFragmentManager, AppFeature.MPIN_VERIFY.featureId)
    }

    private fun showTransactionDetail(lapuBalanceResponseVO: LapuBalanceResponseVO) {
        // These keys match SuccessPPVOrderFragment.BundleKey. No button text is passed, so that
        // screen falls back to "OK".
        val bundle = Bundle().apply {
            putString("key_text_title", "Thanks")
            putString("key_text_message", "Order request has been captured successfully")
            putSerializable("key_text_result", lapuBalanceResponseVO)

        }
        appRouter.navigateFragment(AppFeature.PPV_EVENT_TRANSACTION_DETAIL, bundle, NavigationStackAction.ADD_TO_ORIGIN)
    }
}
