/*
 * Shows one CustomerAccountSi's tariffs in a two-column grid and routes taps on its action views
 * into the change flows. setAccounts must be called before initView, which reads customerAccountSi
 * with !!. initView parses siId, asks the activity-scoped OrderViewModel to turn the SI into a
 * draft, then fills the list. Each action re-runs convertSiToDraft, sets currentSiIndex, calls
 * getFinishedSi and only then asks chgRouter to open a screen. Actions are wired only while
 * isSiActive holds; otherwise only the icons change.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.chg

import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentSiDetailBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.utility.getNumberAfterDash
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.packs.info.ViewGenericTariffInfo
import com.zalmevex.agilelab.bossdth.sdk.view.setVisibleIf
import timber.log.Timber

/**
 * Depends on BaseFragment calling createViewModel before initView, since that is where chgRouter
 * is first assigned.
 */
internal class SiDetailFragment : BaseFragment<OrderViewModel>() {

    private var customerAccount: CustomerAccount? = null
    /**
     * Holds the SI whose details are shown; it stays null until setAccounts is called.
     */
    internal var customerAccountSi: CustomerAccountSi? = null

    private var _binding: MbossFragmentSiDetailBinding? = null
    /**
     * Throws if read before createView or after onDestroyView, because _binding is null then.
     */
    private val binding: MbossFragmentSiDetailBinding get() = _binding!!
    /**
     * Set in createViewModel from the host activity; any access before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chgRouter: CHGRouter
    /**
     * Starts at 1 and is replaced in initView by the number parsed from the SI's siId string.
     */
    internal var siId = 1

    fun setAccounts(customerAccount: CustomerAccount, customerAccountSi: CustomerAccountSi){
        this.customerAccount = customerAccount
        this.customerAccountSi = customerAccountSi
    }
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Passes attachToRoot false, so the container only supplies layout params and the fragment
        // system adds the returned root itself.
        _binding = MbossFragmentSiDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun createViewModel(): OrderViewModel {
        // The cast throws if the fragment is hosted by an activity that is not an
        // AppCompatActivity.
        chgRouter = CustomDIHandler.createCHGRouter(activity as AppCompatActivity)
        // Scoped to the activity, so the draft, currentSiIndex and other view-model state outlive
        // this fragment and are shared with the screens chgRouter opens.
        return ViewModelProvider(requireActivity())[OrderViewModel::class.java]
    }

