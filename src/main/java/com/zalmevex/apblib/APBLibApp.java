/*
 * Serves as the process-wide Application object and as a static registry of environment-dependent
 * endpoints. onCreate stores the application context and the instance in statics, then starts
 * remote config, encrypted preferences, network helpers, the training provider and a passive
 * location provider. It also registers process and activity lifecycle observers that stop and
 * restart location updates and record the last resumed activity. Most of the remaining members are
 * static: setters such as setIsProduction, setIsBeta and setSelectedENV fill shared flags, and the
 * URL getters read those flags at call time to pick a production, beta, uat, qa or default test
 * address. Because nothing caches a derived URL, the flags must be set before URLs are requested,
 * and a change affects the very next call.
 */
package com.zalmevex.apblib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zalmevex.apblib.analytics.firebase.FirebaseRemoteConfig;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.dto.Env;
import com.zalmevex.apblib.gps.APBPassiveLocationProvider;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.SharedPrefEncDec;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.garnerex.retailer.feature.training.provider.TrainingNetworkProvider;
import com.beldeLor.network.NetworkManager;

public class APBLibApp extends Application implements LifecycleObserver {

    /**
     * Within this class it is assigned only in onCreate, to getApplicationContext().
     * getRetailerContext and getRequestQueue read it, so they see null if they run before
     * onCreate.
     */
    public static Context context;
    /**
     * Written by setActivity, which the resume callback in registerActivityLifecycle calls. The
     * field is public, so other code can also overwrite it directly.
     */
    public static Activity activity;
    /**
     * isPackage changes only through setIsPackage, which also logs the new value, or through a
     * direct write to this public field.
     */
    public static String isPackage, TAG = "APBLibApp";
    public static boolean isOTPChanges = false;
    /**
     * Public and non-final, so these act as shared defaults that any code in the process can
     * reassign at runtime.
     */
    public static int versionCode = 1966;
    public static String versionName = "25.10.6";
    /**
     * Null until setMitraVersionCode runs. getMitraVersionCode returns it exactly as stored.
     */
    public static String mitraVersionCode;
    /**
     * Public switches that start enabled. After initialization this class neither reads nor writes
     * them, so changing them has no effect on anything in this class.
     */
    public static boolean IS_TRAINING_FLAG_CHECK_REQUIRED = true;
    public static boolean IS_FEATURE_LIST_ACCESS_CHECK_REQUIRED = true;
    public static boolean IS_BIOMETRIC_REQUIRED = true;
    /**
     * Independent of selectedENV and isProduction: setSelectedENV("uat") does not change it, and
     * no URL getter here consults it.
     */
    public static boolean IS_UAT_ENVIRONMENT = false;
    /**
     * Each value is stored by a static setter and returned unchanged by the matching getter, and
     * stays null until its setter runs. getBaseUrl and the other URL getters compute their results
     * from isProduction, isBeta and selectedENV rather than from baseURL.
     */
    private static String option, baseURL, loadCashAmount, loadCashCustomerMobile, deeplinkUrl;
    /**
     * Created once in onCreate. An object obtained from getInstance before the framework ran
     * onCreate keeps this null.
     */
    private TrainingNetworkProvider trainingNetworkProvider;
    /**
     * Both are false until setIsDeepLink or setIsOneBank is called. They are stored flags and play
     * no part in URL selection.
     */
    private static boolean isDeepLink, isOneBank;
    /**
     * Assigned in onCreate before the lifecycle observer is added, so the null checks in
     * onAppBackgrounded and onAppForegrounded only matter for an instance that never ran onCreate.
     */
    private APBPassiveLocationProvider mLocProvider;
    /**
     * Private and assigned only here, so getEnv returns PRODUCTION_NO_LOGS regardless of
     * isProduction, isBeta or selectedENV.
     */
    private static Env sEnv = Env.PRODUCTION_NO_LOGS;
    /**
     * Built lazily on first use by getRequestQueue rather than in onCreate, so no queue exists
     * until something is enqueued.
     */
    private RequestQueue mRequestQueue;
    private static APBLibApp sInstance;
    /**
     * Set to -1 by the static initializer and afterwards changed only through setNetworkType and
     * setNetworkSubType, which store any int they receive.
     */
    private static int sNetworkType, sNetworkSubType;
    /**
     * Kept as strings exactly as passed to the setters. This class does no parsing or range checks
     * on the coordinates.
     */
    private static String latitude = "";
    private static String longitude = "";
    /**
     * The default test-environment key. Getters compare it with equalsIgnoreCase against "uat",
     * "qa" and, in a few methods, "dev", and any other text takes the last else branch. For
     * example "QA" selects the qa URLs, while "staging" falls to the default sit URLs. The key
     * matters only while isProduction is false.
     */
    private static String selectedENV = "dev";
    /**
     * isBeta only has an effect when isProduction is true. With isProduction false, every getter
     * ignores it.
     */
    private static boolean isBeta;
    /**
     * Both flags default to false. Until setIsProduction(true) is called, the getters therefore
     * return test URLs chosen by selectedENV, which starts as "dev".
     */
    private static boolean isProduction;

    static {
        // Runs once when the class loads, before any setter can run, so getNetworkType and
        // getNetworkSubType report -1 until a value is stored.
        sNetworkType = -1;
        sNetworkSubType = -1;
    }

    /**
     * Runs once per process before any activity, and the order of steps matters. context is
     * assigned before the initializers that receive it, and sInstance is set early so getInstance
     * returns this object during later steps. Preferences are initialized before removeKey clears
     * entries, and the location provider exists before the lifecycle observer can call into it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        sInstance = this;
        FirebaseRemoteConfig.INSTANCE.initRemoteConfig();
        // Passes the application context together with a key and IV produced by SharedPrefEncDec.
        // This call must come before every APBSharedPrefrenceUtil call below.
        APBSharedPrefrenceUtil.init(context, SharedPrefEncDec.generateKey(), SharedPrefEncDec.generateAESIV());
        APBInitials.init("", "", "");
        NetworkUtils.init(this);
        APBInitials.flushToken();
        // These two preference entries are removed on every launch, so a new process never starts
        // with values written under these keys by an earlier run.
        APBSharedPrefrenceUtil.removeKey("Retailer Balance");
        APBSharedPrefrenceUtil.removeKey("isRetailerDataFetched");
        trainingNetworkProvider = new TrainingNetworkProvider();
        NetworkManager.Companion.initialize();
        mLocProvider = new APBPassiveLocationProvider(this);
        // Adding the observer ties onAppBackgrounded and onAppForegrounded to the process-wide
        // ON_STOP and ON_START events.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Starts location updates straight away. When the first activity starts, the ON_START
        // callback calls initiate again, so the provider receives initiate twice at launch.
        mLocProvider.initiate();
        // Called inside onCreate so the callbacks are already in place when the first activity
        // resumes, which lets activity hold that activity from the start.
        registerActivityLifecycle();
    }

    /**
     * Returns the object stored by onCreate. If called before onCreate has run, it constructs a
     * plain APBLibApp that the framework never initialized, so its trainingNetworkProvider and
     * mLocProvider are null. synchronized makes the null check and the assignment one step for
     * callers of this method.
     */
    public static synchronized APBLibApp getInstance() {
        if (sInstance == null) {
            sInstance = new APBLibApp();
        }
        return sInstance;
    }

    /**
     * Creates the Volley queue on the first call, using the static application context, and
     * returns the same queue afterwards. It therefore depends on onCreate having set context.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context);
        }
        return mRequestQueue;
    }

    /**
     * The single public way into the shared queue: every request passed here lands in the one
     * RequestQueue held in mRequestQueue.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    /**
     * Fires when the process as a whole moves to the background, that is when its last started
     * activity stops, and halts location updates until the next ON_START.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        if (mLocProvider != null) {
            mLocProvider.stopLocation();
        }
    }

    /**
     * Fires when the first activity starts, at launch or after the process was in the background,
     * and restarts the location updates that onAppBackgrounded stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        if (mLocProvider != null) {
            mLocProvider.initiate();
        }
    }

    /**
     * Returns the provider created in onCreate, or null on an instance from getInstance that never
     * ran onCreate.
     */
    public TrainingNetworkProvider getTrainingNetworkProvider() {
        return trainingNetworkProvider;
    }

