/*
 * Holds the re-verification SDK's state as mutable statics in one companion object. `initialize`
 * stores the Application and server URLs, and `initSession` stores the POS session and the host's
 * `ReverificationModuleCommunicator`. Setters record journey flags, and `launchReverification` or
 * `launchCocp` start a controller activity with a feature and a Bundle. Screens and the host read
 * everything back through getters, many of which expose a field under another name or as a Boolean
 * derived with `== true`. `application` and `communicator` are `lateinit`, so reading them before
 * `initialize` and `initSession` throws `UninitializedPropertyAccessException`.
 */
package com.zalmevex.reverification

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener
import com.zalmevex.agilelab.ekyc.utils.BuildType
import com.zalmevex.reverification.communicator.ReverificationModuleCommunicator
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse
import com.zalmevex.reverification.model.ClickToSelectStringItem
import com.zalmevex.reverification.network.controller.ReverificationNetworkController
import com.zalmevex.reverification.model.revstaticdata.CircleList
import com.zalmevex.reverification.model.revstaticdata.Country
import com.zalmevex.reverification.model.revstaticdata.IncomeList
import com.zalmevex.reverification.model.revstaticdata.OperatorList
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList
import com.zalmevex.reverification.model.revstaticdata.PwdDocListItem
import com.zalmevex.reverification.model.revstaticdata.ReasonsForMultipleConnection
import com.zalmevex.reverification.model.revstaticdata.RelationList
import com.zalmevex.reverification.model.revstaticdata.VisaList
import com.zalmevex.reverification.router.AppFeature
import com.zalmevex.reverification.util.SingleLiveEvent
import com.library.applicationcontroller.model.DisabilityItem

/**
 * Entry of the re-verification SDK: the host app initializes it once, opens a session with its POS details and the
 * communicator it implements, sets the journey flags, then launches a journey. The screens read the session values here.
 */
class KycReverificationSDK {

