/*
 * Holds the prepaid journey's settings and routes its many questions and flow starts to a data
 * interface that the host app supplies. initialize stores the process-wide values in static fields
 * and, on its first call only, creates the single instance with a Context and SharedPreferences;
 * getInstance throws until then. Most instance methods forward to the PrepaidDataInterface given
 * through setDataInterface and return a fixed fallback while none is set, mostly false, an empty
 * string, 0 or null. A few values are held locally instead: the connection type, the customer name
 * and a Fragment. The intended order is initialize, then setDataInterface, then the journey calls.
 */
package com.zalmevex.agilelabs.prepaid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail;
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener;
import com.zalmevex.agilelabs.basedata.bean.MnpOTFCommissionListener;
import com.zalmevex.agilelabs.basedata.bean.MnpOTFCommissionRequest;
import com.zalmevex.agilelabs.basedata.bean.SimTrackingListener;
import com.zalmevex.agilelabs.basedata.bean.SimTrackingRequest;
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.LeadAcquisitionModel;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBlockDataPrepaidFlowListener;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBlockRequest;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.androidnetworking.AndroidNetworking;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.ArrayList;

/**
 * Singleton reached through getInstance; its context and preferences come from the first
 * initialize call and never change, while the static settings follow the most recent call.
 */
public class PrepaidModule {

    /**
     * The public static settings below are rewritten as a group by every initialize call, so the
     * values from the last call win; before any call, strings are null and booleans are false.
     */
    public static boolean debugMode;
    public static String partnerCode;
    public static String apiKey;
    public static String secretKey;
    public static String appVersion;
    public static String userAgent;
    public static String environment;
    public static String language;
    public static String baseUrl;
    public static String deviceId;
    public static String channelId;
    /**
     * Starts as true and stays so until initialize writes the value it is passed.
     */
    public static boolean loggingEnabled = true;
    public static boolean sandboxEnabled;
    /**
     * Written only by initialize; being private, it cannot be read from outside this class.
     */
    private static String channelName;
    /**
     * Stored and returned unchanged by setFragment and getFragment; null until setFragment is
     * called.
     */
    private Fragment fragment = null;
    /**
     * Plain local values set by setConnectionType and setCustomerName; their getters turn null
     * into an empty string, so callers never receive null from them.
     */
    private String connectionType, customerName;
    /**
     * Assigned on the first initialize call and never replaced afterwards, so every later
     * getInstance returns this same object.
     */
    private static PrepaidModule instance;
    /**
     * Taken from the first initialize call; a later call that passes a different Context does not
     * update it.
     */
    private final Context context;
    private final FirebaseAnalytics analytics;

    /**
     * Comes from the first initialize call in the same way as the context; getPreferences returns
     * this exact object.
     */
    private SharedPreferences preferences;
    /**
     * Null until setDataInterface runs; wrappers test it before use and fall back to fixed values
     * while it is null.
     */
    private PrepaidDataInterface dataInterface;

