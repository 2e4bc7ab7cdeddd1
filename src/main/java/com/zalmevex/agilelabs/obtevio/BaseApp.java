/*
 * Sets up the app's process at start and acts as a process-wide holder that screens and SDKs reach
 * through the static getInstance. onCreate stores the singleton and then starts crash reporting,
 * networking, secure preferences and the bundled SDKs in a fixed order. Most getters share one
 * path: they read the current user identifier from preferences, parse the JSON stored under that
 * identifier into a RetailerApplicationVo with getRetailerVo, and then read a flag from its
 * string-valued profile flag map, its AppFlags or its displayable modules, often ORing the map and
 * AppFlags. Transaction data such as the lead, cart, customer details and other-app request is
 * held only in fields and lost with the process, while the session id, POS details, LAPU number
 * and coach-mark count are written to preferences. It also supplies the React Native host.
 */
package com.zalmevex.agilelabs.obtevio;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelab.ekyc.utils.BuildType;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.model.LeadAcquisitionModel;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppRequestBean;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppResponseBean;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.AWLeadData;
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.FetchCartDataResponse;
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.LeadData;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK;
import com.zalmevex.agilelabs.obtevio.home.bean.AppServices;
import com.zalmevex.agilelabs.obtevio.home.bean.ObteVioServices;
import com.zalmevex.agilelabs.obtevio.homemenu.bean.Body;
import com.zalmevex.agilelabs.obtevio.login.bean.AppFlags;
import com.zalmevex.agilelabs.obtevio.login.bean.LoginResponse;
import com.zalmevex.agilelabs.obtevio.login.bean.MitraAppFlow;
import com.zalmevex.agilelabs.obtevio.recharge.bean.LOCATION_FLOW_CAPTURE_TYPE;
import com.zalmevex.agilelabs.obtevio.recharge.utils.RechargeUtils;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.NetworkReceiver;
import com.zalmevex.agilelabs.obtevio.utils.SecurePreferences;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.reverification.KycReverificationSDK;
import com.android.postpaid_jk.MyApplication;
import com.androidnetworking.AndroidNetworking;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.applicationcontroller.AppController;

import dagger.hilt.android.HiltAndroidApp;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import kotlin.Triple;

import org.apache.http.util.TextUtils;

import obteVio.react.ReactHostProvider;

/**
 * The annotation makes Hilt generate Hilt_BaseApp with APBLibApp as its superclass, so
 * super.onCreate in onCreate reaches APBLibApp's onCreate through the generated class;
 * ReactApplication is how React Native finds the host returned by getReactNativeHost.
 */
@HiltAndroidApp(APBLibApp.class)
public class BaseApp extends Hilt_BaseApp implements ReactApplication {

	/**
	 * In-memory copy of the session id; it is null until setMitraSessionId runs or
	 * getMitraSessionId first loads it from preferences.
	 */
	private String mitraSessionId;
	/**
	 * Assigned as the first step of onCreate. The static helpers that call getInstance, such as
	 * isPromoter, isApbEnabled and appConfig, dereference it and so need onCreate to have started.
	 */
	private static BaseApp instance;

	/**
	 * Untyped lists held only for the life of the process; their setters store the given reference
	 * and their getters hand back that same list.
	 */
	private ArrayList addressList;
	private List pendingList;

	/**
	 * Set only through setLocationCaptureFlow and separate from the flow type that
	 * getLocationCaptureFlowType works out from the stored profile.
	 */
	private String locationCaptureFlow;

	/**
	 * The request from another app that launched this one, and the reply being built for it; a
	 * null request is what isOtherAppRequest reads as a normal launch.
	 */
	private OtherAppRequestBean otherAppRequest;
	private OtherAppResponseBean otherAppResponse;

	/**
	 * Per-transaction values kept in memory only; clearSessionData resets the lead, cart and AW
	 * lead but leaves the customer fields and offer id as they are.
	 */
	private LeadData leadData;
	private LoginResponse loginResponse;
	private String customerNumber;
	private String customerName;
	private String customerAddress;
	private String customerCircle;
	private String customerAlias;
	private String recommendedOfferId;
	private AWLeadData awLeadData;
	private FetchCartDataResponse cartData;
	/**
	 * Starts true, so isMitra2Active reports true in a fresh process until setMitra2Enabled(false)
	 * runs.
	 */
	private boolean newMitraEnabled = true;

	private String locationData;

	/**
	 * False on each process start until setOutstationEnabled is called; it is not saved to
	 * preferences.
	 */
	private boolean outstationEnabled;

	private String rechargeTitle;
	private String intlRechargeTitle;
	private String roamingTitle;
	private String kycUploadTitle;
	private String badgeServiceName;
	private String mpinServiceName;
	private String postpaidServiceName;
	private String internalBannerData;
	private List aadhaarAgentList;
	private List cachedCountries;
	/**
	 * Starts as an empty list, so getEvents never returns null, and because that getter returns
	 * this list itself, what callers add to it is kept here.
	 */
	private List events = new ArrayList();

    /**
     * In-memory only, so it is false on every process start until setDebugEnabled changes it.
     */
    private boolean debugEnabled;

	/**
	 * Filled on the first getPreferences call with the SecurePreferences instance and reused after
	 * that.
	 */
	private SharedPreferences preferences;

