/*
 * Answers the prepaid module's questions about the logged-in retailer by implementing
 * PrepaidModule.PrepaidDataInterface. Most answers return a single flag or value from a retailer
 * profile snapshot taken when the instance is built. The constructor reads point-of-sale details
 * from a second profile keyed by the LAPU number, while some getters read live BaseApp or
 * SharedPref state on every call instead. Donor operator and circle stay null until their setters
 * run. The start and show methods turn module requests into actions on the given activity: popping
 * the back stack, launching activities, showing the CAF acknowledgment fragment, or handing
 * requests and listeners to network controllers.
 */
package com.zalmevex.agilelabs.obtevio.utils;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail;
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener;
import com.zalmevex.agilelabs.basedata.bean.MnpOTFCommissionListener;
import com.zalmevex.agilelabs.basedata.bean.MnpOTFCommissionRequest;
import com.zalmevex.agilelabs.basedata.bean.SimTrackingListener;
import com.zalmevex.agilelabs.basedata.bean.SimTrackingRequest;
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.LeadAcquisitionModel;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBlockDataPrepaidFlowListener;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBlockRequest;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.airteltv.fragment.BannerClickUtils;
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.bmd.networkcontroller.BMDNetworkController;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadhaarPosInfoResponseVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.AadhaarAcknowlegmentFragment;
import com.zalmevex.agilelabs.obtevio.esim.bottomsheet.HowToActivateESIMBottomSheetFragment;
import com.zalmevex.agilelabs.obtevio.home.AcquisitionWrapper;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.locationvalidation.IndiaLocationValidation;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.mnpotf.networkcontroller.MnpOTFNetworkController;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeFragment;
import com.zalmevex.agilelabs.obtevio.simswap.networkController.SimSwapNetworkController;
import com.zalmevex.agilelabs.obtevio.simtracking.networkcontroller.SimTrackingNetworkController;
import com.library.applicationcontroller.utils.SimpleScannerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic class to get Acquisition Data required from App, Service apis
 *
 */

public class PrepaidDataWrapper implements PrepaidModule.PrepaidDataInterface {

