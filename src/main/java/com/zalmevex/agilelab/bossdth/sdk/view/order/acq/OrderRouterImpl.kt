/*
 * Routes the acquisition order flow between screens. Most methods build a Bundle of boolean flags
 * and pass it to AppRouter as a fragment navigation, a container navigation or a bottom sheet.
 * Others build a fragment and show it through the inherited showFragment. selectedIndex, set by
 * setSelectedIndex, is passed to the container navigations. Cart and pack screens come from
 * injected factories and get callbacks that lead on to the order summary or back through the
 * stack.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.router.AppRouter
import com.zalmevex.agilelab.bossdth.sdk.router.OrderRouter
import com.zalmevex.agilelab.bossdth.sdk.view.order.Router
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.factory.ACQCartFactory
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.ordersummary.ACQOrderSummaryFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.factory.ACQAddViewPagerFragmentFactory
import com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.ACQAddVASFragment
import timber.log.Timber

@SuppressLint("CheckResult")
class OrderRouterImpl(
    mActivity: AppCompatActivity,
    appRouter: AppRouter,
    private val acqAddViewPagerFragmentFactory: ACQAddViewPagerFragmentFactory,
    private val acqCartFactory: ACQCartFactory
) : Router(mActivity, appRouter), OrderRouter {
    private var customerInfoActive = false
    /**
     * Stays -1 until setSelectedIndex is called, so openAccountSelect called before that passes -1
     * to navigateToContainer.
     */
    private var selectedIndex: Int = -1


     /**
      * Waits 200 ms before showing the STB selection sheet; the no-argument Handler binds to the
      * calling thread's Looper, so this must be called from a thread that has one.
      */
     override fun openStbSelectDelayed() {
        Handler().postDelayed(
            {
                appRouter.showBottomSheet(AppFeature.STB_SELECT, null)
            },
            200
        )
    }

    /**
     * A retry reopens the sheet with the same 200 ms delay.
     */
    override fun retryStbSelect() {
        openStbSelectDelayed()
    }

    /**
     * Opens the same PACK_INFO screen as openTariffInfo, with the extra isFromSegmentedFlow flag.
     */
    override fun openSegmentedTariffInfo() {
        val arguments =  Bundle().also {
            it.putBoolean("isTariff", true)
            it.putBoolean("isFromSegmentedFlow", true)
        }

        appRouter.navigateFragment(AppFeature.PACK_INFO, arguments, NavigationStackAction.ADD_TO_TOP)
    }

    /**
     * In the segmented case the bundle carries only isFromSegmentedFlow, which is true there, and
     * isFromMultiOrderJourney is dropped; otherwise OTP is skipped and the order screen opens with
     * isFromMultiOrderJourney.
     */
    override fun openOtpValidation(isFromMultiOrderJourney: Boolean, isFromSegmentedFlow: Boolean)
    {
        // move to otp verification screen if it is a segmented flow
        if(isFromSegmentedFlow)
        {
            val arguments =  Bundle().also {
                it.putBoolean("isFromSegmentedFlow", isFromSegmentedFlow)
            }
            appRouter.navigateFragment(AppFeature.OTP_VALIDATION_DURING_ACQUISITION, arguments, NavigationStackAction.ADD_TO_TOP)
        }
       else{
            openOrder(isFromMultiOrderJourney)
        }
    }

    /**
     * New customers go to customer info with isFromMultiOrderJourney false; existing ones go to
     * account select with ADD_TO_ORIGIN. Both use the current selectedIndex.
     */
    override fun openAccountSelect(isNewCustomer: Boolean, isNewAccountPlaceholderRequired: Boolean, isFromSegmentedFlow: Boolean) {
        if (isNewCustomer) {
            openCustomerInfo(false, isFromSegmentedFlow, selectedIndex)
        } else {
            val args =
                Bundle().also {
                    it.putBoolean("isNewAccountPlaceholderRequired", isNewAccountPlaceholderRequired)
                    // The service-instance placeholder is always requested, while the account
                    // placeholder follows the argument.
                    it.putBoolean("isNewServiceInstancePlaceholderRequired", true)
                }
            Timber.d("Calling from ORouter")
            appRouter.navigateToContainer(AppFeature.ACCOUNT_SELECT, selectedIndex, args, NavigationStackAction.ADD_TO_ORIGIN)
        }
    }


    /**
     * Shows the same sheet as openAvKitValidation, with is_av_kit_editing set to true.
     */
    override fun openAvKitEdit(isEdit: Boolean) {
        val args = Bundle().also {
            it.putBoolean("is_av_kit_editing", true)
        }
        appRouter.showBottomSheetV2(AppFeature.NEW_AVKIT_VALIDATE, args)
    }

     override fun openTariffInfo() {
         val arguments =  Bundle().also {
             it.putBoolean("isTariff", true)
         }
         appRouter.navigateFragment(AppFeature.PACK_INFO, arguments, NavigationStackAction.ADD_TO_TOP)

    }

    /**
     * PACK_INFO again, flagged isOffer instead of isTariff.
     */
    override fun openPackOffer() {
        val arguments =  Bundle().also {
                it.putBoolean("isOffer", true)
            }

        appRouter.navigateFragment(AppFeature.PACK_INFO, arguments, NavigationStackAction.ADD_TO_TOP)
    }

    fun onValidationDone() {

    }

    override fun onAccountSelected(customerAccountSi: CustomerAccountSi, selectedAppFeature: AppFeature) {
    }

    override fun openAvKitValidation() {
        appRouter.showBottomSheetV2(AppFeature.NEW_AVKIT_VALIDATE, null)
    }

    override fun openSlotBooking() {
        appRouter.navigateFragment(AppFeature.SLOT_BOOKING, null, NavigationStackAction.ADD_TO_TOP)
    }

    /**
     * Unlike openCustomerInfo, this uses navigateFragment, so no container index is involved.
     */
    override fun openCustomerInfoEnter(isFromMultiOrderJourney: Boolean, isFromSegmentedFlow: Boolean) {
        customerInfoActive = true
        val args =
            Bundle().also {
                it.putBoolean("isFromSegmentedFlow", isFromSegmentedFlow)
                it.putBoolean("isFromMultiOrderJourney", isFromMultiOrderJourney)
            }
        appRouter.navigateFragment(AppFeature.CUSTOMER_INFO_ENTER, args, NavigationStackAction.ADD_TO_TOP)
    }

    override fun goBack() {
        appRouter.activity.onBackPressed()
    }

    /**
     * Built here rather than through AppRouter and tagged with its class name; it is reached from
     * the cart's proceed callback.
     */
    fun showOrderSummary(isFromMultiOrderJourney: Boolean) {
        val orderSummaryFragment = ACQOrderSummaryFragment()
        val bundle = Bundle()
        bundle.putBoolean("isFromMultiOrderJourney", isFromMultiOrderJourney)
        orderSummaryFragment.arguments = bundle
        showFragment(orderSummaryFragment, ACQOrderSummaryFragment::class.java.name)
    }

    /**
     * The selectedIndex parameter shadows the field; openAccountSelect passes the field's current
     * value.
     */
    fun openCustomerInfo(isFromMultiOrderJourney: Boolean, isFromSegmentedFlow: Boolean, selectedIndex: Int) {
        customerInfoActive = true
        val args =
            Bundle().also {
                it.putBoolean("isFromSegmentedFlow", isFromSegmentedFlow)
                it.putBoolean("isFromMultiOrderJourney", isFromMultiOrderJourney)
            }
        appRouter.navigateToContainer(AppFeature.CUSTOMER_INFO_ENTER, selectedIndex, args, NavigationStackAction.ADD_TO_TOP)
    }

    /**
     * Opens the same screen as openCustomerInfoEnter, but clears customerInfoActive and fixes
     * isNewCustomer to false and isFromMultiOrderJourney to true.
     */
    override fun openNewCustomer() {
        customerInfoActive = false
        val args =
            Bundle().also {
                it.putBoolean("isNewCustomer", false)
                it.putBoolean("isFromMultiOrderJourney", true)
            }
        appRouter.navigateFragment(AppFeature.CUSTOMER_INFO_ENTER, args, NavigationStackAction.ADD_TO_TOP)
    }

    fun setAllPacksIfAny(
        list: List<*>?,
        stb: String,
    ) {
        // A null or empty list does nothing, so for example an empty list opens no pack screen;
        // any other list goes on to setAllPacks.
        if (list != null && list.size > 0) {
            setAllPacks(list, stb)
        }
    }

    fun goBackInStack() {
       appRouter.activity.onBackPressed()
    }

    /**
     * Reached from OrderRouterImplValidateMpinClosure.onSuccess; the pin itself is not passed on
     * to onValidationDone.
     */
    fun onMpinEntered(mpin: String) {
        onValidationDone()
    }

    override fun showCartCheckout(isFromMultiOrderJourney: Boolean ) {
        val frag = acqCartFactory.createFragment()
        // The lambda captures isFromMultiOrderJourney, so the order summary opened on proceed gets
        // the same flag as the checkout call.
        frag.onProceedClick = { this.showOrderSummary(isFromMultiOrderJourney) }
        showFragment(frag, ACQCartFactory::class.java.name)
    }

    fun showMessage(message: String) {
    }


    override fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    override fun openAvPinValidation() {
        appRouter.showBottomSheet(AppFeature.AVPIN_VALIDATE, null)
    }

    override fun openAvPinReversal() {
        appRouter.navigateFragment(AppFeature.AVPIN_REVERSAL, null, NavigationStackAction.ADD_TO_TOP)
    }

    /**
     * Uses showBottomSheet, not the V2 variant used for the AV kit, with is_av_pin_editing set to
     * true.
     */
    override fun openAvPinEdit(isAvpinEditing: Boolean) {
        val args = Bundle().also {
            it.putBoolean("is_av_pin_editing", true)
        }
        appRouter.showBottomSheet(AppFeature.AVPIN_VALIDATE, args)
    }

    /**
     * openOrder and the non-segmented branch of openOtpValidation both end in openOrderScreen.
     */
    override fun openOrder(isFromMultiOrderJourney: Boolean) {
        openOrderScreen(isFromMultiOrderJourney)
    }

    override fun openVasAdd() {
        val addVASFragment = ACQAddVASFragment()
        // Tagged with the VAS_ADD feature id rather than a class name.
        showFragment(addVASFragment, AppFeature.VAS_ADD.featureId)
    }

    /**
     * list and stb are not handed to the created fragment; its navigate callback pops the stack
     * through goBackInStack.
     */
    override fun setAllPacks(list: List<*>?, stb: String) {
        val frag = acqAddViewPagerFragmentFactory.create()
        frag.setOnNavigate { this.goBackInStack() }
        showFragment(frag, AppFeature.PACKS_ADD.featureId)

    }

    fun openOrderScreen(isFromMultiOrderJourney: Boolean) {
        val args = Bundle().also {
            it.putBoolean("isFromMultiOrderJourney", isFromMultiOrderJourney)
        }
        appRouter.navigateFragment(AppFeature.ORDER_FRAGMENT, args, NavigationStackAction.ADD_TO_TOP)
    }
}
