/*
 * Maps an AppFeature to a new screen fragment, passing the caller's Bundle unchanged to that
 * screen's factory method. FragmentStackManager calls createFragment before any transaction, and a
 * null result there stops the navigation.
 */
package com.zalmevex.reverification.router

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalmevex.reverification.enduserverification.inbox.ui.InboxMainFragment
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.ChoseKycModeFragment
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.CocpEndUserVerificationSuccessFragment
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.EndUserDKYCCafFragment
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.EndUserEKYCCafFragment
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.VerifyMsisdnDetailsCOCPFragment
import com.zalmevex.reverification.ui.commons.fragments.EnterMobileFragment
import com.zalmevex.reverification.ui.commons.fragments.EnterOtpFragment
import com.zalmevex.reverification.ui.commons.fragments.SimReverificationSuccessFragment
import com.zalmevex.reverification.ui.dkyc.CreateCAFFragment
import com.zalmevex.reverification.ui.dkyc.EkycCAFFragment
import timber.log.Timber

/**
 * Holds no state, so one instance can serve any number of navigations.
 */
internal class FragmentFactory {

    fun createFragment(appFeature: AppFeature?, appFeatureData: Bundle?): Fragment? {
        // A null feature logs a debug Throwable under tag "FragmentFactory" and returns null, so
        // the back stack is left untouched.
        when (appFeature ?: run {
            Timber.tag("FragmentFactory").d(Throwable("Feature is empty"))
            return null
        }) {
            // The branches cover all eleven AppFeature constants, so a new constant needs a branch
            // here too; every branch returns the fragment it builds.
            AppFeature.ENTER_OTP -> return EnterOtpFragment.newInstance(appFeatureData)
            AppFeature.ENTER_MOBILE_NUMBER->return EnterMobileFragment.newInstance(appFeatureData)
            AppFeature.CREATE_CAF_DKYC->return CreateCAFFragment.newInstance(appFeatureData)
            // This screen is built through newInstance2 rather than newInstance.
            AppFeature.CREATE_CAF_EKYC->return EkycCAFFragment.newInstance2(appFeatureData)
            // SUCCESS_PAGE and SUCCESS_PAGE_END_USER build different success screens.
            AppFeature.SUCCESS_PAGE -> return SimReverificationSuccessFragment.newInstance(appFeatureData)
            AppFeature.END_KYC_INBOX -> return InboxMainFragment.newInstance(appFeatureData)
            AppFeature.END_KYC_VERIFY_MSISDN->return VerifyMsisdnDetailsCOCPFragment.newInstance(appFeatureData)
            AppFeature.END_USER_DKYC-> return EndUserDKYCCafFragment.newInstance(appFeatureData)
            AppFeature.END_USER_EKYC-> return EndUserEKYCCafFragment.newInstance(appFeatureData)
            AppFeature.KYC_MODE_SELECTION_FRAGMENT-> return ChoseKycModeFragment.newInstance(appFeatureData)
            AppFeature.SUCCESS_PAGE_END_USER->return CocpEndUserVerificationSuccessFragment.newInstance(appFeatureData)
        }
    }

    companion object
}
