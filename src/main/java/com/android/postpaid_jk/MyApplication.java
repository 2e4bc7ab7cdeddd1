/*
 * Holds one process-wide session for a postpaid acquisition journey. The host calls initialize
 * with the activity, fragment manager, request bean and callback; screens then read and write
 * journey data through getInstance. That data includes plan lists, tokens, customer details and
 * plan selection. Feature flags such as eKYC-22 errors and alternate-number OTP are read live from
 * the request bean on each call rather than cached here. clearSession ends the journey by nulling
 * session fields and, unless a partial clear is asked for, also resets the shared transaction,
 * floating and TOC beans and the app cache.
 */
package com.android.postpaid_jk;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.FloatingBean;
import com.android.postpaid_jk.beans.ICallBackInterface;
import com.android.postpaid_jk.beans.OtherParameters;
import com.android.postpaid_jk.beans.PosPaidRequestBean;
import com.android.postpaid_jk.beans.TocDetailBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.customForm.beans.MasterLov;
import com.android.postpaid_jk.other.StoreDefaultPrefrence;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelab.ekyc.utils.BuildType;

import java.util.List;
import java.util.Map;

public class MyApplication {

    /**
     * The single shared instance, created lazily by getInstance and never replaced once set.
     */
    private static MyApplication instance;
    private Activity activity;
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    private PosPaidRequestBean posPaidRequest;
    private ICallBackInterface callBack;
    private String channelId, channelCode;
    private String clientId, clientSecret;
    private String tempToken;
    private String deviceId;
    private String customerName, customerMobile, emailAddress;
    private String connectionId;
    private String referenceNumber;
    private String mobileNumber;
    private String sessionId;
    private String secondaryToken;
    /** Set by the host: the parent account id of a COIP dongle or parent-linked plan (the plan screens' parent id). */
    public String applicationName;
    public String sourceChannel;
    private String journeyName;
    public String promoCode;
    private String planCategory;
    /** Set by the host: the parent connection's MSISDN for a parent-linked plan. */
    public String profileName;
    private String alternateNumber;
    private String simNumber;
    private List<String> senderList;
    /** Set by the host: the SFO code the CAF is booked under, and for a combined journey's second CAF the first one's connection type. */
    private String sfoCode, parentConnectionType;
    private boolean sessionActive;
    private int journeyMode;

    /**
     * Plan lists filled by their setters and handed back unchanged by the getters; they stay null
     * until set, and clearSession does not touch them.
     */
    List<CommonLov> packageList, boosterList, freebieList;
    List addonList;
    OtherParameters otherParameters;
    private Map parameterMap;
    Map lovMap;
    public boolean planSelected;
    public boolean paymentFlow;
    public MasterLov masterLovData;
    public String journeyType;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all screens share one session state.
     */
    public static MyApplication getInstance() {
        if (instance == null)
            return instance = new MyApplication();

        return instance;
    }

    /**
     * Must run before any method that dereferences the request bean, because those methods do not
     * check it for null.
     */
    public void initialize(int journeyMode, Activity activity, FragmentManager fragmentManager, PosPaidRequestBean posPaidRequest, ICallBackInterface callBack, String source, String journeyCode, String journeyType) {

        this.posPaidRequest = posPaidRequest;
        this.journeyMode = journeyMode;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.callBack = callBack;
        this.sourceChannel = source;
        this.journeyType = journeyType;
        // Clears any CAF number left from an earlier journey so the new journey does not reuse it.
        TransactionEcafButterflyBean.getInstance().setCafNum(null);
        StoreDefaultPrefrence storeDefaultPrefrence = new StoreDefaultPrefrence();
        // Runs after the request bean field is assigned, so the store defaults are saved from the
        // bean for this journey.
        storeDefaultPrefrence.saveStoreDefaults(this.posPaidRequest, activity);

    }

    public boolean isSessionActive() {
        return sessionActive;
    }


    /**
     * Requires an active request bean; called before initialize or after clearSession, the
     * dereference throws NullPointerException.
     */
    public boolean isEkyc22ErrorEnabled() {
        return this.getPosPaidRequest().isEkyc22ErrorEnabled();
    }

    /** True in the eKYC library's automation-testing build, where captures run without camera or device. */
    public boolean isAutomateEnabled() {
        return FingerCapture.Companion.getInstance().getBuildType() == BuildType.AUTOMATION;
    }

    /**
     * Read from the request bean on every call, so a change on the bean is seen at once; the bean
     * must be non-null.
     */
    public boolean isAlternateNumberOtpEnabled() {
        return this.getPosPaidRequest().isAlternateNumberOtpEnabledPostpaid();
    }

    public Activity getActivity() {
        return this.activity;
    }

    public PosPaidRequestBean getPosPaidRequest() {
        return posPaidRequest;
    }

    /**
     * Returns an empty string instead of failing when no request bean is held, for example before
     * initialize or after clearSession.
     */
    public String getUserIdentifier() {

        if (this.getPosPaidRequest() == null) {
            return "";
        } else {
            return this.getPosPaidRequest().getUserIdentifier();
        }
    }