    companion object {
        /** The activity that hosts the journeys' screens. */
        private const val CONTROLLER_ACTIVITY = "com.zalmevex.reverification.ui.ReverificationControllerActivity"
        /**
         * `launchCocp` passes this class name, while the other launch uses `CONTROLLER_ACTIVITY`.
         * Both are started by name, so renaming those classes surfaces only at run time.
         */
        private const val COCP_CONTROLLER_ACTIVITY = "com.zalmevex.reverification.enduserverification.CocpControllerActivity"

        /**
         * Set by `initialize`. `getContext` and `launchCocp` with a null context read it and throw
         * before `initialize` has run.
         */
        lateinit var application: Application
        /**
         * Set by `initSession`. `startCommunicatorFlow`, `startEligibilityFlow`, both intent
         * getters and `exitToHome` throw if no session was opened.
         */
        lateinit var communicator: ReverificationModuleCommunicator

        // set by initialize
        @JvmField var appName: String = ""
        /**
         * Stored as given, without the trailing slash that the other server URLs get.
         */
        @JvmField var baseUrl: String = ""
        /**
         * Holds the reverification server URL, ending in a slash.
         */
        @JvmField var deepLinkUrl: String = ""
        /**
         * Holds the commons server URL with a trailing slash, which `getSdkVersion` returns.
         */
        @JvmField var sdkVersion: String = ""
        /**
         * `channelId` and `mobileNumber` both hold the postpaid server URL with a trailing slash.
         */
        @JvmField var channelId: String = ""
        @JvmField var mobileNumber: String = ""
        /**
         * Holds the orion server URL with a trailing slash.
         */
        @JvmField var callbackUrl: String = ""

        // set by initSession
        @JvmField var interactionId: String? = null
        @JvmField var posCircle: String? = null
        @JvmField var authToken: String? = null
        @JvmField var lineOfBusiness: String? = null
        /**
         * Filled from the `lineOfBusiness` argument by `initSession`; `getCafToken` reads null as
         * an empty string.
         */
        @JvmField var cafToken: String? = null
        @JvmField var storeId: String? = null
        @JvmField var appVersion: String? = null
        @JvmField var appVersionCode: String? = null
        @JvmField var packageName: String? = null
        @JvmField var parentUserIdentifier: String? = null
        @JvmField var posAgentName: String? = null
        /**
         * `posCode` and `uniquePosCode` become null whenever the shorter `initSession` overload is
         * used.
         */
        @JvmField var posCode: String? = null
        @JvmField var uniquePosCode: String? = null
        /**
         * Never null. `initSession` stores a null argument as "", and `hasPosCircle` records
         * whether the value is non-empty.
         */
        @JvmField var eCafPosCircle: String = ""

        // set by the host before a journey
        @JvmField var agentLapuNumber: String? = null
        @JvmField var posStreetAddress: String? = null
        @JvmField var posName: String? = null
        @JvmField var posCircleName: String? = null
        @JvmField var posCircleId: String? = null
        @JvmField var journeyId: String? = null
        @JvmField var journeyMode: String? = null
        /**
         * Defaults to an empty string until `setJourneyType`.
         */
        @JvmField var journeyType: String = ""
        @JvmField var bankName: String? = null
        /**
         * Stays `PROD` unless the host calls `setBuildType`.
         */
        @JvmField var buildType: BuildType = BuildType.PROD
        @JvmField var subscriptionType: String? = null
        /**
         * Zero until `setTimeoutSeconds` is called.
         */
        @JvmField var timeoutSeconds: Long = 0
        @JvmField var productCode: String? = null
        @JvmField var subscriberId: String? = null
        @JvmField var customerMsisdn: String? = null
        @JvmField var circleName: String? = null
        @JvmField var apiKey: String? = null
        @JvmField var authKey: String? = null

        /**
         * Null means unset. Readers built with `== true` treat null like false, while the raw
         * getters hand the null back.
         */
        @JvmField var isSandbox: Boolean? = null
        @JvmField var isLoggedIn: Boolean? = null
        /**
         * Starts true, but `initialize` overwrites it with its argument, which may be null.
         */
        @JvmField var isInternetAvailable: Boolean? = true
        @JvmField var isCustomerVerified: Boolean? = null
        @JvmField var isSimSwapped: Boolean? = null
        @JvmField var isFaceMatch: Boolean? = null
        @JvmField var isOtpRequired: Boolean? = null
        @JvmField var isDebug: Boolean? = null
        @JvmField var isPaymentDone: Boolean? = null
        @JvmField var isAadhaarLinked: Boolean? = null
        @JvmField var isDkycRequired: Boolean? = null
        @JvmField var isPanLinked: Boolean? = null
        @JvmField var isAddressVerified: Boolean? = null
        @JvmField var isBiometricDone: Boolean? = null
        @JvmField var isDocumentUploaded: Boolean? = null
        @JvmField var isLocationTracked: Boolean? = null
        @JvmField var isFirstTimeUser: Boolean? = null
        @JvmField var isIdVerified: Boolean? = null
        @JvmField var isSimActivated: Boolean? = null
        @JvmField var isCocpEnabled: Boolean? = null
        @JvmField var isConsentGiven: Boolean? = null
        @JvmField var isEkycRequired: Boolean? = null
        @JvmField var isPrepaid: Boolean? = null
        @JvmField var isFirstRun: Boolean? = null
        @JvmField var isPhotoCaptured: Boolean? = null
        @JvmField var isEkycCompleted: Boolean? = null
        @JvmField var isDeviceRegistered: Boolean? = null
        @JvmField var isTermsAccepted: Boolean? = null
        @JvmField var isInitialized: Boolean? = null
        @JvmField var isRetryAllowed: Boolean? = null
        @JvmField var isCameraPermitted: Boolean? = null
        /**
         * The three non-null flags; each is false until the host sets it.
         */
        @JvmField var isOffline: Boolean = false
        @JvmField var isExtendedDeclaration: Boolean = false
        @JvmField var isUncroppedUpload: Boolean = false

        // session state written by the screens
        @JvmField var ekycReference: String? = null
        /**
         * Written by the screens; `getLocation` and `getLastLocation` both return it.
         */
        @JvmField var lastLocation: Location? = null
        @JvmField var accessPointId: String? = null
        @JvmField var custCircleCode: String? = null
        @JvmField var customerLoginId: String? = null
        @JvmField var mockLocation: String? = null
        /**
         * Also written by `initSession` from `eCafPosCircle`.
         */
        @JvmField var hasPosCircle: Boolean = false
        @JvmField var isPosCircleValid: Boolean = false

        // static data of the journey (fetched by the screens)
        @JvmField var docList: List<CircleList>? = null
        @JvmField var kycList: List<OperatorList>? = null
        @JvmField var addressProofList: List<VisaList>? = null
        @JvmField var customerList: List<Country>? = null
        @JvmField var addressList: List<RelationList>? = null
        @JvmField var idProofList: List<RelationList>? = null
        @JvmField var deviceList: List<IncomeList>? = null
        @JvmField var reverifyList: List<PoaPoiList>? = null
        @JvmField var consentList: List<PoaPoiList>? = null
        /**
         * Read by `getCustomerDeclaration`, just as `lastRequestId` is read by
         * `getPosDeclaration`.
         */
        @JvmField var lapuNumber: String? = null
        @JvmField var lastRequestId: String? = null
        @JvmField var signatureList: List<ClickToSelectStringItem>? = null
        @JvmField var supportList: List<ClickToSelectStringItem>? = null
        @JvmField var photoList: List<DisabilityItem>? = null
        /**
         * Returned by `getConfigMap`.
         */
        @JvmField var headerMap: HashMap<String, String>? = null
        @JvmField var otpReference: String? = null
        @JvmField var selectedList: List<ReasonsForMultipleConnection>? = null
        @JvmField var languageList: List<ClickToSelectStringItem>? = null
        @JvmField var formDataMap: HashMap<String, String>? = null
        /**
         * Returned by `getCustomerDeclarations`.
         */
        @JvmField var requestParams: HashMap<String, String>? = null
        @JvmField var paymentMap: HashMap<String, String>? = null
        @JvmField var documentList: List<PwdDocListItem>? = null
        @JvmField var environmentName: String? = null
        @JvmField var operatorCode: String? = null
        @JvmField var eligibilityList: List<Int>? = null
        @JvmField var senderList: List<String>? = null
        /** The language of the POS declaration; the host passes "english" to its other SDKs (POS_SELECTED_LANGUAGE). */
        @JvmField var posSelectedLanguage: String = "english"

        /** Called once from the host Application: its name and the servers of the journeys. */
        fun initialize(
            application: Application, appName: String, baseUrl: String, reverificationUrl: String,
            commonsUrl: String, postpaidUrl: String, isInternetAvailable: Boolean?, orionUrl: String
        ) {
            this.application = application
            this.appName = appName
            this.baseUrl = baseUrl
            // `withSlash` adds one slash only when missing: "a/b" becomes "a/b/" and "a/b/" stays.
            this.deepLinkUrl = withSlash(reverificationUrl)
            this.sdkVersion = withSlash(commonsUrl)
            this.channelId = withSlash(postpaidUrl)
            // The same postpaid URL is also stored in `channelId` on the line above.
            this.mobileNumber = withSlash(postpaidUrl)
            this.callbackUrl = withSlash(orionUrl)
            // Overrides the field's default of true with the argument, including null.
            this.isInternetAvailable = isInternetAvailable
        }

        /** The watermark's image description (also its re-watermark check): the host app's name. */
        fun getImageDescription(): String = appName

        /** The watermark's camera owner: the POS agent of the session. */
        fun getOwnerName(): String? = posAgentName

        /**
         * An empty URL becomes "/".
         */
        private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"

        /** Opens a session for one journey with the POS details and the host's communicator. */
        fun initSession(
            interactionId: String?, posCircle: String?, authToken: String?, lineOfBusiness: String?,
            communicator: ReverificationModuleCommunicator, storeId: String?, appVersion: String?,
            appVersionCode: String?, packageName: String?, parentUserIdentifier: String?, posAgentName: String?,
            posCode: String?, uniquePosCode: String?, eCafPosCircle: String?
        ) {
            this.interactionId = interactionId
            this.posCircle = posCircle
            this.authToken = authToken
            this.lineOfBusiness = lineOfBusiness
            // `cafToken` gets the same value as `lineOfBusiness`.
            this.cafToken = lineOfBusiness
            // Replaces any earlier communicator, so later SDK calls go to the host of the latest
            // session.
            this.communicator = communicator
            this.storeId = storeId
            this.appVersion = appVersion
            this.appVersionCode = appVersionCode
            this.packageName = packageName
            this.parentUserIdentifier = parentUserIdentifier
            this.posAgentName = posAgentName
            this.posCode = posCode
            this.uniquePosCode = uniquePosCode
            this.eCafPosCircle = eCafPosCircle ?: ""
            // Derived after the null check, so a null or empty circle gives false.
            this.hasPosCircle = this.eCafPosCircle.isNotEmpty()
        }

        /**
         * Forwards to the full overload with null `posCode` and `uniquePosCode`, clearing values
         * left by an earlier session.
         */
        fun initSession(
            interactionId: String?, posCircle: String?, authToken: String?, lineOfBusiness: String?,
            communicator: ReverificationModuleCommunicator, storeId: String?, appVersion: String?,
            appVersionCode: String?, packageName: String?, parentUserIdentifier: String?, posAgentName: String?,
            eCafPosCircle: String?
        ) = initSession(
            interactionId, posCircle, authToken, lineOfBusiness, communicator, storeId, appVersion, appVersionCode,
            packageName, parentUserIdentifier, posAgentName, null, null, eCafPosCircle
        )

        /** Opens the customer re-verification journey: it starts with the customer's mobile number. */
        fun launchReverification(context: Context) = launch(context, AppFeature.ENTER_MOBILE_NUMBER, Bundle())

        /** Opens the end-user (COCP) KYC journey; a repush carries the earlier CAF in [data] and starts at the KYC mode. */
        fun launchCocp(context: Context?, isRepush: Boolean, data: Bundle?) = launch(
            context ?: application,
            if (isRepush) AppFeature.KYC_MODE_SELECTION_FRAGMENT else AppFeature.END_KYC_VERIFY_MSISDN,
            data ?: Bundle(), COCP_CONTROLLER_ACTIVITY
        )

        /**
         * The feature goes as extra `key_fragment_feature` and its arguments as
         * `key_fragment_feature_data`. In `launchCocp`, `isRepush` true opens
         * `KYC_MODE_SELECTION_FRAGMENT` and false opens `END_KYC_VERIFY_MSISDN`, and a null Bundle
         * becomes an empty one.
         */
        private fun launch(context: Context, feature: AppFeature, data: Bundle, activity: String = CONTROLLER_ACTIVITY) {
            val intent = Intent().setClassName(context, activity)
            intent.putExtra("key_fragment_feature", feature)
            intent.putExtra("key_fragment_feature_data", data)
            // Android needs `FLAG_ACTIVITY_NEW_TASK` to start an activity from a non-Activity
            // context, such as the Application that `launchCocp` falls back to.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Hands control to the host through the communicator; unlike `exitToHome`, it leaves the
         * calling activity open.
         */
        fun startCommunicatorFlow(activity: FragmentActivity) = communicator.launchReverification(activity)

        fun startEligibilityFlow(
            activity: FragmentActivity, deviceDetail: BMDDeviceDetail, listener: BMDEligibilityFlowListener
        ) = communicator.startEligibilityFlow(activity, deviceDetail, listener)

        /**
         * `getQrScanIntent` and `getScannerIntent` both call `getReverificationIntent` with the
         * same arguments.
         */
        fun getQrScanIntent(activity: FragmentActivity, scanAadhaar: Boolean): Intent =
            communicator.getReverificationIntent(activity, scanAadhaar)

        fun getScannerIntent(activity: FragmentActivity, scanAadhaar: Boolean): Intent =
            communicator.getReverificationIntent(activity, scanAadhaar)

        /**
         * The host's flow is opened first and the SDK activity finished after, so the host screen
         * is started before this one closes.
         */
        fun exitToHome(activity: FragmentActivity) {
            communicator.openReverificationFlow(activity)
            activity.finish()
        }

        /**
         * A null activity is ignored.
         */
        fun finishActivityAfterTransition(activity: Activity?) {
            activity?.finishAfterTransition()
        }

        /**
         * Submits the limited (DKYC) re-verification form of a host screen; the reply, or the failure as its status,
         * comes back on the returned event.
         */
        fun submitOrder(activity: FragmentActivity, formData: ReverificationFormData): SingleLiveEvent<SubmitReverificationResponse> =
            ReverificationNetworkController().submitLimitedReverificationKyc(activity, formData)

        /**
         * Throws before `initialize` because `application` is `lateinit`.
         */
        fun getContext(): Context = application
        fun getLocation(): Location? = lastLocation
        fun getLastLocation(): Location? = lastLocation
        /**
         * `getReverificationNumber` and `getEkycReference` read the same field.
         */
        fun getReverificationNumber(): String? = ekycReference
        fun getEkycReference(): String? = ekycReference
        fun setEkycReference(value: String?) { ekycReference = value }
        fun getInteractionId(): String? = interactionId
        fun setInteractionId(value: String?) { interactionId = value }
        fun getAppName(): String = appName
        fun getAppVersion(): String? = appVersion
        fun getAuthToken(): String? = authToken
        /**
         * Returns `authToken`, the same value as `getAuthToken`.
         */
        fun getAccessToken(): String? = authToken
        /**
         * Returns "" when `cafToken` is null.
         */
        fun getCafToken(): String = cafToken ?: ""
        fun getBaseUrl(): String = baseUrl
        fun getSdkVersion(): String = sdkVersion
        fun getLineOfBusiness(): String? = lineOfBusiness
        fun getParentUserIdentifier(): String? = parentUserIdentifier
        /**
         * Returns `parentUserIdentifier`, as `getParentUserIdentifier` does.
         */
        fun getFieldAgentNumber(): String? = parentUserIdentifier
        fun getAgentLapuNumber(): String? = agentLapuNumber
        fun setAgentLapuNumber(value: String?) { agentLapuNumber = value }
        /**
         * Returns `agentLapuNumber`, as `getAgentLapuNumber` does.
         */
        fun getPosMobileNumber(): String? = agentLapuNumber
        fun getPosStreetAddress(): String? = posStreetAddress
        fun setPosStreetAddress(value: String?) { posStreetAddress = value }
        fun getPosAgentName(): String? = posAgentName
        fun setPosAgentName(value: String?) { posAgentName = value }
        /**
         * Returns `posAgentName`, which `getOwnerName` also uses for the watermark.
         */
        fun getAgentName(): String? = posAgentName
        fun getPosName(): String? = posName
        fun setPosName(value: String?) { posName = value }
        fun getPosCircle(): String? = posCircle
        /**
         * Returns `posCircle`, as `getPosCircle` does.
         */
        fun getCircle(): String? = posCircle
        fun getPosCircleName(): String? = posCircleName
        fun setPosCircleName(value: String?) { posCircleName = value }
        fun getPosCircleId(): String? = posCircleId
        fun setPosCircleId(value: String?) { posCircleId = value }
        fun getPosCode(): String? = posCode
        /**
         * Returns `posCode`, which is null after the shorter `initSession`.
         */
        fun getDeviceId(): String? = posCode
        fun getUniquePosCode(): String? = uniquePosCode
        /**
         * Returns `uniquePosCode`.
         */
        fun getKycMode(): String? = uniquePosCode
        /**
         * `journeyId` is what `getVerificationMode` and `isEkycEnabled` read; "v" also counts
         * because the comparison ignores case.
         */
        fun setJourneyId(value: String?) { journeyId = value }
        fun getJourneyMode(): String? = journeyMode
        fun setJourneyMode(value: String?) { journeyMode = value }
        fun getJourneyType(): String = journeyType
        fun setJourneyType(value: String) { journeyType = value }
        fun setBankName(value: String?) { bankName = value }
        fun setBuildType(value: BuildType) { buildType = value }
        /**
         * `subscriptionType` is the message shown when `isBlocked` is true.
         */
        fun setSubscriptionType(value: String?) { subscriptionType = value }
        fun setTimeoutSeconds(value: Long) { timeoutSeconds = value }
        fun getProductCode(): String? = productCode
        fun setProductCode(value: String?) { productCode = value }
        fun getSubscriberId(): String? = subscriberId
        fun setSubscriberId(value: String?) { subscriberId = value }
        fun getCustomerMsisdn(): String? = customerMsisdn
        fun setCustomerMsisdn(value: String?) { customerMsisdn = value }
        fun getCircleName(): String? = circleName
        fun setCircleName(value: String?) { circleName = value }
        fun getApiKey(): String? = apiKey
        fun setApiKey(value: String?) { apiKey = value }
        fun setAuthKey(value: String?) { authKey = value }
        fun getEligibilityList(): List<Int>? = eligibilityList
        fun getSenderList(): List<String>? = senderList

        /**
         * Read back through `getShowValidStateConnectionAntiFraud`.
         */
        fun setIsSandbox(value: Boolean?) { isSandbox = value }
        fun setIsLoggedIn(value: Boolean?) { isLoggedIn = value }
        /**
         * True only when `isLoggedIn` is true; null or false give false.
         */
        fun isOtpAutoReadEnabled(): Boolean = isLoggedIn == true
        fun setIsInternetAvailable(value: Boolean?) { isInternetAvailable = value }
        /**
         * Returns the nullable value unchanged, so null can reach callers after `initialize`.
         */
        fun getIsInternetAvailable(): Boolean? = isInternetAvailable
        fun setIsCustomerVerified(value: Boolean?) { isCustomerVerified = value }
        fun setIsSimSwapped(value: Boolean?) { isSimSwapped = value }
        fun setIsFaceMatch(value: Boolean?) { isFaceMatch = value }
        fun setIsOtpRequired(value: Boolean?) { isOtpRequired = value }
        fun setIsDebug(value: Boolean?) { isDebug = value }
        /**
         * `isOcrEnabled` reads `isDebug`.
         */
        fun isOcrEnabled(): Boolean = isDebug == true
        fun setIsPaymentDone(value: Boolean?) { isPaymentDone = value }
        fun setIsAadhaarLinked(value: Boolean?) { isAadhaarLinked = value }
        /**
         * `isPwdEnabled` reads `isAadhaarLinked`.
         */
        fun isPwdEnabled(): Boolean = isAadhaarLinked == true
        fun setIsDkycRequired(value: Boolean?) { isDkycRequired = value }
        /**
         * Returns the raw nullable value, while `isEyeDisabilityEnabled` reads the same flag as a
         * plain Boolean.
         */
        fun isDkycRequired(): Boolean? = isDkycRequired
        fun isEyeDisabilityEnabled(): Boolean = isDkycRequired == true
        fun setIsPanLinked(value: Boolean?) { isPanLinked = value }
        /**
         * `isConnectionLimitEnabled` reads `isPanLinked`.
         */
        fun isConnectionLimitEnabled(): Boolean = isPanLinked == true
        fun setIsAddressVerified(value: Boolean?) { isAddressVerified = value }
        /**
         * `isFamilyDetailsEnabled` reads `isAddressVerified`.
         */
        fun isFamilyDetailsEnabled(): Boolean = isAddressVerified == true
        fun setIsBiometricDone(value: Boolean?) { isBiometricDone = value }
        fun setIsDocumentUploaded(value: Boolean?) { isDocumentUploaded = value }
        fun setIsLocationTracked(value: Boolean?) { isLocationTracked = value }
        /**
         * `isPosImageValidationEnabled` reads `isLocationTracked`.
         */
        fun isPosImageValidationEnabled(): Boolean = isLocationTracked == true
        fun setIsFirstTimeUser(value: Boolean?) { isFirstTimeUser = value }
        /**
         * `isPrepaidRefereeProofEnabled` reads `isFirstTimeUser`.
         */
        fun isPrepaidRefereeProofEnabled(): Boolean = isFirstTimeUser == true
        fun setIsIdVerified(value: Boolean?) { isIdVerified = value }
        /**
         * `isPostpaidRefereeProofEnabled` reads `isIdVerified`.
         */
        fun isPostpaidRefereeProofEnabled(): Boolean = isIdVerified == true
        fun setIsSimActivated(value: Boolean?) { isSimActivated = value }
        fun getIsSimActivated(): Boolean = isSimActivated == true
        /**
         * `getIsSimActivated` and `isRtvOtpEnabled` both read `isSimActivated` with null as false.
         */
        fun isRtvOtpEnabled(): Boolean = isSimActivated == true
        fun setIsCocpEnabled(value: Boolean?) { isCocpEnabled = value }
        fun setIsConsentGiven(value: Boolean?) { isConsentGiven = value }
        fun setIsEkycRequired(value: Boolean?) { isEkycRequired = value }
        fun setIsPrepaid(value: Boolean?) { isPrepaid = value }
        fun setIsFirstRun(value: Boolean?) { isFirstRun = value }
        fun setIsPhotoCaptured(value: Boolean?) { isPhotoCaptured = value }
        /**
         * Raw nullable value; null means the flag was never set.
         */
        fun getIsPhotoCaptured(): Boolean? = isPhotoCaptured
        fun setIsEkycCompleted(value: Boolean?) { isEkycCompleted = value }
        fun getIsEkycCompleted(): Boolean? = isEkycCompleted
        fun setIsDeviceRegistered(value: Boolean?) { isDeviceRegistered = value }
        fun getIsDeviceRegistered(): Boolean? = isDeviceRegistered
        fun setIsTermsAccepted(value: Boolean?) { isTermsAccepted = value }
        /**
         * Raw nullable value, unlike `isRetryAllowed`, which folds null into false.
         */
        fun isTermsAccepted(): Boolean? = isTermsAccepted
        fun setIsInitialized(value: Boolean?) { isInitialized = value }
        fun setIsRetryAllowed(value: Boolean?) { isRetryAllowed = value }
        /**
         * `isRetryAllowed` folds null into false.
         */
        fun isRetryAllowed(): Boolean = isRetryAllowed == true
        fun setIsCameraPermitted(value: Boolean?) { isCameraPermitted = value }
        fun setIsOffline(value: Boolean) { isOffline = value }
        /** The declaration text carries the %7$s/%8$s and {...} slots of the extended declaration. */
        fun setIsExtendedDeclaration(value: Boolean) { isExtendedDeclaration = value }
        fun isExtendedDeclarationEnabled(): Boolean = isExtendedDeclaration
        /** The live photo is also uploaded uncropped. */
        fun setIsUncroppedUpload(value: Boolean) { isUncroppedUpload = value }
        fun isUncroppedUploadEnabled(): Boolean = isUncroppedUpload
        /** The capture SDK's two options; the host sets them from its QR and tilt-check flags. */
        fun getCaptureConfig(): Boolean = isPrepaid == true
        fun getCaptureOptions(): Boolean = isFirstRun == true

        fun getDocList(): List<CircleList>? = docList
        fun getKycList(): List<OperatorList>? = kycList
        /**
         * Reads `addressProofList`.
         */
        fun getVisaTypes(): List<VisaList>? = addressProofList
        fun getCustomerList(): List<Country>? = customerList
        /**
         * `getCountryList` and `getCustomerList` both return `customerList`.
         */
        fun getCountryList(): List<Country>? = customerList
        /** The relations a family member can have (the static data's familyRelationList). */
        fun getFamilyIncomeList(): List<RelationList>? = idProofList
        /**
         * Reads `deviceList`.
         */
        fun getIndividualIncomeList(): List<IncomeList>? = deviceList
        /**
         * `getPoaList` reads `reverifyList`, and `getPoiList` reads `consentList`.
         */
        fun getPoaList(): List<PoaPoiList>? = reverifyList
        fun getPoiList(): List<PoaPoiList>? = consentList
        /**
         * `getCustomerDeclaration` reads `lapuNumber`, and `getPosDeclaration` reads
         * `lastRequestId`.
         */
        fun getCustomerDeclaration(): String? = lapuNumber
        fun getPosDeclaration(): String? = lastRequestId
        /** The customer's profession categories (the static data's profession list). */
        fun getCategoryList(): List<ClickToSelectStringItem>? = signatureList
        /** The care-of choices of an address (the static data's careOf list). */
        fun getCareOfList(): List<ClickToSelectStringItem>? = supportList
        fun getPhotoList(): List<DisabilityItem>? = photoList
        /**
         * `getPhotoList` and `getDisabilityTypes` both return `photoList`.
         */
        fun getDisabilityTypes(): List<DisabilityItem>? = photoList
        fun getConfigMap(): HashMap<String, String>? = headerMap
        fun getOtpReference(): String? = otpReference
        /**
         * Reads `selectedList`.
         */
        fun getMultipleConnectionReasons(): List<ReasonsForMultipleConnection>? = selectedList
        fun getLanguageList(): List<ClickToSelectStringItem>? = languageList
        /**
         * Returns "english" until a screen or the host sets `posSelectedLanguage`.
         */
        fun getLanguage(): String = posSelectedLanguage
        fun getFormDataMap(): HashMap<String, String>? = formDataMap
        fun getPaymentMap(): HashMap<String, String>? = paymentMap
        fun getPwdDocumentList(): List<PwdDocListItem>? = documentList
        fun getOperatorCode(): String? = operatorCode
        /** The product of the verified number ("Prepaid" or "Postpaid"). */
        fun getConnectionType(): String = accessPointId ?: ""
        /** The POS's eKYC status ("V", "UR", ...). */
        fun getVerificationMode(): String? = journeyId
        /** Customer eKYC is offered only to a POS whose own eKYC status is "V" (verified). */
        fun isEkycEnabled(): Boolean = "V".equals(journeyId, true)
        /** Whether the POS and customer declarations of an eKYC CAF use biometric auth, per product (host app flags). */
        var prepaidPosEkyc: Boolean = false
        var prepaidCustomerEkyc: Boolean = false
        var postpaidPosEkyc: Boolean = false
        var postpaidCustomerEkyc: Boolean = false
        /** The DKYC journey is blocked for the POS (its message: subscriptionType). */
        fun isBlocked(): Boolean = isCocpEnabled == true
        /** Pin codes are checked against the POS's state (network circle check). */
        fun getShowValidStateConnectionAntiFraud(): Boolean? = isSandbox
        /** The circle (J&K) where every customer gives referee proofs. */
        fun isRefereeProofRequired(): Boolean = isBiometricDone == true
        /**
         * Returns `requestParams`.
         */
        fun getCustomerDeclarations(): HashMap<String, String>? = requestParams
        /** Whose the customer's alternate number is (OWN, Family, ...): the static data's relationList. */
        fun getAlternateNumberTypes(): List<RelationList>? = addressList
    }
}
