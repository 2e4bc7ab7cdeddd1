/*
 * Serves as the static entry point a host app uses to set up the SDK, store session data, check
 * blocked features, and open DTH and LAPU screens. initSDK must run before anything reads
 * application or appName, because both are lateinit. saveMitraLogin and updateMitraDthLoginData
 * fill the shared session fields; reset clears part of them. The navigation and balance methods
 * check that session state first and show a toast, or do nothing, when it is missing. Remote work
 * goes through CustomDIHandler use cases as Rx chains subscribed on the io scheduler, and
 * UI-facing results are delivered on the main thread, sometimes into a LiveData handed back to the
 * caller.
 */
package com.zalmevex.agilelab.bossdth.sdk

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelab.bossdth.sdk.communicator.MBossCommunicator
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLandingPageData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLoginData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraLoginData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuBalanceRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.DthFeatureMap
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.router.AppRouter
import com.zalmevex.agilelab.bossdth.sdk.utility.MBossSDKCrashlyticsTree
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.histories.LapuTransactionHistoriesFragment
import com.zalmevex.agilelab.bossdth.sdk.view.main.MainFragment
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.fragment.MitraDTHHomeFragment
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerificationListener
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerifyFragment
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.UUID

class MBossSDK {

    /**
     * Everything here is process-wide state shared by all callers; only initSDK is synchronized,
     * so the other fields are read and written without locking.
     */
    companion object {
        var deviceToken: String? = null
        /**
         * Reading this before initSDK has run throws UninitializedPropertyAccessException.
         */
        lateinit var application: Application

        /**
         * Nothing in this object assigns it, so reading it before it is set elsewhere throws.
         */
        lateinit var mBossCommunicator: MBossCommunicator

        /**
         * Replaced on each openScorecard or openDthModule call with a router built for that call's
         * activity.
         */
        var appRouter: AppRouter? = null

        lateinit var appName: String
        var dthUserId: String? = null

        var mitraLoginData: MitraLoginData? = null
        var mitraDTHLoginData: MitraDTHLoginData? = null
        var mpinEnabled = false
        var loggedIn = false
        var agent = false
        /**
         * The blocked-feature checks read this, and reset nulls it; while it is null, no feature
         * counts as blocked.
         */
        var dthFeatureMap: DthFeatureMap? = null

        /**
         * Calling this again replaces application and appName and installs the RxJava error
         * handler again.
         */
        @Synchronized
        fun initSDK(context: Application, appName: String) {
            application = context
            this.appName = appName
            Timber.plant(MBossSDKCrashlyticsTree)
            // RxJava 2 sends undeliverable errors, and errors from subscribe calls that have no
            // error consumer, to this global handler. Here they are logged instead of reaching the
            // thread's uncaught-exception handler.
            RxJavaPlugins.setErrorHandler {
                Timber.e(it, "Received an error from RxJava Chain, some exception is thrown")
            }
        }

        fun isFeatureBlocked(featureName: String): Boolean {
            // An empty name returns false without consulting the feature map.
            if (featureName.isEmpty()) return false
            // A null map or a null list makes the safe-call chain yield null, and null == true is
            // false, so both cases mean "not blocked".
            if (dthFeatureMap?.blockedFeatures?.contains(featureName) == true) {
                return true
            }
            return false
        }

        fun isFeatureChgBlocked(): Boolean {
            // Same result as isFeatureBlocked("feature_chg"); the two methods below follow the
            // same pattern with their own keys.
            return if (dthFeatureMap?.blockedFeatures?.contains("feature_chg") == true) true else false
        }

        fun isFeatureAcqBlocked(): Boolean {
            return if (dthFeatureMap?.blockedFeatures?.contains("feature_acq") == true) true else false
        }

        fun isFeatureRechargeBlocked(): Boolean {
            return if (dthFeatureMap?.blockedFeatures?.contains("feature_recharge") == true) true else false
        }

        internal fun getMitraDTHHomeFragment(): MitraDTHHomeFragment {
            return MitraDTHHomeFragment.newInstance()
        }

        fun getLapuTransactionHistoriesFragment(): Fragment {
            // The fragment gets an empty Bundle as its arguments.
            return LapuTransactionHistoriesFragment.newInstance(Bundle())
        }

        fun showResetMpinDialog(activity: AppCompatActivity) {
            // The dialog is shown only after DTH login data has been stored by
            // updateMitraDthLoginData.
            if (mitraDTHLoginData != null) {
                AlertDialog.Builder(activity)
                    .setTitle("Reset MPIN")
                    .setMessage("Are you sure you want to reset MPIN? Your current MPIN will be deactivated immediately.")
                    .setPositiveButton("YES") { di, i ->
                        val intent = Intent(activity, SingleActivity::class.java)
                        // SingleActivity reads this extra to decide which feature screen to show.
                        intent.putExtra(SingleActivity.getFragmentFeatureKey(), AppFeature.MPIN_FORGOT)
                        activity.startActivity(intent)
                    }
                    .setNegativeButton("NO") { di, i ->
                        di.dismiss()
                    }
                    .show()
            } else {
                Toast.makeText(activity, "Some issue in opening DTH module", Toast.LENGTH_SHORT)
                    .show()
            }

        }

        fun openScorecard(activity: AppCompatActivity) {
            if (mitraDTHLoginData != null) {
                appRouter = CustomDIHandler.createAppRouter(activity)
                appRouter?.navigateToSingleWithFeature(AppFeature.SINGLE, AppFeature.MY_SCORECARD)
            } else
                Toast.makeText(activity, "Some issue in opening DTH module", Toast.LENGTH_SHORT)
                    .show()
        }

        fun updateDthLandingPageData(dthLandingPageData: MitraDTHLandingPageData): MutableLiveData<Any> {
            // The LiveData is returned before the save finishes: it later holds "" on success or
            // null on failure, so callers tell the outcomes apart by value. The subscription is
            // not kept, so it cannot be disposed.
            val landingPageSucceedResponse: MutableLiveData<Any> = MutableLiveData()
            CustomDIHandler.getRetailerAccountUseCase()
                .saveDTHLandingPageLOBs(dthLandingPageData).subscribeOn(
                    Schedulers.io()
                ).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    landingPageSucceedResponse.value = ""
                }, {
                    landingPageSucceedResponse.value = null
                })