    public String getParentUserIdentifier() {

        if (this.getPosPaidRequest() == null) {
            return "";
        } else {
            return this.getPosPaidRequest().getParentUserIdentifier();
        }
    }

    /**
     * Delegates cancellation to the host's request bean, which must still be set.
     */
    public void cancelDirectAcquisitionJourney(FragmentActivity fragmentActivity) {
        this.getPosPaidRequest().cancelDirectAcquisitionJourney(fragmentActivity);
    }

    /**
     * Fixed at false; no state here changes it.
     */
    public boolean isLegacyMode() {

        return false;
    }

    public int getJourneyMode() {
        return this.journeyMode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getSecondaryToken() {
        return this.secondaryToken;
    }

    public void setOtherParameters(OtherParameters otherParameters) {
        this.otherParameters = otherParameters;
    }

    public OtherParameters getOtherParameters() {
        return this.otherParameters;
    }

    public void setParameterMap(Map parameterMap) {
        this.parameterMap = parameterMap;
    }

    public Map getParameterMap() {
        return this.parameterMap;
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    /**
     * Stores the client id, secret and mobile number together; clearSession leaves all three in
     * place.
     */
    public void setClientCredentials(String clientId, String clientSecret, String mobileNumber) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.mobileNumber = mobileNumber;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    /**
     * With isrefactorclear true only session fields and the parent-consent flag are reset, and the
     * transaction, floating and TOC beans keep their data. With false, those beans and the app
     * cache are reset too. The channel id, client credentials, customer name, email, connection
     * id, reference number and plan lists are not cleared in either case.
     */
    public void clearSession(boolean isrefactorclear) {
        try {
            this.sourceChannel = null;
            this.otherParameters = null;
            this.fragmentManager = null;
            this.posPaidRequest = null;
            this.callBack = null;
            this.tempToken = null;
            this.currentFragment = null;
            this.sessionId = null;
            this.secondaryToken = null;
            this.planCategory = null;
            this.customerMobile = null;
            // Runs on both clear paths, so parent consent must be verified again in the next
            // journey.
            TransactionBean.getInstance().setParentConsentVerified(false);
            if (!isrefactorclear) {
                FloatingBean.getInstance().resetAll();
                TransactionBean.getInstance().setConnectionType(null);
                TransactionBean.getInstance().setPlanType(null);
                TransactionBean.getInstance().resetAll();
                TransactionEcafButterflyBean.getInstance().resetAll();
                // Uses the held activity, so this call has to come before the activity field is
                // nulled below.
                AppUtils.clearAppCache(getInstance().getActivity());
                TocDetailBean.INSTANCE.reset();

            }
        } catch (Exception ex) {
        }
        // Outside the try so the activity reference is dropped even if a reset above throws and
        // the exception is swallowed.
        this.activity = null;
    }

    public void setPlanSelected(boolean planSelected) {
        this.planSelected = planSelected;
    }

    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }

    public void setSourceChannel(String sourceChannel) {
        this.sourceChannel = sourceChannel;
    }

    public void setJourneyName(String journeyName) {
        this.journeyName = journeyName;

    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * Cleared to null by clearSession, unlike the package, booster and freebie lists.
     */
    public void setPlanCategory(String planCategory) {
        this.planCategory = planCategory;
    }

    public void setPackageList(List<CommonLov> packageList) {
        this.packageList = packageList;
    }

    public void setBoosterList(List<CommonLov> boosterList) {
        this.boosterList = boosterList;
    }

    public void setFreebieList(List<CommonLov> freebieList) {
        this.freebieList = freebieList;
    }

    public MasterLov getMasterLov() {
        return masterLovData;
    }

    public Map getLovMap() {
        return lovMap;
    }

    public boolean isPlanSelected() {
        return planSelected;
    }


    public String getConnectionId() {
        return connectionId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getSourceChannel() {
        return sourceChannel;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getJourneyName() {
        return journeyName;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getPlanCategory() {
        return planCategory;
    }

    public List<CommonLov> getPackageList() {
        return packageList;
    }

    public List<CommonLov> getBoosterList() {
        return boosterList;
    }

    public List<CommonLov> getFreebieList() {
        return freebieList;
    }

    public List getAddonList() {
        return addonList;
    }

    public ICallBackInterface getCallBack() {
        return callBack;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public Fragment getCurrentFragment() {

        return currentFragment;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    /**
     * Plain holder for the SIM number; nothing here validates the value or clears it.
     */
    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public boolean isPaymentFlow() {
        return paymentFlow;
    }

    /**
     * OTP SMS senders the host whitelists; null when the host sets none.
     */
    public void setSenderList(List<String> senderList) {
        this.senderList = senderList;
    }

    public List<String> getSenderList() {
        return senderList;
    }

    /**
     * Plain holder with no validation; the value survives clearSession.
     */
    public void setSfoCode(String sfoCode) {
        this.sfoCode = sfoCode;
    }

    public String getSfoCode() {
        return sfoCode;
    }

    /**
     * Plain holder; clearSession does not reset it, so a caller starting a fresh journey must set
     * it again.
     */
    public void setParentConnectionType(String parentConnectionType) {
        this.parentConnectionType = parentConnectionType;
    }

    public String getParentConnectionType() {
        return parentConnectionType;
    }
}
