/*
 * Shows the current retailer's promotions in a two-column grid and sends a tapped promotion to a
 * terms screen, an account number screen or a share bottom sheet. The view model is scoped to the
 * activity, so the selected customer number, the account id stored through getErrors and the
 * tapped promotion stay available to the screens this fragment opens. On setup the fragment
 * renders whatever promotions the view model already holds and requests again only when the
 * consent event is true. A one-time info card stays visible until the retailer dismisses it, and
 * that choice is saved in preferences.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads.view

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.airtelallads.adapter.AirtelAllAdsPromotionsAdapter
import com.zalmevex.agilelabs.obtevio.airtelallads.data.FetchPromotionsResponse
import com.zalmevex.agilelabs.obtevio.airtelallads.data.Promotion
import com.zalmevex.agilelabs.obtevio.airtelallads.data.PromotionsRequest
import com.zalmevex.agilelabs.obtevio.airtelallads.repo.AirtelAllAdsRepository
import com.zalmevex.agilelabs.obtevio.airtelallads.viewmodel.AirtelAllAdsViewModel
import com.zalmevex.agilelabs.obtevio.airtelallads.viewmodel.viewmodelproviderfactory.AirtelAllAdsViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.base.BaseFragmentV2
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo
import com.zalmevex.agilelabs.obtevio.databinding.FragAirtelAllAdsPromotionsBinding
import com.zalmevex.agilelabs.obtevio.home.BaseActivity
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.agilelabs.obtevio.utils.recycleutils.GridSpacingItemDecoration
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import com.google.gson.Gson

class AirtelAllAdsPromotionsFragment :
    BaseFragmentV2<AirtelAllAdsViewModel>() {

    /**
     * Only navigateToFragment matches the screen keys, and it ignores any other string.
     */
    companion object {
        private const val PROMO_GRID_SPAN_COUNT = 2
        private const val PROMO_ARG_IS_FROM_CHANGE_NUMBER = "isFromChangeNumber"
        private const val SCREEN_TNC = "AirtelAllAdsTnCFragment"
        private const val SCREEN_ACCOUNT_NUMBER = "AirtelAdsEnterApbAccountNumberFragment"
    }

    /**
     * Holds the inflated layout only between createView and onDestroyView, so getBinding throws a
     * NullPointerException outside that window.
     */
    private var binding: FragAirtelAllAdsPromotionsBinding? = null

    private fun getBinding(): FragAirtelAllAdsPromotionsBinding {
        return binding!!
    }

    /**
     * The customer phone comes from the consent-updated value and the action data from the loading
     * value. Both are cast to nullable String, so a missing value is sent as null, and a value
     * that is not a String makes the cast throw.
     */
    private fun buildPromotionsRequest(): PromotionsRequest {
        val application = requireActivity().application as BaseApp
        val obteVio = application.getRetailerVo(application.getUserIdentifier())
        return PromotionsRequest(
            circle_id = obteVio.getmCircleId(),
            retailer_phone = BaseApp.getInstance().getUserIdentifier(),
            customer_phone = viewModel.getConsentUpdated().value as String?,
            actionData = viewModel.getLoading().value as String?
        )
    }

    private fun isInfoCardShown(vo: RetailerApplicationVo): Boolean {
        return vo.isAirtelAllAdsInfoCardShownToRetailer
    }

    /**
     * An EXTERNAL promotion opens terms only when consent_provided is explicitly false, so a null
     * consent falls through to the account id check. Any other promotion type goes straight to the
     * share sheet.
     */
    private fun handlePromotionTap(promotion: Promotion) {
        if ("EXTERNAL" == promotion.type) {
            if (promotion.consent_provided == false)
                navigateToFragment(SCREEN_TNC)
            else if ((viewModel.getErrors().value as String?)?.isEmpty() == false)
                showShareBottomSheet()
            else
                navigateToFragment(SCREEN_ACCOUNT_NUMBER)
        } else
            showShareBottomSheet()
    }

    /**
     * Returns early when the fragment is detached, because requireActivity would throw. The cast
     * below assumes the host is a BaseActivity.
     */
    private fun navigateToFragment(screenType: String) {
        if (activity == null) return

        when (screenType) {
            SCREEN_TNC -> {
                (requireActivity() as BaseActivity).replaceContentFragment(
                    AirtelAllAdsTncFragment.newInstance(), false, 0, 0, 0, 0, true
                )
            }
            SCREEN_ACCOUNT_NUMBER -> {
                (requireActivity() as BaseActivity).replaceContentFragment(
                    AirtelAllAdsEnterAPBAccountNumberFragment.newInstance(), false, 0, 0, 0, 0, true
                )
            }
        }
    }

    private fun showShareBottomSheet() {
        if (activity == null) return
        ShareAirtelAllAdsBottomSheet.create().show(
            requireActivity().supportFragmentManager, "ShareAirtelAllAdsBottomSheet"
        )
    }

    /**
     * The early return also keeps the !! on the activity's fragment manager from failing while the
     * fragment is detached.
     */
    private fun showChangeNumberDialog() {
        if (activity == null) return
        AirtelAllAdsEnterCustomerNumberFragment.newInstance(
            Bundle().apply { putBoolean(PROMO_ARG_IS_FROM_CHANGE_NUMBER, true) }
        ).show(
            activity?.supportFragmentManager!!,
            "AirtelAllAdsEnterCustomerNumberFragment"
        )
    }

    /**
     * Shows the same value that buildPromotionsRequest sends as the customer phone.
     */
    private fun showSelectedNumber() {
        getBinding().changeNumberView.secondText.text = viewModel.getConsentUpdated().value as String?
    }

    private fun showPromotions(promotionList: FetchPromotionsResponse) {
        getBinding().promotionsList.layoutManager = GridLayoutManager(context, PROMO_GRID_SPAN_COUNT)
        getBinding().promotionsList.addItemDecoration(
            GridSpacingItemDecoration(PROMO_GRID_SPAN_COUNT, 50, false)
        )

        // A tap first stores the promotion in the activity-scoped view model's send-status value
        // and then routes it.
        val promotionsAdapter = AirtelAllAdsPromotionsAdapter(
            onPromotionClick = { promotionVo ->
                viewModel.getSendStatus().value = promotionVo
                handlePromotionTap(promotionVo)
            }
        )
        promotionsAdapter.list.submitList(promotionList.promotions)
        getBinding().promotionsList.adapter = promotionsAdapter
    }

    private fun setupInfoCard() {
        val application = BaseApp.getInstance()
        val obteVio = application.getRetailerVo(application.getUserIdentifier())

        // The !! throws if the app holds no retailer object for the current user identifier.
        if (!isInfoCardShown(obteVio!!)) {
            getBinding().oneTimeShareInfo.contentLayout4.visibility = View.VISIBLE
            getBinding().oneTimeShareInfo.icon1.setOnClickListener {
                markInfoCardShown(obteVio!!)
                getBinding().oneTimeShareInfo.contentLayout4.visibility = View.GONE
            }
        } else
            getBinding().oneTimeShareInfo.contentLayout4.visibility = View.GONE
    }

    private fun setupClickListeners() {
        getBinding().toolBar.imageView.setOnClickListener {
            activity?.onBackPressed()
        }
        getBinding().changeNumberView.thirdText.setOnClickListener {
            showChangeNumberDialog()
        }
    }

    /**
     * Needs the activity for the progress dialog and viewLifecycleOwner for observing, so it does
     * nothing while any of these is missing.
     */
    private fun fetchPromotions() {
        if (activity == null || view == null || context == null) return
        RetailerDialogUtils.showProgress(requireActivity())
        viewModel.getConsentEvent().value = false
        viewModel.fetchPromotionsList(buildPromotionsRequest(), false)
            .observe(viewLifecycleOwner) {
                RetailerDialogUtils.dismissProgress()
                loadPromotions()
            }
    }

    private fun loadPromotions() {
        when {
            // A true consent event re-requests rather than rendering; fetchPromotions resets it to
            // false before calling, so this loop ends unless the fetch sets it true again.
            viewModel.getConsentEvent().value == true -> fetchPromotions()
            // For example, a response whose apbAccountId is "123" stores "123" through getErrors,
            // so a consented EXTERNAL tap then opens the share sheet.
            viewModel.promotionsListData.value != null -> {
                val promotions = viewModel.promotionsListData.value as FetchPromotionsResponse
                viewModel.getErrors().value = promotions.apbAccountId
                showPromotions(promotions)
            }
            else -> {
                // Reached when no data is stored and the consent event is false or null, so the
                // grid is left unset.
                RetailerUtils.showToastOnMainThread("No promotions available!", context)
            }
        }
    }

    /**
     * Sets the flag on the object and saves it as JSON under the retailer's user identifier, so the card stays
     * hidden on later launches.
     */
    private fun markInfoCardShown(vo: RetailerApplicationVo) {
        val application = BaseApp.getInstance()
        val prefs = application.getPreferences()
        val edit: SharedPreferences.Editor = prefs.edit()
        // The object is changed before it is serialised, so the saved JSON carries the flag.
        vo.isAirtelAllAdsInfoCardShownToRetailer = true
        edit.putString(application.getUserIdentifier(), Gson().toJson(vo))
        // apply writes to disk in the background and does not report failures.
        edit.apply()
    }

    /**
     * The view model is scoped to requireActivity, so every fragment in the same activity gets the
     * same instance. The factory and repository built here take effect only when no instance
     * exists yet.
     */
    override fun createViewModel(): AirtelAllAdsViewModel {
        val retrofitApiService = NetworkModule(requireActivity())
        val homePageRepository = AirtelAllAdsRepository(retrofitApiService)
        val viewModelProviderFactory =
            AirtelAllAdsViewModelProviderFactory(homePageRepository)
        return ViewModelProvider(
            requireActivity(), viewModelProviderFactory
        )[AirtelAllAdsViewModel::class.java]
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflates without attaching to the container, because the fragment framework adds the
        // returned root itself.
        binding = FragAirtelAllAdsPromotionsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onSpecialError(viewState: BaseViewModel.ViewState) {

    }

    /**
     * Promotions load from current view model state, so a fetch happens only when the consent event is
     * already true.
     */
    override fun initView(view: View) {
        setupInfoCard()
        showSelectedNumber()
        loadPromotions()
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