            return landingPageSucceedResponse
        }

        fun updateMitraDthLoginData(mitraDTHLoginData: MitraDTHLoginData) {
            // The field is set synchronously, before the async login, so the guards in the open
            // methods pass even if that login later fails. Errors from the login are only logged.
            this.mitraDTHLoginData = mitraDTHLoginData
            CustomDIHandler.getRetailerAccountUseCase()
                .loginWithDthData(mitraDTHLoginData).subscribeOn(
                    Schedulers.io()
                ).observeOn(AndroidSchedulers.mainThread()).subscribe({ }, { Timber.e(it) })
        }

        fun updateMitraFcmToken(fcmToken: String) {
            // This needs saveMitraLogin to have run and a non-empty token. There is no observeOn
            // because nothing touches the UI.
            if (mitraLoginData != null && fcmToken.length > 0) {
                CustomDIHandler
                    .getRetailerAccountUseCase()
                    .registerFCMToken(fcmToken)
                    .subscribeOn(
                        Schedulers.io()
                    ).subscribe({ }, { Timber.e(it) })
            }
        }

        fun setCrashlyticsInstance(instance: FirebaseCrashlytics) {
            // MBossSDKCrashlyticsTree, planted in initSDK, forwards log output to this instance.
            MBossSDKCrashlyticsTree.crashlytics = instance
        }

        fun refreshDthNotifications() {
            CustomDIHandler.getAppConfigUseCase().getLatestConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
        }

        fun saveMitraLogin(
            userId: String,
            authToken: String,
            macAddress: String?,
            callbackUrl: String?,
            dthUserId: String?,
            mpinEnabled: Boolean
        ) {
            // Each login generates a fresh random UUID, so the third value differs on every call,
            // even for the same user.
            mitraLoginData =
                MitraLoginData(
                    userId,
                    authToken,
                    UUID.randomUUID().toString(),
                    macAddress
                )
            // The callbackUrl argument is what gets stored as deviceToken.
            deviceToken = callbackUrl
            this.dthUserId = dthUserId
            this.mpinEnabled = mpinEnabled
            loggedIn = true
        }

        /**
         * Drops the login data of the last session; the host calls it when it starts afresh.
         */
        fun reset() {
            // deviceToken, dthUserId, mpinEnabled and appRouter keep their values after reset.
            mitraLoginData = null
            mitraDTHLoginData = null
            dthFeatureMap = null
            loggedIn = false
        }

        /**
         * The flow is: MPIN dialog, then a balance request on success. The LiveData ends up
         * holding null when there is no DTH login, the response data on success, or "" on a
         * request error. Nothing is posted after an MPIN error or a non-success status.
         */
        fun fetchDTHLAPUBalance(activity: AppCompatActivity): LiveData<Any> {
            val liveData: MutableLiveData<Any> = MutableLiveData<Any>()
            if (mitraDTHLoginData != null) {
                showMpinVerification(activity, object : MPINVerificationListener {
                    override fun onSuccess(mPin: String) {
                        requestForDthLapuBalance(mPin, liveData)
                    }

                    override fun onError(failureMessage: String) {
                        // Only a dialog is shown; the returned LiveData gets no value on this
                        // path.
                        storeActivityCredentials(activity, "MPIN Error", failureMessage)
                    }
                })
            } else {
                // The value is set synchronously, so it is already present when the LiveData is
                // returned.
                liveData.value = null
                Toast.makeText(activity, "Some issue in opening DTH module", Toast.LENGTH_SHORT)
                    .show()
            }
            return liveData
        }

        private fun requestForDthLapuBalance(
            mPin: String,
            liveData: MutableLiveData<Any>
        ) {
            // The retailer's LAPU number and circle are needed to request the balance
            CustomDIHandler.getRetailerAccountUseCase().getSession()
                .flatMap { retailerLoginResponse ->
                    return@flatMap CustomDIHandler.getLapuRepository()
                        .getLapuBalance(
                            LapuBalanceRequestVO(
                                (retailerLoginResponse.data as RetailerLoginResponseVO).lapuNumber,
                                (retailerLoginResponse.data as RetailerLoginResponseVO).circle,
                                mPin
                            )
                        )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // A non-SUCCESS status leaves liveData untouched, so observers never fire. On
                    // SUCCESS, null data is posted as is.
                    if (it?.baseResponseStatus == ApiResponseStatus.SUCCESS)
                        liveData.value = it?.data
                }, {
                    liveData.value = ""
                })
        }

        fun getMainFragment(): MainFragment {
            // A null argument is passed to newInstance.
            return MainFragment.newInstance(null)
        }

        private fun showMpinVerification(activity: AppCompatActivity, listener: MPINVerificationListener) {
            val mPINDialog = MPINVerifyFragment.newInstance(null)
            mPINDialog.setListener(listener)
            // The tag comes from the feature id, so the dialog can be found by tag in the fragment
            // manager.
            mPINDialog.show(activity.supportFragmentManager, AppFeature.MPIN_VERIFY.getFeatureId())
        }

        private fun storeActivityCredentials(
            activity: AppCompatActivity,
            title: String,
            message: String
        ) {
            // The dialog utils are built per call for the given activity, and the title and
            // message are shown as a dialog.
            CustomDIHandler
                .createDialogUtils(activity).showDialog(title, message)
        }

        fun openDthModule(activity: AppCompatActivity) {
            // This uses the same guard and router setup as openScorecard, but opens
            // EAV_KIT_INVENTORY.
            if (mitraDTHLoginData != null) {
                appRouter = CustomDIHandler.createAppRouter(activity)
                appRouter?.navigateToSingleWithFeature(AppFeature.SINGLE, AppFeature.EAV_KIT_INVENTORY)
            } else
                Toast.makeText(activity, "Some issue in opening DTH module", Toast.LENGTH_SHORT)
                    .show()
        }

        fun openLapuSummaryFromNotification(mActivity: AppCompatActivity) {
            // Without Mitra login data, nothing happens and no toast is shown.
            if (mitraLoginData != null) {
                // Login is checked again through the use case before navigating; errors are only
                // logged.
                CustomDIHandler.getRetailerAccountUseCase().isRetailerLoggedIn()
                    .subscribeOn(
                        Schedulers.io()
                    ).observeOn(AndroidSchedulers.mainThread()).subscribe({
                        // data is a Boolean here; when it is false, the call ends without
                        // navigating or showing any message.
                        if (it.data) {
                            val intent =
                                Intent(mActivity, SingleActivity::class.java)
                            intent.putExtra(
                                SingleActivity.getFragmentFeatureKey(),
                                AppFeature.LAPU_SUMMARY
                            )
                            mActivity.startActivity(intent)
                        }
                    }, { Timber.e(it) })
            }
        }
    }
}
