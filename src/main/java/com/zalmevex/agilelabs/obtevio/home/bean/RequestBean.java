/*
 * Supplies the postpaid onboarding SDK, through its PosPaidRequestBean overrides, with the session
 * values, feature flags and navigation hooks it asks for. The constructor captures the store,
 * circle, token, MSISDN, declaration and language values from the caller, and looks up the
 * retailer application object for the current user once. Most boolean getters read the module or
 * app flags on that object, some of them negating a "disable" flag; others come from the BaseApp
 * or SharedPref singletons or are fixed. The registered MSISDN and the POS interaction id start
 * null and are filled only by their setters. The eSIM bottom sheets and the redirect to
 * acquisition work through the fragment passed in.
 */
package com.zalmevex.agilelabs.obtevio.home.bean;

import android.app.Activity;
import android.location.Location;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail;
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener;
import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData;
import com.zalmevex.agilelabs.basedata.bean.SimTrackingListener;
import com.zalmevex.agilelabs.basedata.bean.SimTrackingRequest;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.airteltv.fragment.BannerClickUtils;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.bmd.networkcontroller.BMDNetworkController;
import com.zalmevex.agilelabs.obtevio.esim.bottomsheet.FindEIDBottomSheetFragment;
import com.zalmevex.agilelabs.obtevio.esim.bottomsheet.HowToActivateESIMBottomSheetFragment;
import com.zalmevex.agilelabs.obtevio.home.AcquisitionWrapper;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.simtracking.networkcontroller.SimTrackingNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.SharedPref;
import com.android.postpaid_jk.beans.PosPaidRequestBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.posKyc.model.bean.AadhaarListVO;

import java.util.ArrayList;

public class RequestBean extends PosPaidRequestBean {
    /**
     * Retailer application object for the user identifier BaseApp reports at construction time;
     * every flag getter below reads through this single lookup, so a later change of user in
     * BaseApp is not seen by this instance.
     */
    private final RetailerApplicationVo applicationVo;
    /**
     * Returned by getUniquePosCode and filled from the last constructor argument, which is
     * separate from the mUniquePosCode argument that ends up in mPosCode.
     */
    private final String uniquePosCode;
    ArrayList<AadhaarListVO> mAadhaarList;
    /**
     * Host fragment that supplies the fragment manager for the eSIM bottom sheets and the activity
     * for the redirect; redirectToDkycJounrey returns early when it or its activity is null.
     */
    private BaseFragment fragment;
    private String mPostStoreName;
    private String mPostStoreAddress;
    private String mCircleName;
    private String mStoreId;
    private String mLapuNumber;
    private String mAppName;
    private String mJwtToken;
    private String mCircleId;
    private String mNdsCircleCode;
    /**
     * mPosCode holds the mUniquePosCode constructor argument and is what getPosCode returns.
     */
    private String mRetailerToken, mPosCode;
    private String posAadhaarNumber;
    private String mInteractionId;
    private String mMsisdn;
    /**
     * Starts from the constructor argument and can be changed later through setIsAadharJourney.
     */
    private boolean isAadharJourney;
    private DeclarationResponseData.Result result;
    /**
     * Device MSISDN set by setDeviceMsisdn, distinct from mMsisdn, which the constructor sets; it
     * stays null until that setter runs.
     */
    private String msisdn;
    /**
     * Null until setPosInteractionId is called, because the constructor does not set it.
     */
    private String posInteractionId;

    private String declaration;

    private String langauage;