    override fun initView(view: View) {
        try {
            // Throws if customerAccountSi is null or the text is not a valid Int; either case
            // lands in the catch below.
            siId = customerAccountSi!!.siId.getNumberAfterDash().toInt()
        }catch (e: Exception){
            dialogUtils.showAlert(title = "Error", message = "Error parsing SI ID")
            Timber.d(e)
            // Returning here skips the whole setup, so the screen has no list, no visibility
            // updates and no click listeners.
            return
        }

        binding.detailList.layoutManager = GridLayoutManager(activity, 2)

        // The cast throws ClassCastException if the emitted value is not a
        // DraftOrderUseCase.SiContainer.
        viewModel.convertSiToDraft(customerAccountSi!!).observe(viewLifecycleOwner) {
            val container = it as DraftOrderUseCase.SiContainer
            // The MYOP action is offered only when the container carries a bundle.
            binding.tvMyop.setVisibleIf(container.airtelBundle != null)
            // onPackSelected is left empty, so taps on individual packs have no effect on this
            // screen.
            binding.detailList.adapter = ViewGenericTariffInfo(
                infos = container.outerOfferList,
                addPlaceholder = true,
                onPackSelected = {

                },
                onViewStbDetailClick = {
                    viewModel.stbInfo = it.stbInfo
                    appRouter.showBottomSheet(AppFeature.STB_INFO, null)
                },
                onViewAllClick = {
                    if(customerAccountSi?.allowPackView!!){
                        // Opening the packs view needs the PPV flag, so that value is awaited
                        // first; the !! below throws if it comes back null.
                        viewModel.isPPVEnable().observe(this) { boxofficeAvailable ->
                            viewModel.convertSiToDraft(customerAccountSi!!).observe(viewLifecycleOwner) {
                                // The same three steps in the same order appear in every action:
                                // the SI index must be stored and the finished SI fetched before
                                // navigation.
                                viewModel.currentSiIndex = siId
                                viewModel.getFinishedSi(siId)
                                chgRouter.openViewPacks(boxofficeAvailable!!)
                            }
                        }
                    }else{
                        showPacksNotAllowed()
                    }
                }
            )
        }

        viewModel.isPPVEnable().observe(this) {
            // Null counts as false here, so both views stay hidden until the flag is positively
            // true.
            binding.tvAirtelBoxoffice.setVisibleIf(it == true)
            binding.tvAirtelBoxOfficeBtn.setVisibleIf(it == true)
        }

        if (isSiActive()) {
            binding.headingText.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_heading_enabled), null, null, null)
            binding.subheadingText.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_subheading_enabled), null, null, null)
            binding.tertiaryValue.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_plan_change_enabled), null, null, null)
            binding.tvMyop.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_plan_change_enabled), null, null, null)
            // Unlike the other views, this icon sits in the end (right) drawable slot.
            binding.tvAirtelBoxOfficeBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_boxoffice_btn_enabled), null)

            binding.tvAirtelBoxOfficeBtn.setOnClickListener {
                // This button checks only safe custody; unlike the plan actions below, it does not
                // check allowPlanChange.
                if (hasSafeCustody()) {
                    showSafeCustodyNotAllowed()
                } else {
                    viewModel.convertSiToDraft(customerAccountSi!!).observe(viewLifecycleOwner) {
                        viewModel.currentSiIndex = siId
                        viewModel.getFinishedSi(siId)
                        chgRouter.openBrowseMovie()
                    }
                }
            }
            binding.headingText.setOnClickListener {
                // Throws NullPointerException if customerAccountSi or its allowPlanChange is null;
                // the same holds for the plan actions that follow.
                if (customerAccountSi?.allowPlanChange!!) {
                    if (hasSafeCustody()) {
                        showSafeCustodyNotAllowed()
                    } else {
                        viewModel.convertSiToDraft(customerAccountSi!!).observe(viewLifecycleOwner) {
                            viewModel.currentSiIndex = siId
                            viewModel.getFinishedSi(siId)
                            chgRouter.openAddPacks()
                        }
                    }
                }else{
                    showSubscriptionNotAllowed()
                }
            }
            binding.subheadingText.setOnClickListener {
                if (customerAccountSi?.allowPlanChange!!) {
                    if (hasSafeCustody()) {
                        showSafeCustodyNotAllowed()
                    } else {
                        viewModel.convertSiToDraft(customerAccountSi!!).observe(viewLifecycleOwner) {
                            viewModel.currentSiIndex = siId
                            viewModel.getFinishedSi(siId)
                            // Passes a SiDetailFragmentInitViewClosure4x3x1x1 built with this
                            // fragment, which gives the remove-packs flow a handle back to it.
                            chgRouter.openRemovePacks(SiDetailFragmentInitViewClosure4x3x1x1(this))
                        }
                    }
                }else{
                    showSubscriptionNotAllowed()
                }
            }
            binding.tertiaryValue.setOnClickListener {
                if (customerAccountSi?.allowPlanChange!!) {
                    if (hasSafeCustody()) {
                        showSafeCustodyNotAllowed()
                    } else {
                        viewModel.convertSiToDraft(customerAccountSi!!).observe(viewLifecycleOwner) {
                            viewModel.currentSiIndex = siId
                            viewModel.getFinishedSi(siId)
                            // If the draft has a bundle, the upgrade opens at once; if not, the
                            // user must first confirm that existing channels will be removed.
                            val airtelBundle = (it as DraftOrderUseCase.SiContainer).airtelBundle
                            binding.tvMyop.setVisibleIf(airtelBundle != null)
                            if (airtelBundle != null)
                                reloadSiState()
                            else
                                dialogUtils.showAlertDialog("Package Upgrade", "Are you sure you want to perform Package Upgrade?\n\nExisting subscribed channels will be removed as customer is opting for a new Airtel Bundle.", "Yes", { _, _ ->
                                    reloadSiState()
                                }, "Cancel", null)
                        }
                    }
                }else{
                    showSubscriptionNotAllowed()
                }
            }
            binding.tvMyop.setOnClickListener {
                if (customerAccountSi?.allowPlanChange!!) {
                    if (hasSafeCustody()) {
                        showSafeCustodyNotAllowed()
                    } else {
                        // Confirmation is asked before any draft conversion, so choosing Cancel
                        // leaves the view model untouched.
                        dialogUtils.showAlertDialog("MYOP", "Are you sure you want to perform MYOP?\n\nExisting Airtel Bundle will be removed.\nOther subscribed channels will remain active.", "Yes", { _, _ ->
                            viewModel.convertSiToDraft(customerAccountSi!!).observe(viewLifecycleOwner) {
                                viewModel.currentSiIndex = siId
                                viewModel.getFinishedSi(siId)
                                chgRouter.openMyop()
                            }
                        }, "Cancel", null)
                    }
                }else{
                    showSubscriptionNotAllowed()
                }
            }
        } else {
            // In the inactive branch no click listeners are attached here, so only the icons
            // signal that the actions are unavailable.
            binding.headingText.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_heading_disabled), null, null, null)
            binding.subheadingText.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_subheading_disabled), null, null, null)
            binding.tertiaryValue.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_plan_change_disabled), null, null, null)
            binding.tvMyop.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_plan_change_disabled), null, null, null)
            binding.tvAirtelBoxOfficeBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_boxoffice_btn_disabled), null)
        }
    }

    // Counts removed tariffs that carry a minimum commitment; (false, -1) when there are none.
    internal fun countRemovedCommittedTariffs(tariffs: ArrayList<Tariff>?): Pair<Boolean, Int> {
        var count = 0
        tariffs?.forEach {
            // For example, three tariffs where two have a commitment timestamp and are removed,
            // and one has a timestamp but is kept, give (true, 2); a null or empty list gives
            // (false, -1).
            if (it.minimumCommitmentTimeStamp != null && it.isRemoved) {
                count++
            }
        }
        return if (count > 0) Pair(true, count) else Pair(false, -1)
    }

    internal fun showPackCountDialog(count: Int) {
        // Picks the singular string for exactly one pack and the plural one for any other count;
        // both are formatted with that count.
        val message = if (count == 1) {
            // Throws if the fragment has no context, since the string lookup is forced with !!.
            String.format(context?.resources?.getString(R.string.pack_count_message_single)!!, count)
        } else {
            String.format(context?.resources?.getString(R.string.pack_count_message_multiple)!!, count)
        }
        dialogUtils.showInfoDialog(message, context?.resources?.getString(R.string.pack_count_title), "Ok") { dialog, _ ->
            dialog.dismiss()
            // The dialog is dismissed first, then the remove-packs order summary opens, so the
            // summary only appears after the user has acknowledged the count.
            chgRouter.openRemovePacksOrderSummary()
        }
    }

    private fun hasSafeCustody(): Boolean {
        // A missing SI or a null flag counts as not under safe custody.
        return customerAccountSi?.isUnderSafeCustody ?: false
    }

    private fun isSiActive(): Boolean {
        // This client, logged in and with change orders blocked, always treats the SI as inactive, which
        // disables every action.
        return if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn && MBossSDK.isFeatureChgBlocked())
            false
        else
            customerAccountSi?.status == "ACTIVE"
    }

    private fun reloadSiState() {
        // Waits for invalidate to emit before converting the SI again, so the draft for the
        // upgrade is built after the reset rather than from state left by an earlier draft.
        viewModel.invalidate().observe(this) {
            // Both observers use the fragment as lifecycle owner, unlike the viewLifecycleOwner
            // used elsewhere in this class.
            viewModel.convertSiToDraft(customerAccountSi!!).observe(this) {
                viewModel.currentSiIndex = siId
                viewModel.getFinishedSi(siId)
                chgRouter.openPackageUpgrade()
            }
        }
    }

    private fun showSafeCustodyNotAllowed() {
        dialogUtils.showAlertDialog("Not Allowed", "This account is under safe custody and changes cannot be made to it.", "Ok", null, "Cancel", null)
    }

    internal fun showPacksNotAllowed() {
        dialogUtils.showAlertDialog("Not Allowed", "You are not allowed to view packs for this customer ID.", "Ok", null, "Cancel", null)
    }

    private fun showSubscriptionNotAllowed() {
        dialogUtils.showAlertDialog("Not Allowed", "Changes in subscription not allowed for this customer ID.", "Ok", null, "Cancel", null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance lives on; initView must run
        // again with a new binding before the views are touched.
        _binding = null
    }
}
