/*
 * Maps each AppFeature value to the screen that shows it, so navigation code can ask for a feature
 * and get back a ready Fragment or DialogFragment. createFragment covers the full screens through
 * one when expression, and createDialogFragment covers the single feature shown as a dialog; no
 * feature appears in both, so a caller has to know which method to use. The caller's Bundle is
 * passed unchanged to the chosen screen's factory method, except where it is forced non-null or
 * replaced by an empty Bundle. A feature without a branch produces null instead of an exception,
 * and the class keeps no state between calls.
 */
package com.zalmevex.agilelab.bossdth.sdk.router

import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.selection.CustomerAccountSelectionFragment
import com.zalmevex.agilelab.bossdth.sdk.view.dthtrainingvideos.DTHTrainingVideoFragment
import com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.fragment.AVKitBottomSheetFragment
import com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.fragment.EAvKitInventoryViewPagerBaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hdupgrade.BoxUpgradeOfferListFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hdupgrade.BoxUpgradeOrderSummaryFragment
import com.zalmevex.agilelab.bossdth.sdk.view.home.HomeFragment
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.balance.LapuBalanceFragment
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.balance.TransactionDetailsFragment
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.histories.LapuTransactionHistoriesFragment
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.recharge.LapuRechargeFragment
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.reverse.LapuReversalFragment
import com.zalmevex.agilelab.bossdth.sdk.view.leaflet.LeafletFragment
import com.zalmevex.agilelab.bossdth.sdk.view.leaflet.ShareLeafletBottomSheetFragment
import com.zalmevex.agilelab.bossdth.sdk.view.login.LoginPinFragment
import com.zalmevex.agilelab.bossdth.sdk.view.login.OtpFragment
import com.zalmevex.agilelab.bossdth.sdk.view.main.MainFragment
import com.zalmevex.agilelab.bossdth.sdk.view.ministatement.MiniStatementFragment
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.fragment.MitraCustomerLoginFragment
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.fragment.MitraDTHHomeFragment
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINUpdateFragment
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerifyFragment
import com.zalmevex.agilelab.bossdth.sdk.view.offer.DealOfferFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.avpin.AvPinFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.avpin.AvPinListFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.OrderFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.mdu.MduSelectionFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.newcustomer.NewCustomerFormFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.otpvalidation.ACQOTPValidationFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.slotbooking.ACQSlotBookingFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.stb.StbSelectionFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance.child.BalanceSummaryChildFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance.child.RechargeHistoryFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance.parent.BalanceSummaryFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.CustomerAccountDetailFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.STBDetailBottomSheet
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.rtnverification.CHGOrderRTNVerificationFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.PackFilterFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.info.ChannelsFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.info.PackInfoWrapperFragment
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.SuccessPPVOrderFragment
import com.zalmevex.agilelab.bossdth.sdk.view.scorecard.ScorecardFragment
import com.zalmevex.agilelab.bossdth.sdk.view.segmentedoffers.SegmentedOfferFragment
import com.zalmevex.agilelab.bossdth.sdk.view.servicerequest.SRSlotBookingFragment
import com.zalmevex.agilelab.bossdth.sdk.view.servicerequest.ServiceRequestFragment
import com.zalmevex.agilelab.bossdth.sdk.view.servicerequest.servicehistory.ServiceHistoryFragment
import com.zalmevex.agilelab.bossdth.sdk.view.success.SuccessFragment

import timber.log.Timber

/**
 * Holds no fields, so one instance can be shared or a new one made per navigation without changing
 * results.
 */
class FragmentFactory {
    companion object {
    }