    /**
     * Stores each argument in a field, but not under matching names: mUniquePosCode (third)
     * becomes mPosCode, the last argument uniquePosCode becomes the field of that name, and
     * declarationResonseResult becomes result.
     */
    public RequestBean(String mStoreName, String mStoreAddress, String mUniquePosCode, String mCircleName, String mStoreId
            , String mLapuNumber, String mAppName, String mJwtToken, String mCircleId, String mNdsCircleCode,
                       String mRetailerToken, ArrayList<AadhaarListVO> mAadhaarList, String mMsisdn, String mInteractionId,
                       String declaration, String language, DeclarationResponseData.Result declarationResonseResult, boolean isAadhaarJocurney,
                       String posAadhaarNumbers,BaseFragment fragment,String uniquePosCode ) {
        this.mPostStoreName = mStoreName;
        this.mPostStoreAddress = mStoreAddress;
        this.mCircleName = mCircleName;
        this.mStoreId = mStoreId;
        this.fragment = fragment;
        // The retailer lookup happens here, using the identifier BaseApp holds at this moment, and
        // its result backs every applicationVo read below.
        applicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());
        this.mLapuNumber = mLapuNumber;
        this.mAppName = mAppName;
        this.mJwtToken = mJwtToken;
        this.mCircleId = mCircleId;
        this.mNdsCircleCode = mNdsCircleCode;
        this.mRetailerToken = mRetailerToken;
        this.mAadhaarList = mAadhaarList;
        this.mMsisdn = mMsisdn;
        this.mPosCode = mUniquePosCode;
        this.mInteractionId = mInteractionId;
        this.declaration = declaration;
        this.langauage = language;
        this.result = declarationResonseResult;
        this.isAadharJourney = isAadhaarJocurney;
        this.posAadhaarNumber = posAadhaarNumbers;
        this.uniquePosCode = uniquePosCode;
    }

  public  void setAadhaarDetails(){

  }

    /**
     * Like most flag getters below, this reads a module flag from the retailer object captured in
     * the constructor.
     */
    @Override
    public boolean autoFilledData() {
        return applicationVo.getModulesDisplayable().isAutoFillPostPaidEnable();
    }


    @Override
    public String getUniquePosCode() {
        return uniquePosCode;
    }

    @Override
    public String getAppName() {
        return mAppName;
    }

    /**
     * The agent name, like isAgent, the biometric check and the SIM tracking values, is read from
     * BaseApp on each call rather than captured at construction.
     */
    @Override
    public String getAgentName() {
        return BaseApp.getInstance().getPosAgentName();
    }

    /**
     * Fixed version string; getAppVersion returns the matching integer form, 605, as a separate
     * literal.
     */
    @Override
    public String getVersionName() {
        return "6.05";
    }

    /**
     * The location is shared through SharedPref rather than held in a field of this bean, so
     * updateLocation changes what later getLocation calls return.
     */
    @Override
    public Location getLocation() {
        return SharedPref.getInstance().getLocation();
    }

    @Override
    public void updateLocation(Location mLocation) {
        SharedPref.getInstance().saveLocation(mLocation);
    }

    @Override
    public int getAppVersion() {
        return 605;
    }

    @Override
    public String getJwtToken() {
        return mJwtToken;
    }

    @Override
    public String getCircleId() {
        return mCircleId;
    }

    @Override
    public String getCircleName() {
        return mCircleName;
    }

    /**
     * This endpoint and the other service URLs below are fixed literals, not derived from the
     * constructor arguments or from any flag.
     */
    @Override
    public String getPostActivationBaseUrl() {
        return "https://ecaf.example:9443/post-activation-process";
    }

    @Override
    public String getmEcafButterflyUrl() {
        return "https://ecaf.example:9443/ecaf-postpaid";
    }

    @Override
    public String getStoreId() {
        return mStoreId;
    }

    /**
     * Whether a white background is required follows the face-auth app flag, not a flag of its
     * own.
     */
    @Override
    public boolean isWhiteBackgroundRequired() {
        return applicationVo.getAppFlags().isFaceAuthEnabled();
    }

    @Override
    public boolean getOCRScanningPostpaid() {
        return applicationVo.getModulesDisplayable().isOCRPostPaidEnabled();
    }

    @Override
    public boolean isGSTMigratedApi() {
        return applicationVo.getModulesDisplayable().isGSTMigratedApi();
    }

    @Override
    public String language() {
        return langauage;
    }

    /**
     * Negates the disable flag: when isAlternateNumberOtpDisabledPostpaid is true this returns
     * false, and when it is false alternate-number OTP counts as enabled.
     */
    @Override
    public boolean isAlternateNumberOtpEnabledPostpaid() {
        return !applicationVo.getModulesDisplayable().isAlternateNumberOtpDisabledPostpaid();
    }

    @Override
    public boolean isAltOtpDisabledForLocalCustPostpaid() {
        // Not negated: the name matches the disable flag, so this returns true when the flag is on.
        return applicationVo.getModulesDisplayable().isAltOtpDisabledForLocalCustPostpaid();
    }

    /**
     * Fixed biometric environment code that no flag or argument changes.
     */
    @Override
    public String getBiometricEnv() {
        return "P";
    }

    @Override
    public boolean isAadhaarJourney() {
        return isAadharJourney;
    }

    /**
     * Overwrites the value the constructor set, so later isAadhaarJourney calls return the new
     * value.
     */
    @Override
    public void setIsAadharJourney(boolean value) {
        this.isAadharJourney = value;
    }

    @Override
    public String getLapuNumber() {
        return mLapuNumber;
    }

    @Override
    public boolean isAgent() {
        return BaseApp.getInstance().isUserAgent();
    }

    /**
     * The answer comes from the family-details-form app flag, not from a circle check.
     */
    @Override
    public boolean isJKorNesa() {
        return applicationVo.getAppFlags().isFamilyDetailsFormEnabledOnPostpaid();
    }

    @Override
    public boolean isValdatorPasswordRewriteEnabled() {
        return BaseApp.getInstance().isValdatorRewritePasswordEnabled();
    }

    @Override
    public String aadhaarNumber() {
        return posAadhaarNumber;
    }

    @Override
    public boolean enablePWDImage() {
        return applicationVo.getModulesDisplayable().isPWDPostpaidEnabled();
    }

    @Override
    public boolean isEyeDisabilityFeatureEnabled() {
        return applicationVo.getModulesDisplayable().isEyeDisabilityFeatureEnabled();
    }

    @Override
    public String getOrionUrl() {
        return "https://ecaf.example:9443/orion-prepaid";
    }

    @Override
    public String getThorUrl() {
        return "https://ecaf.example:9443/thor-preorder";
    }

    @Override
    public boolean isLivenessCHeck() {
        return applicationVo.getModulesDisplayable().isPostpaidLivenessCheck();
    }

    @Override
    public boolean disabledMigratedAPI() {
        return applicationVo.getModulesDisplayable().isDisabledMigratedAPI();
    }

    @Override
    public String getEcafCommonsUrl() {
        return "https://ecaf.example:9443/ecaf-commons";
    }

    /**
     * Both user identifiers come from the retailer object, not from the constructor arguments.
     */
    @Override
    public String getUserIdentifier() {
        return applicationVo.getUserIdentifier();
    }

    @Override
    public String getParentUserIdentifier() {
        return applicationVo.getParentUserIdentifer();
    }

    @Override
    public boolean enableValidateMnp() {
        return applicationVo.getModulesDisplayable().isCheckEligibilityEnabled();
    }

    /**
     * Compares the circle id on the retailer object, not the mCircleId argument, against a
     * literal; because equalsIgnoreCase is called on the literal, a null circle id gives false
     * instead of throwing.
     */
    @Override
    public boolean isJkCircle() {
        return "55".equalsIgnoreCase(applicationVo.getmCircleId());
    }


    @Override
    public String getNdsCircleCode() {
        return mNdsCircleCode;
    }


    @Override
    public boolean isFaceAuthBiometricEnabled() {
        return BaseApp.getInstance().isFaceAuthBiometricEnabled();
    }

    @Override
    public boolean isPosLiveImageDisable() {
        return applicationVo.getModulesDisplayable().isDisablePosImage();
    }

    @Override
    public boolean enablePosOnBoarding() {
        return applicationVo.getAppFlags().isComparePosOnboardingImage();
    }

    @Override
    public boolean isEnableCorporateImage() {
        return applicationVo.getModulesDisplayable().isEnableCorporateImage();
    }

    @Override
    public boolean isQrEnabled() {
        return applicationVo.getModulesDisplayable().isQRPostPaidEnabled();
    }

    @Override
    public String getRetailerToken() {
        return mRetailerToken;
    }

    @Override
    public String getPosCode() {
        return mPosCode;
    }

    /**
     * True only when both the postpaid eSIM module flag and the eSIM circle app flag are on; if
     * either is off, eSIM is disabled.
     */
    @Override
    public boolean enableEsim() {
        return applicationVo.getModulesDisplayable().isEsimPostpaidEnable() && applicationVo.getAppFlags().isEsimCircleEnabled();
    }

    /**
     * Sets the value getRegisteredMsisdn returns; getMsisdn keeps returning the constructor value.
     */
    public void setDeviceMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @Override
    public String getRegisteredMsisdn() {
        return msisdn;
    }

    @Override
    public String getInteractionId() {
        return mInteractionId;
    }

    @Override
    public String getMsisdn() {
        return mMsisdn;
    }

    public void setPosInteractionId(String posInteractionId) {
        this.posInteractionId = posInteractionId;
    }

    @Override
    public String getPosInteractionId() {
        return posInteractionId;
    }


    /**
     * Negated: when the disable-relaxation flag is set, this returns false.
     */
    @Override
    public boolean isEnabledOtpRelaxationPostpaid() {
        return !applicationVo.getModulesDisplayable().isDisableOtpRelaxationPostpaid();
    }

    @Override
    public String getPostStoreName() {
        return mPostStoreName;
    }

    @Override
    public String getPostPaidStoreAddress() {
        return mPostStoreAddress;
    }

    @Override
    public boolean isEnableRequesterForPostpaid() {
        return applicationVo.getAppFlags().isEnableRequesterForPostpaid();
    }

    @Override
    public boolean isEnableValidateJourney() {
        return applicationVo.getModulesDisplayable().isEnableValidateJourney();
    }

    @Override
    public boolean isPostpaidRefereeProofEnabled() {
        return applicationVo.getAppFlags().getIsPostpaidRefereeProofEnabled();
    }

    @Override
    public boolean isEkyc22ErrorEnabled() {
        return applicationVo.getAppFlags().isEnableEkyc22Error();
    }

    @Override
    public boolean isRtvEnabled() {
        return applicationVo.getModulesDisplayable().isRtvEnableFlag();
    }

    @Override
    public boolean enableMnpUPCImage() {
        return applicationVo.getModulesDisplayable().isEnableMnpUPCImage();
    }

    @Override
    public boolean enableValidateImageApi() {
        return applicationVo.getModulesDisplayable().isValidatePosImage();
    }

    /**
     * Inverted the other way from its neighbours: it reports "disabled" when the relation-type
     * enabled flag is false.
     */
    @Override
    public boolean isAlternateNumberTypeDisable() {
        return !applicationVo.getModulesDisplayable().isAlternateRelationTypeEnabled();
    }

    /**
     * Returns true unless isDisableNepalBhutanPostpaid is set.
     */
    @Override
    public boolean isEnableNepalBhutanPostpaid() {
        return !applicationVo.getModulesDisplayable().isDisableNepalBhutanPostpaid();
    }

    /**
     * Returns true when the auto-read flag is off; for example, isAutoReadOtpPos false gives true.
     */
    @Override
    public boolean isDisableAutoReadPosOtp() {
        return !applicationVo.getModulesDisplayable().isAutoReadOtpPos();
    }

    /**
     * Fixed answer not read from any flag; isDndDisable, isP2POn, isSilentLogin,
     * isCombinedJourneyEnabled, enableParentConsent and isFacematch below also return false, and
     * isEsimEmailVerificationDisable returns true.
     */
    @Override
    public boolean disableFNFNT() {
        return false;
    }

    @Override
    public boolean disableSdkCamera(){
        return applicationVo.getModulesDisplayable().disableSdkCamera();
    }

    @Override
    public boolean isDndDisable() {
        return false;
    }

    @Override
    public boolean isThumbCaptureDisablePostpaid() {
        return applicationVo.getAppFlags().isThumbCaptureDisablePostpaid();
    }

    /**
     * Returns the declaration result object given to the constructor; getDeclaration returns the
     * separate declaration string.
     */
    @Override
    public DeclarationResponseData.Result getDeclartionResultResponse() {
        return result;
    }

    @Override
    public boolean isP2POn() {
        return false;
    }

    @Override
    public String getDeclaration() {
        return declaration;
    }

    @Override
    public boolean isSilentLogin() {
        return false;
    }

    @Override
    public boolean isSimTrackingEnabled() {
        return BaseApp.getInstance().isSimTrackingEnabled();
    }

    /**
     * Builds a new controller on each call; the consent result reaches the caller only through
     * simTrackingListener, not through a return value.
     */
    @Override
    public void checkSimTrackingConsent(Activity activity, SimTrackingRequest request,
                                        SimTrackingListener simTrackingListener) {
        SimTrackingNetworkController simTrackingNetworkController = new SimTrackingNetworkController();
        simTrackingNetworkController.checkSimConsentProvided(activity, request, simTrackingListener);
    }



    @Override
    public boolean isCombinedJourneyEnabled() {
        return false;
    }

    @Override
    public boolean enableParentConsent() {
        return false;
    }

    /**
     * Passed through from BaseApp with no conversion.
     */
    @Override
    public long getSimConsentTrackingThreshold() {
        return BaseApp.getInstance().getSimConsentPackingMonth();
    }


    @Override
    public boolean isPostpaidKycCustomerAuthEnabled() {
        return applicationVo.getAppFlags().isPostpaidKycCustomerAuthEnabled();
    }

    @Override
    public boolean isPincodeRevampEnabled() {
        return applicationVo.getModulesDisplayable().isPincodeRevampEnabled();
    }


    @Override
    public boolean disableOtpOperation() {
        return applicationVo.getModulesDisplayable().isDisableOtpOperation();
    }

    @Override
    public boolean isPostpaidKycPOSAuthEnabled() {
        return applicationVo.getAppFlags().isPostpaidKycPOSAuthEnabled();
    }

    @Override
    public boolean isFacematch() {
        return false;
    }

    /**
     * A null activity makes this a no-op; otherwise the activity must be a BaseActivity, or the
     * cast used for the title and toolbar reset throws ClassCastException.
     */
    @Override
    public void startBMDRegistrationFlow(FragmentActivity fragmentActivity, boolean shouldPopBackBefore) {
        if (fragmentActivity == null) {
            return;
        }

        // With shouldPopBackBefore set, the back stack is popped twice in total, here and on the
        // next step, before the toolbar reset and the openMyAccount call.
        if (shouldPopBackBefore) {
            fragmentActivity.getSupportFragmentManager().popBackStack();
        }

        // FragmentManager.popBackStack is asynchronous, so these pops are queued and performed
        // later, not completed before the following lines run.
        fragmentActivity.getSupportFragmentManager().popBackStack();
        ((BaseActivity) fragmentActivity).titleText.setVisibility(View.GONE);
        ((BaseActivity) fragmentActivity).resetToolbarLayout();

        BMDNetworkController bmdNetworkController = new BMDNetworkController();
        bmdNetworkController.openMyAccount(fragmentActivity);
    }

    /**
     * Performs the same unwind as startBMDRegistrationFlow with a single pop and no follow-up
     * navigation, and has the same BaseActivity requirement.
     */
    @Override
    public void cancelDirectAcquisitionJourney(FragmentActivity fragmentActivity) {
        if (fragmentActivity == null) {
            return;
        }

        fragmentActivity.getSupportFragmentManager().popBackStack();
        ((BaseActivity) fragmentActivity).titleText.setVisibility(View.GONE);
        ((BaseActivity) fragmentActivity).resetToolbarLayout();
    }

    /**
     * Builds a new controller on each call; the eligibility outcome comes back through
     * bmdEligibilityFlowListener.
     */
    @Override
    public void callScannerDeviceRegistrationApi(Activity activity, BMDDeviceDetail bmdDeviceDetail
            , BMDEligibilityFlowListener bmdEligibilityFlowListener) {
        BMDNetworkController bmdNetworkController = new BMDNetworkController();
        bmdNetworkController.checkBMDEligibilityFlow(activity,bmdDeviceDetail, bmdEligibilityFlowListener);
    }


    @Override
    public boolean isEsimEmailVerificationDisable() {
        return true;
    }

    /**
     * Shows the sheet on the host fragment's fragment manager with a null tag.
     */
    @Override
    public void openHowToFindEID() {
        FindEIDBottomSheetFragment.create().show(fragment.getFragmentManager(), null);
    }

    /**
     * Delegates to BannerClickUtils with the caller's activity.
     */
    @Override
    public void openFAQPage(String url, Activity activity) {
        BannerClickUtils.openExternalUrl(url, activity);
    }

    /**
     * Like openHowToFindEID, this shows its sheet through the host fragment's fragment manager.
     */
    @Override
    public void howToActivateEsim(Activity activity) {
        HowToActivateESIMBottomSheetFragment.create().show(fragment.getFragmentManager(), null);
    }

    @Override
    public void redirectToDkycJounrey() {

        // Does nothing when there is no fragment or the fragment has no activity.
        if(fragment==null || fragment.getActivity() == null){
            return;
        }
        // The pop and toolbar reset run on the UI thread and are skipped once the fragment manager
        // has saved state, because a popBackStack after onSaveInstanceState throws
        // IllegalStateException.
        fragment.getActivity().runOnUiThread(() -> {
            if (!fragment.getActivity().getSupportFragmentManager().isStateSaved()) {
                fragment.getActivity().getSupportFragmentManager().popBackStack();
                ((BaseActivity) fragment.getActivity()).titleText.setVisibility(View.GONE);
                ((BaseActivity) fragment.getActivity()).resetToolbarLayout();
            }
        });
        // Starts the forced postpaid acquisition with the connection type held in TransactionBean;
        // this runs on the calling thread right after the block above is posted, so when called
        // off the UI thread it may start before the pop happens.
        AcquisitionWrapper acquisitionWrapper = new AcquisitionWrapper(fragment);
        acquisitionWrapper.startForcedAcquisition(TransactionBean.getInstance().getConnectionType(), "postpaid");
    }

}
