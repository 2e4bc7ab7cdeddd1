/*
 * Declares everything the postpaid code asks of its host as an abstract contract with no state of
 * its own: feature switches, identity and store details, service base URLs, tokens, and hooks that
 * open screens or start flows on a given Activity. No member has a body, so a concrete subclass
 * must supply every one. Callers read flags and strings through the getters and hand control back
 * to the host through the void methods. Any link between members, such as whether getLocation
 * returns what updateLocation received, rests entirely on the subclass.
 */
package com.android.postpaid_jk.beans;

import android.app.Activity;
import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail;
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener;
import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData;
import com.zalmevex.agilelabs.basedata.bean.SimTrackingListener;
import com.zalmevex.agilelabs.basedata.bean.SimTrackingRequest;

/**
 * There are no fields here, so an instance can only come from a subclass. Nothing caches results:
 * each boolean is whatever the subclass returns at the time of the call.
 */
public abstract class PosPaidRequestBean {

    public abstract boolean isSilentLogin();

    public abstract boolean getOCRScanningPostpaid();

    public abstract boolean isLivenessCHeck();

    public abstract boolean enablePosOnBoarding();

    public abstract boolean isDisableAutoReadPosOtp();

    public abstract boolean enableValidateMnp();

    public abstract boolean isSimTrackingEnabled();

    /**
     * The method returns nothing, so the consent outcome can only reach the caller through the
     * passed SimTrackingListener.
     */
    public abstract void checkSimTrackingConsent(Activity activity, SimTrackingRequest simTrackingRequest, SimTrackingListener simTrackingListener);

    public abstract boolean enableMnpUPCImage();

    public abstract boolean disabledMigratedAPI();

    public abstract boolean disableSdkCamera();

    public abstract boolean disableOtpOperation();

    public abstract boolean isWhiteBackgroundRequired();

    /**
     * The isDKYC flag is passed straight to the implementation along with the FragmentActivity the
     * flow runs from.
     */
    public abstract void startBMDRegistrationFlow(FragmentActivity fragmentActivity, boolean isDKYC);

    public abstract void cancelDirectAcquisitionJourney(FragmentActivity fragmentActivity);

    public abstract void redirectToDkycJounrey();

    /**
     * This is paired with isAadhaarJourney below, but the spelling differs (Aadhar vs Aadhaar), so
     * a text search for one name misses the other.
     */
    public abstract void setIsAadharJourney(boolean isAadharJourney);

    public abstract boolean isAadhaarJourney();

    public abstract boolean isQrEnabled();

    public abstract String aadhaarNumber();

    /**
     * The threshold is a long, so it can exceed the int range; its unit is fixed by the
     * implementation, not here.
     */
    public abstract long getSimConsentTrackingThreshold();

    public abstract boolean isRtvEnabled();

    public abstract boolean enableEsim();

    /**
     * Pushes a Location into the implementation; getLocation further down is the matching read.
     */
    public abstract void updateLocation(Location location);

    public abstract boolean isThumbCaptureDisablePostpaid();

    public abstract String getCircleId();

    public abstract String getCircleName();

    public abstract String getNdsCircleCode();

    public abstract String getStoreId();

    public abstract String getUserIdentifier();

    public abstract String getAppName();

    /**
     * getAppVersion gives an int while getVersionName gives a String. Nothing here converts one
     * into the other.
     */
    public abstract int getAppVersion();

    public abstract String getVersionName();

    public abstract boolean isCombinedJourneyEnabled();

    public abstract String getPosCode();

    public abstract String getUniquePosCode();

    public abstract boolean isAgent();

    public abstract String getRegisteredMsisdn();

    public abstract String getMsisdn();

    public abstract String getAgentName();

    public abstract boolean isEnableCorporateImage();

    public abstract String getLapuNumber();
    public abstract boolean isFacematch();
    public abstract boolean isPincodeRevampEnabled();
    public abstract boolean isFaceAuthBiometricEnabled();

    public abstract String getDeclaration();

    public abstract boolean isP2POn();

    public abstract Location getLocation();

    public abstract String getInteractionId();

    public abstract String getPosInteractionId();

    public abstract boolean autoFilledData();

    /**
     * Like checkSimTrackingConsent, this returns void, so its outcome reaches the caller only
     * through the passed listener.
     */
    public abstract void callScannerDeviceRegistrationApi(Activity requireActivity, BMDDeviceDetail deviceValue, BMDEligibilityFlowListener bmdEligibilityFlowListener);

    /**
     * Returns the nested DeclarationResponseData.Result type, while getDeclaration returns a plain
     * String; the two members are separate.
     */
    public abstract DeclarationResponseData.Result getDeclartionResultResponse();

    public abstract boolean disableFNFNT();

    public abstract boolean isAltOtpDisabledForLocalCustPostpaid();

    public abstract boolean isEnabledOtpRelaxationPostpaid();

    public abstract void howToActivateEsim(Activity activity);

    public abstract void openFAQPage(String onMobileClick, Activity activity);

    public abstract boolean isDndDisable();

    public abstract boolean isJKorNesa();

    public abstract boolean isEnableValidateJourney();

    public abstract boolean isJkCircle();

    public abstract boolean isPosLiveImageDisable();

    public abstract boolean enableParentConsent();

    public abstract boolean isPostpaidKycPOSAuthEnabled();

    public abstract boolean isPostpaidKycCustomerAuthEnabled();

    public abstract boolean isAlternateNumberOtpEnabledPostpaid();

    public abstract boolean isAlternateNumberTypeDisable();

    public abstract boolean isGSTMigratedApi();

    public abstract String getBiometricEnv();

    public abstract void openHowToFindEID();

    public abstract boolean isEsimEmailVerificationDisable();

    public abstract String getJwtToken();
    public abstract  boolean isEnableRequesterForPostpaid();
    public abstract  boolean isEyeDisabilityFeatureEnabled();

    public abstract String getRetailerToken();
    /**
     * Each service base URL comes from its own getter, so the host decides every endpoint and none
     * is fixed in this class.
     */
    public  abstract String getOrionUrl();

    public  abstract String getThorUrl();

    public  abstract String getmEcafButterflyUrl();
    public  abstract String getEcafCommonsUrl();

    public  abstract boolean enableValidateImageApi();

    public  abstract boolean enablePWDImage();
    public abstract boolean isEkyc22ErrorEnabled();

    public abstract boolean isValdatorPasswordRewriteEnabled();

    public abstract boolean isEnableNepalBhutanPostpaid();

    public abstract boolean isPostpaidRefereeProofEnabled();
    public  abstract  String getParentUserIdentifier();
    public abstract String language();

    public abstract String getPostStoreName();

    public abstract String getPostPaidStoreAddress();

    public abstract String getPostActivationBaseUrl();



}