	public String getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}

	private String currentPage;

	/**
	 * apply writes in the background; setMitraSessionId also sets the field, so reads in the same
	 * process come from memory instead of waiting on this write.
	 */
	private void saveMitraSessionId(String id) {
		getPreferences().edit().putString("mitra_session_id", id)
				.apply();
	}

	/**
	 * False when the flag was never saved; setMitra2Enabled writes it through saveMitra2Enabled.
	 */
	private boolean isMitra2Enabled() {
		return getPreferences().getBoolean("mitra_2_enabled", false);
	}

	/**
	 * Constant true, passed to AppController.initialize in onCreate as its tracking argument.
	 */
	private boolean isTrackingEnabled() {
		return true;
	}

	/**
	 * Logs the launching app's request as JSON, then reports true only when such a request exists
	 * and its meta-info consumer name equals PROMOTER in any letter case, so a normal launch with
	 * no request gives false.
	 */
	public static boolean isPromoter() {
		OtherAppRequestBean otherRequest = BaseApp.getInstance()
				.getOtherAppRequest();
		Utils.logLongDebug("isPromotor OtherAppRequestBean->"
				+ Utils.getGson().toJson(otherRequest));
		return (otherRequest != null && "PROMOTER"
				.equalsIgnoreCase(otherRequest.getMetaInfo().getConsumerName()));
	}

	/**
	 * When no id was ever saved this returns the four-letter text "null", not a Java null, and
	 * getMitraSessionId then caches that text.
	 */
	private String loadMitraSessionId() {
		return getPreferences()
				.getString("mitra_session_id", "null");
	}

	/**
	 * Shared holder that each getRetailerVo call overwrites; the object those calls return is this
	 * field.
	 */
	private RetailerApplicationVo appVo;

	/**
	 * Runs last in onCreate because it reads the circle id from the stored profile, which needs
	 * the singleton set and SecurePreferences initialised first.
	 */
	private void initializeSimSwap() {
		BuildType buildType = BuildType.PROD;
		FingerCapture fingerCapture = FingerCapture.Companion.getInstance();
		fingerCapture.initialize(this, buildType, NativeEncryptionUtils.APP_NAME.SIM_SWAP, getInstance().getCircleId());
	}

	/**
	 * Matching is exact and case-sensitive: "QR" gives QR, but "qr", null or any unknown text
	 * falls back to MFRC.
	 */
	private RechargeUtils.RECHARGE_TYPE parseRechargeType(String flagName) {
        if (flagName != null) {
            switch (flagName) {
				case "MFRC":
					return RechargeUtils.RECHARGE_TYPE.MFRC;
				case "NO_MFRC":
					return RechargeUtils.RECHARGE_TYPE.NO_MFRC;
				case "QR":
					return RechargeUtils.RECHARGE_TYPE.QR;

			}
        }
		return RechargeUtils.RECHARGE_TYPE.MFRC;
	}

    /**
	 * @return the instance
	 */
	public static BaseApp getInstance() {
		// Null until onCreate assigns it.
		return instance;
	}

	/**
	 * True only for an APB retailer who is not a user agent; each half re-reads and re-parses the
	 * stored profile.
	 */
	public static boolean isApbEnabled() {
		return getInstance().isApbRetailer() && !getInstance().isUserAgent();
	}

	/**
	 * Resolves through the singleton, so it needs onCreate to have run.
	 */
	public static Context getAppContext() {
		return getInstance().getApplicationContext();
	}

	/**
	 * Returns APBLibApp's static context field rather than this object's context; onCreate passes
	 * it to PrepaidModule.
	 */
	public static Context getLibContext() {
		return APBLibApp.context;
	}

	/**
	 * Checks every network that ConnectivityManager reports and returns true at the first one in
	 * the CONNECTED state; it gives false when the service or its list is unavailable or nothing
	 * is connected.
	 */
	public static boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getInstance()
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo[] networkInfos = connectivityManager
					.getAllNetworkInfo();
			if (networkInfos != null) {
				for (NetworkInfo info : networkInfos) {
					if (info.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private void saveMitra2Enabled(boolean flag) {
		getPreferences().edit().putBoolean("mitra_2_enabled", flag).apply();
	}

	/**
	 * Reads the JSON stored under the current user identifier plus "_home_data". Gson turns empty
	 * text into null, and any parse error is swallowed, so callers must handle a null result.
	 */
	public Body getHomeData() {
		Body homeData = null;
		try {
			SharedPreferences pref = SecurePreferences.getInstance();
			String homeDataString = pref.getString(getUserIdentifier()
					+ "_home_data", "");

			Gson gson = new Gson();

			homeData = gson.fromJson(homeDataString, Body.class);
		} catch (Exception e) {
		}

		return homeData;
	}

	/**
	 * A missing app-flags object throws inside the try and keeps the enabled default, unlike the
	 * sibling getters, which fall back to false.
	 */
	public boolean isFaceAuthBiometricEnabled() {
		boolean result = true; // Default to enabled
		try {
			String userId = getUserIdentifier();
			RetailerApplicationVo vo = getRetailerVo(userId);
			result = vo.getAppFlags().isFaceAuthBiometricEnabled();
		} catch (Exception e) {
		}
		return result;
	}

	public void setDebugEnabled(boolean status) {
        debugEnabled = status;
    }

	/**
	 * Combines two stored entries: the home data read by getHomeData and the service list stored
	 * under the user identifier plus "_home".
	 */
	public ObteVioServices getObteVioServices() {

		Body homeData = getHomeData();
		// With no home data nothing is built, even when the service list is stored.
		if (homeData == null) {
			return null;
		} else {
			SharedPreferences pref = SecurePreferences.getInstance();
			String homeScreenItemString = pref.getString(getUserIdentifier()
					+ "_home", "");
			// Stays null when the "_home" text is empty or does not parse as a list; the result is
			// still returned with the outstation and Navratna fields filled in from the home data.
			ArrayList<AppServices> appServices = null;

			if (CommonUtilities.isNotNullOrEmpty(homeScreenItemString)) {
				try {
					appServices = new Gson().fromJson(homeScreenItemString,
							new TypeToken<ArrayList<AppServices>>() {
							}.getType());
				} catch (Exception e) {
				}
			}

			ObteVioServices obteVioServices = new ObteVioServices();
			obteVioServices.setAppServices(appServices);
			obteVioServices.setOutstationEnabled(homeData.getHomeScreen()
					.isOutstationEnabled());
			obteVioServices.setNavratnaSchemeEnabled(homeData
					.getUserDetails().getNavratnaDetails()
					.isNavratnaEnabled());
			obteVioServices.setrOfferRetailerValidationDuration(homeData
					.getUserDetails().getNavratnaDetails()
					.getROfferValidationDuration());

			return obteVioServices;
		}
	}

	/**
	 * Any exception while reading, for example a profile with no app flags, is swallowed and
	 * leaves the false default.
	 */
	public boolean isFrcMnpEnabled() {
		boolean result = false;
		try {
			String userId = getUserIdentifier();
			RetailerApplicationVo vo = getRetailerVo(userId);
			result = vo.getAppFlags().isFrcMnpEnabled();
		} catch (Exception e) {
		}
		return result;
	}

	public void setCustomerAlias(String customerAlias) {
		this.customerAlias = customerAlias;
	}

	/**
	 * The same "_home" key holds the service list read by getObteVioServices. Here it is
	 * parsed as a single ObteVioServices object, and any parse failure yields null.
	 */
	public ObteVioServices getCachedServices() {
		try {
			String userId = getUserIdentifier();
			SharedPreferences pref = SecurePreferences.getInstance();
			String rasData = pref.getString(userId + "_home", "");
			if (CommonUtilities.isNotNullOrEmpty(rasData)) {
				Gson gson = new Gson();
				return gson.fromJson(rasData, ObteVioServices.class);
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	/**
	 * Reads the notification-goal switch from the displayable modules; a missing modules object
	 * throws inside the try and gives false.
	 */
	public boolean isNotificationGoalEnabled() {
		boolean result = false;
		try {
			String userId = getUserIdentifier();
			RetailerApplicationVo vo = getRetailerVo(userId);
			result = vo.getModulesDisplayable().isEnableNotificationGoal();
		} catch (Exception e) {
		}
		return result;
	}

	public void setLocationData(String locationData) {
		this.locationData = locationData;
	}

	/**
	 * Read straight from the stored profile rather than from its app flags; a failure keeps false.
	 */
	public boolean isJkPaymentsEnabled() {
		boolean result = false;
		try {
			String userId = getUserIdentifier();
			RetailerApplicationVo vo = getRetailerVo(userId);
			result = vo.isJKPaymentsEnable();
		} catch (Exception e) {
		}
		return result;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * isAPBRetailer is text, not a boolean: only "true" in any case counts, so "TRUE" gives true
	 * and "1" or an empty value gives false.
	 */
	public boolean isApbRetailer() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		return CommonUtilities.isNotNullOrEmpty(applicationVo.isAPBRetailer())
				&& applicationVo.isAPBRetailer().equalsIgnoreCase("true");
	}

	/**
	 * Two sources are ORed: the profile map's text value, which counts only when it equals "true"
	 * ignoring case, and the AppFlags boolean. For example, map value "yes" with app flag false
	 * gives false, while map value "True" gives true whatever the app flag holds.
	 */
	public boolean isMamo8CardsFlowEnabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		boolean flagFromTokenService = false;
		if (applicationVo.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null) {
			flagFromTokenService = applicationVo
					.getRetailerFlagsProfile().getFlags()
					.get("isMAMO8CardsFlowEnabled") != null
					&& applicationVo
							.getRetailerFlagsProfile().getFlags()
							.get("isMAMO8CardsFlowEnabled")
							.equalsIgnoreCase("true");
		}
		boolean flagFromOldService = applicationVo.getAppFlags() != null
				&& applicationVo.getAppFlags().isMAMO8CardsFlowEnabled();
		return flagFromTokenService || flagFromOldService;
	}

	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}

	public String getLastLoggedInNumbers() {
		return getPreferences().getString("lastLoggedInNumbers", "");
	}

	/**
	 * The second source comes from getAppFlags, which substitutes a new AppFlags object when the
	 * profile has none, so no null check is needed on that side.
	 */
	public boolean isMnpOtfCommissionEnabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		boolean flagFromTokenService = applicationVo
				.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& applicationVo
						.getRetailerFlagsProfile().getFlags()
						.get("mnpOtfCommissionEnabled") != null
				&& "true"
						.equalsIgnoreCase(applicationVo
								.getRetailerFlagsProfile()
								.getFlags()
								.get("mnpOtfCommissionEnabled"));
		boolean flagFromOldService = getAppFlags()
				.isMnpOtfCommissionEnabled();
		return flagFromTokenService || flagFromOldService;
	}

	/**
	 * Writes the field and preferences together, so the current process and later ones both see
	 * the new id.
	 */
	public void setMitraSessionId(String id) {
		this.mitraSessionId = id;
		saveMitraSessionId(id);
	}

	public LeadData getLeadData() {
		return leadData;
	}

	/** The token of the lead handed over with {@link #setLeadData}; null without one. */
	public String getLeadToken() {
		return leadData == null ? null : leadData.getTokenId();
	}

	public boolean isMaskingEnabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		return applicationVo.getModulesDisplayable().isEnableMasking();
	}

	public String getLocationCaptureFlow() {
		return locationCaptureFlow;
	}

	/**
	 * Logs a diagnostic event whenever the saved preference and the in-memory flag disagree, then
	 * returns their OR. For example, in a fresh process with the preference never saved, false
	 * differs from the field's true, so the event is logged and true is returned.
	 */
	public boolean isMitra2Active() {
		boolean mitraPreference = isMitra2Enabled();
		if (mitraPreference != newMitraEnabled) {
			MitraAnalytics.INSTANCE.logEvent(
					"mitra2_blank_screen_event");
		}
		return newMitraEnabled || mitraPreference;

	}

	/**
	 * Changing this switches the profile that every flag getter reads, since each of them looks up
	 * the stored JSON under this identifier.
	 */
	public void setUserIdentifier(String identifier) {
		SharedPreferences pref = getPreferences();
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("userIdentifier", identifier);
		editor.apply();
	}

	/**
	 * Uses the app flag only when it is positive: a missing AppFlags object or a value of 0 gives
	 * 5, while 12 gives 12.
	 */
	public long getLocationCaptureTimeout() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		if (applicationVo.getAppFlags() != null
				&& applicationVo.getAppFlags().getLocationCaptureFlowTimeout() > 0) {
			return applicationVo.getAppFlags()
					.getLocationCaptureFlowTimeout();
		} else {
			return 5L;
		}
	}

	public boolean isMitraLapu2AutofillEnabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		if (applicationVo.getAppFlags() != null) {
			return applicationVo.getAppFlags().isMitraLapu2AutofillEnabled();
		} else {
			return false;
		}
	}

	public void setAddressList(ArrayList addressList) {
		this.addressList = addressList;
	}

	/**
	 * The profile key wins as soon as it exists, even if its value is empty text. The app-flags
	 * value is used only when that key is absent, and NOT_REQUIRED only when both are missing.
	 */
	public String getLocationCaptureFlowType() {
		String defaultType = LOCATION_FLOW_CAPTURE_TYPE.NOT_REQUIRED
				.getValue();
		// Check the retailer flags profile first, then the app flags.
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		if (applicationVo.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& applicationVo
						.getRetailerFlagsProfile().getFlags()
						.get("location.capture.flow.type") != null) {
			return applicationVo.getRetailerFlagsProfile()
					.getFlags().get("location.capture.flow.type");
		} else if (applicationVo.getAppFlags() != null
				&& applicationVo.getAppFlags().getLocationCaptureFlow() != null) {
			return applicationVo.getAppFlags().getLocationCaptureFlow();
		} else {
			return defaultType;
		}
	}

	/**
	 * Same OR of the profile map value "mitra.lapu2.enabled" (true only for "true" in any case)
	 * and the AppFlags boolean; a missing AppFlags object adds false.
	 */
	public boolean isMitraLapu2Enabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		boolean flagFromTokenService = applicationVo
				.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& applicationVo
						.getRetailerFlagsProfile().getFlags()
						.get("mitra.lapu2.enabled") != null
				&& applicationVo
						.getRetailerFlagsProfile().getFlags()
						.get("mitra.lapu2.enabled")
						.equalsIgnoreCase("true");
		boolean flagFromOldService = applicationVo.getAppFlags() != null
				&& applicationVo.getAppFlags().isMitraLapu2Enabled();
		return flagFromTokenService || flagFromOldService;
	}

	public void setCustomerCircle(String customerCircle) {
		this.customerCircle = customerCircle;
	}

	/**
	 * Uses the flow type saved on the profile at the last recharge-tile click, or NOT_REQUIRED
	 * when none was saved.
	 */
	public String getRechargeLobLocationFlowType() {
		String defaultType = LOCATION_FLOW_CAPTURE_TYPE.NOT_REQUIRED
				.getValue();
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		return applicationVo.getRechargeLobClickLocationFlowType() != null ? applicationVo
				.getRechargeLobClickLocationFlowType() : defaultType;
	}

	/**
	 * Same two-source OR as the other flags, here for the "recharge100.domain.enabled" profile
	 * key.
	 */
	public boolean isNewRechargeUrlEnabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		boolean flagFromTokenService = applicationVo
				.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& applicationVo
						.getRetailerFlagsProfile().getFlags()
						.get("recharge100.domain.enabled") != null
				&& applicationVo
						.getRetailerFlagsProfile().getFlags()
						.get("recharge100.domain.enabled")
						.equalsIgnoreCase("true");
		boolean flagFromOldService = applicationVo.getAppFlags() != null
				&& applicationVo.getAppFlags().isNewRechargeUrlEnabled();
		return flagFromTokenService || flagFromOldService;
	}

	/**
	 * Reads the current count and stores it plus one: never set gives 0, so the first call stores
	 * 1 and the next stores 2.
	 */
	public void incrementRofferCoachMark() {
		getPreferences()
				.edit()
				.putInt("rOfferRecommendationCoachMark",
						getRofferCoachMarkCount() + 1).apply();
	}

	/**
	 * Same positive-only rule as getLocationCaptureTimeout, with 4 as the fallback.
	 */
	public long getLocationCaptureTimePeriod() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		if (applicationVo.getAppFlags() != null
				&& applicationVo.getAppFlags()
						.getLocationCaptureFlowTimePeriod() > 0) {
			return applicationVo.getAppFlags()
					.getLocationCaptureFlowTimePeriod();
		} else {
			return 4L;
		}
	}

	/**
	 * Depends on getRechargeType, so it is true only when the profile flag is exactly "NO_MFRC".
	 */
	public boolean isNoMfrcRecharge() {
		return getRechargeType() == RechargeUtils.RECHARGE_TYPE.NO_MFRC;
	}

	/**
	 * True when either notification switch is on; a missing displayable-modules object throws
	 * inside the try and gives false.
	 */
	public boolean isNotificationEnabledAny() {
		boolean result = false;
		try {
			String userId = getUserIdentifier();
			RetailerApplicationVo vo = getRetailerVo(userId);
			if (vo.getModulesDisplayable().isEnableNotification()
					|| vo.getModulesDisplayable().isEnableNotificationGoal()) {
				result = true;
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Returns a new object with fixed values on every call; nothing is read from the profile or
	 * from preferences.
	 */
	public MitraAppFlow getMitraAppFlow() {
		MitraAppFlow mObj = new MitraAppFlow(false, 720l, 720l, "3", "3", "3",
				"3", "3", "3");
		return mObj;

	}

	public boolean isOrionEnabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		return applicationVo.isOrionEnabled();
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public boolean isOrionEnabledCyn() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		return applicationVo.isOrionEnabledCYN();
	}

	public String getRecommendedOfferId() {
		return recommendedOfferId;
	}

	public boolean isOrionEnabledMnp() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		return applicationVo.isOrionEnabledMNP();
	}

	/**
	 * Gives empty text instead of null when no answer was saved on the profile.
	 */
	public String getOptionalLocationFlowAnswer() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		return applicationVo.getOptionalLocationFlowSelectedAnswer() != null ? applicationVo
				.getOptionalLocationFlowSelectedAnswer() : "";
	}

	public boolean isDebugEnabled() {
        return debugEnabled;
    }

	public OtherAppRequestBean getOtherAppRequest() {
		return otherAppRequest;
	}

	/** Whether another app started this one with a request (see {@link #setOtherAppRequest}). */
	public static boolean isOtherAppRequest() {
		return getInstance().getOtherAppRequest() != null;
	}

	/**
	 * False both when the displayable modules are missing and when reading the stored profile
	 * throws.
	 */
	public boolean isPincodeRevampEnabled() {
		try {
			RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
					.getInstance().getUserIdentifier());
			if (applicationVo.getModulesDisplayable() != null) {
				return applicationVo.getModulesDisplayable()
						.isPincodeRevampEnabled();
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * Creates an empty bean on first read, or after it was set to null, so it never returns null,
	 * and later reads return that same object, so changes made to it are kept.
	 */
	public OtherAppResponseBean getOtherAppResponse() {
		if (otherAppResponse == null) {
			otherAppResponse = new OtherAppResponseBean();
		}
		return otherAppResponse;
	}

	/**
	 * "true".equalsIgnoreCase(null) is false, so a missing key needs no separate check here.
	 */
	public boolean isPlayIntegrityEnabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		boolean isEnabledFromProfileFlag = applicationVo
				.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& "true"
						.equalsIgnoreCase(applicationVo
								.getRetailerFlagsProfile().getFlags()
								.get("isPlayIntegrityEnabled"));
		boolean isEnabledFromRetailerFlags = applicationVo.getAppFlags() != null
				&& applicationVo.getAppFlags().isPlayIntegrityEnabled();
		return isEnabledFromProfileFlag || isEnabledFromRetailerFlags;
	}

	public String getParentUserIdentifier() {

		RetailerApplicationVo applicationVo = BaseApp.getInstance()
				.getRetailerVo(BaseApp.getInstance().getUserIdentifier());
		return applicationVo.getParentUserIdentifer();
	}

	public boolean isPosCleanUpEnabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		return applicationVo.getModulesDisplayable().isEnablePosCleanUp();
	}

	public String getCustomerAlias() {
		return customerAlias;
	}

	public String getLocationData() {
		return locationData;
	}

	public String getCustomerName() {
		return customerName;
	}

	public boolean isQrRechargeType() {
		return getRechargeType() == RechargeUtils.RECHARGE_TYPE.QR;
	}

	public String getCustomerAddress() {
		return customerAddress;
	}

	/**
	 * Both sources ORed, so either the "isQRFRCFlagEnabled" map value "true" in any case or the
	 * AppFlags boolean turns it on.
	 */
	public boolean isQrFrcEnabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		boolean flagFromTokenService = applicationVo
				.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& "true"
						.equalsIgnoreCase(applicationVo
								.getRetailerFlagsProfile().getFlags()
								.get("isQRFRCFlagEnabled"));
		boolean flagFromOldService = applicationVo.getAppFlags() != null
				&& applicationVo.getAppFlags().isQRFRCFlagEnabled();
		return flagFromTokenService || flagFromOldService;
	}

	/**
	 * Null when the profile has no app flags.
	 */
	public String getRecommendedCoachmarkMsg() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		if (applicationVo.getAppFlags() != null) {
			return applicationVo.getAppFlags()
					.getRecommendedRofferCoachmarkMsg();
		} else {
			return null;
		}
	}

	public boolean isRechargeEncryptionEnabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		return applicationVo.isRechargeEncryption();
	}

	/**
	 * Reads only the profile map, with no app-flags fallback and no NOT_REQUIRED default, so an
	 * absent key gives null.
	 */
	public String getDthLocationCaptureFlowType() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());

		return applicationVo.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& applicationVo
						.getRetailerFlagsProfile().getFlags()
						.get("dth.location.capture.flow.type") != null ? applicationVo
				.getRetailerFlagsProfile().getFlags()
				.get("dth.location.capture.flow.type") : null;
	}

	/**
	 * False when the displayable modules are missing or when reading the stored profile throws.
	 */
	public boolean isRechargeUpgradeAnalytics() {
		try {
			RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
					.getInstance().getUserIdentifier());
			if (applicationVo.getModulesDisplayable() != null) {
				return applicationVo.getModulesDisplayable()
						.isRechargeUpgradeAnalyticsEnabled();
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * Developer support is switched off, the packages come from the autolinked PackageList, and
	 * "index" names the JavaScript entry module.
	 */
	private final ReactNativeHost mReactNativeHost =
			new DefaultReactNativeHost(this) {
				@Override
				public boolean getUseDeveloperSupport() {
					return false;
				}

				@Override
				protected List<ReactPackage> getPackages() {
					@SuppressWarnings("UnnecessaryLocalVariable")
					List<ReactPackage> packages = new PackageList(this).getPackages();
					return packages;
				}

				@Override
				protected String getJSMainModuleName() {
					return "index";
				}
			};

	@NonNull
	@Override
	public ReactNativeHost getReactNativeHost() {
		return mReactNativeHost;
	}

	public RetailerApplicationVo getRetailerApplicationVo() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		return applicationVo;
	}

	public boolean isReferee() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		return applicationVo.getModulesDisplayable().isEnableReferee();
    }

	/**
	 * Delegates to ReactHostProvider.create on every call; nothing is cached in this class.
	 */
	@NonNull
	@Override
	public ReactHost getReactHost() {
		return ReactHostProvider.create(this);
	}

	/**
	 * 0 until incrementRofferCoachMark has run.
	 */
	public int getRofferCoachMarkCount() {
		return getPreferences().getInt(
				"rOfferRecommendationCoachMark", 0);
	}

	/**
	 * The same two-source OR: the "isValdatorRewritePasswordEnabled" map value "true" in any case,
	 * or the AppFlags boolean.
	 */
	public boolean isValdatorRewritePasswordEnabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());

		boolean isEnabledFromProfileFlag = applicationVo
				.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags()
				.get("isValdatorRewritePasswordEnabled") != null
				&& applicationVo.getRetailerFlagsProfile().getFlags()
				.get("isValdatorRewritePasswordEnabled")
				.equalsIgnoreCase("true");
		boolean isEnabledFromRetailerFlags = applicationVo.getAppFlags() != null
				&& applicationVo.getAppFlags()
				.isValdatorRewritePasswordEnabled();
		return isEnabledFromProfileFlag || isEnabledFromRetailerFlags;
	}

	/**
	 * Loads from preferences only while the field is null and then keeps the loaded value for the
	 * rest of the process.
	 */
	public String getMitraSessionId() {
		if (mitraSessionId == null)
			mitraSessionId = loadMitraSessionId();
		return mitraSessionId;
	}

	public boolean isSimTrackingEnabled() {
		boolean result = false;
		try {
			String userId = getUserIdentifier();
			RetailerApplicationVo vo = getRetailerVo(userId);
			result = vo.getAppFlags().isEnableSimTracking();
		} catch (Exception e) {
		}
		return result;
	}

	public boolean isThumbCaptureDisabledKycReverification() {
		boolean result = false;
		try {
			String userId = getUserIdentifier();
			RetailerApplicationVo vo = getRetailerVo(userId);
			result = vo.getAppFlags()
					.isThumbCaptureDisableKycReverification();
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Nothing is cached between calls, so each flag getter re-reads and re-parses the JSON. When
	 * no entry is stored, Gson returns null for the null text, and a new empty
	 * RetailerApplicationVo is returned instead, so callers do not get null and read that object's
	 * defaults.
	 */
	public RetailerApplicationVo getRetailerVo(String userId) {

		SharedPreferences pref = SecurePreferences.getInstance();
		try {
			String id = userId;

			// The profile JSON is stored with the user identifier itself as its key.
			String vo = pref.getString(id, null);

			appVo = Utils.getGson().fromJson(vo, RetailerApplicationVo.class);
		} catch (Exception e) {
		}
		if (appVo == null) {
			appVo = new RetailerApplicationVo();
		}
		return appVo;
	}

	public boolean isThumbCaptureDisabledOnboarding() {
		boolean result = false;
		try {
			String userId = getUserIdentifier();
			RetailerApplicationVo vo = getRetailerVo(userId);
			result = vo.getAppFlags().isThumbCaptureDisableOnboarding();
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * The preset value is kept when the lookup throws, for example when the displayable modules
	 * are missing.
	 */
	public long getSimConsentPackingMonth() {
		long result = 202312;
		try {
			String userId = getUserIdentifier();
			RetailerApplicationVo vo = getRetailerVo(userId);
			result = vo.getModulesDisplayable().getSimConsentPackingMonth();
		} catch (Exception e) {
			return result;
		}
		return result;
	}

	public boolean isThumbCaptureDisabledCocp() {
		boolean result = false;
		try {
			String userId = getUserIdentifier();
			RetailerApplicationVo vo = getRetailerVo(userId);
			result = vo.getAppFlags()
					.isThumbCaptureDisableCOCPEndUserKYC();
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Reads the app flag as "start:end:mask". For example, "2:8:X" gives (2, 8, "X"); fewer than
	 * three parts or a non-numeric number throws and is caught, and any parts after the third are
	 * ignored.
	 */
	public Triple<Integer, Integer, String> getCustomerNumberMaskingTriple() {
		try {
			String customerNumberMasking = getAppFlags()
					.getCustomerNumberMasking();
			if (!TextUtils.isEmpty(customerNumberMasking)) {
				String[] strings = customerNumberMasking.split(":");
				return new Triple<>(Integer.parseInt(strings[0]),
						Integer.parseInt(strings[1]), strings[2]);
			}
		} catch (Exception ignore) {
		}
		// Fallback used when the flag is empty or its text cannot be parsed.
		return new Triple<>(-1, 10, "#");
	}

	public boolean isUsim1Enabled() {
		boolean result = false;
		try {
			String userId = getUserIdentifier();
			RetailerApplicationVo vo = getRetailerVo(userId);
			result = vo.getAppFlags().isUSIM1Enabled();
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Clears the lead, cart and AW lead, but the customer number, name, address, circle and offer
	 * id stay set.
	 */
	public void clearSessionData() {
		leadData = null;
		cartData = null;
		getInstance().setAwLeadData(null);
	}

	/**
	 * Empty text when no identifier was saved, and the profile lookups then read under that empty
	 * key.
	 */
	public String getUserIdentifier() {
		return getPreferences().getString("userIdentifier", "");
	}

	public boolean isUserAgent() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		return applicationVo.isUserAgent();
	}

	public ArrayList getAddressList() {
		return addressList;
	}

	public boolean isWrrRechargeEnabled() {
		boolean result = false;
		try {
			String userId = getUserIdentifier();
			RetailerApplicationVo vo = getRetailerVo(userId);
			result = vo.getAppFlags().isEnableWRRRecharge();
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * commit writes synchronously before returning, unlike the apply used elsewhere. The key goes
	 * straight to the SecurePreferences store, the same store getPreferences caches, so passing a
	 * user identifier would drop that user's stored profile.
	 */
	public void removePref(String key) {
		SharedPreferences pref = SecurePreferences.getInstance();
		SharedPreferences.Editor editor = pref.edit();
		editor.remove(key);
		editor.commit();
	}

	public String getCustomerCircle() {
		return customerCircle;
	}

	/**
	 * The second source comes through getAppFlags, which substitutes an empty AppFlags object when
	 * the profile has none.
	 */
	public boolean isWrrMigrationEnabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		boolean flagFromTokenService = applicationVo
				.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& applicationVo
						.getRetailerFlagsProfile().getFlags()
						.get("wrrMigrationEnabled") != null
				&& "true".equalsIgnoreCase(applicationVo
						.getRetailerFlagsProfile().getFlags()
						.get("wrrMigrationEnabled"));
		boolean flagFromOldService = getAppFlags().isWrrMigrationEnabled();
		return flagFromTokenService || flagFromOldService;
	}

	/**
	 * Derived from the stored profile's user-agent flag on each call.
	 */
	public String getUserType() {
		return isUserAgent() ? "AGENT" : "RETAILER";
	}

	/**
	 * Caches the SecurePreferences instance on the first call, so later calls skip the lookup.
	 */
	public SharedPreferences getPreferences() {
		SharedPreferences pref = preferences;

		if (pref == null) {
			pref = SecurePreferences.getInstance();
			preferences = pref;
		}

		return pref;
	}

	/**
	 * Splits the configured text on commas and trims the spaces around each comma, so "A1, B2 ,C3"
	 * gives [A1, B2, C3]. The list comes from Arrays.asList and has a fixed size, so adding or
	 * removing throws. It returns null when nothing is configured.
	 */
	public List getWhitelistedSenderIds() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		if (applicationVo.getModulesDisplayable() != null
				&& applicationVo.getModulesDisplayable()
						.getWhitelistedSenderIds() != null) {
			return Arrays.asList(applicationVo.getModulesDisplayable()
					.getWhitelistedSenderIds().split("\\s*,\\s*"));
		} else {
			return null;
		}
	}

	/**
	 * Reads only the profile map; an absent key gives false, and a present key counts only when
	 * its value is "true" in any case.
	 */
	public boolean isRestrictAddAgent() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		if (applicationVo.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& applicationVo
						.getRetailerFlagsProfile().getFlags()
						.get("restrictAddAgent") != null) {
			return "true"
					.equalsIgnoreCase(applicationVo
							.getRetailerFlagsProfile()
							.getFlags()
							.get("restrictAddAgent"));
		} else {
			return false;
		}
	}

	/**
	 * The two sources are ORed, so either the "disable.dkyc.flow" map value "true" in any case or
	 * the AppFlags boolean disables the flow.
	 */
	public boolean isDkycFlowDisabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		boolean flagFromTokenService = applicationVo
				.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& applicationVo
						.getRetailerFlagsProfile().getFlags()
						.get("disable.dkyc.flow") != null
				&& applicationVo
						.getRetailerFlagsProfile().getFlags()
						.get("disable.dkyc.flow").equalsIgnoreCase("true");
		boolean flagFromOldService = applicationVo.getAppFlags() != null
				&& applicationVo.getAppFlags().isDisableDkycFlow();
		return flagFromTokenService || flagFromOldService;

	}

	/**
	 * The JWT stored on the profile; isTokenExpired decodes it.
	 */
	public String getJwtToken() {
		return getRetailerVo(BaseApp
				.getInstance().getUserIdentifier()).getJwtToken();
	}

	/**
	 * Empty text rather than null when no message is configured.
	 */
	public String getRestrictAddAgentMsg() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		if (applicationVo.getModulesDisplayable() != null
				&& applicationVo.getModulesDisplayable()
						.getRestrictAddAgentMsg() != null) {
			return applicationVo.getModulesDisplayable()
					.getRestrictAddAgentMsg();
		} else {
			return "";
		}
	}

	/**
	 * When the profile has no AppFlags, the old-service side counts as true, so the method returns
	 * true, unlike the other OR pairs, which default to false.
	 */
	public boolean isEkycSubmitV1Enabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		boolean flagFromTokenService = applicationVo
				.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& applicationVo
						.getRetailerFlagsProfile().getFlags()
						.get("enable.ekyc.submit.v1.flow") != null
				&& "true".equalsIgnoreCase(applicationVo
						.getRetailerFlagsProfile().getFlags()
						.get("enable.ekyc.submit.v1.flow"));
		boolean flagFromOldService = applicationVo.getAppFlags() != null ? applicationVo
				.getAppFlags().isEnableEKYCSubmitV1Flow() : true;
		return flagFromTokenService || flagFromOldService;
	}

	public boolean isHideIncorrectCustNumberWrr() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		if (applicationVo.getAppFlags() != null) {
			return applicationVo.getAppFlags().isHideIncorrectCustNumberWrr();
		}
		return false;
	}

	public void setPendingList(List list) {
		this.pendingList = list;
	}

	/**
	 * The domain list is the configured comma-separated text, split like the sender ids.
	 */
	public boolean isWhitelistedDomain(String url) {

		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		if (applicationVo.getModulesDisplayable() != null
				&& applicationVo.getModulesDisplayable()
						.getWhitelistedDomainNames() != null) {
			List list = Arrays.asList(applicationVo.getModulesDisplayable()
					.getWhitelistedDomainNames().split("\\s*,\\s*"));
			try {
				// getHost leaves out the scheme, port and path, and the host must equal a listed
				// name exactly, so a subdomain of a listed name is not matched; text that does not
				// parse as a URL gives false.
				URL newURL = new URL(url);
				if (list.contains(newURL.getHost()))
					return true;
				else
					return false;
			} catch (MalformedURLException e) {
				return false;
			}
		} else {
			return false;
		}
	}

	public void setAwLeadData(AWLeadData leadData) {
		this.awLeadData = leadData;
	}

	@Override
	public void onCreate() {
		// Set first so that getInstance works for the rest of onCreate, including inside
		// initializeSimSwap.
		instance = this;
		// A failure in the superclass setup or in AppController setup shows a short toast and the
		// rest of the start-up still runs.
		try {
			super.onCreate();
			AppController
					.initialize(this, false, isTrackingEnabled(),
							"https://portal.example:9443/acquisition-misc/", "https://portal.example:9443/ecaf-commons");
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "error in APB library",
					Toast.LENGTH_SHORT).show();
		}

		AppController.setCircle("https://portal.example:9443");

		// Crash collection is switched on before the same Crashlytics instance is handed to the
		// SDK below.
		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
		MBossSDK.Companion.initSDK(this, "MBOSS_MITRA");
		MBossSDK.Companion.setCrashlyticsInstance(FirebaseCrashlytics.getInstance());

		try {
			AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		} catch (Exception e) {

		}
		// Receives the library context from getLibContext and the preferences object returned by
		// getPreferences.
		PrepaidModule.initialize(BaseApp.getLibContext(), false, true,
				"https://portal.example:9443/",
				"https://portal.example:9443/ecaf-postpaid",
				"https://portal.example:9443/simswap-new-app",
				"https://portal.example:9443/",
				"PROD",
				"Mitra-App",
				"Mitra-App",
				getPreferences(),
				false,
				"https://portal.example:9443/post-activation-process",
				"https://portal.example:9443/ecaf-commons",
				"orion-prepaid",
				"https://portal.example:9443");

		KycReverificationSDK.Companion.initialize(this, "Mitra-App", "https://portal.example:9443", "https://portal.example:9443/ecaf-commons", "https://portal.example:9443/",
				"https://portal.example:9443/ecaf-postpaid", Boolean.TRUE, "https://portal.example:9443/");
		// Registers the network receiver and then starts the AndroidNetworking client, both with
		// the application context.
		NetworkReceiver.register(getApplicationContext());
		AndroidNetworking.initialize(getApplicationContext());
		SharedPreferences preferenceData = getSharedPreferences(
				"MitraApp", Context.MODE_PRIVATE);
		if (preferenceData != null) {
			preferenceData.edit().clear();
		}

		// The stored profile, and so the circle id read by initializeSimSwap below, is read
		// through this store, which is why SIM-swap setup comes after it.
		SecurePreferences.getInstance().init(this);
		APBLibApp.setIsProduction(true);

		MyApplication.getInstance().setReferenceNumber(
				"PROD");
		MyApplication.getInstance().setEmailAddress(
				"https://portal.example:9443/orion-prepaid-cyn");
		MyApplication.getInstance().setChannelId(
				"https://portal.example:9443/orion-prepaid");
		DigitalStoreSDK.Companion.configure(this, "MITRA");
		APBLibApp.setIsPackage(getPackageName());
		// Last step, since it needs both the singleton and the initialised secure preferences.
		initializeSimSwap();
	}

	/** Whether the home menu allows outstation addresses; set from each home menu response. */
	public void setOutstationEnabled(boolean outstationEnabled) {
		this.outstationEnabled = outstationEnabled;
	}

	public boolean isOutstationAddressEnabled() {
		return outstationEnabled;
	}

	public List getPendingList() {
		return pendingList;
	}

	public void setCartData(FetchCartDataResponse response) {
		this.cartData = response;
	}

	/**
	 * A missing displayable-modules object throws inside the try and gives false.
	 */
	public boolean isGetBalanceEnabled() {
		boolean result = false;
		try {
			String userId = getUserIdentifier();
			RetailerApplicationVo vo = getRetailerVo(userId);
			result = vo.getModulesDisplayable().isEnableGetBalance();
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Never returns null: a profile without app flags gives a new AppFlags object, so callers read
	 * that object's defaults.
	 */
	public AppFlags getAppFlags() {
		RetailerApplicationVo applicationVo = BaseApp.getInstance()
				.getRetailerVo(BaseApp.getInstance().getUserIdentifier());
		if (applicationVo.getAppFlags() != null) {
			return applicationVo.getAppFlags();
		}
		return new AppFlags();
	}

	/**
	 * Reads only the profile map; an absent key gives false.
	 */
	public boolean isBlockDkyc() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		if (applicationVo.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags()
						.get("blockDkyc") != null) {
			return applicationVo.getRetailerFlagsProfile().getFlags()
					.get("blockDkyc").equalsIgnoreCase("true");
		}
		return false;
	}

	/**
	 * Stored as a single string; getLastLoggedInNumbers returns empty text until it has been
	 * saved.
	 */
	public void saveLastLoggedInNumbers(String numbers) {
		getPreferences().edit().putString("lastLoggedInNumbers",
				numbers).apply();
	}

	/**
	 * Built from the cart's ids and the lead's app name, so both the cart data and the lead data
	 * need to be set; it returns null when there is no cart data.
	 */
	public LeadAcquisitionModel getLeadAcquisitionModel() {
		if (cartData != null)
			return new LeadAcquisitionModel(cartData.getLeadId(),
					cartData.getQuoteItemId(), cartData.getCartId(),
					getLeadData().getAppName(), cartData.getCustomerNumber());
		else
			return null;
	}

	/**
	 * A missing displayable-modules object throws inside the try and gives false.
	 */
	public boolean isNotificationEnabled() {
		boolean result = false;
		try {
			String userId = getUserIdentifier();
			RetailerApplicationVo vo = getRetailerVo(userId);
			result = vo.getModulesDisplayable().isEnableNotification();
		} catch (Exception e) {
		}
		return result;
	}

	public void setLeadData(LeadData leadData) {
		this.leadData = leadData;
	}

	public AWLeadData getAwLeadData() {
		return awLeadData;
	}

	public boolean isECafEncryptionEnabled() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		return applicationVo.getModulesDisplayable().iseCafEncryption();
	}

	public void setLocationCaptureFlow(String locationCaptureFlow) {
		this.locationCaptureFlow = locationCaptureFlow;
	}

	/**
	 * The profile's circle id; initializeSimSwap passes it to the fingerprint capture setup.
	 */
	public String getCircleId() {
		RetailerApplicationVo appVO = getRetailerVo(getUserIdentifier());
		return appVO.getmCircleId();
	}

	/**
	 * False when reading throws, for example when the displayable modules are missing.
	 */
	public boolean isComparePosOnboardingImageEnabled() {
		try {
			String userId = getUserIdentifier();
			RetailerApplicationVo vo = getRetailerVo(userId);
			return vo.getModulesDisplayable().isComparePosOnboardingImage();
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Updates the field and the saved preference together, so isMitra2Active afterwards finds no
	 * mismatch, and it logs which variant is being opened.
	 */
	public void setMitra2Enabled(boolean flag) {
		newMitraEnabled = flag;
		saveMitra2Enabled(flag);
		if (flag) {
			MitraAnalytics.INSTANCE.logEvent(
					"mitra2_new_mitra_open_event");
		} else {
			MitraAnalytics.INSTANCE.logEvent(
					"mitra2_old_mitra_open_event");
		}
	}

	/**
	 * Null when no regex is configured; AppConfig.mobileNumberPattern returns this value.
	 */
	public String getCustomerNumberRechargeRegex() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		if (applicationVo.getModulesDisplayable() != null
				&& applicationVo.getModulesDisplayable()
						.getCustomerNumberRechargeRegex() != null) {
			return applicationVo.getModulesDisplayable()
					.getCustomerNumberRechargeRegex();
		} else {
			return null;
		}
	}

	public boolean isContextualSellEnabled() {
		return getRetailerVo(BaseApp
				.getInstance().getUserIdentifier()).isContextualSellEnable();
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	/**
	 * Only the profile map's "rechargeFlowType" decides: "QR" gives QR, an absent key gives MFRC,
	 * and unknown values also end as MFRC through parseRechargeType.
	 */
	public RechargeUtils.RECHARGE_TYPE getRechargeType() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		if (applicationVo.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags()
						.get("rechargeFlowType") != null) {
			return parseRechargeType(applicationVo.getRetailerFlagsProfile()
					.getFlags().get("rechargeFlowType"));
		} else {
			return RechargeUtils.RECHARGE_TYPE.MFRC;
		}
	}

	/**
	 * getAppFlags never returns null, so the catch only covers exceptions thrown while reading.
	 */
	public boolean isDigitalCollectionEnabled() {
		try {
			return getAppFlags().isDigitalCollectionEnabled();
		} catch (Exception e) {
			return false;
		}
	}

	public void setRecommendedOfferId(String offerID) {
		this.recommendedOfferId = offerID;
	}

	/**
	 * Read straight from SecurePreferences; empty text when no token was saved.
	 */
	public String getFcmId() {
		return SecurePreferences.getInstance().getString("fcmID", "");
	}

	public boolean isDthUser() {
		return getRetailerVo(BaseApp
				.getInstance().getUserIdentifier()).isDthUser();
	}

	public void setOtherAppRequest(OtherAppRequestBean otherAppRequest) {
		this.otherAppRequest = otherAppRequest;
	}

	public FetchCartDataResponse getCartData() {
		return cartData;
	}

	/**
	 * The same two-source OR, with the "enableMitraToEcafBBAcq" map value counted only when it is
	 * "true" in any case.
	 */
	public boolean isEnableMitraToEcafBBAcq() {
		RetailerApplicationVo applicationVo = getRetailerVo(BaseApp
				.getInstance().getUserIdentifier());
		boolean flagFromTokenService = applicationVo
				.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& "true".equalsIgnoreCase(applicationVo
						.getRetailerFlagsProfile().getFlags()
						.get("enableMitraToEcafBBAcq"));
		boolean flagFromOldService = applicationVo.getAppFlags() != null
				&& applicationVo.getAppFlags().isEnableMitraToEcafBBAcq();
		return flagFromTokenService || flagFromOldService;
	}

	public void setOtherAppResponse(OtherAppResponseBean otherAppResponse) {
		this.otherAppResponse = otherAppResponse;
	}

	/**
	 * Clears only the lead; the cart and AW lead stay, unlike clearSessionData.
	 */
	public void clearLeadData() {
		this.leadData = null;
	}

	public void setLoginResponse(LoginResponse loginResponse) {
		this.loginResponse = loginResponse;
	}

	/** The POS agent's name, POS street address and retailer name from the last POS verification. */
	public void setPosAgentName(String posAgentName) {
		getPreferences().edit().putString("posAgentName", posAgentName).apply();
	}

	/**
	 * These POS values are kept in preferences, so unlike the in-memory customer fields they
	 * survive a restart; each getter returns null when nothing was saved.
	 */
	public String getPosAgentName() {
		return getPreferences().getString("posAgentName", null);
	}

	public void setPosStreetAddress(String posStreetAddress) {
		getPreferences().edit().putString("posStreetAddress", posStreetAddress).apply();
	}

	public String getPosStreetAddress() {
		return getPreferences().getString("posStreetAddress", null);
	}

	public void setRetailerName(String retailerName) {
		getPreferences().edit().putString("retailerName", retailerName).apply();
	}

	public String getRetailerName() {
		return getPreferences().getString("retailerName", null);
	}

	/** The recharge tile's name from the home menu, the recharge screen's title. */
	public void setRechargeTitle(String rechargeTitle) {
		this.rechargeTitle = rechargeTitle;
	}

	public String getRechargeTitle() {
		return rechargeTitle;
	}

	/** The app's name towards the SDKs (as onCreate passes it to them). */
	public String getAppName() {
		return "Mitra-App";
	}

	/** The installed version name; empty if the package manager can't tell. */
	public String getAppVersion() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	/** The toolbar title when a screen names none: the app's label. */
	public String getDefaultTitle() {
		return getApplicationInfo().loadLabel(getPackageManager()).toString();
	}

	/** A retailer has logged in on this device (the login marks the stored profile registered). */
	public boolean isLoggedIn() {
		try {
			return getRetailerVo(getUserIdentifier()).getmRegister();
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * The login's JWT has passed its expiry ("exp", in seconds); a missing or unreadable token counts
	 * as expired.
	 */
	public boolean isTokenExpired() {
		try {
			// The payload is the second dot-separated part of the token; a token without a dot
			// throws and so counts as expired.
			String[] parts = getJwtToken().split("\\.");
			// The payload is base64url without padding, decoded as UTF-8 text and parsed as a JSON
			// object.
			JSONObject payload = new JSONObject(new String(Base64.decode(parts[1],
					Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8"));
			// exp is in seconds and is scaled to milliseconds: exp 100 becomes 100000, and the
			// token is expired once the current time reaches that value, the equal case included.
			return payload.getLong("exp") * 1000L <= System.currentTimeMillis();
		} catch (Exception e) {
			return true;
		}
	}

	/** The LAPU number of the current login. */
	public void saveLapuNumber(String lapuNumber) {
		getPreferences().edit().putString("lapuNumber", lapuNumber).apply();
	}

	/**
	 * Null when no number was saved.
	 */
	public String getLapuNumber() {
		return getPreferences().getString("lapuNumber", null);
	}

	/** The home menu's tile names (international recharge, roaming, KYC upload, badge, MPIN, postpaid). */
	public void setIntlRechargeTitle(String intlRechargeTitle) {
		this.intlRechargeTitle = intlRechargeTitle;
	}

	public void setRoamingTitle(String roamingTitle) {
		this.roamingTitle = roamingTitle;
	}

	public void setKycUploadTitle(String kycUploadTitle) {
		this.kycUploadTitle = kycUploadTitle;
	}

	public void setBadgeServiceName(String badgeServiceName) {
		this.badgeServiceName = badgeServiceName;
	}

	public void setMpinServiceName(String mpinServiceName) {
		this.mpinServiceName = mpinServiceName;
	}

	public void setPostpaidServiceName(String postpaidServiceName) {
		this.postpaidServiceName = postpaidServiceName;
	}

	/** The action data of the last HOME banner whose click action is URL_INTERNAL_DATA. */
	public void setInternalBannerData(String internalBannerData) {
		this.internalBannerData = internalBannerData;
	}

	/** The page the redirect tile (43) opens: the stored internal banner data. */
	public String getInternalBannerData() {
		return internalBannerData;
	}

	/** The retailer's Aadhaar agents, as the home screen last fetched them. */
	public void setAadhaarAgentList(List aadhaarAgentList) {
		this.aadhaarAgentList = aadhaarAgentList;
	}

	public List getAgentList() {
		return aadhaarAgentList;
	}

	public String getMpinServiceName() {
		return mpinServiceName;
	}

	public String getPostpaidServiceName() {
		return postpaidServiceName;
	}

	/**
	 * Like the other single-key flags below, this reads only the profile map through
	 * isProfileFlagOn, with no app-flags fallback.
	 */
	public boolean isInteractionIdCheckEnabled() {
		return isProfileFlagOn("isInteractionIdCheckEnabled");
	}

	/** The international roaming countries, fetched once per process. */
	public void cacheCountries(List countries) {
		this.cachedCountries = countries;
	}

	/**
	 * Null until cacheCountries has been called in this process.
	 */
	public List getCachedCountries() {
		return cachedCountries;
	}

	/** The analytics events kept by the app; the SDK controller (AppController) is given them again when it is set up anew. */
	public List getEvents() {
		return events;
	}

	/** A flag of the login's token-service profile, named as its reader; on only when "true" (any case). */
	private boolean isProfileFlagOn(String key) {
		RetailerApplicationVo applicationVo = getRetailerVo(getUserIdentifier());
		// Only the text "true" in any case turns the flag on: "True" gives true, while "1", empty
		// text or an absent key gives false.
		return applicationVo.getRetailerFlagsProfile() != null
				&& applicationVo.getRetailerFlagsProfile().getFlags() != null
				&& "true".equalsIgnoreCase(applicationVo.getRetailerFlagsProfile().getFlags().get(key));
	}

	public boolean shouldHideRetryAction() {
		return isProfileFlagOn("shouldHideRetryAction");
	}

	public boolean isConsentRequired() {
		return isProfileFlagOn("isConsentRequired");
	}

	public boolean isGT2Enabled() {
		return isProfileFlagOn("isGT2Enabled");
	}

	public boolean isSimSwapBlockV2Enabled() {
		return isProfileFlagOn("isSimSwapBlockV2Enabled");
	}

	public boolean isConsentViewModelFlowEnabled() {
		return isProfileFlagOn("isConsentViewModelFlowEnabled");
	}

	public boolean isFingerprintEnabled() {
		return isProfileFlagOn("isFingerprintEnabled");
	}

	public boolean isFlexibleLoanConsent() {
		return isProfileFlagOn("isFlexibleLoanConsent");
	}

	public boolean isLoanViewModelFlowEnabled() {
		return isProfileFlagOn("isLoanViewModelFlowEnabled");
	}

	public boolean isViewModelFlowEnabled() {
		return isProfileFlagOn("isViewModelFlowEnabled");
	}

	public boolean isViewModelRechargeEnabled() {
		return isProfileFlagOn("isViewModelRechargeEnabled");
	}

	public boolean isRechargeV2Enabled() {
		return isProfileFlagOn("isRechargeV2Enabled");
	}

	public boolean isPostpaidRechargeV2Enabled() {
		return isProfileFlagOn("isPostpaidRechargeV2Enabled");
	}

	public boolean isSubscribeV2Enabled() {
		return isProfileFlagOn("isSubscribeV2Enabled");
	}

	public boolean isMpinTimestampEnabled() {
		return isProfileFlagOn("isMpinTimestampEnabled");
	}

	public boolean isNewWebServiceEnabled() {
		return isProfileFlagOn("isNewWebServiceEnabled");
	}

	public boolean isRepushLimitEnabled() {
		return isProfileFlagOn("isRepushLimitEnabled");
	}

	public boolean isResponseSignatureCheckEnabled() {
		return isProfileFlagOn("isResponseSignatureCheckEnabled");
	}

	public boolean isSkipAcquisitionPolling() {
		return isProfileFlagOn("isSkipAcquisitionPolling");
	}

	public boolean isPrepaidSourceEnabled() {
		return isProfileFlagOn("isPrepaidSourceEnabled");
	}

	public boolean isBundleOfferEnabled() {
		return isProfileFlagOn("isBundleOfferEnabled");
	}

	public boolean isMobileNumberHidden() {
		return isProfileFlagOn("isMobileNumberHidden");
	}

	public boolean isInlineEkyc() {
		return isProfileFlagOn("isInlineEkyc");
	}

	public boolean isHomeFlow() {
		return isProfileFlagOn("isHomeFlow");
	}

	public boolean isDemoMode() {
		return isProfileFlagOn("isDemoMode");
	}

	/** The recharge location-capture settings of the current login, as RechargeLocationUtils reads them. */
	public static AppConfig appConfig() {
		return new AppConfig(getInstance());
	}

	/**
	 * The live flow type and its times come from the app flags; the cached flow type and answer from
	 * the profile saved at the last recharge click (stored back under the user identifier, where
	 * getRetailerVo reads it).
	 */
	public static class AppConfig {
		/**
		 * Holds the app and reads through it on each call, so every value reflects the current
		 * login at the moment it is asked for.
		 */
		private final BaseApp app;

		AppConfig(BaseApp app) {
			this.app = app;
		}

		/**
		 * Reads only the app flags, not the profile-map key that getLocationCaptureFlowType checks
		 * first, and adds no NOT_REQUIRED default.
		 */
		public String locationCaptureFlowType() {
			return app.getAppFlags().getLocationCaptureFlow();
		}

		/**
		 * The raw app-flag value, without the fallback to 5 that getLocationCaptureTimeout
		 * applies.
		 */
		public long locationTimeoutSeconds() {
			return app.getAppFlags().getLocationCaptureFlowTimeout();
		}

		/**
		 * The raw app-flag value, without the fallback to 4 that getLocationCaptureTimePeriod
		 * applies.
		 */
		public long rechargeLobExpiryHours() {
			return app.getAppFlags().getLocationCaptureFlowTimePeriod();
		}

		/**
		 * The flow type saved on the profile at the last recharge click; null when none was saved,
		 * since getRechargeLobLocationFlowType's default is not applied here.
		 */
		public String cachedLocationCaptureFlowType() {
			return app.getRetailerApplicationVo().getRechargeLobClickLocationFlowType();
		}

		public String cachedOptionalSelectedAnswer() {
			return app.getRetailerApplicationVo().getOptionalLocationFlowSelectedAnswer();
		}

		/**
		 * Returns the shared SecurePreferences instance; no new preferences object is created.
		 */
		public SharedPreferences createSharedPreferences() {
			return SecurePreferences.getInstance();
		}

		/**
		 * The user identifier, which is the key under which getRetailerVo finds the stored profile
		 * JSON.
		 */
		public String rechargeStateKey() {
			return app.getUserIdentifier();
		}

		/**
		 * Null when no regex is configured in the displayable modules.
		 */
		public String mobileNumberPattern() {
			return app.getCustomerNumberRechargeRegex();
		}
	}
}