    /**
     * Returns the same value as the public context field. synchronized only orders callers of this
     * method, because onCreate assigns the field without taking the lock.
     */
    public static synchronized Context getRetailerContext() {
        return context;
    }

    public static Env getEnv() {
        return sEnv;
    }

    /**
     * Chooses among four addresses in this order: beta production, live production, then uat or
     * any other test key. For example, isProduction false with selectedENV "dev" gives the sit
     * ret150 path, while isProduction true with isBeta true gives the preprod RetPreprod path.
     * getRetRekycPopup and getBaseUrlDMT return the same four values.
     */
    public static String getBaseUrl() {

        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://app.retailnet.example/Retailer/";

        } else {
            // equalsIgnoreCase is called on getSelectedENV(), so after setSelectedENV(null) this
            // line, and every other getter that compares the key, throws NullPointerException.
            if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example/retuat60/";
            else
                return "https://sit.retailnet.example/ret150/";

        }
    }

    /**
     * Production values match getBaseUrl. In test environments both branches return the uat root,
     * so "qa" and "dev" also reach the uat host here.
     */
    public static String getAPYBaseUrl() {

        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://app.retailnet.example/Retailer/";

        } else {
            if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example/";
            else
                return "https://uat.retailnet.example/";
        }
    }

    /**
     * The root host that many production web URLs below are built on. Test environments ignore
     * selectedENV and always get the sit host on port 5050, so even a uat setting reaches sit
     * through this method.
     */
    public static String getBaseIP() {

        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example:5055/";
            else
                return "https://app.retailnet.example/";

        } else {
            return "https://sit.retailnet.example:5050/";
        }
    }

    /**
     * Production values are the same as getBaseIP. Only the test host differs: the portal-sit host
     * on port 5050.
     */
    public static String getBaseIPBankList() {

        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example:5055/";
            else
                return "https://app.retailnet.example/";

        } else {
            return "https://portal-sit.retailnet.example:5050/";
        }
    }

    /**
     * Production values match getBaseIP. In test environments it separates only uat from
     * everything else, and neither test URL carries a port.
     */
    public static String getNobBaseIP() {

        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example:5055/";
            else
                return "https://app.retailnet.example/";

        } else {
            if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example/";
            else
                return "https://sit.retailnet.example/";
        }
    }

    public static String getInsuranceCommonProductUrl(String redirecturl) {
        if (isProduction) {
            return getBaseIP() + "insurancePos/partnerRedirection?option=" + redirecturl;
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/insurancePos/partnerRedirection?option=" + redirecturl;
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/insurancePos/partnerRedirection?option=" + redirecturl;
            } else {
                return "https://sit.retailnet.example:5055/fs/insurancePos/partnerRedirection?option=" + redirecturl;
            }
        }
    }

    /**
     * Uses the layout shared by most insurance and lending web getters here: production is
     * getBaseIP plus a path, and test environments use fs/uat/, fs/qa/ or fs/ on port 5055. In
     * beta production the result is therefore the preprod 5055 host followed by
     * homeInsurance/retailer-dashboard.
     */
    public static String getInsuranceDashBoardURL() {
        if (isProduction) {
            return getBaseIP() + "homeInsurance/retailer-dashboard";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/homeInsurance/retailer-dashboard";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/homeInsurance/retailer-dashboard";
            } else {
                return "https://sit.retailnet.example:5055/fs/homeInsurance/retailer-dashboard";
            }
        }
    }

    /**
     * Same branch layout as getInsuranceDashBoardURL, with the download path placed under
     * homeInsurance in each environment.
     */
    public static String getInsurancePolicyDownload() {
        if (isProduction) {
            return getBaseIP() + "homeInsurance/mitra-policy-donwload";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/homeInsurance/mitra-policy-donwload";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/homeInsurance/mitra-policy-donwload";
            } else {
                return "https://sit.retailnet.example:5055/fs/homeInsurance/mitra-policy-donwload";
            }
        }
    }

    public static String getShopInsuranceURL() {
        if (isProduction) {
            return getBaseIP() + "shopKeeperInsurance";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/shopKeeperInsurance";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/shopKeeperInsurance";
            } else {
                return "https://sit.retailnet.example:5055/fs/shopKeeperInsurance";
            }
        }
    }

    public static String getSuperTopUPURL() {
        if (isProduction) {
            return getBaseIP() + "superTopUpMitra";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/superTopUpMitra";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/superTopUpMitra";
            } else {
                return "https://sit.retailnet.example:5055/fs/superTopUpMitra";
            }
        }
    }

    /**
     * Returns a base rather than a page. Production reuses getBaseIP, and uat and qa add fs/uat/
     * and fs/qa/. The default test branch, however, is the bare 5055 root without fs/, so a path
     * appended to this result resolves differently in dev than in qa.
     */
    public static String getInsuranceBaseURL() {
        if (isProduction) {
            return getBaseIP();
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/";
            } else {
                return "https://sit.retailnet.example:5055/";
            }
        }
    }

    /**
     * Production uses the segment retailerInsurance, while every test branch uses
     * sitretailerinsurance. Changing one of them does not change the other.
     */
    public static String getVehicalInsuranceURL() {
        if (isProduction) {
            return getBaseIP() + "retailerInsurance";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/sitretailerinsurance";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/sitretailerinsurance";
            } else {
                return "https://sit.retailnet.example:5055/fs/sitretailerinsurance";
            }
        }
    }

    /**
     * The base page of the homeInsurance app. The dashboard, policy download and qr-home getters
     * point below the same segment in each environment.
     */
    public static String getWebUrlHomeInsurance() {
        if (isProduction) {
            return getBaseIP() + "homeInsurance";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/homeInsurance";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/homeInsurance";
            } else {
                return "https://sit.retailnet.example:5055/fs/homeInsurance";
            }
        }
    }

    /**
     * Points to qr-home below homeInsurance, so for each environment it shares its prefix with
     * getWebUrlHomeInsurance.
     */
    public static String getWebUrlICICILombard2W() {
        if (isProduction) {
            return getBaseIP() + "homeInsurance/qr-home";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/homeInsurance/qr-home";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/homeInsurance/qr-home";
            } else {
                return "https://sit.retailnet.example:5055/fs/homeInsurance/qr-home";
            }
        }
    }

    /**
     * Returns the insurancePos root. getInsuranceCommonProductUrl, getWebUrl2WMS and getWebUrlPSLI
     * add their own sub-paths to the same root per environment.
     */
    public static String getWebUrlInsuranceProfile() {
        if (isProduction) {
            return getBaseIP() + "insurancePos";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/insurancePos";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/insurancePos";
            } else {
                return "https://sit.retailnet.example:5055/fs/insurancePos";
            }
        }
    }

    public static String getWebUrl2WMS() {
        if (isProduction) {
            return getBaseIP() + "insurancePos/microsite2wheeler";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/insurancePos/microsite2wheeler";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/insurancePos/microsite2wheeler";
            } else {
                return "https://sit.retailnet.example:5055/fs/insurancePos/microsite2wheeler";
            }
        }
    }

    /**
     * Returns a relative path, not a full URL. Production, uat and qa share
     * api/v2/insurance/partner/list, and only the default test environment, such as "dev", adds
     * the fineserve/ prefix. getPmsbyMidUrl, getPmsbyRetryMidUrl, getGPAPartnerListUrl and
     * getCHCPartnerListUrl use the same split.
     */
    public static String getPartnerListUrl() {

        if (isProduction) {
            return "api/v2/insurance/partner/list";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "api/v2/insurance/partner/list";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "api/v2/insurance/partner/list";
            } else {
                return "fineserve/api/v2/insurance/partner/list";
            }
        }
    }

    /**
     * A relative middle segment for the v2 API. getPmsbyRetryMidUrl is its v1 counterpart and
     * applies the same fineserve/ rule for the default test environment.
     */
    public static String getPmsbyMidUrl() {

        if (isProduction) {
            return "insurancePlatform/api/v2/";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "insurancePlatform/api/v2/";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "insurancePlatform/api/v2/";
            } else {
                return "fineserve/insurancePlatform/api/v2/";
            }
        }
    }

    /**
     * Ignores isBeta and selectedENV: production always gets the app host, and any test
     * environment gets the sit host with an explicit port 443.
     */
    public static String getPmsbyBaseURL() {
        if (isProduction) {
            return "https://app.retailnet.example/";
        } else {
            return "https://sit.retailnet.example:443/";
        }
    }

    /**
     * Returns the sit 5055 host whatever isProduction, isBeta or selectedENV hold.
     */
    public static String getBaseUrlPMJJBY() {

        return "https://sit.retailnet.example:5055/";
    }

    public static String getRetRekycPopup() {
        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://app.retailnet.example/Retailer/";

        } else {
            if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example/retuat60/";
            else
                return "https://sit.retailnet.example/ret150/";
        }
    }

    /**
     * This run of rekyc page getters switches only on isProduction. Production uses the
     * RetailerPortal path and test uses RetailerPortal2.0 on portal-sit, and neither isBeta nor
     * selectedENV changes the result.
     */
    public static String getRetRekycNominee() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/nomineeDetails";
        } else {
            return "https://portal-sit.retailnet.example/RetailerPortal2.0/nomineeDetails";
        }
    }

    public static String getRetRekycUpdateDetails() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/updateDetails";
        } else {
            return "https://portal-sit.retailnet.example/RetailerPortal2.0/updateDetails";
        }
    }

    public static String getRetRekycKUA() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/aadhaarKUA";
        } else {
            return "https://portal-sit.retailnet.example/RetailerPortal2.0/aadhaarKUA";
        }
    }

    public static String getRetRekycUploadDoc() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/documentDetails";
        } else {
            return "https://portal-sit.retailnet.example/RetailerPortal2.0/documentDetails";
        }
    }

    public static String getRetRekycProfile() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/profile";
        } else {
            return "https://portal-sit.retailnet.example/RetailerPortal2.0/profile";
        }
    }

    public static String getRetRekycSattlement() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/settlementAccountDetails";
        } else {
            return "https://portal-sit.retailnet.example/RetailerPortal2.0/settlementAccountDetails";
        }
    }

    /**
     * getWebUrlSIGP builds the same GTL path in every environment and adds a #/sigp fragment.
     */
    public static String getWebUrlGTL() {
        if (isProduction) {
            return getBaseIP() + "GTL";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/GTL";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/GTL";
            } else {
                return "https://sit.retailnet.example:5055/fs/GTL";
            }
        }
    }

    public static String getWebUrlSIGP() {
        if (isProduction) {
            return getBaseIP() + "GTL/#/sigp";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/GTL/#/sigp";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/GTL/#/sigp";
            } else {
                return "https://sit.retailnet.example:5055/fs/GTL/#/sigp";
            }
        }
    }


    /**
     * Among test environments only uat gets its own URL, so qa falls to the default sit path. The
     * query carries param=deepLinkId=22_loanType=PL as a single value, and getWebUrlOROBORO
     * repeats it with 20.
     */
    public static String getWebUrlMSL() {
        if (isProduction) {
            return getBaseIP() + "grLoanInMitra/partnerfeature?param=deepLinkId=22_loanType=PL";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/grLoanInMitra/partnerfeature?param=deepLinkId=22_loanType=PL";
            } else {
                return "https://sit.retailnet.example:5055/fs/grLoanInMitra/partnerfeature?param=deepLinkId=22_loanType=PL";
            }
        }
    }

    public static String getWebUrlOROBORO() {
        if (isProduction) {
            return getBaseIP() + "grLoanInMitra/partnerfeature?param=deepLinkId=20_loanType=PL";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/grLoanInMitra/partnerfeature?param=deepLinkId=20_loanType=PL";
            } else {
                return "https://sit.retailnet.example:5055/fs/grLoanInMitra/partnerfeature?param=deepLinkId=20_loanType=PL";
            }
        }
    }

    /**
     * The referForLoan root. Most loan-category getters below append referForLoan?loanCategory=...
     * under it in the same environment layout.
     */
    public static String getWebUrlGRReferForLoan() {
        if (isProduction) {
            return getBaseIP() + "referForLoan";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/referForLoan";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/referForLoan";
            } else {
                return "https://sit.retailnet.example:5055/fs/referForLoan";
            }
        }
    }

    /**
     * Standard four-way layout with the flexiHealthMitra segment. qa, for example, resolves to the
     * fs/qa/ path on the sit 5055 host.
     */
    public static String getWebUrlFlexiHealth() {
        if (isProduction) {
            return getBaseIP() + "flexiHealthMitra";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/flexiHealthMitra";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/flexiHealthMitra";
            } else {
                return "https://sit.retailnet.example:5055/fs/flexiHealthMitra";
            }
        }
    }

    /**
     * Joins the environment prefix and "/MSP/" as two literals, so the segment is appended in the
     * same way in every branch.
     */
    public static String getWebUrlMSP() {
        if (isProduction) {
            return getBaseIP() + "/MSP/";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/" + "/MSP/";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/" + "/MSP/";
            } else {
                return "https://sit.retailnet.example:5055/fs/" + "/MSP/";
            }
        }
    }

    /**
     * The grLoanInMitra root. The self-apply, credit card, myCredit and partnerfeature getters
     * place their paths beneath it.
     */
    public static String getWebUrlGRApplyForLoan() {
        if (isProduction) {
            return getBaseIP() + "grLoanInMitra";

        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/grLoanInMitra";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/grLoanInMitra";
            } else {
                return "https://sit.retailnet.example:5055/fs/grLoanInMitra";
            }
        }
    }

    /**
     * The PL, GL, personal self-apply and credit line getters have no qa branch, so qa gets the
     * default sit URL without fs/qa/.
     */
    public static String getWebUrlGRReferForLoanPL() {
        if (isProduction) {
            return getBaseIP() + "referForLoan/referForLoan?loanCategory=Personal_Loan";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/referForLoan/referForLoan?loanCategory=Personal_Loan";
            } else {
                return "https://sit.retailnet.example:5055/fs/referForLoan/referForLoan?loanCategory=Personal_Loan";
            }
        }
    }

    public static String getWebUrlGRReferForLoanGL() {
        if (isProduction) {
            return getBaseIP() + "referForLoan/referForLoan?loanCategory=Gold_Loan";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/referForLoan/referForLoan?loanCategory=Gold_Loan";
            } else {
                return "https://sit.retailnet.example:5055/fs/referForLoan/referForLoan?loanCategory=Gold_Loan";
            }
        }
    }

    public static String getWebUrlPersonalLoanSelfApply() {
        if (isProduction) {
            return getBaseIP() + "grLoanInMitra/form?value=PersonalLoan";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/grLoanInMitra/form?value=PersonalLoan";
            } else {
                return "https://sit.retailnet.example:5055/fs/grLoanInMitra/form?value=PersonalLoan";
            }

        }

    }

    /**
     * Unlike the PL and GL variants, this one has a qa branch, so qa resolves to the fs/qa/ path.
     */
    public static String getWebUrlLendingKCC() {
        if (isProduction) {

            return getBaseIP() + "referForLoan/referForLoan?loanCategory=Kisan_Credit_Card";

        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/referForLoan/referForLoan?loanCategory=Kisan_Credit_Card";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/referForLoan/referForLoan?loanCategory=Kisan_Credit_Card";
            } else
                return "https://sit.retailnet.example:5055/fs/referForLoan/referForLoan?loanCategory=Kisan_Credit_Card";
        }
    }

    /**
     * Same three test branches as the KCC getter, with the loanCategory set to Insta_EMI_Card.
     */
    public static String getWebUrlReferForInstaEMI() {
        if (isProduction)
            return getBaseIP() + "referForLoan/referForLoan?loanCategory=Insta_EMI_Card";
        else {
            if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example:5055/fs/uat/referForLoan/referForLoan?loanCategory=Insta_EMI_Card";
            else if (getSelectedENV().equalsIgnoreCase("qa"))
                return "https://sit.retailnet.example:5055/fs/qa/referForLoan/referForLoan?loanCategory=Insta_EMI_Card";
            else
                return "https://sit.retailnet.example:5055/fs/referForLoan/referForLoan?loanCategory=Insta_EMI_Card";
        }
    }

    /**
     * Builds referForLoan?loanCategory=... directly, without the repeated
     * referForLoan/referForLoan segment that the other loan-category getters use.
     */
    public static String getWebUrlReferForBikePRLoan() {

        if (isProduction)
            return getBaseIP() + "referForLoan?loanCategory=Two_Wheeler_Loan";
        else {
            if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example:5055/fs/uat/referForLoan?loanCategory=Two_Wheeler_Loan";
            else if (getSelectedENV().equalsIgnoreCase("qa"))
                return "https://sit.retailnet.example:5055/fs/qa/referForLoan?loanCategory=Two_Wheeler_Loan";
            else
                return "https://sit.retailnet.example:5055/fs/referForLoan?loanCategory=Two_Wheeler_Loan";
        }
    }

    public static String getWebUrlReferForHomeLoan() {
        if (isProduction)
            return getBaseIP() + "referForLoan/referForLoan?loanCategory=HomeLoan";
        else {
            if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example:5055/fs/uat/referForLoan/referForLoan?loanCategory=HomeLoan";
            else if (getSelectedENV().equalsIgnoreCase("qa"))
                return "https://sit.retailnet.example:5055/fs/qa/referForLoan/referForLoan?loanCategory=HomeLoan";
            else
                return "https://sit.retailnet.example:5055/fs/referForLoan/referForLoan?loanCategory=HomeLoan";
        }
    }

    /**
     * The refer path is referForLoan/CreditCard, while getWebUrlApplyForCreditCard uses
     * grLoanInMitra/CreditCard with the same environment prefixes.
     */
    public static String getWebUrlReferForCreditCard() {
        if (isProduction) {
            return getBaseIP() + "referForLoan/CreditCard";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/referForLoan/CreditCard";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/referForLoan/CreditCard";
            } else {
                return "https://sit.retailnet.example:5055/fs/referForLoan/CreditCard";
            }
        }
    }

    public static String getWebUrlApplyForCreditCard() {
        if (isProduction) {
            return getBaseIP() + "grLoanInMitra/CreditCard";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/grLoanInMitra/CreditCard";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/grLoanInMitra/CreditCard";
            } else {
                return "https://sit.retailnet.example:5055/fs/grLoanInMitra/CreditCard";
            }
        }
    }

    public static String getWebUrlCreditLineSelfApply() {
        if (isProduction) {
            return getBaseIP() + "grLoanInMitra/form?value=CreditLine";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/grLoanInMitra/form?value=CreditLine";
            } else {
                return "https://sit.retailnet.example:5055/fs/grLoanInMitra/form?value=CreditLine";
            }
        }
    }

    /**
     * Standard four-way layout pointing at grLoanInMitra/myCredit.
     */
    public static String getWebUrlLendingMCLCE() {
        if (isProduction) {
            return getBaseIP() + "grLoanInMitra/myCredit";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/grLoanInMitra/myCredit";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/grLoanInMitra/myCredit";
            } else {
                return "https://sit.retailnet.example:5055/fs/grLoanInMitra/myCredit";
            }
        }
    }

    public static String getWebUrlCarInsurance() {
        if (isProduction) {
            return getBaseIP() + "fourWheelerMitra";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/fourWheelerMitra";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/fourWheelerMitra";
            } else {
                return "https://sit.retailnet.example:5055/fs/fourWheelerMitra";
            }
        }
    }

    /**
     * The v1 counterpart of getPmsbyMidUrl. Production, uat and qa share
     * insurancePlatform/api/v1/, and only the default test key adds fineserve/.
     */
    public static String getPmsbyRetryMidUrl() {

        if (isProduction) {
            return "insurancePlatform/api/v1/";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "insurancePlatform/api/v1/";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "insurancePlatform/api/v1/";
            } else {
                return "fineserve/insurancePlatform/api/v1/";
            }
        }
    }

    public static String getWebUrlCovid() {
        if (isProduction) {
            return getBaseIP() + "retailerCorona";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/retailerCorona";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/retailerCorona";
            } else {
                return "https://sit.retailnet.example:5055/fs/retailerCorona";
            }
        }
    }

    public static String getWebUrlPMSBY() {
        if (isProduction) {
            return getBaseIP() + "PMSBY";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/PMSBY";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/PMSBY";
            } else {
                return "https://sit.retailnet.example:5055/fs/PMSBY";
            }
        }
    }

    public static String getWebUrlNEWPMJJBY() {
        if (isProduction) {
            return getBaseIP() + "PMSBY/pmjjby";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/grLoanInMitra";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/PMSBY/pmjjby";
            } else {
                return "https://sit.retailnet.example:5055/fs/PMSBY/pmjjby";
            }
        }
    }

    public static String getWebUrlPSLI() {
        if (isProduction) {
            return getBaseIP() + "insurancePos/shriRam";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/insurancePos/shriRam";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/insurancePos/shriRam";
            } else {
                return "https://sit.retailnet.example:5055/fs/insurancePos/shriRam";
            }
        }
    }

    /**
     * Standard four-way layout with the opdMitra segment. Beta production resolves through
     * getBaseIP to the preprod 5055 host.
     */
    public static String getWebUrlOPDWellnessCover() {
        if (isProduction) {
            return getBaseIP() + "opdMitra";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/opdMitra";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/opdMitra";
            } else {
                return "https://sit.retailnet.example:5055/fs/opdMitra";
            }
        }
    }

    /**
     * Segment names differ by environment: production and qa use PMSBY/vbd/, while uat and the
     * default test environment use VBD/vbd/. getWebUrlVBDInsurance_V2 uses vbdMitra in every
     * environment instead.
     */
    public static String getWebUrlVBDInsurance() {
        if (isProduction) {
            return getBaseIP() + "PMSBY/vbd/";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/VBD/vbd/";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/PMSBY/vbd/";
            } else {
                return "https://sit.retailnet.example:5055/fs/VBD/vbd/";
            }
        }
    }

    public static String getWebUrlVBDInsurance_V2() {
        if (isProduction) {
            return getBaseIP() + "vbdMitra";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/vbdMitra";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/vbdMitra";
            } else {
                return "https://sit.retailnet.example:5055/fs/vbdMitra";
            }
        }
    }

    /**
     * Standard four-way layout ending in healthIndemnity. getWebUrlHPC follows the same pattern
     * with hospicash.
     */
    public static String getWebUrlHealthIndemnity() {
        if (isProduction) {
            return getBaseIP() + "healthIndemnity";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/healthIndemnity";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/healthIndemnity";
            } else {
                return "https://sit.retailnet.example:5055/fs/healthIndemnity";
            }
        }
    }

    public static String getWebUrlHPC() {
        if (isProduction) {
            return getBaseIP() + "hospicash";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/hospicash";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/hospicash";
            } else {
                return "https://sit.retailnet.example:5055/fs/hospicash";
            }
        }
    }

    /**
     * Same split as the VBD getter: production and qa sit under PMSBY/grhi/, while uat and the
     * default sit under GRHI/grhi/.
     */
    public static String getWebUrlCHCProfile() {
        if (isProduction) {
            return getBaseIP() + "PMSBY/grhi/";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/GRHI/grhi/";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/PMSBY/grhi/";
            } else {
                return "https://sit.retailnet.example:5055/fs/GRHI/grhi/";
            }
        }
    }

    /**
     * Returns a path ending in "/", so callers can append sub-pages directly. The same holds in
     * every branch.
     */
    public static String getWebUrlPACProfile() {
        if (isProduction) {
            return getBaseIP() + "personalAccidentCover/";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/personalAccidentCover/";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/personalAccidentCover/";
            } else {
                return "https://sit.retailnet.example:5055/fs/personalAccidentCover/";
            }
        }
    }

    /**
     * Test environments ignore selectedENV and always get the sit fs/ path.
     */
    public static String getWebUrlJANABANK() {
        if (isProduction) {
            return getBaseIP() + "janaBank";
        } else {
            return "https://sit.retailnet.example:5055/fs/janaBank";
        }
    }

    /**
     * Among test environments only uat is distinguished, so qa uses the default sit path.
     */
    public static String getWebUrlLoanRepayment() {
        if (isProduction) {
            return getBaseIP() + "loanRepayment";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/loanRepayment";
            } else {
                return "https://sit.retailnet.example:5055/fs/loanRepayment";
            }
        }
    }

    /**
     * Returns one fixed URL whatever isProduction, isBeta or selectedENV hold. getTCUrl,
     * getTCUrlBank, getFAQUrl, getMyOffersUrl, getMyTrainingUrl, getWalletTCLink and
     * getIFSCBaseUrl behave the same way.
     */
    public static String getElearningUrl() {
        return "https://learn.retailnet.example/mitraAppLearning";
    }

    public static String getTCUrl() {
        return "https://www.telco.example/bank/static/terms-conditions-savings";
    }

    public static String getTCUrlBank() {
        return "https://www.telco.example/bank/terms";
    }

    /**
     * isBeta is not consulted: beta and live production get the same portal address.
     */
    public static String getPrimeUrl() {
        if (isProduction)
            return "https://portal.retailnet.example/prime-ratna/aboutClubPrime";
        else
            return "https://sit.retailnet.example/prime-ratna/aboutClubPrime";
    }

    public static String getFAQUrl() {
        return "https://www.telco.example/bank/bankoffers/Mitra/AllTrainingOffers/TrainingOnMitra/FAQs/index.html";
    }

    public static String getMyOffersUrl() {
        return "https://www.telco.example/bank/bankoffers/Mitra/AllTrainingOffers/TrainingOnMitra/MyOffers/index.html";
    }

    /**
     * Its production values are the same as getBaseUrl, but the test branch ignores selectedENV
     * and returns the ret172 path.
     */
    public static String getFAQ() {
        if (isProduction) {
            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://app.retailnet.example/Retailer/";
        } else {
            return "https://sit.retailnet.example/ret172/";
        }
    }

    /**
     * Both test branches return the same sit-ims address on port 4441, so selectedENV does not
     * affect the result.
     */
    public static String getMyStore() {
        if (isProduction)
            return "https://ims.retailnet.example/IMS/retailer";
        else if (getSelectedENV().equalsIgnoreCase("uat"))
            return "https://sit-ims.retailnet.example:4441/IMS/retailer";
        else
            return "https://sit-ims.retailnet.example:4441/IMS/retailer";
    }

    public static String getMyTrainingUrl() {
        return "https://www.telco.example/bank/bankoffers/Mitra/AllTrainingOffers/TrainingOnMitra/MyTraining/index.html";
    }

    public static String getWalletTCLink() {
        return "https://www.telco.example/bank/wallet/tnc";
    }

    /**
     * Relative action path: production adds a ret/ prefix that test environments omit, so
     * ret/api/v1/retailers/validate-distributor becomes api/v1/retailers/validate-distributor.
     * isBeta and selectedENV are not consulted. The getAction methods below follow the same rule.
     */
    public static String getActionValidateDistributor() {
        if (isProduction)
            return "ret/api/v1/retailers/validate-distributor";
        else
            return "api/v1/retailers/validate-distributor";
    }

    public static String getActionValidateRetESignDocs() {
        if (isProduction)
            return "ret/api/v1/retailers/validateDocuments";
        else
            return "api/v1/retailers/validateDocuments";
    }

    public static String getActionGetRetESignDocsTask() {
        if (isProduction)
            return "ret/api/v1/retailers/documents";
        else
            return "api/v1/retailers/documents";
    }

    public static String getActionUpdateRetOnBoardAddressTask() {
        if (isProduction)
            return "ret/api/v1/retailers/update-retailer-details-onb";
        else
            return "api/v1/retailers/update-retailer-details-onb";
    }

    /**
     * Same production ret/ prefix rule, applied to the commision/v1/savebanner path.
     */
    public static String getActionSaveBannerUrl() {
        if (isProduction)
            return "ret/commision/v1/savebanner/details";
        else
            return "commision/v1/savebanner/details";
    }

    public static String getActionRetailerAUATask() {
        if (isProduction)
            return "ret/api/v1/retailers/aua";
        else
            return "api/v1/retailers/aua";
    }

    public static String getActionRetailerKUATask() {
        if (isProduction)
            return "ret/api/v1/retailers/kua";
        else
            return "api/v1/retailers/kua";
    }

    /**
     * Returns the flag last stored by setIsDeepLink. isOneBank and getDeeplinkUrl behave the same
     * with their own setters, so before any setter runs the flags are false and the URL is null.
     */
    public static boolean isDeepLink() {
        return isDeepLink;
    }

    public static boolean isOneBank() {
        return isOneBank;
    }

    public static String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    /**
     * Relative path shared by production, uat and qa. The default test key prepends fineserve/.
     */
    public static String getGPAPartnerListUrl() {

        if (isProduction) {
            return "gpa/mitracare/v1/allplans/gpaMck";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "gpa/mitracare/v1/allplans/gpaMck";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "gpa/mitracare/v1/allplans/gpaMck";
            } else {
                return "fineserve/gpa/mitracare/v1/allplans/gpaMck";
            }
        }
    }

    public static String getGPAProductUrl(String productUrl) {
        if (isProduction) {
            return getBaseIP() + productUrl;
        }else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/"+productUrl;
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/"+productUrl;
            } else {
                return "https://sit.retailnet.example:5055/fs/"+productUrl;
            }
        }
    }

    /**
     * A relative path whose prefix depends on the environment: v3/otp/send in production, fs/uat/
     * before it in uat, and fineserve/ before it otherwise. There is no qa branch, so qa also uses
     * the fineserve/ form.
     */
    public static String getGenerateOTPServiceForAPY() {
        if (isProduction) {
            return "v3/otp/send";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "fs/uat/v3/otp/send";
            } else {
                return "fineserve/v3/otp/send";
            }
        }
    }

    public static String getCHCPartnerListUrl() {

        if (isProduction) {
            return "insurancePlatform/api/v1/trainingUrls";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "insurancePlatform/api/v1/trainingUrls";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "insurancePlatform/api/v1/trainingUrls";
            } else {
                return "fineserve/insurancePlatform/api/v1/trainingUrls";
            }
        }
    }

    /**
     * Standard four-way layout. Unlike the CHC profile getter, it uses chcRenewal/chc-renewal/ in
     * every environment.
     */
    public static String getWebUrlCHCRenewalProfile() {
        if (isProduction) {
            return getBaseIP() + "chcRenewal/chc-renewal/";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/chcRenewal/chc-renewal/";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/chcRenewal/chc-renewal/";
            } else {
                return "https://sit.retailnet.example:5055/fs/chcRenewal/chc-renewal/";
            }
        }
    }


    /**
     * Production and qa use PMSBY/chc-after-service, while uat and the default test environment
     * use chcAfterService/chc-after-service.
     */
    public static String getWebUrlCHCAferPolicyService() {
        if (isProduction) {
            return getBaseIP() + "PMSBY/chc-after-service";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/chcAfterService/chc-after-service";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/PMSBY/chc-after-service";
            } else {
                return "https://sit.retailnet.example:5055/fs/chcAfterService/chc-after-service";
            }
        }
    }

    /**
     * Standard four-way layout with the pospMitra segment.
     */
    public static String getWebUrlPOSPRegistration() {
        if (isProduction) {
            return getBaseIP() + "pospMitra";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/pospMitra";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example:5055/fs/qa/pospMitra";
            } else {
                return "https://sit.retailnet.example:5055/fs/pospMitra";
            }
        }
    }

    /**
     * Null until setLoadCashAmount runs, and stored as a string without validation.
     * getLoadCashCustomerMobile behaves the same with its own setter.
     */
    public static String getLoadCashAmount() {
        return loadCashAmount;
    }

    public static String getLoadCashCustomerMobile() {
        return loadCashCustomerMobile;
    }

    public static boolean isProduction() {
        return isProduction;
    }

    /**
     * Takes effect on the next getter call, because no derived URL is cached. Passing "dev", "qa"
     * or "uat" in any letter case reaches a named branch.
     */
    public static void setSelectedENV(String ENV) {
        selectedENV = ENV;
    }

    /**
     * Once true, no getter's result depends on selectedENV, and isBeta starts to choose between
     * preprod and live addresses.
     */
    public static void setIsProduction(boolean isProductionENV) {
        isProduction = isProductionENV;
    }

    public static void setIsBeta(boolean isBetaENV) {
        isBeta = isBetaENV;
    }

    public static String getSelectedENV() {
        return selectedENV;
    }

    public static boolean isBeta() {
        return isBeta;
    }

    public static void setIsDeepLink(boolean isOnBank) {
        isDeepLink = isOnBank;
    }

    public static void setIsOneBank(boolean isOnBank) {
        isOneBank = isOnBank;
    }

    public static void setDeeplinkUrl(String deepLink) {
        deeplinkUrl = deepLink;
    }

    public static void setBaseURL(String baseUrl) {
        baseURL = baseUrl;
    }

    public static void setOption(String _option) {
        option = _option;
    }

    /**
     * No validation: any int, including -1, is stored and later returned by getNetworkType.
     */
    public static void setNetworkType(int type) {
        sNetworkType = type;
    }

    public static void setNetworkSubType(int subtype) {
        sNetworkSubType = subtype;
    }

    public static void setLoadCashAmount(String amount) {
        loadCashAmount = amount;
    }

    public static void setLoadCashCustomerMobile(String mobile) {
        loadCashCustomerMobile = mobile;
    }

    public static int getNetworkType() {
        return sNetworkType;
    }

    public static int getNetworkSubType() {
        return sNetworkSubType;
    }

    public static String getOption() {
        return option;
    }

    /**
     * Test environments ignore selectedENV and use the sit ret172 path on port 5050.
     */
    public static String getBaseUrlBBPS() {

        if (isProduction) {
            if (isBeta) {

                return "https://preprod.retailnet.example/RetPreprod/";
            } else {
                return "https://app.retailnet.example/Retailer/";
            }
        } else {

            return "https://sit.retailnet.example:5050/ret172/";
        }

    }

    /**
     * Calls isProduction() rather than reading the field, which gives the same result. Only uat is
     * distinguished, so qa falls to the default sit path.
     */
    public static String getAmolBachatURL() {
        if (isProduction()) {
            return getBaseIP() + "anmolBachat";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5055/fs/uat/anmolBachat";
            } else {
                return "https://sit.retailnet.example:5055/fs/anmolBachat";
            }

        }

    }

    /**
     * isBeta is not consulted: beta and live production share the portal host.
     */
    public static String getBaseIPForWebViewCashPickup() {

        if (isProduction)
            return "https://portal.retailnet.example/";
        else
            return "https://sit.retailnet.example/";

    }

    /**
     * qa and the default test key return the same SIT address, so only uat selects a different
     * test portal.
     */
    public static String getRewardSurakshaUrl() {

        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/suraksha";
        } else if (getSelectedENV().equalsIgnoreCase("uat")) {
            return "https://portal-uat.retailnet.example/TezPortalSurakshaUAT/suraksha";
        } else if (getSelectedENV().equalsIgnoreCase("qa")) {
            return "https://portal-sit.retailnet.example/TezPortalSurakshaSIT/suraksha";
        } else {
            return "https://portal-sit.retailnet.example/TezPortalSurakshaSIT/suraksha";
        }
    }


    /**
     * Mixes two patterns: production values equal getBaseIP, which are host roots with no path,
     * while test values equal getBaseUrl, either uat retuat60 or sit ret150.
     */
    public static String getBase150() {

        if (isProduction) {
            if (isBeta)
                return "https://preprod.retailnet.example:5055/";
            else
                return "https://app.retailnet.example/";

        } else if (getSelectedENV().equalsIgnoreCase("uat"))
            return "https://uat.retailnet.example/retuat60/";
        else
            return "https://sit.retailnet.example/ret150/";
    }

    /**
     * Production matches getBaseUrl, but test environments always get sit ret150, even when the
     * key is uat.
     */
    public static String getMyProfileBaseIP() {

        if (isProduction) {
            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://app.retailnet.example/Retailer/";
        } else {
            return "https://sit.retailnet.example/ret150/";
        }
    }

    /**
     * Live production uses the retailerprofile path rather than Retailer, and test environments
     * use the apbl-gateway path on sit port 5050.
     */
    public static String getBaseIPRetCharge() {

        if (isProduction) {
            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://app.retailnet.example/retailerprofile/";
        } else {
            return "https://sit.retailnet.example:5050/apbl-gateway/";
        }

    }

    /**
     * The env comparison does not change the outcome, because both branches return getBaseIP()
     * plus retailerUserVerification/. The result follows isProduction and isBeta, and test builds
     * get the sit 5050 host.
     */
    public static String getSJBYURL() {

        if (getSelectedENV().equalsIgnoreCase("uat"))
            return getBaseIP() + "retailerUserVerification/";
        else
            return getBaseIP() + "retailerUserVerification/";
    }

    /**
     * Production values equal getBaseIP. uat gets the cmsRetUat path and other test environments
     * get ret150.
     */
    public static String getCmsUrl() {

        if (isProduction) {
            if (isBeta)
                return "https://preprod.retailnet.example:5055/";
            else
                return "https://app.retailnet.example/";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example/cmsRetUat/";

            else
                return "https://sit.retailnet.example/ret150/";
        }

    }

    /**
     * The default test key, "dev" included, resolves to the sit ranger/ path, and uat to retuat60.
     */
    public static String getSimBindUrl() {

        if (isProduction) {
            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://app.retailnet.example/Retailer/";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example/retuat60/";
            else
                return "https://sit.retailnet.example/ranger/";
        }

    }

    /**
     * Checks "dev" first, so the default selectedENV lands on exp153/dev/. qa goes to exp153/qa/,
     * uat to retuat60, and any other key to ret150. getCrouselBanner uses the same test mapping
     * but a RetailerPortal path in live production.
     */
    public static String getExpBaseUrl() {

        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://app.retailnet.example/Retailer/";

        } else {

            if (getSelectedENV().equalsIgnoreCase("dev")) {
                return "https://sit.retailnet.example/exp153/dev/";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example/exp153/qa/";
            } else if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example/retuat60/";
            else
                return "https://sit.retailnet.example/ret150/";

        }

    }

    /**
     * Every test key other than uat maps to the SbaQa path, because the qa and default branches
     * return the same string, and isBeta is not consulted. getCheckStatusUrl, getSOAWebUrl,
     * getCashWithdrawalNew, getProfileUpdateUrl, getSBAWebUrl and getSBAReKycWebUrl have the same
     * shape.
     */
    public static String getCashDepositWebUrl() {
        if (isProduction()) {
            return "https://portal.retailnet.example/RetailerPortal/cashdepositnew";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://portal-uat.retailnet.example/SBA_UAT/cashdepositnew";
            } else {
                if (getSelectedENV().equalsIgnoreCase("qa")) {
                    return "https://portal-sit.retailnet.example/SbaQa/cashdepositnew";
                } else {
                    return "https://portal-sit.retailnet.example/SbaQa/cashdepositnew";
                }
            }
        }
    }

    public static String getCrouselBanner() {
        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://app.retailnet.example/RetailerPortal/";

        } else {

            if (getSelectedENV().equalsIgnoreCase("dev")) {
                return "https://sit.retailnet.example/exp153/dev/";
            } else if (getSelectedENV().equalsIgnoreCase("qa")) {
                return "https://sit.retailnet.example/exp153/qa/";
            } else if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example/retuat60/";
            else
                return "https://sit.retailnet.example/ret150/";

        }

    }

    /**
     * Test environments ignore selectedENV and use the portal-sit qa path on port 5050.
     */
    public static String getCashDepositBaseUrl() {

        if (isProduction) {
            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://app.retailnet.example/Retailer/";
        } else {
            return "https://portal-sit.retailnet.example:5050/qa/";
        }

    }

    /**
     * The test URL uses the TezPortalAlpha path on portal-sit regardless of selectedENV, and
     * getNCMCIVTWebUrl does the same.
     */
    public static String getSCANIVTWebUrl() {

        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/ncmcards/scantransfer";
        } else {
            return "https://portal-sit.retailnet.example/TezPortalAlpha/ncmcards/scantransfer";
        }
    }

    public static String getNCMCIVTWebUrl() {

        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/ncmcards/inventorytransfer";
        } else {
            return "https://portal-sit.retailnet.example/TezPortalAlpha/ncmcards/inventorytransfer";
        }
    }

    /**
     * Live production uses the ret172 path, unlike getBaseUrl's Retailer path. The test values
     * match getBaseUrl.
     */
    public static String getOutletSummary() {
        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://app.retailnet.example/ret172/";

        } else {

            if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example/retuat60/";
            else
                return "https://sit.retailnet.example/ret150/";

        }

    }

    /**
     * Test environments ignore selectedENV and get the apbl-gateway path on portal-sit port 5050.
     */
    public static String getDBTBaseUrl() {
        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://app.retailnet.example/Retailer/";

        } else {
            return "https://portal-sit.retailnet.example:5050/apbl-gateway/";
        }

    }

    public static String getCheckStatusUrl() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/status";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://portal-uat.retailnet.example/SBA_UAT/status";
            } else {
                if (getSelectedENV().equalsIgnoreCase("qa")) {
                    return "https://portal-sit.retailnet.example/SbaQa/status";
                } else {
                    return "https://portal-sit.retailnet.example/SbaQa/status";
                }
            }
        }

    }

    /**
     * Test keys other than uat use the OEDev path, instead of the SbaQa path used by the sibling
     * portal getters.
     */
    public static String getQueryGenerationUrl() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/request";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://portal-uat.retailnet.example/SBA_UAT/request";
            } else {
                if (getSelectedENV().equalsIgnoreCase("qa")) {
                    return "https://portal-sit.retailnet.example/OEDev/request";
                } else {
                    return "https://portal-sit.retailnet.example/OEDev/request";
                }
            }
        }

    }

    public static String getSOAWebUrl() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/downloadsoa";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://portal-uat.retailnet.example/SBA_UAT/downloadsoa";
            } else {
                if (getSelectedENV().equalsIgnoreCase("qa")) {
                    return "https://portal-sit.retailnet.example/SbaQa/downloadsoa";
                } else {
                    return "https://portal-sit.retailnet.example/SbaQa/downloadsoa";
                }
            }
        }

    }

    public static String getCashWithdrawalNew() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/cashwithdrawalnew";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://portal-uat.retailnet.example/SBA_UAT/cashwithdrawalnew";
            } else {
                if (getSelectedENV().equalsIgnoreCase("qa")) {
                    return "https://portal-sit.retailnet.example/SbaQa/cashwithdrawalnew";
                } else {
                    return "https://portal-sit.retailnet.example/SbaQa/cashwithdrawalnew";
                }
            }
        }

    }

    /**
     * Test keys other than uat use SbaQa177, rather than the SbaQa path of the sibling getters.
     */
    public static String getPassBookUrl() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/passbook";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://portal-uat.retailnet.example/SBA_UAT/passbook";
            } else {
                if (getSelectedENV().equalsIgnoreCase("qa")) {
                    return "https://portal-sit.retailnet.example/SbaQa177/passbook";
                } else {
                    return "https://portal-sit.retailnet.example/SbaQa177/passbook";
                }
            }
        }

    }

    public static String getProfileUpdateUrl() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/updateProfile";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://portal-uat.retailnet.example/SBA_UAT/updateProfile";
            } else {
                if (getSelectedENV().equalsIgnoreCase("qa")) {
                    return "https://portal-sit.retailnet.example/SbaQa/updateProfile";
                } else {
                    return "https://portal-sit.retailnet.example/SbaQa/updateProfile";
                }
            }
        }
    }

    public static String getSBAWebUrl() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/sbaOnboarding";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://portal-uat.retailnet.example/SBA_UAT/sbaOnboarding";
            } else {
                if (getSelectedENV().equalsIgnoreCase("qa")) {
                    return "https://portal-sit.retailnet.example/SbaQa/sbaOnboarding";
                } else {
                    return "https://portal-sit.retailnet.example/SbaQa/sbaOnboarding";
                }
            }
        }
    }

    public static String getSBAReKycWebUrl() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/reKyc";
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://portal-uat.retailnet.example/SBA_UAT/reKyc";
            } else {
                if (getSelectedENV().equalsIgnoreCase("qa")) {
                    return "https://portal-sit.retailnet.example/SbaQa/reKyc";
                } else {
                    return "https://portal-sit.retailnet.example/SbaQa/reKyc";
                }
            }
        }
    }

    /**
     * Test environments always get the uat host, even when selectedENV is "qa" or "dev".
     */
    public static String getSHGWebUrl() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/shgHome";
        } else {
            return "https://uat.retailnet.example/sba/shgHome";
        }
    }

    /**
     * uat gets retuat60, and every other test key gets the sit ret130 path.
     */
    public static String getSalaryEmployerBaseURL() {

        if (isProduction) {
            if (isBeta) {

                return "https://preprod.retailnet.example/RetPreprod/";
            } else {
                return "https://app.retailnet.example/Retailer/";
            }
        } else {

            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example/retuat60/";

            } else {
                return "https://sit.retailnet.example/ret130/";
            }
        }
    }

    /**
     * Switches only on isProduction: the portal RetailerPortal root in production, and
     * RetailerPortal2.0 on portal-sit otherwise.
     */
    public static String getSubscriptionBaseUrl() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/";
        } else {
            return "https://portal-sit.retailnet.example/RetailerPortal2.0/";
        }
    }

    /**
     * Test URLs use the sit host rather than portal-sit while keeping the RetailerPortal2.0 path.
     * getGPRCTxnHistoryWebUrl, getIOCLWebUrl and getIOCLTxnHistoryWebUrl follow the same split.
     */
    public static String getGPRCWebUrl() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/googlePlay";
        } else {
            return "https://sit.retailnet.example/RetailerPortal2.0/googlePlay";
        }
    }


    public static String getGPRCTxnHistoryWebUrl() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/googlePlayTransactionHistory";
        } else {
            return "https://sit.retailnet.example/RetailerPortal2.0/googlePlayTransactionHistory";
        }
    }

    public static String getIOCLWebUrl() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/iocl";
        } else {
            return "https://sit.retailnet.example/RetailerPortal2.0/iocl";
        }
    }


    public static String getIOCLTxnHistoryWebUrl() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/ioclTransactionhistory";
        } else {
            return "https://sit.retailnet.example/RetailerPortal2.0/ioclTransactionhistory";
        }
    }

    /**
     * Landing page of the Aadhaar-pay / AEPS web journey (the hosts that web/SecurityUtil trusts for it).
     */
    public static String getAadhaarPayWebUrl() {
        // Only uat is distinguished among test environments. The path is aadhaarpay in production
        // and uat but aadhaarPay on sit.
        if (isProduction) {
            return "https://app.retailnet.example/aadhaarpay/";
        } else if (getSelectedENV().equalsIgnoreCase("uat")) {
            return "https://uat.retailnet.example/aeps-uat/aadhaarpay/";
        } else {
            return "https://sit.retailnet.example/aadhaarPay/";
        }
    }

    /**
     * Switches only on isProduction, between the portal and portal-sit RetailerPortal paths.
     */
    public static String getWebMcashUrl() {
        if (isProduction) {
            return "https://portal.retailnet.example/RetailerPortal/returnmcashret";
        } else {
            return "https://portal-sit.retailnet.example/RetailerPortal2.0/returnmcashret";
        }
    }

    /**
     * Test environments get the bare sit host root regardless of selectedENV.
     */
    public static String getBaseUrlUIConfig() {
        if (isProduction) {
            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";

            else
                return "https://app.retailnet.example/Retailer/";

        } else {
            return "https://sit.retailnet.example/";
        }

    }

    public static String getIFSCBaseUrl() {
        return "https://assist.retailnet.example/RetailerPortal/";
    }

    /**
     * uat uses the uat host on port 5050, while the default test environment uses the sit host
     * without a port. Live production has its own transit-cards host.
     */
    public static String getBaseUrlTransitCard() {
        if (isProduction) {
            if (isBeta) {
                return "https://preprod.retailnet.example/RetPreprod/";
            } else {
                return "https://transit-cards.retailnet.example/";
            }
        } else {
            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example:5050/payments-sit/";
            } else {
                return "https://sit.retailnet.example/payments-sit/";
            }
        }
    }

    /**
     * The beta URL ends in "/", like the other bases, so relative paths can be appended to it in
     * the same way as in live production.
     */
    public static String getCARDBaseUrl() {
        // Test environments ignore selectedENV and get the sit root on port 5050.
        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://app.retailnet.example/Retailer/";

        } else {
            return "https://sit.retailnet.example:5050/";
        }
    }

    /**
     * The uat value ends in mitra with no trailing slash, unlike the other three values, so a
     * relative path appended to it joins directly onto that segment.
     */
    public static String getBaseUrlMATM() {

        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";

            else
                return "https://matm.retailnet.example/";

        } else {

            if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example/mitra";
            else
                return "https://sit.retailnet.example/";

        }

    }

    /**
     * Live production uses the portal RetailerPortal path, while beta and test values match
     * getBaseUrl.
     */
    public static String getBaseUrlDMTPinCode() {

        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://portal.retailnet.example/RetailerPortal/";

        } else {

            if (getSelectedENV().equalsIgnoreCase("uat")) {
                return "https://uat.retailnet.example/retuat60/";
            } else {
                return "https://sit.retailnet.example/ret150/";
            }
        }
    }

    public static String getBaseUrlDMT() {

        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://app.retailnet.example/Retailer/";

        } else {


            if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example/retuat60/";
            else
                return "https://sit.retailnet.example/ret150/";

        }

    }

    /**
     * Returns paths ending in aadharVerification/, except in beta production, where the value is
     * the bare RetPreprod/ root without that segment.
     */
    public static String getBaseUrlDMTAadharVerification() {

        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://app.retailnet.example/Retailer/aadharVerification/";

        } else {

            if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example/retuat60/rapp/aadharVerification/";
            else
                return "https://sit.retailnet.example/ret150/rapp/aadharVerification/";

        }

    }

    /**
     * Production values equal getBaseIP. Test environments always get the portal-sit qa path.
     */
    public static String getBaseAOCIP() {

        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example:5055/";
            else
                return "https://app.retailnet.example/";

        } else {
            return
                    "https://portal-sit.retailnet.example/qa/";

        }

    }

    /**
     * Plain holders for the last coordinates a caller stored. Nothing in this class updates them
     * from mLocProvider, so they change only through setCurrentLatitude and setCurrentLongitude.
     */
    public static String getCurrentLatitude() {
        return latitude;
    }

    public static void setCurrentLatitude(String ltd) {
        latitude = ltd;
    }

    public static String getCurrentLongitude() {
        return longitude;
    }

    public static void setCurrentLongitude(String lng) {
        longitude = lng;
    }

    public static String getMitraVersionCode() {
        return mitraVersionCode;
    }

    /**
     * Overwrites the public mitraVersionCode field; any later direct write to the field replaces
     * this value too.
     */
    public static void setMitraVersionCode(String version) {
        mitraVersionCode = version;
    }

    public static String isPackage() {
        return isPackage;
    }

    /**
     * Stores the value and writes it to the debug log through LogUtils, using the literal tag
     * "APBLibAPP" rather than the TAG field.
     */
    public static void setIsPackage(String isPackages) {
        isPackage = isPackages;
        LogUtils.debugLog("APBLibAPP", "APBLibAPP:" + isPackages);
    }

    // Keeps track of the activity currently in the foreground
    private void registerActivityLifecycle() {

        // Only onActivityResumed acts. Nothing clears activity on pause or destroy, so getActivity
        // returns the most recently resumed activity even after it has finished.
        Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                setActivity(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        };
        // Registered on this Application, so from the moment onCreate calls this method the
        // callbacks cover every activity in the process.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

    }

    /**
     * The resume callback also calls this, so a manual call is replaced by the next activity
     * resume.
     */
    public static void setActivity(Activity mActivity) {
        activity = mActivity;
    }

    public static Activity getActivity() {
        return activity;
    }

    /**
     * Live production uses the ecom host. Test environments ignore selectedENV and get the sit
     * root on port 5050.
     */
    public static String getBaseUrlLoadCash() {

        if (isProduction) {

            if (isBeta)
                return "https://preprod.retailnet.example/RetPreprod/";
            else
                return "https://ecom.retailnet.example/";

        } else {

            return "https://sit.retailnet.example:5050/";

        }

    }

    /**
     * Ignores isBeta: production always returns the app RetailerPortal path. Test environments
     * split three ways: uat, qa (mer-qa) and any other key (mer-dev).
     */
    public static String getMerchantSettlementBaseURL() {
        if (isProduction()) {
            return "https://app.retailnet.example/RetailerPortal/";
        } else {

            if (getSelectedENV().equalsIgnoreCase("uat"))
                return "https://uat.retailnet.example/retuat60/";
            else if (getSelectedENV().equalsIgnoreCase("qa"))
                return "https://sit.retailnet.example/mer-qa/";
            else
                return "https://sit.retailnet.example/mer-dev/";
        }
    }

    /**
     * Returns "PROD" for any production build, beta included, and "PREPROD" for every test
     * environment whatever selectedENV holds.
     */
    public static String getEnvForNSDL() {
        if (isProduction()) {
            return "PROD";
        } else {
            return "PREPROD";
        }

    }

}