    /**
     * Returns null either when feature is null or when it has no branch below; most branches
     * accept a null bundle, but several assert it with !! and throw NullPointerException when it
     * is missing.
     */
    fun createFragment(feature: AppFeature?, bundle: Bundle?): Fragment? {
        if (feature == null) {
            // The Throwable only carries the message and a stack trace into the debug log; it is
            // never thrown, so a null feature is reported and then handled as an ordinary null
            // result.
            Timber.tag("FragmentFactory").d(Throwable("Feature is empty"))
            return null
        }
        // The when is used as an expression, so each branch's factory result is returned directly;
        // for example, AppFeature.HOME with a null bundle returns HomeFragment.newInstance(null).
        return when (feature) {
            AppFeature.LOGIN_OTP -> OtpFragment.newInstance(bundle)
            AppFeature.LOGIN_PIN -> LoginPinFragment.newInstance(bundle)
            // Three features share the account selection screen, and the feature itself is not
            // passed on, so anything that screen needs to tell them apart has to travel in the
            // bundle; this branch also fails with NullPointerException when the bundle is null.
            AppFeature.HEAVY_REFRESH, AppFeature.HD_UPGRADE, AppFeature.ACCOUNT_SELECT -> CustomerAccountSelectionFragment.newInstance(bundle!!)
            // Viewing account info and starting a change order open the same detail screen; as
            // above, only the bundle reaches it.
            AppFeature.ACCOUNT_VIEW_INFO, AppFeature.CHANGE_ORDER -> CustomerAccountDetailFragment.newInstance(bundle)
            // Reset, update and forgot all build MPINUpdateFragment; the MPIN verification screen
            // is not built here but in createDialogFragment.
            AppFeature.MPIN_RESET, AppFeature.MPIN_UPDATE, AppFeature.MPIN_FORGOT -> MPINUpdateFragment.newInstance(bundle)
            // Needs a bundle; the same !! precondition holds for LAPU_SUMMARY, CHARGING_HISTORY,
            // PAYMENT_HISTORY, CHANNEL_LIST, TRANSACTION_DETAIL and SEGMENTED_OFFER_FLOW below.
            AppFeature.MINI_STATEMENT -> MiniStatementFragment.newInstance(bundle!!)
            AppFeature.HOME -> HomeFragment.newInstance(bundle)
            AppFeature.MAIN_FRAGMENT -> MainFragment.newInstance(bundle)
            AppFeature.CHECK_LAPU_BALANCE -> LapuBalanceFragment.newInstance(bundle)
            AppFeature.LAPU_RECHARGE -> LapuRechargeFragment.newInstance(bundle)
            AppFeature.LAPU_REVERSAL -> LapuReversalFragment.newInstance(bundle)
            AppFeature.LAPU_SUMMARY -> LapuTransactionHistoriesFragment.newInstance(bundle!!)
            AppFeature.MY_SCORECARD -> ScorecardFragment.newInstance(bundle)
            AppFeature.BALANCE_SUMMARY -> BalanceSummaryFragment.newInstance(bundle)
            AppFeature.CHARGING_HISTORY -> RechargeHistoryFragment.newInstance(bundle!!)
            AppFeature.PAYMENT_HISTORY -> BalanceSummaryChildFragment.newInstance(bundle!!)
            AppFeature.SERVICE_REQUEST -> ServiceRequestFragment.newInstance(bundle)
            // Shares LapuReversalFragment with LAPU_REVERSAL, so both features open the same
            // screen with whatever bundle is given.
            AppFeature.REVERSE_WRONG_RECHARGE -> LapuReversalFragment.newInstance(bundle)
            AppFeature.PACK_INFO -> PackInfoWrapperFragment.newInstance(bundle)
            AppFeature.CHANNEL_LIST -> ChannelsFragment.newInstance(bundle!!)
            AppFeature.CUSTOMER_INFO_ENTER -> NewCustomerFormFragment.newInstance(bundle)
            AppFeature.MDU_SELECT -> MduSelectionFragment.newInstance(bundle)
            // OrderFragment is built through createInstance rather than newInstance; the bundle is
            // passed the same way.
            AppFeature.ORDER_FRAGMENT -> OrderFragment.createInstance(bundle)
            AppFeature.AVPIN_VALIDATE -> AvPinFragment.newInstance(bundle)
            AppFeature.STB_SELECT -> StbSelectionFragment.newInstance(bundle)
            // STB_INFO is returned through the Fragment-typed result, not through
            // createDialogFragment, so the caller decides how to show it.
            AppFeature.STB_INFO -> STBDetailBottomSheet.newInstance(bundle)
            AppFeature.BUNDLE_FILTER -> PackFilterFragment.newInstance(bundle)
            AppFeature.DEALS_OFFERS -> DealOfferFragment.newInstance(bundle)
            AppFeature.SR_HISTORY -> ServiceHistoryFragment.newInstance(bundle)
            AppFeature.SUCCESS -> SuccessFragment.newInstance(bundle)
            AppFeature.TRANSACTION_DETAIL -> TransactionDetailsFragment.newInstance(bundle!!)
            AppFeature.SEGMENTED_OFFER_FLOW -> SegmentedOfferFragment.newInstance(bundle!!)
            AppFeature.PPV_EVENT_TRANSACTION_DETAIL -> SuccessPPVOrderFragment.newInstance(bundle)
            AppFeature.AVPIN_REVERSAL -> {
                AvPinListFragment.newInstance(bundle)
            }
            AppFeature.OTP_VALIDATION_DURING_ACQUISITION -> {
                ACQOTPValidationFragment.newInstance(bundle)
            }

            // The Mitra home screen is built with its newInstanceWithArgs factory, taking the
            // nullable bundle as it is.
            AppFeature.MITRA_NEW_HOME_PAGE -> MitraDTHHomeFragment.newInstanceWithArgs(bundle)
            AppFeature.MITRA_NEW_ENTRY_PAGE -> MitraCustomerLoginFragment.newInstance(bundle)
            AppFeature.BOX_UPGRADE_ORDER_SUMMARY -> BoxUpgradeOrderSummaryFragment.newInstance(
                bundle
            )

            AppFeature.BOX_UPGRADE_OFFER_LIST -> BoxUpgradeOfferListFragment.newInstance(bundle)

            AppFeature.OTP_VALIDATION_DURING_CHG_ORDER -> CHGOrderRTNVerificationFragment.newInstance(
                bundle
            )

            AppFeature.SLOT_BOOKING -> ACQSlotBookingFragment.newInstance(bundle)

            AppFeature.SLOT_BOOKING_SR -> SRSlotBookingFragment.newInstance(bundle)
            AppFeature.LEAFLET -> LeafletFragment.newInstance(bundle)
            AppFeature.SHARE_LEAFLET_BOTTOM_SHEET -> ShareLeafletBottomSheetFragment.newInstance(
                bundle
            )
            // This branch and the next substitute an empty Bundle when bundle is null, so unlike
            // the !! branches they never fail on a missing bundle.
            AppFeature.DTH_TRAINING_VIDEO -> DTHTrainingVideoFragment.newInstance(bundle ?: Bundle())
            AppFeature.NEW_AVKIT_VALIDATE -> AVKitBottomSheetFragment.newInstance(bundle ?: Bundle())
            // Every AppFeature not named above, including MPIN_VERIFY, falls to the else branch
            // and yields null without a log entry, unlike the null-feature case.
            AppFeature.EAV_KIT_INVENTORY -> EAvKitInventoryViewPagerBaseFragment.newInstance(bundle)
            else -> null
        }
    }

    /**
     * Handles only features shown as dialogs; a null feature matches no branch and, like any
     * unlisted feature, returns null without logging.
     */
    fun createDialogFragment(feature: AppFeature?, bundle: Bundle?): DialogFragment? {
        return when (feature) {
            // MPIN_VERIFY is the single dialog feature here; createFragment has no branch for it
            // and returns null for it.
            AppFeature.MPIN_VERIFY -> MPINVerifyFragment.newInstance(bundle)
            else -> null
        }
    }
}
