/*
 * Bottom sheet that lists an offer pack's tariffs in a two-column grid and reports the one the
 * user picks. The host must call setOfferPack and setFlowAndTariffInfo before the view is built,
 * because initView reads offerPack and handleTariffSelection reads the flow and the tariff info.
 * It must also assign tariffSelectionListener before any tap, since selectTariff uses it
 * unchecked. A tap goes from the child adapter to handleTariffSelection, which may confirm, warn
 * or block. Then selectTariff notifies the listener, stores the tariff in the activity-scoped
 * OrderViewModel and closes the sheet.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentTariffDetailBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.PackTariffInfo
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.OfferPack
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.view.BaseBottomSheetDialogFragment
import com.zalmevex.agilelab.bossdth.sdk.view.home.RecyclerItemDecoration
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.adapter.ABAddChildAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.adapter.ABAddParentAdapter

class ChildTariffFragment : BaseBottomSheetDialogFragment<OrderViewModel>() {

   /**
    * Callback to the host, fired for an accepted selection just before the sheet is dismissed.
    */
   interface TariffSelectionListener {
       fun onTariffSelected(tariff: Tariff)
   }
   /**
    * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must be
    * set before the user can tap a tariff.
    */
   lateinit var tariffSelectionListener: TariffSelectionListener


    private var offerPack: OfferPack? = null
    private var packTariffInfo: PackTariffInfo? = null
    /**
     * Stays null unless setFlowAndTariffInfo is called; a null flow takes the else branch of
     * handleTariffSelection.
     */
    private var adapterFlow: ABAddParentAdapter.AdapterFlow? = null

    private var _binding: MbossFragmentTariffDetailBinding? = null
    /**
     * Valid only between createView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private fun handleTariffSelection(tariff: Tariff) {
        when (adapterFlow) {
            ABAddParentAdapter.AdapterFlow.CHG_PACKAGE_UPGRADE -> {
                // With no tariff info, the upgrade is accepted at once. Otherwise
                // validatePlanChange decides, and a true result drops the selection.
                packTariffInfo?.let { packTariff ->
                    if (!validatePlanChange(packTariff, tariff)) {
                        selectTariff(tariff)
                    }
                } ?: selectTariff(tariff)
            }

            else -> {
                // The OTT flag is a string compared with "true". The confirm dialog needs both a
                // title and a message; otherwise the tariff is selected straight away.
                if (tariff.isOTTPack() == "true" && tariff.ottPackTitle != null && tariff.ottPackMessage != null) {
                 // selectTariff runs only from the dialog's action, so if dialogUtils is null
                 // nothing happens and the sheet stays open.
                 dialogUtils?.showDialogWithAction(tariff.ottPackTitle, tariff.ottPackMessage) {
                     selectTariff(tariff)
                 }
                } else {
                    selectTariff(tariff)
                }
            }
        }
    }
    private fun selectTariff(tariff: Tariff) {
        tariffSelectionListener.onTariffSelected(tariff)
        // The view model belongs to the activity, so the choice outlives this sheet.
        viewModel?.setAirtelBundle(tariff)
        dismiss()
    }

    // Returns true when the plan change is blocked and a message is shown instead
    private fun validatePlanChange(packTariffInfo: PackTariffInfo, tariff: Tariff): Boolean {

        // Each branch pairs a server-sent title and message with string resources as fallbacks.
        // For example, isOtt "true", isApbChangeAllowed "N" and a non-OTT tariff pick the first
        // branch. Combinations that match no branch give null and allow the change, such as isOtt
        // other than "true" with a non-OTT tariff.
        val showDialog: Pair<String?, String?>? = when {
            packTariffInfo.isOtt == "true" && packTariffInfo.isApbChangeAllowed != "Y" && tariff.isOTTPack() != "true" -> {
                Pair(
                    packTariffInfo.customerOttTrueAPBFalseOEOttFalseChangePlanTitle
                        ?: this@ChildTariffFragment.context?.getString(R.string.apb_change_not_allowed_title),
                    packTariffInfo.customerOttTrueAPBFalseOEOttFalseChangePlanMessage
                        ?: this@ChildTariffFragment.context?.getString(R.string.apb_change_not_allowed_message)
                )
            }

            packTariffInfo.isOtt == "true" && packTariffInfo.isApbChangeAllowed != "Y" && tariff.isOTTPack() == "true" -> {
                Pair(
                    packTariffInfo.customerOttTrueAPBFalseOEOttTrueChangePlanTitle
                        ?: context?.getString(R.string.apb_change_not_allowed_title),
                    packTariffInfo.customerOttTrueAPBFalseOEOttTrueChangePlanMessage
                        ?: context?.getString(R.string.apb_change_not_allowed_message)
                )
            }

            packTariffInfo.isOtt == "true" && packTariffInfo.isApbChangeAllowed == "Y" && tariff.isOTTPack() == "true" -> {
                Pair(
                    packTariffInfo.customerOttTrueAPBTrueOEOttTrueChangePlanTitle
                        ?: this@ChildTariffFragment.context?.getString(R.string.ott_change_plan_title),
                    packTariffInfo.customerOttTrueAPBTrueOEOttTrueChangePlanMessage
                        ?: this@ChildTariffFragment.context?.getString(R.string.ott_change_plan_message)
                )
            }

            packTariffInfo.isOtt != "true" && packTariffInfo.isApbChangeAllowed != "Y" && tariff.isOTTPack() == "true" -> {
                Pair(
                    packTariffInfo.customerOttFalseAPBFalseOEOttTrueChangePlanTitle
                        ?: this@ChildTariffFragment.context?.getString(R.string.ott_change_plan_title),
                    packTariffInfo.customerOttFalseAPBFalseOEOttTrueChangePlanMessage
                        ?: this@ChildTariffFragment.context?.getString(R.string.ott_change_plan_message)
                )
            }

            packTariffInfo.isOtt != "true" && packTariffInfo.isApbChangeAllowed == "Y" && tariff.isOTTPack() == "true" -> {
                Pair(
                    packTariffInfo.customerOttFalseAPBTrueOEOttTrueChangePlanTitle
                        ?: this@ChildTariffFragment.context?.getString(R.string.ott_change_plan_title),
                    packTariffInfo.customerOttFalseAPBTrueOEOttTrueChangePlanMessage
                        ?: this@ChildTariffFragment.context?.getString(R.string.ott_change_plan_message)
                )
            }

            else -> null
        }

        // Show dialog only if title and message are not null
        showDialog?.takeIf { it.first != null && it.second != null }?.let {
            // requireContext throws if the fragment is no longer attached when a blocking case is
            // found.
            dialogUtils?.showMessageDialog(requireContext(), it.first!!, it.second!!)
        }
        // The result depends only on a branch matching, not on the dialog being shown. If the
        // title or the message is still null after the fallbacks, the change is blocked without
        // any message.
        return showDialog != null
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = MbossFragmentTariffDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createViewModel(): OrderViewModel {
        // Scoped to the activity, so this sheet shares OrderViewModel state with other fragments
        // of the same activity.
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
    }

    override fun initView(view: View) {
        binding.tariffText.text = offerPack?.offerDesc
        binding.tariffList.layoutManager = GridLayoutManager(activity, 2)
        binding.tariffList.addItemDecoration(RecyclerItemDecoration(2, 0, false))
        // A null offerPack hands the adapter a null tariff list; every tap is routed through
        // handleTariffSelection.
        binding.tariffList.adapter = ABAddChildAdapter(offerPack?.tariffs) { tariff ->
            handleTariffSelection(tariff)
        }
    }

    fun setFlowAndTariffInfo(flowType: ABAddParentAdapter.AdapterFlow, tariffInfo: PackTariffInfo?) {
        this.adapterFlow = flowType
        this.packTariffInfo = tariffInfo

    }

    fun setOfferPack(offerPack: OfferPack) {
        this.offerPack = offerPack
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }
}
