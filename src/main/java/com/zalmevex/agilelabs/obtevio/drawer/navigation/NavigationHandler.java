/*
 * Turns a tapped LOB id into the matching screen, dialog, web page, SDK call or acquisition
 * journey inside the host BaseActivity. handleLobClick is the entry point: it stops on a
 * blacklisted id, resolves the id through NavigateItem, and switches on the resolved item's id,
 * falling back to a webpage map or a toast when the id is unknown. Ids shared with DTH read an
 * application type from param[1], and for some types the user first picks prepaid or DTH in a
 * dialog. Recharge and postpaid payment begin with a location capture, and handleFeatureClick
 * accepts the same item ids (10 and 21) and params to open those screens. Several paths read the
 * fragment given to the second constructor, so a handler built from an activity alone supports
 * fewer items.
 */
package com.zalmevex.agilelabs.obtevio.drawer.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.fragment.PrepaidContainerFragment;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.airteltv.fragment.BannerClickUtils;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ComposeBaseActivity;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home.DSHomeActivity;
import com.zalmevex.agilelabs.obtevio.drawer.LobBlacklistUtils;
import com.zalmevex.agilelabs.obtevio.dth.DTHTransactionsPagerFragment;
import com.zalmevex.agilelabs.obtevio.home.AcquisitionWrapper;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.home.RetailerLapuFragmentV2;
import com.zalmevex.agilelabs.obtevio.home.bean.VerifyPosRequest;
import com.zalmevex.agilelabs.obtevio.home.newhome.PrepaidOrDTHDialogFragment;
import com.zalmevex.agilelabs.obtevio.home.utils.MockLocationUtils;
import com.zalmevex.agilelabs.obtevio.homemenu.bean.Hamburger;
import com.zalmevex.agilelabs.obtevio.login.NavigateItem;
import com.zalmevex.agilelabs.obtevio.mpinChange.MPinChangeFragment;
import com.zalmevex.agilelabs.obtevio.mpinReset.newMpin.MPinResetOtpFragment;
import com.zalmevex.agilelabs.obtevio.myIncome.fragment.RetailerIncomeDetails;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.recharge.RechargeMetadataNetworkController;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.fragment.RechargeSuccessfulFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.NewRechargeSuccessFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.PostpaidPaymentsFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeAcknowlegmentFragment;
import com.zalmevex.agilelabs.obtevio.insurance.InsuranceRechargeFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeFragment;
import com.zalmevex.agilelabs.obtevio.recharge.utils.RechargeLocationUtils;
import com.zalmevex.agilelabs.obtevio.simtransfer.SimTransferFragment;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.PermissionCallBack;
import com.zalmevex.agilelabs.obtevio.utils.PrepaidDataWrapper;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.WebResponseWrapper;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.zalmevex.agilelabs.obtevio.utils.location.LocationUtils;
import com.zalmevex.agilelabs.obtevio.webview.WebViewFragmentV2;
import com.zalmevex.apblib.R;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NavigationHandler {
    /**
     * Host activity, set by both constructors; the fragment constructor casts the fragment's
     * getActivity(), so it is null when that fragment is detached, which handleLobClick checks
     * first.
     */
    private final BaseActivity activity;
    /**
     * Set only by the fragment constructor. Recharge, postpaid payments, POS verification, logout
     * on session timeout and the acquisition wrapper all read it.
     */
    private BaseFragment fragment;
    private NavigateItem navigateItem;
    /**
     * Retailer record for the user current at construction; blacklist data, circle id, scheme flag
     * and mPIN flag are read from this snapshot.
     */
    private RetailerApplicationVo appVo;
    /**
     * Item resolved by the latest handleLobClick; navigateToLob reads it for ids without a fixed
     * screen, so it is assigned before any dispatch.
     */
    private NavigateItem.NavigationItemVO currentNavItem;
    private BaseApp app;
    private GatewayNetworkController gatewayController;
    private LocationUtils locationUtils;
    /**
     * Built lazily by getAcquisitionWrapper and reused for the handler's lifetime.
     */
    private AcquisitionWrapper acquisitionWrapper;
    /**
     * One DialogUtil serves every alert here, so each dismiss callback closes whichever alert it
     * last showed.
     */
    private final DialogUtil dialogUtil = new DialogUtil();

    /**
     * Activity-only handler: fragment stays null, so getAcquisitionWrapper returns null and
     * acquisition ids show a toast instead of starting.
     */
    public NavigationHandler(BaseActivity activity) {
        this.activity = activity;
        initFields();
    }

    public NavigationHandler(BaseFragment fragment) {
        this.activity = (BaseActivity) fragment.getActivity();
        this.fragment = fragment;
        initFields();
    }

    private BaseActivity getActivity() {
        return activity;
    }

    /**
     * Shared by both constructors; the retailer record is looked up by the identifier current at
     * this moment.
     */
    private void initFields() {
        navigateItem = new NavigateItem();
        app = BaseApp.getInstance();
        appVo = app.getRetailerVo(app.getUserIdentifier());
        gatewayController = new GatewayNetworkController();
    }

    /**
     * Entry point for a tapped LOB. Most cases read param[0] as the screen title (cases 9 and 30
     * use it as a URL), and param[1], when given, is the application type for shared ids.
     * webpageMap is the web fallback for unconfigured ids, and cases 51 and 53 add a source key to
     * it.
     */
    public void handleLobClick(int lobId, HashMap webpageMap, String... param) {
        if (getActivity() == null) {
            return;
        }
        // Hiding the keyboard is best effort; any exception is swallowed so navigation still
        // proceeds.
        try {
            getActivity().hideKeyboard();
        } catch (Exception ignored) {
        }
        // The blacklist check runs before the item lookup, so a blacklisted id shows its dialog
        // even when NavigateItem has no entry for it.
        if (isBlacklisted(lobId)) {
            return;
        }
        // Stored in the field because navigateToLob reads currentNavItem again to create the
        // item's fragment.
        currentNavItem = navigateItem.getItem(lobId);
        if (currentNavItem == null) {
            // An id unknown to NavigateItem can still open a page when the caller supplied a
            // non-empty webpage map; otherwise a short not-configured toast.
            if(webpageMap != null && !webpageMap.isEmpty())
                handleWebpageMap(webpageMap);
            else
                Toast.makeText(BaseApp.getInstance(), "LOB is not configured in App", Toast.LENGTH_SHORT).show();
            return;
        }
        // The title is made visible by default; cases 9 and 30 and the DTH transactions screen
        // hide it again.
        activity.getTitleView().setVisibility(View.VISIBLE);
        // dispatch on the id of the resolved navigation item
        switch (currentNavItem.getId()) {
            // Ids 1 and 6, like 11, 31 and 40 below, exist for both prepaid and DTH; dispatchLob
            // chooses the prepaid screen, the DTH feature or a chooser from param[1].
            case 1:
            case 6: {
                dispatchLob(lobId, param);
                break;
            }
            // Recharge does not open directly: location capture starts first with item id 10 and
            // the params stored as the pending result.
            case 10:
                openRechargeLocation(10, param);
                // The metadata refresh runs only when app flags exist and the offer-flow flag is
                // on; it is started right after capture begins.
                if (BaseApp.getInstance().getAppFlags() != null && BaseApp.getInstance().getAppFlags().isRechargeMetadataOfferFlowEnabled()) {
                    refreshRechargeMetadataIfNeeded();
                }
                break;
            case 11:
            case 31:
            case 40: {
                dispatchLob(lobId, param);
                break;
            }
            case 15: {
                activity.openNavigationScreen();
                break;
            }
            case 39: {
                launchMBoss();
                break;
            }
            // param[0] is passed as the label, but the POSTPAID and PRE2POST branches of
            // dispatchAcquisition use fixed journey codes instead.
            case 19: {
                dispatchAcquisition(AcquisitionWrapper.LOBS.POSTPAID, param[0]);
                break;
            }
            case 20: {
                dispatchAcquisition(AcquisitionWrapper.LOBS.PRE2POST, param[0]);
                break;
            }
            // Ids 4 and 22 both start prepaid onboarding, with param[0] passed on as the label.
            case 4:
            case 22: {
                dispatchAcquisition(AcquisitionWrapper.LOBS.PREPAID, param[0]);
                break;
            }
            // Postpaid payments take the same location-first route as recharge, with pending id
            // 21.
            case 21: {
                openRechargeLocation(21, param);
                break;
            }
            case 42: {
                // This path calls the wrapper directly instead of going through
                // dispatchAcquisition, so it repeats the network check here.
                if (!Utils.isNetworkConnected()) {
                    showToast("Please check your internet connection.");
                    return;
                }
                // Uses param[0] as the journey title; the prepaid flow starts without the EKYC/DKYC choice.
                getAcquisitionWrapper().startPrepaidFlow(param[0], true);
                break;
            }
            case 43: {
                // The internal banner URL held by BaseApp opens in the in-app web view only when
                // CommonUtilities accepts it as a URL; otherwise a not-found toast.
                String url = BaseApp.getInstance().getInternalBannerData();
                if (CommonUtilities.isValidUrl(url)) {
                    openWebView(url);
                } else {
                    Toast.makeText(BaseApp.getAppContext(), BaseApp.getInstance().getString(R.string.uri_not_found), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 54:
                openSimTransfer();
                break;
            // Ids 12 and 23 take the SIMSWAP branch, which starts the EKYC flow with param[0].
            case 12:
            case 23:
                dispatchAcquisition(AcquisitionWrapper.LOBS.SIMSWAP, param[0]);
                break;
            // Closes the drawer and shows the item's own fragment without changing the title.
            case 29: {
                closeDrawer();
                showFragment(currentNavItem.createFragment());
                break;
            }
            case 37: {
                BaseApp baseApp = BaseApp.getInstance();
                // Opening is gated by the BMD registration app flag; when off, the user only sees
                // a try-later toast.
                if (baseApp.getAppFlags().isAllowBmdRegister()) {
                    activity.closeDrawer();
                    setTitle(param[0]);
                    activity.loadFragment(currentNavItem.createFragment(), false, 0, 0, 0, 0, true);
                } else {
                    Toast.makeText(BaseApp.getAppContext(), "Not allowed to open this LOB right now, please try again later.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 48: {
                BannerClickUtils.openAds(getActivity(), "AIRTEL_ALL_ADS");
                break;
            }
            case 49: {
                if (!Utils.isNetworkConnected()) {
                    showToast("Please check your internet connection.");
                    return;
                }
                // Without a fragment there is no acquisition wrapper, so the not-allowed string is
                // shown instead.
                if (getAcquisitionWrapper() == null) {
                    showToast(activity.getString(R.string.not_allowed));
                    return;
                }
                // The default prepaid onboarding, under its own title.
                getAcquisitionWrapper().startDefaultOnboarding();
                break;
            }
            case 50: {
                launchMBossHome();
                break;
            }
            case 51: {
                // The map is tagged with source Prepaid before the chooser; after this put it
                // holds at least one key, so the chooser's emptiness check passes and the DTH item
                // set is listed.
                webpageMap.put("source", "Prepaid");
                showLobChooser(webpageMap, true);
                break;
            }
            case 53: {
                // Tagged the same way as case 51 but handed straight to the banner click handler
                // without a chooser.
                webpageMap.put("source", "Prepaid");
                BannerClickUtils.handleBannerClick(getActivity(), webpageMap);
                break;
            }
            case 32: {
                getActivity().startActivity(new Intent(getActivity(), DSHomeActivity.class));
                break;
            }
            case 9: {
                // Ids 9 and 30 hide the title and open param[0] as a URL in the web view once fine
                // location is granted, asking about GPS first when it is off.
                getActivity().getTitleView().setVisibility(View.GONE);
                checkLocationPermission(param[0]);
                break;
            }
            case 30: {
                getActivity().getTitleView().setVisibility(View.GONE);
                checkLocationPermission(param[0]);
                break;
            }
            case 3: {
                // Offers mPIN change or reset in a picker dialog.
                showMpinOptions();
                break;
            }
            default: {
                // Every other id goes to navigateToLob, including 26, 8 and 16, which have their
                // own branches there; the webpage map travels along as its fallback.
                navigateToLob(lobId, webpageMap, param[0]);
            }
        }
    }

    /**
     * True when the retailer's blacklist contains lobId; a null blacklist or id list means not
     * blacklisted. The alert shows the configured message, or the default string when that message
     * is null or empty, with a single OK button.
     */
    private boolean isBlacklisted(int lobId) {
        if (appVo.getBlackListedLOBs() != null &&
                appVo.getBlackListedLOBs().getBlackListedServiceIds() != null &&
                appVo.getBlackListedLOBs().getBlackListedServiceIds().contains(lobId)) {
            String message = appVo.getBlackListedLOBs().getBlackListedMessage();
            if (message == null || message.isEmpty()) {
                dialogUtil.showAlertDialog(getActivity(),
                        getActivity().getString(R.string.blacklist_default_message),
                        getActivity().getString(R.string.alert_ok), "", false,
                        R.color.dialog_message_text, R.color.dialog_message_bg, this::onBlacklistDefaultDismiss);
            } else {
                dialogUtil.showAlertDialog(getActivity(), message,
                        getActivity().getString(R.string.alert_ok), "", false,
                        R.color.dialog_message_text, R.color.dialog_message_bg, this::onBlacklistDismiss);
            }
            // Reported as blacklisted once the alert is shown, and handleLobClick returns without
            // navigating.
            return true;
        }
        return false;
    }

    /**
     * The guard matters because this runs from an asynchronous location flow, by which time the
     * activity may be finishing. It reads the fragment's locationData, so this handler
     * must have been built with a fragment.
     */
    private void openRecharge(String title, String phoneNo) {
        BaseActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.closeDrawer();
        Fragment f = new RechargeFragment();
        setTitle(title);
        Bundle bundle = new Bundle();
        // Customer number is param[1] from handleFeatureClick, or null when only a title was
        // passed.
        bundle.putString(RechargeFragment.FRC_CUSTOMER_NUMBER_KEY, phoneNo);
        // Forwards the fragment's location data under the same key openPostpaidPayments uses.
        bundle.putParcelable("rechargeLocationData", fragment.getLocationData());
        f.setArguments(bundle);
        showFragment(f);
    }

    /**
     * A new RechargeLocationUtils is built on each call over the fragment; the item id and params
     * are stored as its pending result before capture starts.
     */
    private void openRechargeLocation(int itemId, String[] param) {
        RechargeLocationUtils rechargeLocationUtils = new RechargeLocationUtils(fragment, appVo);
        rechargeLocationUtils.setPendingResult(itemId, param);
        rechargeLocationUtils.startLocationCapture();
    }

    /**
     * Postpaid payments screen with the fragment's location data; it is loaded through the
     * activity directly rather than through showFragment.
     */
    private void openPostpaidPayments(String title) {
        closeDrawer();
        Fragment f = new PostpaidPaymentsFragment();
        setTitle(title);
        Bundle bundle = new Bundle();
        bundle.putParcelable("rechargeLocationData", fragment.getLocationData());
        f.setArguments(bundle);
        activity.loadFragment(f, false, 0, 0, 0, 0, true);
    }

    /**
     * Both guards run before any wrapper call: no network gives an internet toast, and no fragment
     * means no wrapper and a Not Allowed toast. PREPAID passes the label to onboarding and SIMSWAP
     * passes it to the EKYC flow.
     */
    private void dispatchAcquisition(AcquisitionWrapper.LOBS lob, String label) {
        if (!Utils.isNetworkConnected()) {
            showToast("Please check your internet connection.");
            return;
        }
        if (getAcquisitionWrapper() == null) {
            showToast("Not Allowed");
            return;
        }
        switch (lob) {
            case PREPAID:
                getAcquisitionWrapper().startOnboardingFor(label);
                break;
            case POSTPAID:
                // Postpaid and prepaid-to-postpaid ignore the label and pass fixed journey codes
                // with their flow types.
                getAcquisitionWrapper().startAcquisition("retail_new", "postpaid");
                break;
            case SIMSWAP:
                getAcquisitionWrapper().startEkycFlow(label);
                break;
            case PRE2POST:
                getAcquisitionWrapper().startAcquisition("retail_p2p", "pre2post");
                break;
        }
    }

    /**
     * Order matters: the response handler is registered, then location tracking starts, and
     * verifyPos is sent only from the location callback, so the handler is in place before any
     * reply. The progress shown here is dismissed by the response handler, the mock-location
     * branch or the LocationUtils callback.
     */
    private void checkPosVerification() {
        // Request for the telemedia line with the user's id, circle and agent status; coordinates
        // are added only on the address-verification branch below.
        VerifyPosRequest verifyPosRequest = new VerifyPosRequest(
                appVo.getUserIdentifier(),
                appVo.getmCircleId(),
                "telemedia", app.isUserAgent(), true);
        gatewayController.setCallbacks(getActivity(), new WebResponseWrapper<Object>(fragment) {
            @Override
            public void onResponse(Object data) {
                RetailerDialogUtils.dismissProgress();
                // Any other payload, null included, is shown as the generic server error.
                if (data instanceof VerificationResponseVO) {
                    handleVerification((VerificationResponseVO) data);
                } else {
                    showErrorDialog(getActivity().getString(R.string.server_error));
                }
            }
        });

        RetailerDialogUtils.showProgress(getActivity());
        getLocationUtils().startLocationTracking(new LocationCallback() {
            @Override
            public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
            }

            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Updates stop at the first result, so each call sends at most one verification
                // request.
                locationUtils.stopLocationUpdates();
                // A mocked fix ends the flow with a dialog and no request sent.
                if (MockLocationUtils.INSTANCE.isMockLocation(locationResult.getLastLocation())) {
                    RetailerDialogUtils.dismissProgress();
                    MockLocationUtils.INSTANCE.showMockLocationDialog(getActivity(), (dialog, which) -> dialog.dismiss());
                } else if (isAddressVerificationLob("telemedia")){
                    RetailerDialogUtils.showProgress(getActivity());
                    verifyPosRequest.setCurrentLatitude(locationResult.getLastLocation().getLatitude());
                    verifyPosRequest.setCurrentLongitude(locationResult.getLastLocation().getLongitude());
                    gatewayController.verifyPos(verifyPosRequest);
                }
                else{
                    RetailerDialogUtils.showProgress(getActivity());
                    gatewayController.verifyPos(verifyPosRequest);
                }
            }
        });


    }

    /**
     * The flag holds a comma-separated list, chosen by agent or retailer; the split pattern also
     * strips spaces around commas, so "dth , telemedia" gives [dth, telemedia] and telemedia
     * matches, case-sensitively. Any exception, such as null flags or a null list, counts as no
     * match.
     */
    private boolean isAddressVerificationLob(String lobName) {
        try {
            String addressVerificationLobs = app.isUserAgent()
                    ? BaseApp.getInstance().getAppFlags().getAgentLobsWithAddressVerification()
                    : BaseApp.getInstance().getAppFlags().getRetailerLobsWithAddressVerification();

            return Arrays.asList(addressVerificationLobs.split("\\s*,\\s*")).contains(lobName);
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * A null title leaves the current title as it is.
     */
    public void setTitle(String title) {
        if (title != null && activity != null) {
            getActivity().getTitleView().setText(title);
        }
    }

    private void openSimTransfer() {
        closeDrawer();
        setTitle("Sim Transfer");
        showFragment(SimTransferFragment.newInstance());
    }

    /**
     * Public web-view route used after the location checks; it keeps the toolbar visible and
     * passes the URL under key url, like openWebView.
     */
    public void openWebViewFragment(String url) {
        getActivity().closeDrawer();
        Fragment webViewFragment = new WebViewFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        webViewFragment.setArguments(bundle);
        showFragment(webViewFragment);
    }

    /**
     * Used for the banner URL and internal webpage-map entries; the toolbar is hidden before the
     * web view loads.
     */
    private void openWebView(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        WebViewFragmentV2 webviewFragment = WebViewFragmentV2.newInstance(args);
        getActivity().closeDrawer();
        getActivity().hideToolbar();
        getActivity().loadFragment(webviewFragment, false, 0, 0, 0, 0, true);
    }

    /**
     * Same NAVIGATION value as the prepaid support branch in navigateToLob; the two differ only in
     * the SOURCE extra.
     */
    private void openSupportLapuTreeDth() {
        Intent intent = new Intent(activity, ComposeBaseActivity.class);
        intent.putExtra("NAVIGATION", "support_lapu_tree_home");
        intent.putExtra("SOURCE", "DTH");
        activity.startActivity(intent);
    }

    private void openLoanPermissions() {
        // Entry 34 is looked up directly, independent of the clicked item.
        NavigateItem.NavigationItemVO vo = navigateItem.getItem(34);
        closeDrawer();
        setTitle("Manage Loan Permissions");
        showFragment(vo.createFragment());
    }

    /**
     * Same fragment as prepaid id 31, with is_from_dth set to true where navigateToLob sets it to
     * false.
     */
    private void launchDthLapuBalance() {
        NavigateItem.NavigationItemVO vo = navigateItem.getItem(31);
        closeDrawer();
        setTitle("Add DTH LAPU Balance");
        Fragment f = vo.createFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_dth",true);
        f.setArguments(bundle);
        showFragment(f);
    }

    private void closeDrawer() {
        // Skipped when the activity is null or finishing.
        if (activity != null && !activity.isFinishing()) {
            ((BaseActivity) activity).closeDrawer();
        }
    }

    /**
     * Every fragment loaded here uses the same loadFragment arguments; nothing loads when the
     * activity is null or finishing.
     */
    private void showFragment(Fragment fragment) {
        if (activity != null && !activity.isFinishing()) {
            activity.loadFragment(fragment, false, 0, 0, 0, 0, true);
        }
    }

    /**
     * Ids 6, 31, 26, 11, 8 and 16 have fixed screens. Any other id uses the item's fragment, then the
     * webpage map, then a toast.
     */
    private void navigateToLob(int lobId, HashMap webpageMap, String title) {
        // Built up front for the ComposeBaseActivity branches (11, 8 and 16), which differ only in
        // their extras.
        Intent intent = new Intent(activity, ComposeBaseActivity.class);
        if (lobId == 6) {
            setTitle(title);
            Fragment f = new RetailerIncomeDetails();
            Bundle bundle = new Bundle();
            // The scheme flag comes from the retailer snapshot read at construction.
            bundle.putBoolean(RetailerIncomeDetails.SCHEME_ENABLED_EXTRA, appVo.isNavaratnaSchemeEnabled());
            f.setArguments(bundle);

            closeDrawer();
            showFragment(f);
        } else if (lobId == 31) {
            // Entry 31 is looked up directly rather than read from currentNavItem.
            NavigateItem.NavigationItemVO vo = navigateItem.getItem(31);
            closeDrawer();
            setTitle("Add Prepaid LAPU Balance");
            Fragment f = vo.createFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_dth",false);
            f.setArguments(bundle);

            showFragment(f);
        } else if (lobId == 26) {
            closeDrawer();
            setTitle(title);
            Fragment f = currentNavItem.createFragment();
            Bundle bundle = new Bundle();
            // The insurance screen reads its type (its acknowledgement returns by it) and an amount, which the tile has not.
            bundle.putString(InsuranceRechargeFragment.rechargeTypeKey, InsuranceRechargeFragment.insuranceLob);
            bundle.putString(RechargeFragment.FRC_AMOUNT_KEY, "");
            f.setArguments(bundle);
            showFragment(f);
        } else if (lobId == 11) {
            intent.putExtra("NAVIGATION", "support_lapu_tree_home");
            intent.putExtra("SOURCE", "PREPAID");
            activity.startActivity(intent);
        } else if (lobId == 8) {
            intent.putExtra("NAVIGATION", "complaint_List");
            activity.startActivity(intent);
        } else if(lobId == 16) {
            intent.putExtra("NAVIGATION", "learning_videos");
            activity.startActivity(intent);
        } else if (currentNavItem.createFragment() != null) {
            closeDrawer();
            setTitle(title);
            Fragment f = currentNavItem.createFragment();
            // The prepaid SDK reads the app's data through its data interface, set as PrepaidAcquisitionWrapper sets it.
            if (f instanceof PrepaidContainerFragment) {
                PrepaidModule.getInstance().setDataInterface(new PrepaidDataWrapper());
            }
            showFragment(f);
        } else if (currentNavItem.createFragment() == null && webpageMap != null && !webpageMap.isEmpty()) {
            handleWebpageMap(webpageMap);
        } else {
            Toast.makeText(BaseApp.getInstance(), "LOB is not configured in App", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Long toast bound to the activity, skipped when it is null or finishing.
     */
    private void showToast(String message) {
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A successful status ("200") or a session timeout ("9999"); the timeout logs the user out instead of continuing.
     */
    private void handleVerification(VerificationResponseVO verificationResponseVO) {
        if (verificationResponseVO.getStatus() != null && ("200".equals(verificationResponseVO.getStatus().getCode())
                || "9999".equals(verificationResponseVO.getStatus().getCode()))) {
            if ("9999".equals(verificationResponseVO.getStatus().getCode())) {
                fragment.logoutAndRedirect();
                return;
            }
            // launchEcafIfEnabled returns false when it did not launch; the error then uses the
            // result's acquisition block message when present, else the generic blocked text.
            if (!LobBlacklistUtils.launchEcafIfEnabled(verificationResponseVO, getActivity(), appVo.getUserIdentifier(), "Mitra"))
                showErrorDialog(verificationResponseVO.getResult().getEcafBBAcquisition() != null ?
                        verificationResponseVO.getResult().getEcafBBAcquisition().getAcqBlockMessage() :
                        activity.getString(R.string.error_acquisition_blocked));
        } else {
            // Any other code shows the server's status message, or the generic server error when
            // the status is missing.
            showErrorDialog(verificationResponseVO.getStatus() != null ? verificationResponseVO.getStatus().getMessage() : getActivity().getString(R.string.server_error));
        }
    }

    /**
     * Single-button alert through the shared DialogUtil; its callback just dismisses it.
     */
    private void showErrorDialog(String message) {

            dialogUtil.showAlertDialog((Activity) activity, message, getActivity().getString(R.string.alert_ok), "", false
                    , R.color.dialog_message_text, R.color.dialog_message_bg, this::onErrorDismiss);
    }

    private void onErrorDismiss(View v) {
        dialogUtil.dismiss();
    }

    /**
     * Accepts the same item ids and params that openRechargeLocation stores: 10 opens recharge
     * with param[0] as title and param[1], when present, as customer number; 21 opens postpaid
     * payments. Other ids do nothing. Both screens read the fragment's location data.
     */
    public void handleFeatureClick(int itemId, String[] param) {
        if (itemId == 10) {
            openRecharge(param[0], param.length > 1 ? param[1] : null);
        } else if (itemId == 21) {
            openPostpaidPayments(param[0]);
        }

    }

    /**
     * Scans the fragments currently in the activity's support manager and returns the first
     * RetailerLapuFragmentV2, or null when none is present.
     */
    private Fragment findLapuFragment() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof RetailerLapuFragmentV2) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Built once and cached, so the fragment found on first use stays bound for later calls. Its
     * callback dismisses the progress dialog and returns null.
     */
    public LocationUtils getLocationUtils() {
        if (locationUtils == null) {
            locationUtils = new LocationUtils(findLapuFragment(), () -> {
                RetailerDialogUtils.dismissProgress();
                return null;
            });
        }
        return locationUtils;
    }


    /**
     * Reads a fresh retailer record from the application instead of the appVo field, and refetches
     * when the cached metadata does not match the current circle and key or its timestamp has
     * expired.
     */
    private void refreshRechargeMetadataIfNeeded() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        BaseApp app = (BaseApp) getActivity().getApplicationContext();
        RetailerApplicationVo appVo = app.getRetailerVo(app.getUserIdentifier());
        if (!isMetadataCacheValid(appVo) || CommonUtilities.isCacheExpired(appVo.getRechargeMetadataTimestamp())) {
            cacheRechargeMetadata(appVo);
        }
    }

    /**
     * The timestamp, key and circle are cleared on the in-memory record whatever happens next, so
     * isMetadataCacheValid fails on it until they are set again. Only when logged in with a
     * non-empty circle is the cleared record saved as JSON under the user identifier and a
     * metadata request started.
     */
    private void cacheRechargeMetadata(RetailerApplicationVo obteVioVo) {
        obteVioVo.setRechargeMetadataTimestamp(0L);
        obteVioVo.setRechargeMetadataCacheKey(null);
        obteVioVo.setRechargeMetadataCircleId(null);
        String circleId = obteVioVo.getmCircleId();
        if (BaseApp.getInstance().isLoggedIn()) {
            if (circleId != null && !circleId.equals("")) {
                SharedPreferences.Editor editor = app.getPreferences().edit();
                editor.putString(app.getUserIdentifier(), new Gson().toJson(obteVioVo));
                editor.apply();
                new RechargeMetadataNetworkController().getRechargeMetadata(getActivity(), obteVioVo.getmCircleId());
            }
        }
    }

    /**
     * Valid only when all three values are non-null, the stored circle equals the current circle
     * and the stored key equals the key in app flags, both ignoring case; for example a current
     * circle "ab" against a stored "AB" with equal keys is valid.
     */
    private boolean isMetadataCacheValid(RetailerApplicationVo appVo) {
        return appVo.getmCircleId() != null &&
                appVo.getRechargeMetadataCircleId() != null &&
                appVo.getRechargeMetadataCacheKey() != null &&
                appVo.getmCircleId().equalsIgnoreCase(appVo.getRechargeMetadataCircleId()) &&
                appVo.getRechargeMetadataCacheKey().equalsIgnoreCase(app.getAppFlags().getRechargeMetadataCacheKey());
    }

    /**
     * openInInternal is honoured only when it is a Boolean, else false; webpageUrl is cast to
     * String. A missing or empty URL, or any exception such as a non-String URL failing the cast,
     * gives the not-configured toast.
     */
    public void handleWebpageMap(HashMap webpageMap) {
        try {
            Boolean openInInternal = false;
            if (webpageMap.containsKey("openInInternal") && webpageMap.get("openInInternal") != null
                    && webpageMap.get("openInInternal") instanceof Boolean) {
                openInInternal = (Boolean) webpageMap.get("openInInternal");
            }
            String webpageUrl = null;

            if (webpageMap.containsKey("webpageUrl")) {
                webpageUrl = (String) webpageMap.get("webpageUrl");
            }
            if (webpageUrl != null && !webpageUrl.isEmpty()) {
                openWebPageOrInternal(webpageUrl, openInInternal != null ? openInInternal : false);
            } else {
                Toast.makeText(BaseApp.getInstance(), "LOB is not configured in App", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(BaseApp.getInstance(), "LOB is not configured in App", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Internal URLs open in the in-app web view; others go to BannerClickUtils with the activity.
     */
    private void openWebPageOrInternal(String webpageUrl, boolean openInInternal) {
        if (openInInternal) {
            openWebView(webpageUrl);
        } else {
            BannerClickUtils.openExternalUrl(webpageUrl, activity);
        }
    }
    /**
     * Feature shown by the prepaid-or-DTH dialog for the shared ids; any other id gives null.
     */
    private PrepaidOrDTHDialogFragment.FeatureName mapFeatureName(int lobId) {
        switch (lobId) {
            case 1:
                return PrepaidOrDTHDialogFragment.FeatureName.TRANSACTIONS;
            case 6:
                return PrepaidOrDTHDialogFragment.FeatureName.SCORECARD;
            case 31:
                return PrepaidOrDTHDialogFragment.FeatureName.ADD_BALANCE;
            case 11:
                return PrepaidOrDTHDialogFragment.FeatureName.SUPPORT_TEAM;
            case 40:
                return PrepaidOrDTHDialogFragment.FeatureName.LAPU_BALANCE;
            default:
                return null;
        }
    }

    /**
     * Records which chooser option was picked on the acknowledgement or success screen currently
     * in rechargeContainer; ids other than 511, 512 and 513 record Unknown lob, and any other
     * fragment type records nothing.
     */
    private void updateAcknowledgment(int lobId) {
        if(activity != null && !activity.isFinishing()) {
            String bannerAction = null;
            switch (lobId) {
                case 511:
                    bannerAction = "Book WiFi";
                    break;
                case 512:
                    bannerAction = "Send Link to Customer";
                    break;
                case 513:
                    bannerAction = "Full WiFi Order";
                    break;
                default:
                    bannerAction = "Unknown lob";
                    break;
            }

            // Whatever fragment currently occupies rechargeContainer, possibly null, which matches
            // none of the types below.
            Fragment currentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.rechargeContainer);

            if (currentFragment instanceof RechargeAcknowlegmentFragment) {
                ((RechargeAcknowlegmentFragment) currentFragment).trackBannerAction(bannerAction);
            } else if (currentFragment instanceof RechargeSuccessfulFragment) {
                ((RechargeSuccessfulFragment) currentFragment).trackBannerOption(bannerAction);
            } else if (currentFragment instanceof NewRechargeSuccessFragment) {
                ((NewRechargeSuccessFragment) currentFragment).trackBannerEvent(bannerAction);
            }
        }
    }

    /**
     * Moves on to the GPS check when requestPermissionIfNeeded returns true; otherwise a granted
     * result for request code 1001 calls this method again, and a denial ends the flow.
     */
    private void checkLocationPermission(String processingType) {
        if (activity.requestPermissionIfNeeded(Manifest.permission.ACCESS_FINE_LOCATION, 1001, new PermissionCallBack() {
            @Override
            public void onPermissionResult(int i, boolean b) {
                if (b) {
                    if (1001 == i) {
                        checkLocationPermission(processingType);
                    }
                }
            }
        })) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // With GPS off, Settings opens the system location settings without opening the page,
            // while No still opens it.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                        .setTitle(activity.getResources().getString(R.string.location_not_enable_title))
                        .setMessage(activity.getResources().getString(R.string.location_not_enable_messsage))
                        .setPositiveButton(activity.getResources().getString(R.string.label_settings), new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                getActivity().startActivity(intent);
                            }
                        }).setNegativeButton(activity.getResources().getString(R.string.no), new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                openWebViewFragment(processingType);
                            }
                        }).show();
            } else {
                openWebViewFragment(processingType);
            }

        }
    }

    /**
     * Opens the scorecard through MBossSDK; dispatchDthFeature uses it for DTH id 6.
     */
    private void launchMBossRecharge() {
        MBossSDK.Companion.openScorecard(activity);
    }

    private void launchMBossHome() {
        MBossSDK.Companion.openDthModule(activity);
    }

    /**
     * Same SDK call as launchMBossHome; id 39 reaches this one and id 50 the other.
     */
    private void launchMBoss() {
        MBossSDK.Companion.openDthModule(activity);
    }

    private void fetchDthLapuBalance() {
        // The returned balance is observed with the activity as owner, and each emitted value is
        // cast to String and shown.
        MBossSDK.Companion.fetchDTHLAPUBalance(activity).observe(activity, balance -> showDthBalance((String) balance));
    }

    private void showDthBalance(String balance) {
        // A null or empty value gives the error toast, which appends the raw value.
        if (balance != null && !balance.isEmpty())
            Toast.makeText(activity, "DTH Lapu Balance is: " + balance, Toast.LENGTH_SHORT)
                    .show();
        else {
            Toast.makeText(activity, "Error fetching DTH Lapu balance. " + balance, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * DTH side of the shared ids plus 34 for loan permissions; any id without a case does nothing.
     */
    private void dispatchDthFeature(int lobId) {
        switch (lobId) {
            case 1:
                showDthTransactions();
                break;
            case 6:
                launchMBossRecharge();
                break;
            case 11:
                openSupportLapuTreeDth();
                break;
            case 31:
                launchDthLapuBalance();
                break;
            case 34:
                openLoanPermissions();
                break;
            case 40:
                fetchDthLapuBalance();
                break;
        }
    }

    /**
     * The DTH transactions pager is shown with the title hidden.
     */
    private void showDthTransactions() {
        closeDrawer();
        getActivity().getTitleView().setVisibility(View.GONE);
        showFragment(new DTHTransactionsPagerFragment());
    }

    /**
     * The chosen entry is checked against the same blacklist as isBlacklisted first; a blacklisted
     * one shows the configured or default message and stops. Otherwise the choice is tracked on
     * the acknowledgement screen, failures ignored, then 512 hands the map to the banner handler,
     * 513 runs POS verification and 511 opens the map's URL.
     */
    private void onLobItemSelected(ListAdapter adapter, HashMap webpageMap, DialogInterface dialog, int position) {
        LobBlacklistUtils.D2IMenuItem item = (LobBlacklistUtils.D2IMenuItem) adapter.getItem(position);
        if (item != null) {
            List blackListedIds = appVo.getBlackListedLOBs() != null
                    ? appVo.getBlackListedLOBs().getBlackListedServiceIds() : null;
            if (LobBlacklistUtils.containsId(item.getLobId(), blackListedIds)) {
                dialogUtil.showAlertDialog(getActivity(),
                        LobBlacklistUtils.getOrDefaultText(getActivity(),
                                appVo.getBlackListedLOBs().getBlackListedMessage()),
                        getActivity().getString(R.string.alert_ok), "", false
                        , R.color.dialog_message_text, R.color.dialog_message_bg, this::onBlacklistConfirm);
                return;
            }
            try {
                updateAcknowledgment(item.getLobId());
            } catch (Exception ignored) {
            }
            switch (item.getLobId()) {
                case 512:
                    BannerClickUtils.handleBannerClick(getActivity(), webpageMap);
                    break;
                case 513:
                    checkPosVerification();
                    break;
                case 511:
                    handleWebpageMap(webpageMap);
                    break;
            }
        }
    }

    /**
     * Returns without a dialog when the activity is null, finishing or destroyed, or the map is
     * null or empty. The list is styled with one-pixel grey dividers after create and before show.
     */
    public void showLobChooser(HashMap webpageMap, boolean isDth) {
        final Activity localActivity = getActivity();
        if (localActivity == null || localActivity.isFinishing() || localActivity.isDestroyed()) {
            return;
        }
        if (webpageMap == null || webpageMap.isEmpty()) {
            return;
        }
        final ListAdapter adapter = createLobAdapter(isDth);
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle("Select");
        builder.setAdapter(adapter, (dialog, position) -> onLobItemSelected(adapter, webpageMap, dialog, position));
        final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        ListView listView = alertDialog.getListView();
        listView.setDivider(new ColorDrawable(Color.GRAY));
        listView.setDividerHeight(1);
        listView.setDrawSelectorOnTop(true);
        alertDialog.show();
    }

    /**
     * Items come from LobBlacklistUtils for the DTH or prepaid set. getView reuses convertView
     * through a tagged holder, so each row inflates dialog_list only once, and shows the item's
     * title.
     */
    private ListAdapter createLobAdapter(boolean isDth) {
        List list = LobBlacklistUtils.buildMenuItems(getActivity(), isDth);
        return new ArrayAdapter<LobBlacklistUtils.D2IMenuItem>(getActivity(), R.layout.dialog_list, list) {
            ViewHolder holder;

            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                LayoutInflater mInflater = (LayoutInflater)
                        getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.dialog_list, null);
                    holder = new ViewHolder();
                    holder.label = (RetailerTypefaceView) convertView.findViewById(R.id.menuItemLabel);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                LobBlacklistUtils.D2IMenuItem item = getItem(position);
                if (item != null) {
                    holder.label.setText(item.getTitle());
                }
                return convertView;
            }

            class ViewHolder {
                RetailerTypefaceView label;
            }
        };
    }

    /**
     * Position 0 waits 300 ms on the thread running the click, then closes the drawer and loads
     * the change screen. Position 1 closes the drawer and, only when the new-mPIN flag is on, adds
     * the OTP reset fragment to rechargeFragmentContainer on the back stack; with the flag off it
     * only closes the drawer.
     */
    public void showMpinOptions() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select");
        final ListAdapter adapter = createMpinAdapter();
        builder.setAdapter(adapter, (dialog, which) -> {
            switch (which) {
                case 0:
                    try {
                        Thread.sleep(300);
                        closeDrawer();
                        showFragment(new MPinChangeFragment());

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    getActivity().closeDrawer();
                    if (appVo.getAppFlags().isNewMpinEnable()) {
                        androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                        MPinResetOtpFragment fragment = new MPinResetOtpFragment();
                        ft.addToBackStack(MPinResetOtpFragment.class.getName());
                        getActivity().showContentLayout();
                        ft.add(R.id.rechargeFragmentContainer, fragment, MPinResetOtpFragment.class.getName());
                        ft.commit();
                    }
                    break;

            }
        });

        final AlertDialog alertDialog = builder.create();
        ListView listView = alertDialog.getListView();
        listView.setDivider(new ColorDrawable(Color.GRAY));
        listView.setDividerHeight(1);
        listView.setDrawSelectorOnTop(true);

        alertDialog.show();
    }

    private ListAdapter createMpinAdapter() {
        // Label order matches the positions showMpinOptions switches on: 0 change, 1 reset.
        final String[] options = {"mPIN Change", "mPIN Reset"};
        return new ArrayAdapter<String>(getActivity(), R.layout.dialog_list, options) {
            ViewHolder holder;

            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                LayoutInflater mInflater = (LayoutInflater)
                        getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.dialog_list, null);
                    holder = new ViewHolder();
                    holder.label = (RetailerTypefaceView) convertView.findViewById(R.id.menuItemLabel);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.label.setText(options[position]);
                return convertView;
            }

            class ViewHolder {
                RetailerTypefaceView label;
            }
        };
    }

    /**
     * This and the next two handlers each only dismiss the shared dialog.
     */
    private void onBlacklistDismiss(View v) {
        dialogUtil.dismiss();
    }

    private void onBlacklistDefaultDismiss(View v) {
        dialogUtil.dismiss();
    }

    private void onBlacklistConfirm(View v) {
        dialogUtil.dismiss();
    }

    /**
     * Null when there is no fragment; otherwise one wrapper per handler, created on first use.
     */
    private AcquisitionWrapper getAcquisitionWrapper() {
        if (fragment == null)
            return null;
        if (acquisitionWrapper == null) {
            acquisitionWrapper = new AcquisitionWrapper(fragment);
        }
        return acquisitionWrapper;
    }

    /**
     * Routes a shared id by application type: MITRA_AND_DTH asks the user, MITRA goes to
     * navigateToLob with no webpage map, DTH goes to dispatchDthFeature.
     */
    private void dispatchLob(int lobId, String... param) {
        switch (parseApplicationType(param)) {
            case MITRA_AND_DTH:
                showPrepaidOrDthDialog(lobId, param[0]);
                break;
            case MITRA:
                navigateToLob(lobId, null, param[0]);
                break;
            case DTH:
                dispatchDthFeature(lobId);
                break;
        }
    }

    private void showPrepaidOrDthDialog(int id, String title) {
        // Both choices reuse the id and title captured here; the dialog is given the feature from
        // mapFeatureName, which is null for unmapped ids.
        new PrepaidOrDTHDialogFragment(new PrepaidOrDTHDialogFragment.PrepaidOrDTHSelectionListener() {
            @Override
            public void onPrepaidSelected(PrepaidOrDTHDialogFragment.FeatureName name) {
                navigateToLob(id, null, title);
            }

            @Override
            public void onDTHSelected(PrepaidOrDTHDialogFragment.FeatureName name) {
                dispatchDthFeature(id);
            }
        }, mapFeatureName(id)).show(activity.getSupportFragmentManager(), "PrepaidOrDTHDialogFragment");
    }

    /**
     * Only a two-element array is examined, with param[1] matched case-insensitively against each
     * type's string. Anything else falls back to MITRA; for example {"Scorecard"} with one element
     * gives MITRA without reading param[1].
     */
    private Hamburger.ApplicationType parseApplicationType(String[] param) {
        if (param.length == 2 && param[1] != null && param[1].equalsIgnoreCase(Hamburger.ApplicationType.MITRA_AND_DTH.getType())) {
            return Hamburger.ApplicationType.MITRA_AND_DTH;
        }
        if (param.length == 2 && param[1] != null && param[1].equalsIgnoreCase(Hamburger.ApplicationType.MITRA.getType())) {
            return Hamburger.ApplicationType.MITRA;
        }
        if (param.length == 2 && param[1] != null && param[1].equalsIgnoreCase(Hamburger.ApplicationType.DTH.getType())) {
            return Hamburger.ApplicationType.DTH;
        }
        return Hamburger.ApplicationType.MITRA;
    }

}