    /**
     * Private, so initialize is the only place that builds an instance; the analytics handle is
     * fetched for the Context it receives.
     */
    private PrepaidModule(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Returns a fixed label that does not depend on initialize, so it can be read before the
     * module is set up.
     */
    public static String getAppName() {
        return "Mitra-App";
    }

    /**
     * Creates the instance only when none exists yet, then overwrites every static setting whether
     * or not this is the first call. For example, initialize(ctxA, ...) followed by
     * initialize(ctxB, ...) leaves getContext returning ctxA, while baseUrl holds the value from
     * the second call. Several parameters go into fields with other names: release becomes
     * appVersion, appId becomes deviceId and apiSecretKey becomes secretKey.
     */
    public static void initialize(
            Context context,
            boolean loggingEnabled,
            boolean isDebug,
            String baseApiKey,
            String release,
            String baseUA,
            String baseEnv,
            String baseLanguage,
            String newBaseUrl,
            String newChannelName,
            SharedPreferences sharedPreferences,
            boolean sandbox,
            String appId,
            String channelId,
            String partnerCode,
            String apiSecretKey
    ) {
        // Only the first call gets here with a null instance; later calls skip this step, so their
        // context and sharedPreferences arguments are not kept.
        if (instance == null) {
            instance = new PrepaidModule(context, sharedPreferences);
        }
        // The class name is needed because the parameter loggingEnabled hides the static field of
        // the same name.
        PrepaidModule.loggingEnabled = loggingEnabled;
        debugMode = isDebug;
        apiKey = baseApiKey;
        appVersion = release;
        userAgent = baseUA;
        secretKey = apiSecretKey;
        environment = baseEnv;
        language = baseLanguage;
        baseUrl = newBaseUrl;
        channelName = newChannelName;
        sandboxEnabled = sandbox;

        // The appId argument is what ends up as deviceId.
        deviceId = appId;
        // As with loggingEnabled, the parameters channelId and partnerCode hide the static fields,
        // so the class name picks the field.
        PrepaidModule.channelId = channelId;
        PrepaidModule.partnerCode = partnerCode;
        // Networking logging is turned on only when loggingEnabled is set.
        if (loggingEnabled) {
            // Nothing in this method turns networking logging back off, so a later call with false
            // leaves logging as an earlier call set it.
            AndroidNetworking.enableLogging();
        }
    }

    /**
     * Throws IllegalStateException until initialize has run once; after that it returns the same
     * instance for the rest of the process.
     */
    public static PrepaidModule getInstance() {

        if (instance == null) {
            throw new IllegalStateException("Initialize atleast once by calling init method");
        } else {
            return instance;
        }
    }

    /**
     * Static, so it can be read without the instance; it returns null until initialize sets it.
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Forwards to the host; while no data interface is set it returns an empty string instead of
     * null.
     */
    public String getSimIccid() {
        return dataInterface == null ? "" : dataInterface.getSimIccid();
    }

    /**
     * Boolean queries written like this one short-circuit to false while no data interface is set,
     * so an unconfigured module reports the customer as not verified.
     */
    public boolean isCustomerVerified() {
        return dataInterface != null && dataInterface.isCustomerVerified();
    }

    /** Outstation customers must also give the referee's POA and POI documents. */
    public boolean isRefereeProofEnabled() {
        return dataInterface != null && dataInterface.isRefereeProofEnabled();
    }

    /**
     * Start methods do nothing at all while no data interface is set; the request is dropped and
     * the listener is never called, so callers get no callback in that case.
     */
    public void startSimSwapBlock(Activity activity, SimSwapBlockRequest request, SimSwapBlockDataPrepaidFlowListener listener) {
        if (dataInterface != null) {
            dataInterface.startSimSwapBlock(activity, request, listener);
        }

    }

    public String getCustomerAddress() {
        return dataInterface == null ? "" : dataInterface.getCustomerAddress();
    }

    public boolean isAadhaarEnabled() {
        return dataInterface != null && dataInterface.isAadhaarEnabled();
    }

    /**
     * Silently skipped when no data interface is set; no screen opens and no error is raised.
     */
    public void startEkyc(FragmentActivity activity) {
        if (dataInterface != null) {
            dataInterface.startEkyc(activity);
        }
    }

    public boolean isNumberPortable() {
        return dataInterface != null && dataInterface.isNumberPortable();
    }

    /**
     * Returns early and drops the location when no data interface is set; nothing is queued for a
     * data interface set later.
     */
    public void updateLocation(Location location) {
        if (dataInterface == null) return;
        dataInterface.updateLocation(location);
    }

    /**
     * Forwards to the host's getName; the wrapper name and the interface method name differ.
     */
    public String getSubscriberName() {
        return dataInterface == null ? "" : dataInterface.getName();
    }

    public boolean isKycCompleted() {
        return dataInterface != null && dataInterface.isKycCompleted();
    }

    public String getPlanType() {
        return dataInterface == null ? "" : dataInterface.getPlanType();
    }

    public String getTariffCode() {
        return dataInterface == null ? "" : dataInterface.getTariffCode();
    }

    public boolean isSimActive() {
        return dataInterface != null && dataInterface.isSimActive();
    }

    /**
     * Falls back to 15 when no data interface is set; the unit is whatever the host's
     * getRetryTimeout uses.
     */
    public long getRetryTimeout() {
        return dataInterface == null ? 15 : dataInterface.getRetryTimeout();
    }

    public boolean isPrepaidEnabled() {
        return dataInterface != null && dataInterface.isPrepaidEnabled();
    }

    public String getCircleId() {
        return dataInterface == null ? "" : dataInterface.getCircleId();
    }

    public boolean isPostpaidUser() {
        return dataInterface != null && dataInterface.isPostpaidUser();
    }

    public String getBrandName() {
        return dataInterface == null ? "" : dataInterface.getBrandName();
    }

    public boolean isDocumentUploaded() {
        return dataInterface != null && dataInterface.isDocumentUploaded();
    }

    /**
     * Falls back to 0 when no data interface is set, the same value a host could also return, so 0
     * alone does not show whether a host is present.
     */
    public int getNetworkType() {
        return dataInterface == null ? 0 : dataInterface.getNetworkType();
    }

    /**
     * A constant true; the host has no say over this flag.
     */
    public boolean isRoamingAllowed() {
        return true;
    }

    public String getOperatorId() {
        return dataInterface == null ? "" : dataInterface.getOperatorId();
    }

    /**
     * A constant true; the host has no say over this flag either.
     */
    public boolean isBiometricAllowed() {
        return true;
    }

    public String getSourceChannel() {
        return dataInterface == null ? "" : dataInterface.getSourceChannel();
    }

    /**
     * A constant true, independent of the data interface.
     */
    public boolean isAutoFillEnabled() {
        return true;
    }

    public String getDealerCode() {
        return dataInterface == null ? "" : dataInterface.getDealerCode();
    }

    /**
     * A constant true, independent of the data interface.
     */
    public boolean isDigitalKycSupported() {
        return true;
    }

    /**
     * Returns null while no data interface is set, and passes on whatever the host returns
     * otherwise; callers should check for null before starting it.
     */
    public Intent getTransferIntent(FragmentActivity activity, boolean isPrePaidNumber) {

        return dataInterface == null ? null : dataInterface.getTransferIntent(activity, isPrePaidNumber);
    }

    public boolean isPaymentPending() {
        return dataInterface != null && dataInterface.isFinanceApproved();
    }

    /**
     * The SharedPreferences object passed to the first initialize call; later calls do not replace
     * it.
     */
    public SharedPreferences getPreferences() {
        return preferences;
    }

    public boolean isConsentGiven() {
        return dataInterface != null && dataInterface.isConsentGiven();
    }

    public String getOrderId() {
        return dataInterface == null ? "" : dataInterface.getOrderId();
    }

    public boolean isDeviceRegistered() {
        return dataInterface != null && dataInterface.isDeviceRegistered();
    }

    public int getSimType() {
        return dataInterface == null ? 0 : dataInterface.getSimType();
    }

    public boolean isEsimSupported() {
        return dataInterface != null && dataInterface.isEsimSupported();
    }

    public int getPinCodeLength() {
        return dataInterface == null ? 0 : dataInterface.getPinCodeLength();
    }

    public boolean isSignatureRequired() {
        return dataInterface != null && dataInterface.isSignatureRequired();
    }

    public boolean isSimSwapPending() {
        return dataInterface != null && dataInterface.isSimSwapPending();
    }

    public boolean isLocationRequired() {
        return dataInterface != null && dataInterface.isLocationRequired();
    }

    public boolean isVideoVerified() {
        return dataInterface != null && dataInterface.isVideoVerified();
    }

    public boolean isFaceMatched() {
        return dataInterface != null && dataInterface.isFaceMatched();
    }

    public String getProfileState() {
        return dataInterface == null ? "" : dataInterface.getProfileState();
    }

    public boolean isAlternateFlowEnabled() {
        return dataInterface != null && dataInterface.isAlternateFlowEnabled();
    }

    public int getRegion() {
        return dataInterface == null ? 0 : dataInterface.getRegion();
    }

    public boolean isSessionActive() {
        return dataInterface != null && dataInterface.isSessionActive();
    }

    public int getRetryCount() {
        return dataInterface == null ? 0 : dataInterface.getRetryCount();
    }

    public boolean isIdentityVerified() {
        return dataInterface != null && dataInterface.isIdentityVerified();
    }

    public String getAddressLine() {
        return dataInterface == null ? "" : dataInterface.getAddressLine();
    }

    public boolean isMnpAllowed() {
        return dataInterface != null && dataInterface.isMnpAllowed();
    }

    public String getPincode() {
        return dataInterface == null ? "" : dataInterface.getPincode();
    }

    public boolean isAgentAssisted() {
        return dataInterface != null && dataInterface.isAgentAssisted();
    }

    public String getCustomerType() {
        return dataInterface == null ? "" : dataInterface.getCustomerType();
    }

    public boolean isDuplicateCheckDone() {
        return dataInterface != null && dataInterface.isDuplicateCheckDone();
    }

    public String getFullName() {
        // Reads the host's full name twice: once for the Utils.hasText check and once as the
        // return value. Anything that Utils.hasText rejects comes back as an empty string, so a
        // caller gets either text that passed the check or "".
        return dataInterface == null ? "" : (Utils.hasText(dataInterface.getFullName()) ? dataInterface.getFullName() : "");
    }

    public boolean isPanVerified() {
        return dataInterface != null && dataInterface.isPanVerified();
    }

    /**
     * With no data interface the device-eligibility flow never starts and the listener is never
     * called.
     */
    public void startDeviceEligibility(Activity activity, BMDDeviceDetail input, BMDEligibilityFlowListener listener) {
        if (dataInterface != null) {
            dataInterface.startDeviceEligibility(activity, input, listener);
        }
    }

    /**
     * Returns early when no data interface is set; nothing is shown to the user.
     */
    public void startAadhaarAuth(FragmentActivity activity) {
        if (dataInterface == null) return;
        dataInterface.startAadhaarAuth(activity);
    }

    public boolean isRechargeDone() {
        return dataInterface != null && dataInterface.isRechargeDone();
    }

    public boolean isNewCustomer() {
        return dataInterface != null && dataInterface.isNewCustomer();
    }

    public void attachFragmentManager(FragmentManager fragmentManager) {
        dataInterface.attachFragmentManager(fragmentManager);
    }

    public boolean isPrimaryAccount() {
        return dataInterface != null && dataInterface.isPrimaryAccount();
    }

    /**
     * False while no data interface is set, so an unconfigured module treats every location as
     * outside the service area.
     */
    public boolean isWithinServiceArea(Location location) {
        return dataInterface != null && dataInterface.isWithinServiceArea(location);
    }

    /** The host's switch that drops Aadhaar from the POA/POI lists of the CAF. */
    public boolean isAadhaarDocsDisabled() {
        return dataInterface != null && dataInterface.isAadhaarDocsDisabled();
    }

    /** The host's switch that blocks the journey when the device is outside the service area. */
    public boolean isLocationRestrictionEnabled() {
        return dataInterface != null && dataInterface.isLocationRestrictionEnabled();
    }

    /** The host's blank-SIM switch: a scanned SIM number keeps its letters and gets the blank-SIM check. */
    public boolean isAlphanumericSimAllowed() {
        return dataInterface != null && dataInterface.isAlphanumericSimAllowed();
    }

    /** The host's switch that empties the SIM and IMSI fields before a scanned SIM QR is applied. */
    public boolean isSimQrResetEnabled() {
        return dataInterface != null && dataInterface.isSimQrResetEnabled();
    }

    /** The host's switch that sends a simswap-operator number to the reconnect eligibility check. */
    public boolean isReconnectJourneyEnabled() {
        return dataInterface != null && dataInterface.isReconnectJourneyEnabled();
    }

    public boolean isMobileVerified() {
        return dataInterface != null && dataInterface.isMobileVerified();
    }

    /**
     * Dropped without a callback when no data interface is set.
     */
    public void startMnpCommission(Activity activity, MnpOTFCommissionRequest input, MnpOTFCommissionListener listener) {
        if (dataInterface != null) {
            dataInterface.startMnpCommission(activity, input, listener);
        }
    }

    public boolean isNumberLocked() {
        return dataInterface != null && dataInterface.isNumberLocked();
    }

    public boolean isProfileComplete() {
        return dataInterface != null && dataInterface.isProfileComplete();
    }

    /**
     * With no data interface set, the tracking request is ignored and the listener is never
     * called.
     */
    public void startSimTracking(Activity activity, SimTrackingRequest input, SimTrackingListener listener) {
        if (dataInterface != null) {
            dataInterface.startSimTracking(activity, input, listener);
        }
    }

    public boolean isSimSwapped() {
        return dataInterface != null && dataInterface.isSimSwapped();
    }

    public boolean isAddressVerified() {
        return dataInterface != null && dataInterface.isAddressVerified();
    }

    /**
     * Skipped silently when no data interface is set.
     */
    public void startQuickVerification(FragmentActivity activity) {
        if (dataInterface != null) {
            dataInterface.startQuickVerification(activity);
        }
    }

    public boolean isBlacklisted() {
        return dataInterface != null && dataInterface.isBlacklisted();
    }

    public boolean isCafGenerated() {
        return dataInterface != null && dataInterface.isCafGenerated();
    }

    public boolean isCustomerActive() {
        return dataInterface != null && dataInterface.isCustomerActive();
    }

    public boolean isCrossSellEligible() {
        return dataInterface != null && dataInterface.isCrossSellEligible();
    }

    public boolean isDispatchAllowed() {
        return dataInterface != null && dataInterface.isDispatchAllowed();
    }

    public boolean isNetworkInactive() {
        return dataInterface != null && dataInterface.isInActiveNetwork();
    }

    public boolean isPhotoCaptured() {
        return dataInterface != null && dataInterface.isPhotoCaptured();
    }

    public boolean isSimAvailable() {
        return dataInterface != null && dataInterface.isSimAvailable();
    }

    public boolean isDeviceLocked() {
        return dataInterface.isDeviceLocked();
    }

    public boolean isWhitelisted() {
        return dataInterface != null && dataInterface.isWhitelisted();
    }

    public boolean isDocVerified() {
        return dataInterface != null && dataInterface.isDocVerified();
    }

    public boolean isInActiveNetwork() {
        return dataInterface != null && dataInterface.isPaymentPending();
    }

    public boolean isAgeVerified() {
        return dataInterface != null && dataInterface.isAgeVerified();
    }

    public String getCustomerSegment() {
        return dataInterface == null ? "" : dataInterface.getCustomerSegment();
    }

    public boolean isProfileLocked() {
        return dataInterface != null && dataInterface.isProfileLocked();
    }

    public boolean isNeedsReview() {
        return dataInterface != null && dataInterface.isNeedsReview();
    }

    /**
     * Read from the local field set by setCustomerName, not from the host; it can differ from
     * getSubscriberName and getFullName.
     */
    public String getCustomerName() {
        return customerName == null ? "" : customerName;
    }

    /**
     * A constant false; the host is not consulted.
     */
    public boolean isBiometricDone() {
        return false;
    }

    public boolean isConfigured() {
        return dataInterface != null && dataInterface.isConfigured();
    }

    public boolean isSimBlocked() {
        return dataInterface != null && dataInterface.isSimBlocked();
    }

    public boolean isRetryAllowed() {
        return dataInterface != null && dataInterface.isRetryAllowed();
    }

    public int getSimSlotCount() {
        return dataInterface == null ? 0 : dataInterface.getSimSlotCount();
    }

    public boolean isFreeSim() {
        return dataInterface != null && dataInterface.isFreeSim();
    }

    public boolean isAdvancedMode() {
        return dataInterface != null && dataInterface.isAdvancedMode();
    }

    /**
     * Returns whatever setFragment last stored, or null before any call.
     */
    public Fragment getFragment() {
        return fragment;
    }

    public boolean isLeadConverted() {
        return dataInterface != null && dataInterface.isLeadConverted();
    }

    /**
     * Falls back to 5 while no data interface is set, a different fallback from getRetryTimeout's
     * 15.
     */
    public long getDefaultTimeout() {
        return dataInterface == null ? 5 : dataInterface.getDefaultTimeout();
    }

    public String getSourceCode() {
        return dataInterface == null ? "" : dataInterface.getSourceCode();
    }

    public boolean isEmailVerified() {
        return dataInterface != null && dataInterface.isEmailVerified();
    }

    /**
     * Returns early when no data interface is set.
     */
    public void startAgentVerification(FragmentActivity activity) {
        if (dataInterface == null) return;
        dataInterface.startAgentVerification(activity);
    }

    public String getConnectionType() {
        // Reads the locally set value from setConnectionType. A null value comes back as an empty
        // string.
        return connectionType == null ? "" : connectionType;
    }

    public boolean isAddressMatched() {
        return dataInterface != null && dataInterface.isAddressMatched();
    }

    public void submitDetails(String url, FragmentActivity activity) {
        dataInterface.submitDetails(url, activity);
    }

    /**
     * The Context from the first initialize call.
     */
    public Context getContext() {
        return context;
    }

    public boolean isTermsAccepted() {
        return dataInterface != null && dataInterface.isTermsAccepted();
    }

    /**
     * Skipped when no data interface is set; no signature screen is opened.
     */
    public void startSignature(FragmentActivity activity) {
        if (dataInterface == null) return;
        dataInterface.startSignature(activity);
    }

    public String getRecipientName() {
        return dataInterface == null ? "" : dataInterface.getRecipientName();
    }

    public boolean isPortabilityPending() {
        return dataInterface != null && dataInterface.isPortabilityPending();
    }

    /**
     * Returns before reading result when no data interface is set; once a data interface is set,
     * result must be non-null because its CAF number is read for the forwarded call. The
     * transactionId argument itself is never forwarded.
     */
    public void startCafSubmission(FragmentActivity activity, AadhaarCreateCafResponseVO.Result
            result, String customerNumber, String alternateMobileNumber, String connectionType, String transactionId, String maxFrcAmount, String frcAmount, boolean isRepush, boolean isJourneyKonnect, String donorOperator, String donorCircle, ArrayList frcPriceList, LeadAcquisitionModel leadAcquisition, String acquisitionMode, Bundle extraArgs, Location location) {

        if (dataInterface == null) return;
        // the CAF number of the result is passed in place of transactionId
        dataInterface.startCafSubmission(activity, result, customerNumber, alternateMobileNumber, connectionType, result.getCafNumber(), maxFrcAmount, frcAmount, isRepush, isJourneyKonnect, donorOperator, donorCircle, frcPriceList, leadAcquisition, acquisitionMode, extraArgs, location);
    }

    public int getAttemptCount() {
        return dataInterface == null ? 0 : dataInterface.getAttemptCount();
    }

    public boolean isDocsPending() {
        return dataInterface != null && dataInterface.isDocsPending();
    }

    /**
     * No result is shown when no data interface is set.
     */
    public void showVerificationResult(VerificationResponseVO response, FragmentActivity fragmentActivity) {
        if (dataInterface == null) return;
        dataInterface.showVerificationResult(response, fragmentActivity);
    }

    public int getStatusCode() {
        return dataInterface == null ? 0 : dataInterface.getStatusCode();
    }

    /**
     * One of the few flags that falls back to true: with no data interface, consent is reported as
     * required.
     */
    public boolean isConsentRequired() {
        return dataInterface == null || dataInterface.isConsentRequired();
    }

    public boolean isKycPending() {
        return dataInterface != null && dataInterface.isKycPending();
    }

    /**
     * Falls back to the string "0" rather than an empty string, so callers that check for
     * emptiness will not see the unset case as empty.
     */
    public String getReferenceNumber() {
        return dataInterface == null ? "0" : dataInterface.getReferenceNumber();
    }

    public boolean isWalletLinked() {
        return dataInterface != null && dataInterface.isWalletLinked();
    }

    /**
     * The bundle is dropped when no data interface is set.
     */
    public void launchWithBundle(Bundle bundle) {
        if (dataInterface != null) {
            dataInterface.launchWithBundle(bundle);
        }
    }

    public int getRetryLimit() {
        return dataInterface == null ? 0 : dataInterface.getRetryLimit();
    }

    public boolean isMultiSim() {
        return dataInterface != null && dataInterface.isMultiSim();
    }

    /**
     * Stores the name as given, including null; getCustomerName turns a stored null into "".
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getProductCode() {
        return dataInterface == null ? 0 : dataInterface.getProductCode();
    }

    public boolean isAadhaarLinked() {
        return dataInterface != null && dataInterface.isAadhaarLinked();
    }

    /**
     * Stores the value as given; getConnectionType turns a stored null into "".
     */
    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * Forwards to the host's getLastLocation and returns null while no data interface is set.
     */
    public Location getLastKnownLocation() {
        return dataInterface == null ? null : dataInterface.getLastLocation();
    }

    /** The SIM-swap charge for a lost SIM that the customer pays the retailer. */
    public int getLostCustomerCharge() {
        // Falls back to 0 while no data interface is set; the host method it reads is
        // getSimswapCustomerToRetailerLostCharges.
        return dataInterface == null ? 0 : dataInterface.getSimswapCustomerToRetailerLostCharges();
    }

    /** The host's message for a failed location fetch, or null when no data interface is set. */
    public String getLocationErrorMessage() {
        // Forwards to the host's getLocationRetryMessage.
        return dataInterface == null ? null : dataInterface.getLocationRetryMessage();
    }

    public boolean isLocationGranted() {
        // Falls back to true, so with no data interface set the location permission is reported as
        // granted.
        return dataInterface == null || dataInterface.isLocationGranted();
    }

    /**
     * Replaces any stored fragment; passing null clears it.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public LeadAcquisitionModel getLeadModel() {
        // Returns null while no data interface is set.
        return dataInterface == null ? null : dataInterface.getLeadModel();
    }

    public boolean isFaceVerified() {
        return dataInterface != null && dataInterface.isFaceVerified();
    }

    public boolean isEkycStatusErrorHandled() {
        return dataInterface != null && dataInterface.isEkycStatusErrorHandled();
    }

    public boolean isExtendedDeclarationEnabled() {
        return dataInterface != null && dataInterface.isExtendedDeclarationEnabled();
    }

    public boolean isFingerScanDisabled() {
        return dataInterface != null && dataInterface.isFingerScanDisabled();
    }

    public boolean isFrcDisabled() {
        return dataInterface != null && dataInterface.isFrcDisabled();
    }

    public boolean isLocalFingerScanDisabled() {
        return dataInterface != null && dataInterface.isLocalFingerScanDisabled();
    }

    public boolean isNewOtpApiEnabled() {
        return dataInterface != null && dataInterface.isNewOtpApiEnabled();
    }

    public boolean isOrionOperatorInfoEnabled() {
        return dataInterface != null && dataInterface.isOrionOperatorInfoEnabled();
    }

    public boolean isOtpAutoReadEnabled() {
        return dataInterface != null && dataInterface.isOtpAutoReadEnabled();
    }

    public boolean isSimSwapOtpAutoReadEnabled() {
        return dataInterface != null && dataInterface.isSimSwapOtpAutoReadEnabled();
    }

    public boolean isTapToScanEnabled() {
        return dataInterface != null && dataInterface.isTapToScanEnabled();
    }

    public boolean isQrDataValidationEnabled() {
        return dataInterface != null && dataInterface.isQrDataValidationEnabled();
    }

    public boolean isUpcImageMandatory() {
        return dataInterface != null && dataInterface.isUpcImageMandatory();
    }

    public String getTapToScanConfig() {
        // Unlike most string getters, this one returns null rather than "" while no data interface
        // is set.
        return dataInterface == null ? null : dataInterface.getTapToScanConfig();
    }

    /** The signed-in user, or null when nobody is signed in. */
    public String getUser() {
        return dataInterface == null ? null : dataInterface.getUser();
    }

    /** Senders whose SMS carry the journey's OTPs. */
    public List<String> getSenderList() {
        // Builds a new empty list on each call while no data interface is set, so changing that
        // list affects nothing else; otherwise it returns the host's list as the host provides it.
        return dataInterface == null ? new ArrayList<>() : dataInterface.getSenderList();
    }

    /**
     * Can be called at any time and replaces the previous data interface; passing null brings back
     * the fallback values and makes the start methods do nothing again.
     */
    public void setDataInterface(PrepaidDataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }

    /**
     * Callback with one method that receives a single String value.
     */
    public interface CynListener {
        void onComplete(String value);
    }


    /**
     * Contract the host app implements; each PrepaidModule wrapper calls one of these methods. A
     * few wrappers use different names, for example getSubscriberName calls getName,
     * getLastKnownLocation calls getLastLocation and getLocationErrorMessage calls
     * getLocationRetryMessage.
     */
    public interface PrepaidDataInterface {

        boolean isEkycStatusErrorHandled();

        boolean isExtendedDeclarationEnabled();

        boolean isFingerScanDisabled();

        boolean isFrcDisabled();

        boolean isLocalFingerScanDisabled();

        boolean isNewOtpApiEnabled();

        boolean isOrionOperatorInfoEnabled();

        boolean isOtpAutoReadEnabled();

        boolean isSimSwapOtpAutoReadEnabled();

        boolean isTapToScanEnabled();

        boolean isQrDataValidationEnabled();

        boolean isUpcImageMandatory();

        /**
         * Its result reaches callers of getTapToScanConfig unchanged, so a null from the host is
         * passed on as null.
         */
        String getTapToScanConfig();

        String getUser();

        /**
         * The list returned here is handed on unchanged by getSenderList.
         */
        List<String> getSenderList();



        boolean isDocumentUploaded();

        boolean isSimSwapPending();

        String getSimIccid();

        /**
         * Receives each location passed to updateLocation, but only while this interface is the
         * one set.
         */
        void updateLocation(Location location);

        boolean isMnpAllowed();

        boolean isCustomerVerified();

        boolean isRefereeProofEnabled();

        boolean isKycCompleted();

        int getNetworkType();

        boolean isPrepaidEnabled();

        boolean isPostpaidUser();

        boolean isSimActive();

        String getOperatorId();

        int getSimType();

        boolean isEsimSupported();

        String getBrandName();

        String getCircleId();

        String getSourceChannel();

        String getDealerCode();

        boolean isAddressMatched();

        boolean isAadhaarEnabled();

        boolean isNumberPortable();

        boolean isAlternateFlowEnabled();

        /**
         * Its return value goes straight to the caller of getTransferIntent.
         */
        Intent getTransferIntent(FragmentActivity activity, boolean isPrePaidNumber);

        boolean isFinanceApproved();

        boolean isPaymentPending();

        boolean isSimSwapped();

        /**
         * Reached through getSubscriberName.
         */
        String getName();

        String getPlanType();

        String getOrderId();

        String getTariffCode();

        boolean isDeviceRegistered();

        String getCustomerType();

        void startEkyc(FragmentActivity activity);

        int getPinCodeLength();

        /**
         * Receives the device detail and listener unchanged from startDeviceEligibility.
         */
        void startDeviceEligibility(Activity activity, BMDDeviceDetail bmdDeviceDetail
                , BMDEligibilityFlowListener bmdEligibilityFlowListener);

        boolean isSignatureRequired();

        boolean isCustomerActive();

        boolean isIdentityVerified();

        String getCustomerAddress();

        boolean isDuplicateCheckDone();

        String getAddressLine();

        String getPincode();

        boolean isSessionActive();

        void startSignature(FragmentActivity activity);

        void startQuickVerification(FragmentActivity activity);

        String getRecipientName();

        boolean isPortabilityPending();

        void startSimSwapBlock(Activity activity, SimSwapBlockRequest request, SimSwapBlockDataPrepaidFlowListener listener);

        boolean isLocationRequired();

        boolean isNeedsReview();

        boolean isAgeVerified();

        boolean isEmailVerified();

        /**
         * Receives the FragmentManager passed to attachFragmentManager.
         */
        void attachFragmentManager(FragmentManager fragmentManager);

        void startSimTracking(Activity activity, SimTrackingRequest request, SimTrackingListener simTracking);

        boolean isCrossSellEligible();

        /**
         * Receives the url and activity passed to submitDetails unchanged.
         */
        void submitDetails(String url, FragmentActivity activity);

        String getReferenceNumber();

        boolean isRechargeDone();

        boolean isMobileVerified();

        boolean isAddressVerified();

        void startAgentVerification(FragmentActivity fragmentActivity);

        boolean isConsentRequired();

        boolean isKycPending();

        boolean isFaceVerified();

        boolean isVideoVerified();

        long getDefaultTimeout();

        long getRetryTimeout();

        boolean isAgentAssisted();

        boolean isTermsAccepted();

        boolean isFaceMatched();

        boolean isBlacklisted();

        boolean isWhitelisted();

        void startAadhaarAuth(FragmentActivity activity);

        boolean isNewCustomer();

        int getRegion();

        /**
         * The wrapper fills transactionId with the CAF number read from result, not with the
         * caller's own transactionId argument.
         */
        void startCafSubmission(FragmentActivity activity, AadhaarCreateCafResponseVO.Result
                result, String customerNumber, String alternateMobileNumber, String connectionType, String transactionId, String maxFrcAmount, String frcAmount, boolean isRepush, boolean isJourneyKonnect, String donorOperator, String donorCircle, ArrayList frcPriceList, LeadAcquisitionModel leadAcquisition, String acquisitionMode, Bundle extraArgs, Location location);

        boolean isCafGenerated();

        boolean isPanVerified();

        void startMnpCommission(Activity activity, MnpOTFCommissionRequest request, MnpOTFCommissionListener listener);

        boolean isAdvancedMode();

        boolean isMultiSim();

        LeadAcquisitionModel getLeadModel();

        void showVerificationResult(VerificationResponseVO response, FragmentActivity fragmentActivity);

        boolean isWalletLinked();

        int getSimSlotCount();

        boolean isFreeSim();

        String getSourceCode();

        boolean isLeadConverted();

        boolean isAadhaarLinked();

        boolean isDocsPending();

        boolean isPrimaryAccount();

        boolean isProfileComplete();

        /**
         * Receives the bundle unchanged from launchWithBundle.
         */
        void launchWithBundle(Bundle bundle);

        int getAttemptCount();

        boolean isWithinServiceArea(Location location);

        boolean isAadhaarDocsDisabled();

        boolean isLocationRestrictionEnabled();

        boolean isAlphanumericSimAllowed();

        boolean isSimQrResetEnabled();

        boolean isReconnectJourneyEnabled();

        int getRetryCount();

        boolean isSimBlocked();

        boolean isRetryAllowed();

        int getRetryLimit();

        boolean isPhotoCaptured();

        /**
         * Reached through getLastKnownLocation.
         */
        Location getLastLocation();

        /**
         * Reached through getLocationErrorMessage; the wrapper returns null when no data interface
         * is set.
         */
        String getLocationRetryMessage();

        /**
         * Reached through getLostCustomerCharge.
         */
        int getSimswapCustomerToRetailerLostCharges();

        int getProductCode();

        int getStatusCode();

        boolean isProfileLocked();

        boolean isConfigured();

        String getCustomerSegment();

        boolean isConsentGiven();

        boolean isLocationGranted();

        boolean isInActiveNetwork();

        String getProfileState();

        boolean isNumberLocked();

        String getFullName();

        boolean isDocVerified();

        boolean isDispatchAllowed();

        boolean isSimAvailable();

        boolean isDeviceLocked();

    }
}