    /**
     * Retailer profile fetched once at construction, keyed by the user identifier; every flag getter below reads
     * this snapshot, so later profile changes are not seen by this instance.
     */
    private final RetailerApplicationVo retailerVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance()
            .getUserIdentifier());
    /**
     * Copied once at construction and returned unchanged by isIdentityVerified.
     */
    private final boolean rtvEnabled = retailerVo.getModulesDisplayable().isRtvEnableFlag();
    /**
     * Set exactly once in the constructor from the LAPU profile's POS result. All five are null
     * when that profile has no POS data, so getSourceChannel, getFullName, getPincode and
     * getPosPinCode then return null and getPinCodeLength returns 0.
     */
    private final String posPinCode, posName, posCode, uniquePosCode, streetAddress;
    /**
     * fallbackCircleName is assigned only when POS data exists. The donor fields start null and
     * change only through their setters; donorOperator and donorCircle are read back by
     * getRecipientName and getDealerCode.
     */
    private String fallbackCircleName, donorName, donorMobile, donorCircle, donorOperator;

    /**
     * Reads POS data from a second profile lookup keyed by the LAPU number, which may differ from the user identifier
     * profile held in retailerVo.
     */
    public PrepaidDataWrapper() {

        RetailerApplicationVo vo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance()
                .getLapuNumber());
        AadhaarPosInfoResponseVO aadhaarPosInfoResponseVO = vo.getPosData();

        // Without POS data the constructor stops here, leaving the POS fields null and
        // fallbackCircleName unset. getOperatorId then returns null for any circle id other than
        // "55".
        if (null == aadhaarPosInfoResponseVO) {
            posCode = null;
            posName = null;
            streetAddress = null;
            posPinCode = null;
            uniquePosCode = null;
            return;
        }

        // Prefers the circle name from the user identifier profile and falls back to the LAPU number profile only
        // when the first is null.
        fallbackCircleName = retailerVo.getCircleNameReceivedFromVerifyPosAPI();
        if (fallbackCircleName == null && vo.getCircleNameReceivedFromVerifyPosAPI() != null) {
            fallbackCircleName = vo.getCircleNameReceivedFromVerifyPosAPI();
        }

        // Each read goes through getResult(), so POS data is expected to carry a result whenever
        // it is present.
        posName = aadhaarPosInfoResponseVO.getResult().getPosName();
        posCode = aadhaarPosInfoResponseVO.getResult().getPosCode();
        streetAddress = aadhaarPosInfoResponseVO.getResult().getStreetAddress();
        posPinCode = aadhaarPosInfoResponseVO.getResult().getPosPinCode();
        uniquePosCode = aadhaarPosInfoResponseVO.getResult().getUniquePosCode();
    }

    /**
     * Reads the snapshot's modules-displayable block. Like most getters here, it reflects the
     * profile as it was when this wrapper was built, not as it is now.
     */
    @Override
    public boolean isRechargeDone() {
        return retailerVo.getModulesDisplayable()
                .isSimswapComplaince();
    }

    @Override
    public boolean isWalletLinked() {
        return retailerVo.getModulesDisplayable()
                .isFaceDedupeOnCommons();
    }

    @Override
    public boolean isLocationRequired() {
        return retailerVo.getAppFlags()
                .isPrepaidKycCustomerAuthEnabled();
    }

    /**
     * Builds a new IndiaLocationValidation on each call and returns its isLocationInIndia answer;
     * the wrapper keeps no result between calls.
     */
    @Override
    public boolean isWithinServiceArea(Location location) {
        return new IndiaLocationValidation().isLocationInIndia(location);
    }

    /**
     * Reads BaseApp on each call rather than the profile snapshot, so a change to the
     * restrict-add-agent state is seen immediately.
     */
    @Override
    public boolean isProfileLocked() {
        return BaseApp.getInstance().isRestrictAddAgent();
    }

    /**
     * Returns the POS code from the LAPU profile, which is null when that profile had no POS data.
     */
    @Override
    public String getSourceChannel() {
        return posCode;
    }

    @Override
    public boolean isEsimSupported() {
        return retailerVo.getModulesDisplayable()
                .isPincodeRevampEnabled();
    }

    @Override
    public boolean isRefereeProofEnabled() {
        return retailerVo.getAppFlags()
                .isPrepaidRefereeProofEnabled();
    }

    /**
     * Reads the same thumb-capture flag as isFingerScanDisabled, so the two answers always agree.
     */
    @Override
    public boolean isProfileComplete() {
        return retailerVo.getAppFlags()
                .isThumbCaptureDisablePrepaid();
    }

    @Override
    public boolean isFaceVerified() {
        return retailerVo.getAppFlags()
                .isImsEnabled();
    }

    /**
     * Uses the app flag getter getSimswapMonitization, which is separate from the flags-profile
     * key that isVideoVerified looks up.
     */
    @Override
    public boolean isSimSwapPending() {
        return retailerVo.getAppFlags()
                .getSimswapMonitization();
    }

    /**
     * Negates isAlternateNumberOtpDisabledPrepaid, so it is true exactly when that flag is false.
     */
    @Override
    public boolean isNumberLocked() {
        return !retailerVo.getModulesDisplayable()
                .isAlternateNumberOtpDisabledPrepaid();
    }

    @Override
    public boolean isNumberPortable() {
        return retailerVo.getAppFlags()
                .isLocationCachingEnabled();
    }

    /**
     * The app flag value is widened to long as is; no unit conversion happens here.
     */
    @Override
    public long getDefaultTimeout() {
        return retailerVo.getAppFlags()
                .getFetchLocationFromNetworkAfterDelay();
    }

    /**
     * Reads the same blank SIM module flag as isAlphanumericSimAllowed.
     */
    @Override
    public boolean isPaymentPending() {
        return retailerVo.getModulesDisplayable()
                .isBlankSim();
    }

    @Override
    public boolean isSimActive() {
        return retailerVo.getModulesDisplayable().isDisablePosImage();
    }

    @Override
    public boolean isDocsPending() {
        return retailerVo.getModulesDisplayable()
                .isEyeDisabilityFeatureEnabled();
    }

    @Override
    public boolean isAddressVerified() {
        return retailerVo.getAppFlags()
                .isThumbCaptureDisableSimSwap();
    }

    public String getLocationRetryMessage() {
        return retailerVo.getAppFlags().getLocationRetryMessage();
    }

    @Override
    public boolean isIdentityVerified() {
        return rtvEnabled;
    }

    @Override
    public boolean isPortabilityPending() {
        return retailerVo.getAppFlags()
                .isEnableLocationJourney();
    }

    @Override
    public boolean isDocumentUploaded() {
        return retailerVo.getModulesDisplayable()
                .isOCREnabled();
    }

    /**
     * True only when both the eSIM sim swap module flag and the eSIM circle app flag are set.
     * isSignatureRequired shares the circle flag but pairs it with the prepaid eSIM module flag
     * instead.
     */
    @Override
    public boolean isPrimaryAccount() {
        return retailerVo.getModulesDisplayable()
                .isEsimSimswapEnable() && retailerVo.getAppFlags()
                .isEsimCircleEnabled();
    }

    @Override
    public boolean isLocationGranted() {
        return retailerVo.getAppFlags()
                .isFetchLocationFallBackEnabled();
    }

    @Override
    public boolean isSessionActive() {
        return retailerVo.getModulesDisplayable()
                .isQREnabled();
    }

    @Override
    public boolean isTermsAccepted() {
        return retailerVo.getAppFlags()
                .isEnableLocation();
    }

    @Override
    public boolean isDeviceRegistered() {
        return retailerVo.getAppFlags()
                .isPhotoDedupeCircleCheckEnable();
    }

    @Override
    public boolean isCafGenerated() {
        return retailerVo.getModulesDisplayable()
                .isTiltCheckEnabled();
    }

    /**
     * Live BaseApp state, read again on every call.
     */
    @Override
    public boolean isDuplicateCheckDone() {
        return BaseApp.getInstance().isSimTrackingEnabled();
    }

    /**
     * Returns the faulty SIM check count from app flags; getStatusCode reads the separate
     * network-failure count.
     */
    @Override
    public int getAttemptCount() {
        return retailerVo.getAppFlags()
                .getFaultySimCheckCount();
    }

    @Override
    public boolean isNeedsReview() {
        return retailerVo.isUserAgent();
    }

    /**
     * Picks the circle name by circle id. For circle id "55" (the isCustomerVerified test) it
     * returns the snapshot's circle name; otherwise it returns the fallback chosen in the
     * constructor. Example: circle id "12" with no verify-POS circle name in either profile yields
     * null.
     */
    @Override
    public String getOperatorId() {
        if (isCustomerVerified()) {
            return retailerVo.getCircleName();
        } else {
            return fallbackCircleName;
        }
    }

    @Override
    public boolean isCrossSellEligible() {
        return retailerVo.getModulesDisplayable()
                .isAutoFillEnable();
    }

    /**
     * Compares the snapshot's circle id with "55", ignoring case. A null circle id gives false
     * because equalsIgnoreCase treats null as unequal.
     */
    @Override
    public boolean isCustomerVerified() {
        return "55".equalsIgnoreCase(retailerVo.getmCircleId());
    }

    @Override
    public boolean isAgentAssisted() {
        return retailerVo.getModulesDisplayable()
                .isSimChargesEnabled();
    }

    @Override
    public boolean isConsentRequired() {
        return BaseApp.getInstance().isConsentRequired();
    }

    @Override
    public boolean isAadhaarLinked() {
        return retailerVo.getAppFlags()
                .isFaultySimCheckEnabled();
    }

    @Override
    public boolean isConsentGiven() {
        return retailerVo.getModulesDisplayable()
                .isPWDEnabled();
    }

    @Override
    public boolean isVideoVerified() {

        // Looks up the key "simswam.monitization.enabled" in the flags profile. A missing profile,
        // missing map or missing key yields false; otherwise only a value equal to "true" in any
        // case yields true.
        if (retailerVo.getRetailerFlagsProfile() != null && retailerVo.getRetailerFlagsProfile().getFlags() != null && retailerVo.getRetailerFlagsProfile().getFlags().get("simswam.monitization.enabled") != null) {
            return "true".equalsIgnoreCase(retailerVo.getRetailerFlagsProfile().getFlags().get("simswam.monitization.enabled").toLowerCase());
        } else {
            return false;
        }

    }

    @Override
    public boolean isCustomerActive() {
        return retailerVo.getModulesDisplayable()
                .isDisableOtpOperation();
    }

    @Override
    public boolean isPostpaidUser() {
        return retailerVo.getModulesDisplayable()
                .isOCRAddressPopulate();
    }

    @Override
    public boolean isNewCustomer() {
        // Checks BaseApp, its lead data and the lead id in turn, so any missing link gives false
        // instead of throwing. The result is true only when Utils.hasText accepts the lead id.
        return BaseApp.getInstance() != null && BaseApp.getInstance().getLeadData() != null && Utils.hasText(BaseApp.getInstance().getLeadData()
                .getLeadId());
    }

    @Override
    public boolean isBlacklisted() {
        return retailerVo.getModulesDisplayable()
                .isAuthorisationLetterEnable();
    }

    @Override
    public boolean isAddressMatched() {
        return retailerVo.getModulesDisplayable()
                .isEnableESIMInSS();
    }

    @Override
    public boolean isFaceMatched() {
        return retailerVo.getAppFlags()
                .isPrepaidKycPOSAuthEnabled();
    }

    @Override
    public boolean isWhitelisted() {
        return retailerVo.getModulesDisplayable()
                .isAutoReadOtpPosSimswap();
    }

    @Override
    public boolean isAgeVerified() {
        return retailerVo.getModulesDisplayable()
                .isUploadToCommons();
    }

    @Override
    public boolean isPhotoCaptured() {
        return retailerVo.getModulesDisplayable()
                .isAutoReadOtpPos();
    }

    /**
     * Always the opposite of isNewOtpApiEnabled, which negates this same flag.
     */
    @Override
    public boolean isDeviceLocked() {
        return retailerVo.getModulesDisplayable()
                .isCommonOtpOperationDisabled();
    }

    /**
     * Reads the same eKYC 22 error flag as isEkycStatusErrorHandled.
     */
    @Override
    public boolean isEmailVerified() {
        return retailerVo.getAppFlags()
                .isEnableEkyc22Error();
    }

    @Override
    public boolean isMobileVerified() {
        return retailerVo.getModulesDisplayable()
                .isSimswapVanity();
    }

    @Override
    public boolean isDocVerified() {
        return retailerVo.getModulesDisplayable()
                .isUpcPhotoVisibile();
    }

    @Override
    public boolean isAdvancedMode() {
        // A photo dedupe mismatch asks for confirmation only while the dedupe journey is blocked.
        return retailerVo.getAppFlags()
                .isphotoDedupeJourneyBlocked();
    }

    @Override
    public boolean isSimAvailable() {
        return retailerVo.getModulesDisplayable()
                .isUpcOcrEnabled();
    }

    @Override
    public boolean isMnpAllowed() {
        return BaseApp.getInstance().isValdatorRewritePasswordEnabled();
    }

    @Override
    public boolean isDispatchAllowed() {
        return retailerVo.getModulesDisplayable()
                .isUpcPhotoMandatory();
    }

    @Override
    public boolean isKycCompleted() {
        return BaseApp.getInstance().isMnpOtfCommissionEnabled();
    }

    @Override
    public boolean isPanVerified() {
        return retailerVo.getModulesDisplayable()
                .isSimswapAdditionalDataEnable();
    }

    @Override
    public boolean isRetryAllowed() {
        return retailerVo.getModulesDisplayable()
                .isValidateQR();
    }

    @Override
    public boolean isConfigured() {
        return retailerVo.getModulesDisplayable()
                .isValidatePosImage();
    }

    /**
     * Negates isDisableOtpRelaxationPrepaid.
     */
    @Override
    public boolean isFinanceApproved() {
        return !retailerVo.getModulesDisplayable()
                .isDisableOtpRelaxationPrepaid();
    }

    @Override
    public boolean isMultiSim() {
        return retailerVo.getAppFlags()
                .isFamilyDetailsFormEnabled();
    }

    @Override
    public boolean isSimBlocked() {
        return retailerVo.getModulesDisplayable()
                .isCheckEligibilityEnabled();
    }

    @Override
    public boolean isSimSwapped() {
        // Negates isAlternateNumberOtpDisabledSimswap, mirroring isNumberLocked for the sim swap
        // flag.
        return !retailerVo.getModulesDisplayable()
                .isAlternateNumberOtpDisabledSimswap();
    }

    @Override
    public boolean isPrepaidEnabled() {
        // Negates isDisableNepalBhutanPrepaid.
        return !retailerVo.getModulesDisplayable()
                .isDisableNepalBhutanPrepaid();
    }

    @Override
    public boolean isKycPending() {
        // True for circle ids "55", "56" or "16", compared ignoring case. isAadhaarEnabled runs
        // the identical test, so the two always agree, and every id accepted by isCustomerVerified
        // passes here too.
        return "55".equalsIgnoreCase(retailerVo.getmCircleId()) || "56".equalsIgnoreCase(retailerVo.getmCircleId())
                || "16".equalsIgnoreCase(retailerVo.getmCircleId());
    }

    @Override
    public boolean isAadhaarEnabled() {
        return "55".equalsIgnoreCase(retailerVo.getmCircleId()) || "56".equalsIgnoreCase(retailerVo.getmCircleId())
                || "16".equalsIgnoreCase(retailerVo.getmCircleId());
    }

    @Override
    public boolean isFreeSim() {
        return  retailerVo.getAppFlags()
                .isFaceAuthEnabled();
    }

    @Override
    public boolean isLeadConverted() {
        return retailerVo.getAppFlags()
                .isComparePosOnboardingImage();
    }

    @Override
    public String getProfileState() {
        return retailerVo.getAppFlags()
                .getSimswapRetailerChargesMessage();
    }

    /**
     * Shares the stored location with updateLocation through the SharedPref singleton rather than
     * through a field of this wrapper.
     */
    @Override
    public Location getLastLocation() {
        return SharedPref.getInstance()
                .getLocation();
    }

    /**
     * Overwrites the location that getLastLocation returns.
     */
    @Override
    public void updateLocation(Location location) {
        SharedPref.getInstance()
                .saveLocation(location);
    }

    @Override
    public boolean isSignatureRequired() {
        return retailerVo.getModulesDisplayable()
                .isEsimPrepaidEnable() && retailerVo.getAppFlags()
                .isEsimCircleEnabled();
    }

    @Override
    public long getRetryTimeout() {
        return retailerVo.getAppFlags()
                .getOpenCafScreenAfterLocationRetryInSeconds();
    }

    /**
     * Forwards the bundle to MitraAnalytics.logPrepaidCrash; nothing is launched here.
     */
    @Override
    public void launchWithBundle(Bundle bundle) {
        MitraAnalytics.INSTANCE.logPrepaidCrash(bundle);
    }

    /**
     * Always returns null, so callers must handle a missing address line.
     */
    @Override
    public String getAddressLine() {
        return null;
    }

    /**
     * This getter and the int getters after it each return one value from the snapshot with no
     * range check.
     */
    @Override
    public int getNetworkType() {
        return retailerVo.getModulesDisplayable()
                .getPhotoDedupeTimeout();
    }

    @Override
    public int getSimType() {
        return retailerVo.getAppFlags()
                .getSimswapCustomerToRetailerDamagedCharges();
    }

    @Override
    public int getRegion() {
        return retailerVo.getAppFlags()
                .getSimswapRetailerToAirtelDamagedCharges();
    }

    @Override
    public int getProductCode() {
        return retailerVo.getModulesDisplayable()
                .getImageRetryCount();
    }

    @Override
    public int getRetryLimit() {
        return retailerVo.getModulesDisplayable()
                .getImageRetakeThreshold();
    }

    @Override
    public int getStatusCode() {
        return retailerVo.getAppFlags()
                .getFaultySimCheckNwFailureCount();
    }

    /**
     * Read live from BaseApp, not from the snapshot.
     */
    @Override
    public String getName() {
        return BaseApp.getInstance().getPosAgentName();
    }

    @Override
    public LeadAcquisitionModel getLeadModel() {
        return BaseApp.getInstance().getLeadAcquisitionModel();
    }

    /**
     * Returns the unique POS code, not posPinCode; getPosPinCode gives the pin code.
     */
    @Override
    public String getPincode() {
        return uniquePosCode;
    }

    @Override
    public String getPlanType() {
        return retailerVo.getModulesDisplayable()
                .getWatermarkVersion();
    }

    @Override
    public String getFullName() {
        return posName;
    }

    /**
     * Null until setDonorOperator is called.
     */
    @Override
    public String getRecipientName() {
        return donorOperator;
    }

    /**
     * Null until setDonorCircle is called.
     */
    @Override
    public String getDealerCode() {
        return donorCircle;
    }

    @Override
    public String getSourceCode() {
        return retailerVo.getmCircleId();
    }

    @Override
    public String getBrandName() {
        return retailerVo.getParentUserIdentifer();
    }

    @Override
    public String getTariffCode() {

        return "";
    }

    /**
     * Pops the top back stack entry through startQuickVerification, then opens the POS container
     * for the response in the same activity. When called off the UI thread, the pop is posted and
     * may run after openPosContainerFor.
     */
    @Override
    public void showVerificationResult(VerificationResponseVO response, FragmentActivity activity) {
        startQuickVerification(activity);
        new AcquisitionWrapper().openPosContainerFor(response, activity);
    }

    @Override
    public void attachFragmentManager(FragmentManager fm) {
        // The sheet is shown with a null tag, so it cannot be found later by tag on this manager.
        HowToActivateESIMBottomSheetFragment bottomSheetFragment =
                HowToActivateESIMBottomSheetFragment.create();
        bottomSheetFragment.show(fm, null);
    }

    @Override
    public Intent getTransferIntent(FragmentActivity activity, boolean isAadhaar) {
        // Built from the application context with the caller's flag under the key isAadhaar; the
        // caller has to start the intent.
        Intent intent = new Intent(BaseApp.getAppContext(), SimpleScannerActivity.class);
        intent.putExtra("isAadhaar", isAadhaar);
        return intent;
    }

    /**
     * Returns the snapshot's user identifier, whereas getCustomerType reads BaseApp's current one.
     */
    @Override
    public String getUser() {
        return retailerVo.getUserIdentifier();
    }

    @Override
    public String getCircleId() {
        // Returns the application package name, not a value from the profile.
        return BaseApp.getAppContext().getPackageName();
    }

    public boolean isPhotoVerified() {
        return BaseApp.getInstance().isComparePosOnboardingImageEnabled();
    }

    @Override
    public String getCustomerSegment() {
        return retailerVo.getJwtToken();
    }

    @Override
    public void startEkyc(FragmentActivity activity) {
        // Returns at once for a null activity. Otherwise the activity must be a BaseActivity,
        // because the toolbar reset below casts it.
        if (activity == null) {
            return;
        }

        // Pops unconditionally, unlike popToBaseScreen
        activity.getSupportFragmentManager()
                .popBackStack();
        ((BaseActivity) activity).titleText.setVisibility(View.GONE);
        ((BaseActivity) activity).resetToolbarLayout();

        // After the toolbar reset, a new BMDNetworkController opens the account screen for this
        // activity.
        BMDNetworkController networkController = new BMDNetworkController();
        networkController.openMyAccount(activity);

    }


    @Override
    public int getRetryCount() {
        return  retailerVo.getAppFlags().getSimswapRetailerToAirtelLostCharges();
    }

    public int getSimswapCustomerToRetailerLostCharges() {
        return retailerVo.getAppFlags()
                .getSimswapCustomerToRetailerLostCharges();
    }

    @Override
    public int getSimSlotCount() {
        // Returns the fixed value 605 whatever the profile holds.
        return 605;
    }

    public String getPosPinCode() {
        return posPinCode;
    }

    @Override
    public String getOrderId() {

        return  retailerVo.getAppFlags().getSimswapCustomerChargesMessage();
    }

    @Override
    public String getReferenceNumber() {

        return retailerVo.getFrcAmount();
    }

    @Override
    public void startAgentVerification(FragmentActivity activity) {

        // Pops back to the base screen, then starts default onboarding on the fragment
        // PrepaidModule currently holds. That fragment must be a BaseFragment for the cast to
        // succeed.
        startQuickVerification(activity);
        new AcquisitionWrapper((BaseFragment) PrepaidModule.getInstance()
                .getFragment()).startDefaultOnboarding();
    }


    @Override
    public void startQuickVerification(final FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        // Routed through runOnUiThread because popToBaseScreen touches toolbar views, which only
        // the main thread may change. It runs at once when already on that thread and is posted
        // otherwise.
        activity.runOnUiThread(() -> popToBaseScreen(activity));
    }


    @Override
    public void startAadhaarAuth(FragmentActivity activity) {

        // Delegates to the activity's back press handling; the activity must not be null here.
        activity.onBackPressed();
    }

    public void setDonorOperator(String donorOperator) {
        // Feeds getRecipientName.
        this.donorOperator = donorOperator;
    }


    public void setDonorCircle(String donorCircle) {
        // Feeds getDealerCode.
        this.donorCircle = donorCircle;
    }

    public void setDonorName(String donorName) {
        this.donorName = donorName;
    }

    public void setDonorMobile(String donorMobile) {
        this.donorMobile = donorMobile;
    }

    @Override
    public void startSignature(FragmentActivity activity) {
        // NEW_TASK with CLEAR_TASK finishes every activity in the current task and makes the
        // splash screen its new root.
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void startMnpCommission(Activity activity, MnpOTFCommissionRequest mnpOTFCommissionRequest, MnpOTFCommissionListener listener) {
        // Each start method below creates a fresh controller, passes the activity, request and
        // listener straight through, and returns at once; anything sent back reaches the caller
        // through the listener.
        MnpOTFNetworkController controller = new MnpOTFNetworkController();
        controller.checkMnpOTFCommission(activity, mnpOTFCommissionRequest, listener);
    }

    @Override
    public void startDeviceEligibility(Activity activity, BMDDeviceDetail bmdDeviceDetail, BMDEligibilityFlowListener listener) {
        BMDNetworkController controller = new BMDNetworkController();
        controller.checkBMDEligibilityFlow(activity, bmdDeviceDetail, listener);
    }


    @Override
    public void startSimTracking(Activity activity, SimTrackingRequest simTrackingRequest, SimTrackingListener listener) {

        SimTrackingNetworkController controller = new SimTrackingNetworkController();
        controller.checkSimConsentProvided(activity, simTrackingRequest, listener);
    }

    @Override
    public void startSimSwapBlock(Activity activity, SimSwapBlockRequest simSwapBlockRequest, SimSwapBlockDataPrepaidFlowListener listener) {

        SimSwapNetworkController controller = new SimSwapNetworkController();
        controller.simSwapMonetizationMPinVerification(activity, simSwapBlockRequest, listener);
    }

    @Override
    public void startCafSubmission(FragmentActivity activity, AadhaarCreateCafResponseVO.Result result, String customerNumber,
                                   String alternateMobileNumber, String connectionType, String transactionId, String maxFrcAmount,
                                   String frcAmount, boolean isRepush, boolean isJourneyKonnect, String donorOperator,
                                   String donorCircle, ArrayList frcPriceList, LeadAcquisitionModel leadModel, String offerSource,
                                   Bundle params, Location selfieLocation) {

        // The result and selfieLocation must be non-null, since their getters are called directly.
        // frcPriceList must hold Parcelable items for putParcelableArrayList.
        Fragment fragment = new AadhaarAcknowlegmentFragment();
        Bundle args = new Bundle();
        args.putString(AadhaarAcknowlegmentFragment.CAF_NUMBER_KEY, result.getCafNumber());
        args.putString("WELCOME_MESSAGE", result.getMessage());
        // The thanks-app message is copied only when the additional messages map exists and
        // contains the THANKS_APP key.
        if (result.getAdditionalMessages() != null && result.getAdditionalMessages().containsKey("THANKS_APP")) {
            args.putString("AIRTEL_THANKS_MESSAGE", result.getAdditionalMessages().get("THANKS_APP"));
        }
        args.putString(RechargeFragment.FRC_CUSTOMER_NUMBER_KEY, customerNumber);
        args.putString("alternateMobileNumber", alternateMobileNumber);
        args.putString("connectionType", connectionType);
        args.putBoolean("isRepush", isRepush);
        args.putBoolean("isJourneyKonnect", isJourneyKonnect);
        args.putString(RechargeFragment.RECHARGE_TYPE_KEY, RechargeFragment.FRC_TYPE);
        args.putString("transactionID", transactionId);
        args.putString(RechargeFragment.MAX_FRC_AMOUNT_KEY, maxFrcAmount);
        args.putString("aadhaarStatus", "success");
        args.putString(RechargeFragment.FRC_AMOUNT_KEY, frcAmount);
        args.putString("KEY_DONOR_OPERATOR", donorOperator);
        // The selfie location travels as strings. For example, latitude 28.6 is stored as "28.6",
        // and accuracy is stored the same way.
        args.putString("CAF_LATITUDE", String.valueOf(selfieLocation.getLatitude()));
        args.putString("CAF_LONGITUDE", String.valueOf(selfieLocation.getLongitude()));
        args.putString("CAF_LOCATION_ACCURACY", String.valueOf(selfieLocation.getAccuracy()));

        args.putString("KEY_DONOR_CIRCLE", donorCircle);
        args.putString(RechargeFragment.ACQUISITION_MODE_FRC_KEY, offerSource);
        args.putParcelableArrayList("FRC_PRICE_LIST", frcPriceList);
        args.putParcelable("aw_lead_cart_data", leadModel);
        // Copied last, so any key in params overrides the same key set above.
        if (params != null) {
            args.putAll(params);

        }
        fragment.setArguments(args);
        FragmentManager fm = activity.getSupportFragmentManager();
        // The transaction replaces whatever sits in rechargeFragmentContainer.
        FragmentTransaction transaction = fm.beginTransaction()
                .replace(R.id.rechargeFragmentContainer, fragment);
        // The pop is enqueued before the commit, and queued actions run in order. So the current
        // top entry is removed first, and the acknowledgment becomes the new top entry instead of
        // stacking above it.
        fm.popBackStack();
        transaction.addToBackStack(null)
                .commit();
    }

    /**
     * Does nothing once the activity has saved its state, because popBackStack would then throw
     * IllegalStateException; the toolbar is also left as is. The cast needs a BaseActivity.
     */
    private static void popToBaseScreen(FragmentActivity activity) {

        if (!activity.getSupportFragmentManager()
                .isStateSaved()) {
            activity.getSupportFragmentManager()
                    .popBackStack();
            ((BaseActivity) activity).titleText.setVisibility(View.GONE);
            ((BaseActivity) activity).resetToolbarLayout();
        }
    }

    @Override
    public void submitDetails(String url, FragmentActivity activity) {
        // Opening the URL is left entirely to BannerClickUtils.openExternalUrl.
        BannerClickUtils.openExternalUrl(url, activity);
    }

    @Override
    public boolean isEkycStatusErrorHandled() {
        return retailerVo.getAppFlags().isEnableEkyc22Error();
    }

    @Override
    public boolean isUpcImageMandatory() {
        return retailerVo.getModulesDisplayable().isUpcPhotoMandatory();
    }

    @Override
    public boolean isOtpAutoReadEnabled() {
        return retailerVo.getModulesDisplayable().isAutoReadOtpPos();
    }

    @Override
    public boolean isSimSwapOtpAutoReadEnabled() {
        return retailerVo.getModulesDisplayable().isAutoReadOtpPosSimswap();
    }

    @Override
    public boolean isQrDataValidationEnabled() {
        return retailerVo.getModulesDisplayable().isValidateQR();
    }

    @Override
    public boolean isFrcDisabled() {
        // The flag is the profile's frcBlocking: "ON" blocks FRC.
        return retailerVo.getAppFlags().isFRCEnabled();
    }

    @Override
    public boolean isFingerScanDisabled() {
        return retailerVo.getAppFlags().isThumbCaptureDisablePrepaid();
    }

    /**
     * Read live from BaseApp on every call.
     */
    @Override
    public boolean isOrionOperatorInfoEnabled() {
        return BaseApp.getInstance().isOrionEnabled();
    }

    @Override
    public String getCustomerAddress() {
        return BaseApp.getInstance().getCustomerAddress();
    }

    @Override
    public List<String> getSenderList() {
        // Returns BaseApp's list directly; this method adds no copy or filtering.
        return BaseApp.getInstance().getWhitelistedSenderIds();
    }

    @Override
    public boolean isAadhaarDocsDisabled() {
        return retailerVo.getModulesDisplayable().isDisableAadhaar();
    }

    @Override
    public boolean isLocationRestrictionEnabled() {
        return retailerVo.getAppFlags().isGeoFencingEnabledForRetailerOnboarding();
    }

    @Override
    public boolean isAlphanumericSimAllowed() {
        return retailerVo.getModulesDisplayable().isBlankSim();
    }

    @Override
    public boolean isSimQrResetEnabled() {
        // Both toggles go through isProfileFlagOn, so an absent key reads as off.
        return isProfileFlagOn("isSimQrResetEnabled");
    }

    @Override
    public boolean isReconnectJourneyEnabled() {
        return isProfileFlagOn("isReconnectJourneyEnabled");
    }

    /** A flag of the retailer's flags profile, named as its reader; on only when "true" (any case). */
    private boolean isProfileFlagOn(String key) {
        // Guards each step of the profile, map and key lookup. equalsIgnoreCase returns false for
        // a null value, so a missing key is off, while "TRUE" or "True" count as on.
        return retailerVo.getRetailerFlagsProfile() != null && retailerVo.getRetailerFlagsProfile().getFlags() != null
                && "true".equalsIgnoreCase(retailerVo.getRetailerFlagsProfile().getFlags().get(key));
    }

    @Override
    public boolean isInActiveNetwork() {
        // Negates BaseApp.isNetworkConnected: true when there is no connection.
        return !BaseApp.isNetworkConnected();
    }

    @Override
    public String getCustomerType() {
        return BaseApp.getInstance().getUserIdentifier();
    }

    @Override
    public int getPinCodeLength() {
        // Counts the characters of the POS pin code; for example, "560001" gives 6. It is 0 when
        // POS data was missing.
        return posPinCode == null ? 0 : posPinCode.length();
    }

    @Override
    public String getSimIccid() {
        // The retailer app holds no SIM ICCID of its own.
        return null;
    }

    @Override
    public String getTapToScanConfig() {
        // Returns the LAPU number, the same key the constructor used for the POS profile lookup.
        return BaseApp.getInstance().getLapuNumber();
    }

    @Override
    public boolean isAlternateFlowEnabled() {
        return retailerVo.getModulesDisplayable().isAlternateRelationTypeEnabled();
    }

    @Override
    public boolean isExtendedDeclarationEnabled() {
        return retailerVo.getModulesDisplayable().isOTPComplianceEnabled();
    }

    @Override
    public boolean isLocalFingerScanDisabled() {
        return BaseApp.getInstance().isThumbCaptureDisabledCocp();
    }

    @Override
    public boolean isNewOtpApiEnabled() {
        // Negates isCommonOtpOperationDisabled, so it is always the opposite of isDeviceLocked.
        return !retailerVo.getModulesDisplayable().isCommonOtpOperationDisabled();
    }

    @Override
    public boolean isTapToScanEnabled() {
        // Live BaseApp face-auth biometric flag.
        return BaseApp.getInstance().isFaceAuthBiometricEnabled();
    }
}
