/*
 * Builds the retailer home screen and routes every way out of it. The screen shows a tile list of
 * services from the cached home-services response, a banner carousel, a target sub-header with a
 * blinking badge and a foreign pass card. initViews binds the views, then feeds the cached
 * services through onSuccess, handleResponse and applyAppServices to build the tile adapter, then
 * refreshes the product and circle caches and requests banners. Tile taps, banner taps, bus events
 * and requests from other apps all end in openLob, which switches on the NavigateItem id to open a
 * fragment, an activity or a web page. Gateway replies return through onSuccess or onFailure and
 * are routed to handleResponse or handleErrorStatus. Shared fields such as appServicesList,
 * navigateItem, selectedNavItem, lobUrl and the aadhaar flags carry state between a request and
 * its reply.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agilelabs.prepaid.model.UpdateHeaderEvent;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListRequestVO;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListResponseVO;
import com.zalmevex.agilelabs.obtevio.airteltv.fragment.BannerClickUtils;
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppRequestBean;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppResponseBean;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ComposeBaseActivity;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home.DSHomeActivity;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.AddUpdateAadhaarFragment;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.VerifyAadhaarCardFragment;
import com.zalmevex.agilelabs.obtevio.home.bean.AppServices;
import com.zalmevex.agilelabs.obtevio.home.bean.LOBDetails;
import com.zalmevex.agilelabs.obtevio.home.bean.ObteVioServices;
import com.zalmevex.agilelabs.obtevio.home.bean.Services;
import com.zalmevex.agilelabs.obtevio.interfaces.OnSplashImageClickListener;
import com.zalmevex.agilelabs.obtevio.interfaces.OnwebserviceResponseListner;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.IrForeignPassResponse;
import com.zalmevex.agilelabs.obtevio.internationalroaming.customview.ForeignPassView;
import com.zalmevex.agilelabs.obtevio.login.NavigateItem;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.login.bean.RechargesDataResponse;
import com.zalmevex.agilelabs.obtevio.mpinChange.MPinChangeFragment;
import com.zalmevex.agilelabs.obtevio.mpinReset.bean.RetailerIsAlreadyRegisterMpinVO;
import com.zalmevex.agilelabs.obtevio.mpinReset.fragment.RetailermPinOTPPasswordFragment;
import com.zalmevex.agilelabs.obtevio.mpinReset.fragment.RetailermPinRestFragment;
import com.zalmevex.agilelabs.obtevio.mpinReset.newMpin.MPinResetOtpFragment;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.BannerPagerAdapter;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AadharRetAgentListVO;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.NavratnaVo;
import com.zalmevex.agilelabs.obtevio.myIncome.fragment.RetailerIncomeDetails;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.RetailerCircleListVO;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.RetailerProductsVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.privacypolicy.PrivacyPolicyWebViewFrag;
import com.zalmevex.agilelabs.obtevio.recharge.RechargeMetadataNetworkController;
import com.zalmevex.agilelabs.obtevio.recharge.bean.FRCResponse;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.PostpaidPaymentsFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeFragment;
import com.zalmevex.agilelabs.obtevio.recharge.utils.RechargeLocationUtils;
import com.zalmevex.agilelabs.obtevio.utils.BannerUtils;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.NetworkReceiver;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.PermissionCallBack;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.zalmevex.agilelabs.obtevio.webview.WebViewFragmentV2;
import com.zalmevex.apblib.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.ICallBackInterface;
import com.android.postpaid_jk.summary.FinishButterflyFragment;
import com.google.gson.Gson;
import com.library.applicationcontroller.utils.BusProvider;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * The fragment implements several callback interfaces so it can pass itself as the listener to the
 * gateway controller, the tile adapter, the permission check, the location helper and the foreign
 * pass view; their replies arrive on the methods below.
 */
public class RetailerLapuFragment extends BaseFragment implements OnwebserviceResponseListner, OnwebServiceListener<Object>, ICallBackInterface, FRCResponse, PermissionCallBack, OnItemClickListener, ForeignPassView.ForeignPassListener {

    /**
     * Handed to the activity with the main banner; a click parses the banner's action data as a
     * service id and opens that LOB through onSplashBannerClick.
     */
    OnSplashImageClickListener splashClickListener = details -> onSplashBannerClick(details);

    /**
     * A new adapter is built on each applyAppServices call; updateHomeDescription calls
     * notifyDataSetChanged on it, so it must already exist by then.
     */
    private RetailerHomeItemRecyclerViewAdapter homeAdapter;
    /**
     * Last home-services response seen by handleResponse; openLob reads its LOB details for the
     * URL cases and its scheme flag for the income screen, and checks it for null first.
     */
    ObteVioServices obteVioServices;
    /**
     * Set by onItemClick and openLob; onLobDelayedClick reads it 500 ms after a tap to restore the
     * tile icon, so it holds whatever the most recent lookup stored.
     */
    NavigateItem.NavigationItemVO selectedNavItem;
    /**
     * Flipped on each toggleBlink call to alternate between two icon and text colour pairs.
     */
    boolean blinkState;
    private DialogUtil dialogHelper;
    private GatewayNetworkController gatewayController;
    private ArrayList<AppServices> appServicesList;
    private RecyclerView recyclerView;
    /**
     * Tile view tapped last; handleMpinRegisteredResponse resets its icon to the dark background
     * once the mPIN check replies.
     */
    private View lastClickedView;
    private NavigateItem navigateItem;
    /**
     * When false, an agent list reply is still stored and still goes through the biometric check,
     * but the verify screen and the error alerts are skipped. startAadhaarFlow and service 12 set
     * it; startPinCheckFlow clears it.
     */
    private boolean isAadhaarFlow;
    /**
     * Passed to the verify screen under "sim_swap_flag"; service 12 sets it and startAadhaarFlow
     * clears it.
     */
    private boolean isSimSwap;
    /**
     * Passed as the back-stack flag when the aadhaar verify screen replaces the content.
     */
    private boolean addToBackStack;
    private BaseApp baseApp;
    /**
     * Holds the page URL between openLob and checkGpsAndLocation, because the GPS dialog buttons
     * and the permission callback cannot carry it as an argument. openLob sets it to null before
     * searching, so a failed search leaves null.
     */
    private String lobUrl = "";
    private TextView blinkText;
    private ImageView blinkIcon;
    private ViewPager bannerPager;
    /**
     * Created only in setupBanners when auto-scroll is on; its pending runnable is removed before
     * a new carousel is set up and in onDestroyView, so at most one scroll chain runs.
     */
    private Handler scrollHandler;
    private Runnable scrollRunnable;
    /**
     * Index of the banner shown next; advanceBanner wraps it to 0 when it reaches bannerCount.
     */
    private int currentBannerIndex;
    /**
     * Number of HOME banners in the current carousel; reset on each setupBanners call.
     */
    private int bannerCount;
    private Object attachedContext;
    /**
     * Created on first use by getAcquisitionWrapper and reused for later acquisition flows.
     */
    private AcquisitionWrapper acquisitionWrapper;
    private ForeignPassView foreignPassView;


    /**
     * Opens a pending loan page once, when a preference flag asks for it. The stored index URL's
     * "lob" query parameter is compared case-insensitively with each banner's anchor; for example
     * a stored URL ending in "?lob=loan" matches a banner whose anchor is "LOAN", provided it has
     * the internal-data click action and non-empty action data.
     */
    private void openRetailerLoanFlow(List<BannerListResponseVO.BannerDetails> bannerDetails) {
        if (BaseApp.getInstance().getPreferences().getBoolean("is open retailer loan flow", false)) {
            String retailerLoanAppIndexUrl = BaseApp.getInstance().getPreferences().getString("retailerLoanAppIndexUrl", null);
            // The first matching banner is opened and the scan stops; later matches are ignored.
            for (int i = 0; i < bannerDetails.size(); i++) {
                // A null stored URL fails this test for every banner, so the loop ends and the
                // not-found message is shown.
                if (retailerLoanAppIndexUrl != null && bannerDetails.get(i).getAnchor() != null && bannerDetails.get(i).getAnchor().toString().equalsIgnoreCase(Uri.parse(retailerLoanAppIndexUrl).getQueryParameter("lob")) && "URL_INTERNAL_DATA".equalsIgnoreCase(bannerDetails.get(i).getClickAction()) && CommonUtilities.isNotEmpty(bannerDetails.get(i).getActionData())) {
                    BannerClickUtils.onBannerClick(bannerDetails.get(i), getActivity(), null);
                    SharedPreferences sharedPreferences = BaseApp.getInstance().getPreferences();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Both keys are cleared after the page opens so the next banner load does not
                    // reopen it; each apply writes the edits made so far.
                    editor.putBoolean("is open retailer loan flow", false).apply();
                    editor.putString("retailerLoanAppIndexUrl", null).apply();
                    return;
                }
            }
            // Reached only when the flag is on and no banner matched; the flag stays set, so the
            // next banner load tries again.
            CommonUtilities.showMessage(getContext(), "url page not found", false);
        }
    }

    /**
     * Replaces the content with a web page for the given URL and hides the toolbar, unlike
     * openWebFragment which keeps it; used for the outstation service.
     */
    private void openWebViewFragment(String urlToBrowse) {
        Bundle bundle = new Bundle();
        bundle.putString("url", urlToBrowse);
        WebViewFragmentV2 webViewFragmentV2 = WebViewFragmentV2.newInstance(bundle);
        ((BaseActivity) requireActivity()).showContentLayout();
        ((BaseActivity) requireActivity()).hideToolbar();
        ((BaseActivity) requireActivity()).replaceContentFragment(webViewFragmentV2, false, 0, 0, 0, 0, true);
    }

    /**
     * Asks the gateway whether the retailer already has an mPIN. A gateway error object or an
     * unexpected reply type gives the generic error toast; a registration reply goes to
     * handleMpinRegisteredResponse, which dismisses the progress dialog itself.
     */
    private void checkMpinRegistration() {
        RetailerDialogUtils.showProgress(getActivity());
        new GatewayNetworkController().isRetailerRegisteredMpin(new OnwebServiceListener() {
            @Override
            public void onSuccess(Object object) {
                // A null activity means the fragment has been detached while waiting, so no UI is
                // touched.
                if (getActivity() == null) {
                    return;
                }
                if (object instanceof GatewayResponseVO) {
                    RetailerDialogUtils.dismissProgress();
                    Toast.makeText(BaseApp.getInstance(), getResources().getString(R.string.common_error1), Toast.LENGTH_SHORT).show();
                } else if (object instanceof RetailerIsAlreadyRegisterMpinVO) {
                    handleMpinRegisteredResponse((RetailerIsAlreadyRegisterMpinVO) object);
                } else {
                    RetailerDialogUtils.dismissProgress();
                    Toast.makeText(BaseApp.getInstance(), getResources().getString(R.string.common_error1), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (getActivity() == null) {
                    return;
                }
                RetailerDialogUtils.dismissProgress();
                Toast.makeText(BaseApp.getInstance(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the page in lobUrl once location permission and GPS are both available. Permission
     * uses request code 1001; if it is not yet granted nothing more happens here, and
     * onPermissionResult calls this method again when code 1001 comes back granted.
     */
    private void checkGpsAndLocation() {
        if (((BaseActivity) getActivity()).checkPermission("android.permission.ACCESS_FINE_LOCATION", 1001, this)) {
            // With GPS off the user is asked to turn it on: Yes opens the location settings, No
            // dismisses the dialog and opens the page anyway.
            if (!((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Ask the user to turn on GPS before opening the page
                new AlertDialog.Builder(getActivity()).setTitle(getResources().getString(R.string.gps_disabled_title))
                        .setMessage(getResources().getString(R.string.gps_disabled_message))
                        .setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> openLocationSettings(dialog, which))
                        .setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> cancelAndRetry(dialog, which)).show();
            } else {
                // Reached when permission is granted and GPS is on; the page opens straight away.
                openWebFragment(lobUrl);
            }
        }
    }

    @Override
    protected int getStatusContentId() {
        return R.id.bankDetailsStatusContainer;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.launcher_grid;
    }



    /**
     * Left empty; replies for this screen arrive through onSuccess and onFailure instead.
     */
    @Override
    protected void onDataReceived(Object object) {

    }

    @Override
    protected void onErrorMessage(String message) {

    }

    /**
     * The order matters: init binds the views that initializeFragmentState fills, and
     * handleOtherAppRequest runs last so appServicesList already holds the services it scans for
     * disabled entries.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        // Passes a fixed endpoint string to the postpaid library's application object before any
        // of its flows start.
        MyApplication.getInstance().setAlternateNumber("https://ecaf.service.example:9443/ecaf-commons");
        MitraAnalytics.INSTANCE.setCurrentPage("Mitra_HomePage");
        init();
        initializeFragmentState();
        // The product, circle and banner requests share one try block, so an exception in an
        // earlier call skips the later ones without any message.
        try {
            fetchProductCatalogue();
            fetchCircleList();
            //============================Banner api ============================//
            fetchBannerData();
            //============================Banner api ============================//
            BannerUtils.getInstance().initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
        }
        handleOtherAppRequest();

    }

    @Override
    protected int getActionButtonId() {
        return 0;
    }

    /**
     * Removes the pending banner scroll runnable so it does not move a pager whose view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (scrollHandler != null) {
            scrollHandler.removeCallbacks(scrollRunnable);
        }
    }

    /**
     * Pairs with the bus registration in onAttach, so UpdateHeaderEvent reaches eventGenerator
     * only while the fragment is attached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        BusProvider.getBus().unregister(this);
    }

    /**
     * Looks up views through getView(), so it must run after the view exists, as it does from
     * initViews.
     */
    void init() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.launchergridView);
        ((TextView) getView().findViewById(R.id.privacyPolicyLink)).setOnClickListener(view -> onPrivacyPolicyClick(view));
        blinkText = getView().findViewById(R.id.recharge_digital_text);
        blinkIcon=getView().findViewById(R.id.blunk_icon);
        ((TextView) getView().findViewById(R.id.privacyPolicyLink)).setOnClickListener(view -> onPrivacyPolicyLinkClick(view));
        bannerPager = getView().findViewById(R.id.mainBanner);
        foreignPassView = getView().findViewById(R.id.foreignPassView);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // re-measure on updates.
        recyclerView.setHasFixedSize(true);
        // Returning false from requestChildRectangleOnScreen stops the list from scrolling itself
        // when a child asks to be brought into view, for example when it takes focus.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean requestChildRectangleOnScreen(RecyclerView view, View child, Rect rect, boolean immediate) {
                return false;
            }
        };

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void onPrivacyPolicyClick(View view) {
        openPrivacyPolicy();
    }

    private void onPrivacyPolicyLinkClick(View view) {
        openPrivacyPolicy();
    }

    /**
     * Stores the navratna status in the retailer record, which is kept as JSON in preferences
     * under the user identifier, then rebuilds the NavigateItem defaults with that flag. A null VO
     * means not navratna; that branch leaves the stored retailer type unchanged.
     */
    public void saveNavratnaStatus(NavratnaVo navratnaVoObj) {
        RetailerDialogUtils.dismissProgress();
        if (navratnaVoObj != null) {
            SharedPreferences.Editor appEditor = baseApp.getPreferences().edit();
            RetailerApplicationVo preferenceVO = baseApp.getRetailerVo(baseApp.getUserIdentifier());
            preferenceVO.setIsNavratnaRetailer(true);
            preferenceVO.setmRetailerType(navratnaVoObj.getType());
            appEditor.putString(baseApp.getUserIdentifier(), new Gson().toJson(preferenceVO));
            // commit writes synchronously, so the record is saved before the item list is rebuilt.
            appEditor.commit();
            // Build item List
            navigateItem.buildDefaultItems(true);
        }
        // If not navratna
        else {
            SharedPreferences.Editor appEditor = baseApp.getPreferences().edit();
            RetailerApplicationVo preferenceVO = baseApp.getRetailerVo(baseApp.getUserIdentifier());
            preferenceVO.setIsNavratnaRetailer(false);
            appEditor.putString(baseApp.getUserIdentifier(), new Gson().toJson(preferenceVO));
            appEditor.commit();
            navigateItem.buildDefaultItems(false);
        }
    }

    /**
     * Registers on the event bus while attached; onDetach unregisters.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
        BusProvider.getBus().register(this);
    }

    /**
     * Receives gateway replies and the cached services passed in by initializeFragmentState.
     * Replies for a missing or finishing activity are dropped, and any exception from
     * handleResponse gives the generic error toast with the progress dialog dismissed.
     */
    @Override
    public void onSuccess(Object object) {
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }
        try {
            handleResponse(object);
        } catch (Exception e) {
            RetailerDialogUtils.dismissProgress();
            Toast.makeText(BaseApp.getInstance(), getResources().getString(R.string.common_error1), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The failure text is not shown; the generic network error dialog appears through
     * handleErrorStatus.
     */
    @Override
    public void onFailure(String errorMessage) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        RetailerDialogUtils.dismissProgress();
        handleErrorStatus("network error", "error");
    }

    /**
     * Restores the tapped tile icon and dismisses the progress dialog, then branches on the HTTP
     * status. "200" means an mPIN is already registered, so the reset screen opens on the back
     * stack; "500" goes to handleMpinStatus, which branches on the body status; any other HTTP
     * status does nothing further.
     */
    public void handleMpinRegisteredResponse(RetailerIsAlreadyRegisterMpinVO registeredVO) {
        if (getActivity() == null) {
            return;
        }
        if (lastClickedView != null)
            ((ImageView) lastClickedView.findViewById(R.id.lobIcon)).setImageResource(R.drawable.menu_dark_background);
        RetailerDialogUtils.dismissProgress();
        // A reply missing its HTTP status or body status hides the title and shows a server error
        // toast.
        if (isMpinResponseValid(registeredVO)) {
            if ("200".equalsIgnoreCase(registeredVO.getHttpStatus())) {
                ((BaseActivity) getActivity()).showContentLayout();
                RetailermPinRestFragment restFragment = new RetailermPinRestFragment();
                getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("mPin Already Registered").replace(R.id.contentFrame, restFragment).commit();

            } else if ("500".equalsIgnoreCase(registeredVO.getHttpStatus())) {
                handleMpinStatus(registeredVO);
            }

        } else {
            ((BaseActivity) getActivity()).getTitleText().setVisibility(View.GONE);
            Toast.makeText(BaseApp.getInstance(), "Server error! Please try again later", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Maps 10 to the recharge screen without a number and 21 to the postpaid payment screen; other
     * codes are ignored.
     */
    public void navigateTo(int request) {

        if (request == 10) {
            openRechargeFragment(null, false);
        } else if (request == 21) {
            openPostpaidRecharge();
        }
    }

    /**
     * Opens postpaid payments titled with the name of service 21, or an empty title if that
     * service is not listed, passing the normal recharge type and the location data from
     * getLocationData.
     */
    void openPostpaidRecharge() {
        ((BaseActivity) getActivity()).showContentLayout();
        Fragment rechargeFragment = new PostpaidPaymentsFragment();
        setToolbarTitle(getServiceName(21));
        Bundle bundle = new Bundle();
        bundle.putString(RechargeFragment.RECHARGE_TYPE_KEY, RechargeFragment.NORMAL_TYPE);
        bundle.putParcelable("rechargeLocationData", getLocationData());
        rechargeFragment.setArguments(bundle);
        ((BaseActivity) getActivity()).replaceContentFragment(rechargeFragment, false, 0, 0, 0, 0, true);

    }

    /**
     * Forwards the status and message to FinishButterflyFragment only when it is the fragment
     * currently in the content frame; otherwise the call has no effect.
     */
    @Override
    public void FRCResponse(int status, String message, final String extraData) {
        if (getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame)
                instanceof FinishButterflyFragment) {
            ((FinishButterflyFragment) getActivity().getSupportFragmentManager()
                    .findFragmentById(R.id.contentFrame)).updateStatus(status, message);
        }
    }

    /**
     * The number may be null for a tile tap or prefilled from another app's request. The last
     * replaceContentFragment argument is the negation of isFrcFlow, so the FRC flow passes false
     * there.
     */
    void openRechargeFragment(String msisdn, boolean isFrcFlow) {
        ((BaseActivity) getActivity()).showContentLayout();
        Fragment rechargeFragment = new RechargeFragment();
        setToolbarTitle(getServiceName(10));
        Bundle bundle = new Bundle();
        bundle.putString(RechargeFragment.RECHARGE_TYPE_KEY, RechargeFragment.NORMAL_TYPE);
        bundle.putString(RechargeFragment.FRC_CUSTOMER_NUMBER_KEY, msisdn);
        bundle.putParcelable("rechargeLocationData", getLocationData());
        rechargeFragment.setArguments(bundle);
        ((BaseActivity) getActivity()).replaceContentFragment(rechargeFragment, false, 0, 0, 0, 0, !isFrcFlow);
    }


    /**
     * Shows a two-item list, change at index 0 and reset at index 1, with 1 px grey dividers; the
     * choice goes to onMpinOptionSelected.
     */
    public void showMpinOptionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select");
        builder.setAdapter(buildMpinListAdapter(), (dialog, which) -> onMpinOptionSelected(dialog, which));
        AlertDialog alert = builder.create();
        ListView mListView = alert.getListView();
        ColorDrawable divcolor = new ColorDrawable(Color.GRAY);
        mListView.setDivider(divcolor);
        mListView.setDividerHeight(1);
        mListView.setDrawSelectorOnTop(true);
        alert.show();
    }

    /**
     * Saves the navratna status first, because that rebuilds navigateItem, which the new adapter
     * receives. It then caches on BaseApp the names of services 18, 3, 10 and 21 for titles
     * elsewhere, and builds the adapter with optional commission texts.
     */
    public void applyAppServices(ObteVioServices response) {

        saveNavratnaStatus(response.getNavratnaVO());
        appServicesList = response.getAppServices();
        // The Logout pseudo-item goes at the end, so it is the last tile. Adapter positions map
        // onto appServicesList indexes, which onItemClick relies on.
        appServicesList.add(buildLogoutItem());
        if (appServicesList != null) {
            for (AppServices Service : appServicesList) {
                // A repeated id overwrites the cached name, so the last entry with that id wins.
                if (Service.getServices().getId() == 18) {
                    BaseApp.getInstance().setBadgeServiceName(Service.getServices().getName());
                }

                if (Service.getServices().getId() == 3) {
                    BaseApp.getInstance().setMpinServiceName(Service.getServices().getName());
                }

                if (Service.getServices().getId() == 10) {
                    BaseApp.getInstance().setRechargeTitle(Service.getServices().getName());
                }
                if (Service.getServices().getId() == 21) {
                    BaseApp.getInstance().setPostpaidServiceName(Service.getServices().getName());
                }
            }
        }
        RetailerApplicationVo vo=baseApp.getRetailerVo(baseApp.getUserIdentifier());
        homeAdapter = new RetailerHomeItemRecyclerViewAdapter(getActivity(), appServicesList, navigateItem);
        // Offer info is set only when the outer commission percentage is non-empty, and amount
        // info only when the insurance commission value is non-empty; either may be set without
        // the other.
        if (vo.getAppFlags()!=null && CommonUtilities.isNotEmpty(vo.getAppFlags().getOuterCommissionPercentage())) {

            homeAdapter.setOfferInfo(vo.getModulesDisplayable().isEnableCommissionText(),
                    vo.getModulesDisplayable().isEnableRechargeAnimation(),
                    vo.getAppFlags().getOuterCommissionPercentage(),vo.getModulesDisplayable().getRechargePopupText());

        }
        if (vo.getAppFlags()!=null && CommonUtilities.isNotEmpty(vo.getAppFlags().getInsuranceCommissionValue())) {

            homeAdapter.setAmountInfo(vo.getModulesDisplayable().isEnableInsuranceText(),
                    vo.getModulesDisplayable().isEnableInsuranceAnimation(),
                    vo.getAppFlags().getInsuranceCommissionValue());

        }


        recyclerView.setAdapter(homeAdapter);
        // Tile taps come back to onItemClick.
        homeAdapter.setClickListener(this);
    }

    /**
     * Creates the helpers and points the gateway callbacks at this fragment. Cached services are
     * passed synchronously through onSuccess, so the tile list exists before initViews continues;
     * with no cached services a closable error alert is shown instead.
     */
    void initializeFragmentState() {
        dialogHelper = new DialogUtil();
        baseApp = (BaseApp) getActivity().getApplicationContext();
        appServicesList = new ArrayList<>();
        navigateItem = new NavigateItem();
        gatewayController = new GatewayNetworkController();
        gatewayController.setCallbacks(getActivity(), this);
        // Fetch  home list which has app services
        if (baseApp.getObteVioServices() != null) {
            onSuccess(baseApp.getObteVioServices()); // load home list from above response
        } else {
            // closeListener dismisses the alert through both dialog helpers.
            showAlertDialog(getActivity(), getResources().getString(R.string.home_services_error), "close", "", false, R.color.light_gray, R.color.white, closeListener);
        }
        // Show the toolbar sub header when the recharge target data is available
        RechargesDataResponse rechargesDataResponse = baseApp.getRetailerVo(baseApp.getUserIdentifier()).getRechargesDataResponse();
        // The target sub-header is only for non-agent users, and only when target, achieved
        // and percentage are all present.
        if (!baseApp.isUserAgent() &&
                rechargesDataResponse != null && rechargesDataResponse.getTarget() != null && rechargesDataResponse.getTargetAchieved() != null
                && rechargesDataResponse.getTargetPercentage() != null) {
            getView().findViewById(R.id.toolBarSubHeader).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.targetTV)).setText(rechargesDataResponse.getTarget());
            ((TextView) getView().findViewById(R.id.incentiveTV)).setText(rechargesDataResponse.getTargetAchieved());
            ((TextView) getView().findViewById(R.id.percentageTV)).setText(rechargesDataResponse.getTargetPercentage());

            // LMTD is shown only when present and not "0"; a value of "0" keeps its container and
            // price symbol hidden.
            if (rechargesDataResponse.getLmtd() != null && !"0".equalsIgnoreCase(rechargesDataResponse.getLmtd())) {
                ((TextView) getView().findViewById(R.id.lmtdTV)).setText(rechargesDataResponse.getLmtd());
                getView().findViewById(R.id.lmtdContainer).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.priceSymbolTV).setVisibility(View.VISIBLE);
            }
            // The blink loop starts only when the sub-header is shown.
            startBlinkTimer();
        }
    }


    /**
     * Serves a request handed over by another app through BaseApp. RECHARGE opens the recharge
     * screen with the request's number; NEW or MNP starts KYC. Any other request type does
     * nothing. For agent users, a disabled service (status "0") is refused with a dialog whose OK
     * marks the reply FAILURE and goes back.
     */
    public void handleOtherAppRequest() {
        if (!BaseApp.isOtherAppRequest()) {
            return;
        }
        OtherAppRequestBean requestBean = ((BaseApp) getActivity().getApplicationContext()).getOtherAppRequest();
        if ("RECHARGE".equalsIgnoreCase(requestBean.getDataArea().getRequestType())) {
            // For agent users, a disabled service is refused. The reply goes back to the
            // calling app as FAILURE, then the screen closes.
            if (BaseApp.getInstance().isUserAgent()) {
                for (AppServices Service : appServicesList) {
                    if (Service.getServices().getId() == 10 && "0".equalsIgnoreCase(Service.getStatus())) {
                        RetailerUtils.getInstance().showOkDialog(getActivity(), "Operation not allowed, please contact your retailer", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OtherAppResponseBean responseBean = baseApp.getOtherAppResponse();
                                responseBean.getStatus().setStatusCode("FAILURE");
                                responseBean.getStatus().setStatusMessage("Recharge Cancelled.");
                                BaseApp.getInstance().setOtherAppResponse(responseBean);
                                getActivity().onBackPressed();
                            }
                        });
                        return;
                    }
                }
            }

            openRechargeFragment(requestBean.getDataArea().getMSISDN(), false);
        } else if ("NEW".equalsIgnoreCase(requestBean.getDataArea().getRequestType()) || "MNP".equalsIgnoreCase(requestBean.getDataArea().getRequestType())) {
            if (BaseApp.getInstance().isUserAgent()) {
                for (AppServices Service : appServicesList) {
                    // Service 4 gates NEW and MNP requests, as service 10 gates RECHARGE.
                    if (Service.getServices().getId() == 4 && "0".equalsIgnoreCase(Service.getStatus())) {
                        RetailerUtils.getInstance().showOkDialog(getActivity(), "Operation not allowed, please contact your retailer", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OtherAppResponseBean responseBean = baseApp.getOtherAppResponse();
                                responseBean.getStatus().setStatusCode("FAILURE");
                                responseBean.getStatus().setStatusMessage("Agent KYC failed.");
                                BaseApp.getInstance().setOtherAppResponse(responseBean);
                                getActivity().onBackPressed();
                            }
                        });
                        return;
                    }
                }
            }

            // When aadhaar is disabled for this retailer, the reply to the caller is marked
            // FAILURE and onboarding for service 22 starts instead of the aadhaar check.
            if (BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier()).getModulesDisplayable().isDisableAadhaar()) {
                OtherAppResponseBean responseBean = baseApp.getOtherAppResponse();
                responseBean.getStatus().setStatusCode("FAILURE");
                responseBean.getStatus().setStatusMessage("Agent KYC failed.");
                BaseApp.getInstance().setOtherAppResponse(responseBean);
                getAcquisitionWrapper().startOnboardingFor(getServiceName(22));
            } else {
                startAadhaarFlow();
            }
        }
    }

    /**
     * Builds the banner carousel from HOME banners only. The pager height is a third of the screen
     * width, for example 1080 px wide gives 360 px. Auto-scroll runs only with more than one
     * banner and when the first banner's scroll type is AUTO_SCROLL; the dots indicator also needs
     * more than one banner.
     */
    public void setupBanners(List<BannerListResponseVO.BannerDetails> activeBanners) {
        bannerPager.setVisibility(View.VISIBLE);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int bannerHeight = screenWidth / 3;
        bannerPager.getLayoutParams().height = bannerHeight;

        List<BannerListResponseVO.BannerDetails> homeBanners = new ArrayList<>();
        List<String> bannerUrls = new ArrayList<>();
        for (BannerListResponseVO.BannerDetails banner : activeBanners) {
            if ("HOME".equalsIgnoreCase(banner.getCategory())) {
                if ("URL_INTERNAL_DATA".equalsIgnoreCase(banner.getClickAction())) {
                    // Each HOME internal-data banner overwrites this value, so the last one wins;
                    // service 43 later opens it as a web page.
                    BaseApp.getInstance().setInternalBannerData(banner.getActionData());
                }
                homeBanners.add(banner);
                bannerUrls.add(banner.getUrl());
            }

        }


        // Cancels any scroll chain from an earlier carousel before the counters are reset.
        if (scrollHandler != null) {
            scrollHandler.removeCallbacks(scrollRunnable);
        }
        currentBannerIndex = 0;
        bannerCount = homeBanners.size();
        // Runs after filtering, so the pending loan page is matched only against HOME banners.
        openRetailerLoanFlow(homeBanners);

        // Positions index homeBanners, which is built in the same order as bannerUrls given to the
        // adapter.
        BannerPagerAdapter.BannerOnClick clickListener = position -> onBannerItemClick(homeBanners, position);
        if (bannerCount > 1 && "AUTO_SCROLL".equalsIgnoreCase(
                homeBanners.get(0).getScrollType())) {
            scrollHandler = new Handler();
            // Each run moves one page and reschedules itself from advanceBanner.
            scrollRunnable = () -> advanceBanner(homeBanners);
            // A missing or 0 interval on the first banner means no auto-scroll is ever scheduled.
            if (homeBanners.get(currentBannerIndex).getScrollInterval() != null && 0L != homeBanners.get(currentBannerIndex).getScrollInterval()) {
                scrollHandler.postDelayed(scrollRunnable,
                        homeBanners.get(0).getScrollInterval());
            }
        }
        BannerPagerAdapter adapter = new BannerPagerAdapter(getActivity(), bannerUrls,
                bannerHeight, clickListener);
        bannerPager.setAdapter(adapter);
        if (bannerCount > 1) {
            // The banner reply is asynchronous, so the view may be gone by now; the dots are then
            // skipped.
            View view = getView();
            if (view == null) {
                return;
            }
            CircleIndicator tabLayout = (CircleIndicator) view.findViewById(R.id.tabDots);
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setViewPager(bannerPager);

        }
    }

    /**
     * Handles the home services, error and agent list responses.
     */
    public void handleResponse(Object object) {
        // The progress dialog is dismissed first for every reply type.
        RetailerDialogUtils.dismissProgress();
        if (object instanceof ObteVioServices) {
            obteVioServices = (ObteVioServices) object;
            try {
                ((BaseApp) getActivity().getApplicationContext()).setOutstationEnabled(obteVioServices.isOutstationEnabled());
                applyAppServices(obteVioServices);
                showForeignPass(obteVioServices.getIrForeignPass());
            } catch (Exception e) {
                RetailerDialogUtils.dismissProgress();
            }

        } else if (object instanceof GatewayResponseVO) {
            // Gateway error: its status and message go to handleErrorStatus when both are present,
            // otherwise the generic network error is shown.
            GatewayResponseVO vo = (GatewayResponseVO) object;
            if (vo.getStatus() != null && vo.getStatus().getStatus() != null
                    && vo.getStatus().getMessage() != null)
                handleErrorStatus(vo.getStatus().getStatus(), vo.getStatus().getMessage());
            else
                handleErrorStatus("network error", "error");
        } else if (object instanceof AadharRetAgentListVO) {
            // Agent list reply, sent for the aadhaar, SIM swap and pin check flows.
            AadharRetAgentListVO aadharResV0 = (AadharRetAgentListVO) object;
            ArrayList<String> aadharIdList = new ArrayList<>();
            for (int i = 0; aadharResV0.getResponseObject() != null && i < aadharResV0.getResponseObject().size(); i++) {
                aadharIdList.add(aadharResV0.getResponseObject().get(i).getUserIdentifier());
            }
            // The list is handed to BaseApp before any status check, so it is stored even for an
            // error reply.
            BaseApp.getInstance().setAadhaarAgentList(aadharResV0.getResponseObject());
            // A reply lacking either status field ends in the generic network error, shown only in
            // the aadhaar flow.
            if (aadharResV0.getStatus() != null && aadharResV0.getHttpStatus() != null) {
                //Error From API Success Not Received
                if (!"200".equalsIgnoreCase(aadharResV0.getHttpStatus())) {
                    if (isAadhaarFlow) {
                        ((BaseActivity) getActivity()).getTitleText().setVisibility(View.GONE);
                        showAlertDialog(getActivity(), aadharResV0.getStatus().getMessage(), "close",
                                "", false, R.color.light_gray,
                                R.color.white, closeListener);
                    }
                } else {

                    ArrayList<AadharRetAgentListVO.ResponseObject> respObjList = aadharResV0.getResponseObject();
                    // An empty or missing list means no aadhaar is on record; the aadhaar flow
                    // prompts for one and every flow stops here.
                    if (respObjList == null || respObjList.size() == 0) {
                        if (isAadhaarFlow) {
                            ((BaseActivity) getActivity()).getTitleText().setVisibility(View.GONE);
                            showAlertDialog(getActivity(), "Please submit your aadhaar number first", "close",
                                    "", false, R.color.light_gray,
                                    R.color.white, closeListener);
                        }
                        return;
                    }
                    try {

                        String aadharId = "";
                        String userId = "";
                        // When the first agent can't be used, take the first one without a parent
                        if (!baseApp.isUserAgent() && (respObjList.get(0).getParentId() != null
                                || respObjList.get(0).getAadhaarId() == null)) {
                            for (AadharRetAgentListVO.ResponseObject bean : respObjList) {
                                if (bean.getParentId() == null) {
                                    aadharId = bean.getAadhaarId();
                                    userId = bean.getUserIdentifier();
                                    break;
                                }
                            }
                        } else {
                            aadharId = respObjList.get(0).getAadhaarId();
                            userId = respObjList.get(0).getUserIdentifier();
                        }
                        // Runs before the aadhaar flow check, so the pin check flow also shows the
                        // biometric alert; an id that is not 12 characters, including the empty
                        // fallback, stops here.
                        if (checkBiometricAlert(aadharId, userId)) {
                            return;
                        }
                        if (isAadhaarFlow) {

                            ((BaseActivity) getActivity()).showContentLayout();
                            Fragment verfyAadhaarCardFragment = new VerifyAadhaarCardFragment();
                            Bundle bundle = new Bundle();
                            // Entries with an empty aadhaar id are removed from the list in place
                            // before it is passed to the verify screen.
                            Iterator<AadharRetAgentListVO.ResponseObject> i = respObjList.iterator();
                            while (i.hasNext()) {
                                if (!CommonUtilities.isNotEmpty(i.next().getAadhaarId())) {
                                    i.remove();
                                }
                            }
                            bundle.putSerializable("aadhaarList", respObjList);
                            bundle.putBoolean("sim_swap_flag", isSimSwap);
                            verfyAadhaarCardFragment.setArguments(bundle);
                            ((BaseActivity) getActivity()).replaceContentFragment(verfyAadhaarCardFragment,
                                    addToBackStack, 0, 0, 0, 0, true);

                        }
                    } catch (Exception e) {
                    }
                }

            } else {
                if (isAadhaarFlow) {
                    ((BaseActivity) getActivity()).getTitleText().setVisibility(View.GONE);
                    handleErrorStatus("network error", "error");
                }
            }
        }
    }

    /**
     * Scans the list and returns the first name whose id matches, or "" when the list is null or
     * has no match; for example an id absent from the list yields "", so titles built from it are
     * blank.
     */
    public String getServiceName(int serviceId) {
        if (appServicesList != null) {
            for (AppServices Service : appServicesList) {
                if (Service.getServices().getId() == serviceId) {
                    return Service.getServices().getName();
                }
            }
        }
        return "";
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    /**
     * Opens service 29 with the pincode title, provided the fragment is still attached.
     */
    @Override
    public void onActionClick() {
        if (getActivity() != null) {
            openLob(29, getString(R.string.title_pincode));
        }
    }

    /**
     * Only a granted result for code 1001 re-enters checkGpsAndLocation; a denial leaves the page
     * unopened.
     */
    @Override
    public void onPermissionResult(int permissionCode, boolean granted) {
        if (granted && 1001 == permissionCode) {
            checkGpsAndLocation();

        }
    }

    /**
     * For page type 0, a non-empty "header" in the bundle becomes the toolbar title; other page
     * types are ignored.
     */
    @Override
    public void bundleData(int pageType, Bundle bundle) {
        if (pageType == 0) {
            //if bundle is available and bundle contains header then modify toolbar name
            if (bundle != null) {
                if (CommonUtilities.isNotEmpty(bundle.getString("header", ""))) {
                    String header = bundle.getString("header", "");
                    ((BaseActivity) getActivity()).setToolbarTitle(header);
                }
            }
        }
    }

    /**
     * Bus event with a service id; the toolbar title becomes that service's name, or blank when it
     * is not listed.
     */
    @Subscribe
    public void eventGenerator(UpdateHeaderEvent event) {
        setToolbarTitle(getServiceName(event.getId()));
    }

    /**
     * Callbacks are set again before each request so the reply lands in onSuccess and then
     * handleResponse; the pin check flow uses this call.
     */
    public void fetchAgentBeans() {
        gatewayController.setCallbacks(getActivity(), this);
        gatewayController.getAgentBeansForRetailer();
    }

    /**
     * Used by the aadhaar and SIM swap flows; the reply is handled in handleResponse according to
     * isAadhaarFlow.
     */
    public void fetchAllAgents() {
        gatewayController.setCallbacks(getActivity(), this);
        gatewayController.getAllAgentsForRetailer();
    }


    /**
     * Shows alert/error dialog with incoming error code/message
     */
    @Override
    public void handleErrorStatus(String errorCode, String errorMessage) {
        // Chooses a dialog by error code. Invalid or expired tokens clear the login flag and user
        // identifier, and closing the dialog restarts at SplashActivity. Update codes show the
        // optional or forced update dialog, and "network error" shows the generic message while
        // ignoring errorMessage. Any other code shows errorMessage. Exceptions, for example with
        // no activity, are swallowed and show nothing.
        try {
            final FragmentActivity activity = getActivity();
            RetailerDialogUtils.dismissProgress();
            if ("ERR_TOKEN_INVALID".equalsIgnoreCase(errorCode)
                    || "ERR_TOKEN_EXPIRED".equalsIgnoreCase(errorCode)) {
                SharedPreferences.Editor appEditor = ((BaseApp) getActivity().getApplicationContext()).getPreferences().edit();
                appEditor.putBoolean("isLoginEnabled", false);
                appEditor.putString("userIdentifier", "");
                appEditor.commit();
                showCustomDialog(activity, errorMessage, "close",
                        "", false, R.color.light_gray,
                        R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialog();
                                Intent intent = new Intent(getActivity(), SplashActivity.class);
                                // NEW_TASK with CLEAR_TASK removes the existing activities, so
                                // Back cannot return to the logged-out home screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);

                            }
                        }, false);
            } else if ("APP_VERSION_OPTIONAL_UPDATE".equalsIgnoreCase(
                    errorCode)) {
                RetailerUtils.showOptionalUpdateDialog(activity, errorMessage, null);
            } else if ("APP_VERSION_FORCE_UPDATE".equalsIgnoreCase(
                    errorCode)) {
                RetailerUtils.showForceUpdateDialog(activity, errorMessage);
            } else if ("network error".equalsIgnoreCase(errorCode)) {
                showCustomDialog(activity, getActivity().getResources()
                                .getString(R.string.common_error1), "close",
                        "", false, R.color.light_gray,
                        R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialog();
                            }
                        }, false);
            } else if ("mpin Reset error".equalsIgnoreCase(errorCode)) {
                showCustomDialog(activity, errorMessage, "close",
                        "", false, R.color.light_gray,
                        R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialog();
                            }
                        }, false);
            } else {
                showCustomDialog(activity, errorMessage, "close",
                        "", false, R.color.light_gray,
                        R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialog();
                            }
                        }, false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requests banners for this retailer's number and circle with its own controller. Only a
     * BannerListResponseVO is used: a non-empty list builds the carousel, and the main banner is
     * shown only when no other app's request is being served. Failures are ignored.
     */
    void fetchBannerData() {
        GatewayNetworkController gatewayNetworkController = new GatewayNetworkController();
        gatewayNetworkController.setCallbacks(getActivity(), this);
        BannerListRequestVO listRequestVO = new BannerListRequestVO();
        RetailerApplicationVo appVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());
        listRequestVO.setRetailerNumber(appVo.getUserIdentifier());
        listRequestVO.setCircleCode(appVo.getmCircleId());
        gatewayNetworkController.getBannerData(listRequestVO, new OnwebServiceListener() {
            @Override
            public void onSuccess(Object object) {
                if (getActivity() == null) {
                    return;
                }
                if (!(object instanceof BannerListResponseVO)) {
                    return;
                }
                BannerListResponseVO bannerListResponseVO = (BannerListResponseVO) object;
                if (bannerListResponseVO.getResponseObject() != null) {
                    if (bannerListResponseVO.getResponseObject().getBannerDetailsList() != null
                            && bannerListResponseVO.getResponseObject().getBannerDetailsList().size() > 0) {
                        setupBanners(bannerListResponseVO.getResponseObject().getBannerDetailsList());
                    }
                    if (!BaseApp.isOtherAppRequest() && bannerListResponseVO.getResponseObject().getMainBannerDetails() != null) {
                        showMainBanner(bannerListResponseVO.getResponseObject().getMainBannerDetails());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }



    /**
     * Replaces the content with a web page for the URL, keeping the toolbar; used after the
     * location checks for the URL-based services.
     */
    public void openWebFragment(String url) {
        ((BaseActivity) getActivity()).showContentLayout();
        Fragment webFragment = new WebViewFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        webFragment.setArguments(bundle);
        ((BaseActivity) getActivity()).replaceContentFragment(webFragment, false, 0, 0, 0, 0, true);
    }

    /**
     * Branches on the body status of an HTTP "500" reply. "361" and "377" both open the OTP screen
     * on the back stack, marked "NewRegistration" or "RESETQUESTION". "362" shows the info dialog,
     * and anything else shows the server message.
     */
    public void handleMpinStatus(RetailerIsAlreadyRegisterMpinVO registeredVO) {

        if ("361".equalsIgnoreCase(
                registeredVO.getStatus().getStatus())) {
            ((BaseActivity) getActivity()).showContentLayout();
            RetailermPinOTPPasswordFragment otpPasswordFragment = new RetailermPinOTPPasswordFragment();
            otpPasswordFragment.setMsisdn("NewRegistration");
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, otpPasswordFragment).addToBackStack(null).commit();
        } else if ("362".equalsIgnoreCase(
                registeredVO.getStatus().getStatus())) {
            ((BaseActivity) getActivity()).getTitleText().setVisibility(View.GONE);
            // If the info dialog cannot be built from the response text, the server message is
            // shown instead.
            try {
                showMpinInfoDialog(registeredVO);
            } catch (Exception e) {
                showAlertDialog(getActivity(), registeredVO.getStatus().getMessage(), "close",
                        "", false, R.color.light_gray,
                        R.color.white, closeListener);

            }

        } else if ("377".equalsIgnoreCase(
                registeredVO.getStatus().getStatus())) {
            ((BaseActivity) getActivity()).showContentLayout();
            RetailermPinOTPPasswordFragment otpPasswordFragment = new RetailermPinOTPPasswordFragment();
            otpPasswordFragment.setMsisdn("RESETQUESTION");
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, otpPasswordFragment).addToBackStack(null).commit();
        } else {
            ((BaseActivity) getActivity()).getTitleText().setVisibility(View.GONE);
            showAlertDialog(getActivity(), registeredVO.getStatus().getMessage(), "close",
                    "", false, R.color.light_gray,
                    R.color.white, closeListener);
        }

    }

    /**
     * Row views are inflated from the custom layout, and each row keeps its holder in the view tag
     * for reuse. The labels' order matches the cases in onMpinOptionSelected.
     */
    private ListAdapter buildMpinListAdapter() {
        final String options[] = new String[]{"mPIN Change", "mPIN Reset"};

        return new ArrayAdapter<String>(requireContext(), R.layout.list_item_custom, options) {
            ViewHolder holder;

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                LayoutInflater customListRowInflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (convertView == null) {
                    convertView = customListRowInflater.inflate(R.layout.list_item_custom, null);

                    holder = new ViewHolder();
                    holder.textView = (RetailerTypefaceView) convertView.findViewById
                            (R.id.listViewItemTitle);
                    convertView.setTag(holder);

                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.textView.setText(options[position]);

                return convertView;
            }

            class ViewHolder {
                RetailerTypefaceView textView;
            }
        };
    }

    /**
     * Caches the circle list once per day: the request is skipped while a list is stored and its
     * date equals today's. Otherwise the cached fields are cleared, and only when logged in with a
     * circle id is the cleared record saved and a new list requested.
     */
    public void fetchCircleList() {
        BaseApp baseApp = (BaseApp) getActivity().getApplicationContext();
        RetailerApplicationVo vo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        String currentDate = CommonUtilities.getCurrentDate();
        if (vo.getmCircleList() != null && currentDate.equalsIgnoreCase(vo.getmCircleDate())) {
            return;
        }
        vo.setmCircleDate(null);
        vo.setmCircleList(null);
        String userIdentifier = vo.getmCircleId();
        if (!BaseApp.getInstance().isLoggedIn())
            return;
        //request only if circle id exists
        if (userIdentifier != null && !userIdentifier.equals("")) {
            SharedPreferences.Editor appEditor = baseApp.getPreferences().edit();
            appEditor.putString(baseApp.getUserIdentifier(), new Gson().toJson(vo));
            appEditor.commit();
            new GatewayNetworkController().getLapuCircleList(new OnwebServiceListener() {
                @Override
                public void onSuccess(Object object) {
                    // A null view means this fragment is gone, so the reply is dropped.
                    if (getView() == null) {
                        return; //means rootview does not exists, which means this fragment does not exists
                    }
                    if (object instanceof GatewayResponseVO) {
                        return;
                    } else if (object instanceof RetailerCircleListVO) {
                        RetailerCircleListVO productsVo = (RetailerCircleListVO) object;
                        // Status "200" or "0" with a non-empty list is accepted; the whole
                        // response is stored as JSON with today's date.
                        if (productsVo.getStatus() != null
                                && ("200".equalsIgnoreCase(productsVo.getStatus().getStatus()) || "0".equalsIgnoreCase(productsVo.getStatus().getStatus()) )
                                && productsVo.getResponseObject() != null && productsVo.getResponseObject().size() > 0) {
                            BaseApp baseApp1 = (BaseApp) getActivity().getApplicationContext();
                            try {
                                String productListJson = Utils.getGson().toJson(object);
                                RetailerApplicationVo vo = baseApp1.getRetailerVo(baseApp1.getUserIdentifier());
                                SharedPreferences.Editor appEditor = baseApp1.getPreferences().edit();
                                vo.setmCircleList(productListJson);
                                vo.setmCircleDate(CommonUtilities.getCurrentDate());
                                appEditor.putString(baseApp1.getUserIdentifier(), new Gson().toJson(vo));
                                appEditor.commit();
                            } catch (Exception e) {
                                RetailerDialogUtils.dismissProgress();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                }
            });
        }
    }

    /**
     * Keeps the cached products while the stored cache key matches the app flags' key and the
     * timestamp has not expired; otherwise the catalogue is refreshed.
     */
    public void fetchProductCatalogue() {
        BaseApp baseApp = (BaseApp) getActivity().getApplicationContext();
        RetailerApplicationVo vo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        if (isCacheKeyMatching(vo) && !CommonUtilities.isExpired(vo.getmProductsdate())) {
            return;
        }
        refreshProductCatalogue(vo);
    }

    /**
     * Clears the cached timestamp, list and key, then requests the catalogue for the circle if
     * logged in with a circle id. A "200" reply with a non-empty list stores the response JSON,
     * the current time and the "product-catalogue-cache-key" header, which the next
     * fetchProductCatalogue compares with the app flags' key.
     */
    private void refreshProductCatalogue(RetailerApplicationVo vo) {
        vo.setmProductsdate(0L);
        vo.setmProductList(null);
        vo.setCacheKey(null);
        String userIdentifier = vo.getmCircleId();
        if (!BaseApp.getInstance().isLoggedIn()) {
            return;
        }
        if (userIdentifier == null || userIdentifier.equals("")) {
            return;
        }

        SharedPreferences.Editor appEditor = baseApp.getPreferences().edit();
        appEditor.putString(baseApp.getUserIdentifier(), new Gson().toJson(vo));
        appEditor.commit();
        new GatewayNetworkController().getProductList(new OnwebServiceListener() {
                                                          @Override
                                                          public void onSuccess(Object object) {
                                                              if (getActivity() == null) {
                                                                  return; //means rootview does not exists, which means this fragment does not exists
                                                              }
                                                              RetailerDialogUtils.dismissProgress();
                                                              if (object instanceof GatewayResponseVO) {
                                                                  return;
                                                              }
                                                              BaseApp baseApp = (BaseApp) getActivity().getApplicationContext();
                                                              if (object instanceof RetailerProductsVo) {
                                                                  RetailerProductsVo productsVo = (RetailerProductsVo) object;
                                                                  if (productsVo.getHttpStatus() != null && "200".equalsIgnoreCase(productsVo.getHttpStatus()) && productsVo.getResponseObject() != null && productsVo.getResponseObject().size() > 0) {
                                                                      try {
                                                                          String cacheKey = (String) ((RetailerProductsVo) object).get_headers().get("product-catalogue-cache-key");
                                                                          String productListJson = Utils.getGson().toJson(object);
                                                                          RetailerApplicationVo vo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
                                                                          SharedPreferences.Editor appEditor = baseApp.getPreferences().edit();
                                                                          vo.setmProductList(productListJson);
                                                                          vo.setmProductsdate(System.currentTimeMillis());
                                                                          vo.setCacheKey(cacheKey);
                                                                          appEditor.putString(baseApp.getUserIdentifier(), new Gson().toJson(vo));
                                                                          appEditor.commit();
                                                                      } catch (Exception e) {
                                                                          RetailerDialogUtils.dismissProgress();
                                                                      }
                                                                  }
                                                              }
                                                          }

                                                          @Override
                                                          public void onFailure(String errorMessage) {
                                                              if (getActivity() == null) {
                                                                  return; //means rootview does not exists, which means this fragment does not exists
                                                              }
                                                              RetailerDialogUtils.dismissProgress();
                                                          }
                                                      }

                , vo.getmCircleId());
    }
    /**
     * Returns the app flags' new-mPIN switch, which picks the reset path in onMpinOptionSelected.
     */
    private boolean isNewMpinEnabled(){
        RetailerApplicationVo appVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        if(appVo.getAppFlags().isNewMpinEnable()){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Same reset-then-request pattern as the product catalogue, for recharge metadata: the stored
     * timestamp, key and circle are cleared first. apply saves the record asynchronously, and the
     * controller receives the activity and the circle id.
     */
    private void refreshRechargeMetadata(RetailerApplicationVo vo) {
        vo.setRechargeMetadataTimestamp(0L);
        vo.setRechargeMetadataCacheKey(null);
        vo.setRechargeMetadataCircleId(null);
        String userIdentifier = vo.getmCircleId();
        if (!BaseApp.getInstance().isLoggedIn()) {
            return;
        }
        if (userIdentifier == null || userIdentifier.equals("")) {
            return;
        }

        SharedPreferences.Editor appEditor = baseApp.getPreferences().edit();
        appEditor.putString(baseApp.getUserIdentifier(), new Gson().toJson(vo));
        appEditor.apply();

        RechargeMetadataNetworkController controller = new RechargeMetadataNetworkController();
        controller.getRechargeMetadata(getActivity(), vo.getmCircleId());
    }
    /**
     * Skips the refresh while the stored metadata is current for this circle and key and not
     * expired; a finishing or detached activity also skips it.
     */
    private void refreshRechargeMetadataIfNeeded() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        BaseApp baseApp = (BaseApp) getActivity().getApplicationContext();
        RetailerApplicationVo vo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        if (isRechargeMetadataCurrent(vo) && !CommonUtilities.isExpired(vo.getRechargeMetadataTimestamp())) {
            return;
        }
        refreshRechargeMetadata(vo);
    }
    /**
     * True only when a key is stored and equals the app flags' key; a missing stored key forces a
     * refresh.
     */
    private boolean isCacheKeyMatching(RetailerApplicationVo vo) {
        // Compare saved product cache key with incoming cache key
        return !(vo.getCacheKey() == null || !vo.getCacheKey().equals(baseApp.getAppFlags().getCacheKey()));
    }
    /**
     * Current only when the stored circle matches the retailer's circle case-insensitively and the
     * stored key matches the flags' key; for example a change of circle forces a refresh.
     */
    private boolean isRechargeMetadataCurrent(RetailerApplicationVo vo) {
        return vo.getmCircleId() != null
                && vo.getRechargeMetadataCircleId() != null
                && vo.getRechargeMetadataCacheKey() != null
                && vo.getmCircleId().equalsIgnoreCase(vo.getRechargeMetadataCircleId())
                && vo.getRechargeMetadataCacheKey().equalsIgnoreCase(baseApp.getAppFlags().getRechargeMetadataCacheKey());
    }

    /**
     * Starts location capture with the service id stored as pending; the ids used, 10 and 21, are
     * the same ones navigateTo maps to the recharge and postpaid screens.
     */
    private void requestRechargeLocation(int lobId) {
        RechargeLocationUtils locationUtils = new RechargeLocationUtils(this, baseApp.getRetailerVo(baseApp.getUserIdentifier()));
        locationUtils.setPendingResult(lobId, null);
        locationUtils.startLocationCapture();
    }

    /**
     * Guards a tile tap in order: the service must be configured in NavigateItem, enabled (status
     * other than "0") and online. Then the title is cleared and the tile shows an animated icon
     * for 500 ms before onLobDelayedClick opens it; for example a tile with status "0" only shows
     * the not-allowed dialog.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (getActivity() == null) {
            return;
        }
        ((BaseActivity) getActivity()).hideOverlay();
        NavigateItem navItem = navigateItem;
        // The adapter position indexes appServicesList directly, including the trailing Logout
        // item.
        Integer serviceid = appServicesList.get(position).getServices().getId();
        selectedNavItem = navItem.getItem(serviceid);
        if (selectedNavItem == null) {
            Toast.makeText(BaseApp.getInstance(), "LOB is not configured in App", Toast.LENGTH_SHORT).show();
            return;
        }

        if ("0".equalsIgnoreCase(appServicesList.get(position).getStatus())) {
            RetailerUtils.getInstance().showOkDialog(getActivity(), "Operation not allowed, please contact your retailer", null);
            return;
        }

        if (!NetworkReceiver.isConnected()) {
            CommonUtilities.showNoNetworkDialog(getActivity());
            return;
        }

        lastClickedView = view;
        ((BaseActivity) getActivity()).getTitleText().setText("");
        ((ImageView) view.findViewById(R.id.lobIcon)).setImageResource(R.drawable.menu_dark_gif);
        // Created on the UI thread during the click, so the delayed open runs on that thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> onLobDelayedClick(position, view), 500);

    }

    /**
     * Logs an analytics event named after the service plus "_Click", restores the tile icon and
     * opens the service; it returns early if the fragment detached during the delay.
     */
    private void onLobDelayedClick(int position, View view) {
        if (getActivity() == null)
            return;
        try {
            MitraAnalytics.INSTANCE.logNewGaEvent("Mitra", "Mitra_HomePageLoad", appServicesList.get(position).getServices().getName() + "_Click");
        } catch (Exception e) {
        }
        ((ImageView) view.findViewById(R.id.lobIcon)).setImageResource(selectedNavItem.getIconRes());
        openLob(appServicesList.get(position).getServices().getId(), appServicesList.get(position).getServices().getName());
    }

    /**
     * Index 0 waits 300 ms on the calling thread, then opens mPIN change. Index 1 either adds the
     * new OTP reset screen on top of the content on the back stack, when the new-mPIN flag is on,
     * or runs the registration check.
     */
    private void onMpinOptionSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                try {
                    Thread.sleep(300);
                    ((BaseActivity) getActivity()).showContentLayout();
                    ((BaseActivity) getActivity()).replaceContentFragment(new MPinChangeFragment(), false, 0, 0, 0, 0, true);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break; // mPIN CHANGE
            case 1:
                ((BaseActivity) getActivity()).showContentLayout();
                if (isNewMpinEnabled()){
                    FragmentTransaction ft2 = getActivity().getSupportFragmentManager().beginTransaction();
                    MPinResetOtpFragment mPinResetOtpFragment = new MPinResetOtpFragment();
                    ft2.addToBackStack(MPinResetOtpFragment.class.getName());
                    ft2.add(R.id.contentFrame, mPinResetOtpFragment,
                            MPinResetOtpFragment.class.getName());
                    ft2.commit();
                }else {
                    checkMpinRegistration();
                }
                break;
        }
    }

    /**
     * Clears the aadhaar flag so the agent reply only runs the biometric check, then requests the
     * agent beans.
     */
    void startPinCheckFlow() {
        setToolbarTitle(getServiceName(13));
        isAadhaarFlow = false;
        RetailerDialogUtils.showProgress(getActivity());
        fetchAgentBeans();
    }

    /**
     * Writes the description into each service with id 18 and redraws the tiles; service 18 passes
     * "" here before opening.
     */
    public void updateHomeDescription(String description) {
        for (AppServices Service : appServicesList) {
            if (Service.getServices().getId() == 18) {
                Service.getServices().setDescription1(description);
            }
        }
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the aadhaar add screen for the chosen user id, passed as "requestor", on the back
     * stack so Back returns here.
     */
    private void openAadhaarAddFlow(String userId, DialogInterface dialog, int which) {
        dialog.cancel();
        Fragment aadharAddFragment = new AddUpdateAadhaarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("requestor", userId);
        aadharAddFragment.setArguments(bundle);
        ((BaseActivity) getActivity()).showContentLayout();
        ((BaseActivity) getActivity()).replaceContentFragment(aadharAddFragment, true, 0, 0, 0, 0, true);

    }

    private void openLocationSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        getActivity().startActivity(intent);
    }

    /**
     * Declining GPS still opens the page in lobUrl.
     */
    private void cancelAndRetry(DialogInterface dialog, int which) {
        dialog.cancel();
        openWebFragment(lobUrl);
    }

    private void onSplashBannerClick(BannerListResponseVO.BannerDetails details) {
        // The action data is parsed as a numeric service id. A non-numeric value is
        // ignored.
        if (details != null && BannerClickUtils.isNonEmptyString(details.getActionData())) {
            int serviceId;
            try {
                serviceId = Integer.parseInt(details.getActionData());
            } catch (NumberFormatException e) {
                return;
            }
            openLob(serviceId, details.getBannerName());
        }
    }

    /**
     * A TAB_LOB banner treats its action data as a service name and opens that service; other
     * actions go to BannerClickUtils with the pager.
     */
    private void onBannerItemClick(List<BannerListResponseVO.BannerDetails> homeBanners, int position) {
        if ("TAB_LOB".equalsIgnoreCase(homeBanners.get(position).getClickAction())) {
            openLobByName(homeBanners.get(position).getActionData());
        } else {
            BannerClickUtils.onBannerClick(homeBanners.get(position), getActivity(), bannerPager);
        }
    }

    /**
     * Moves to the next page and wraps: with 3 banners on page 2 the index becomes 3, equal to
     * bannerCount, so it returns to 0. The next delay comes from the banner now shown; an interval
     * of 0 ends the chain, and a null interval also ends it inside the catch.
     */
    private void advanceBanner(List<BannerListResponseVO.BannerDetails> homeBanners) {
        try {
            currentBannerIndex = bannerPager.getCurrentItem() + 1;
            if (currentBannerIndex == bannerCount) {
                currentBannerIndex = 0;
            }
            bannerPager.setCurrentItem(currentBannerIndex);
            if (0L != homeBanners.get(currentBannerIndex).getScrollInterval()) {
                scrollHandler.postDelayed(scrollRunnable,
                        homeBanners.get(currentBannerIndex).getScrollInterval());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the Logout tile: service id -1 hits openLob's logout case, and status "1" passes
     * onItemClick's disabled check.
     */
    private AppServices buildLogoutItem() {
        Services logoutService = new Services();
        logoutService.setId(-1);
        logoutService.setName("Logout");

        AppServices logoutServiceId = new AppServices();
        logoutServiceId.setId("0");
        logoutServiceId.setStatus("1");
        logoutServiceId.setServices(logoutService);
        logoutServiceId.setId("0");
        return logoutServiceId;
    }

    /**
     * Opens the privacy policy with the toolbar hidden, provided the fragment is attached.
     */
    private void openPrivacyPolicy() {
        if (getActivity() == null) {
            return;
        }
        ((BaseActivity) requireActivity()).showContentLayout();
        ((BaseActivity) requireActivity()).hideToolbar();
        PrivacyPolicyWebViewFrag webViewFrag = PrivacyPolicyWebViewFrag.newInstance();
        ((BaseActivity) requireActivity()).replaceContentFragment(webViewFrag, false, 0, 0, 0, 0, true);
    }

    /**
     * An index below 0 means no listed service has that name, so the not-allowed dialog is shown.
     */
    private void openLobByName(String lobName) {
        int index = BannerClickUtils.indexOfService(appServicesList, lobName);
        if (index >= 0) {
            openLob(appServicesList.get(index).getServices().getId(),
                    appServicesList.get(index).getServices().getName());
        } else {
            RetailerUtils.getInstance().showOkDialog(requireActivity(),
                    "Operation not allowed, please contact your retailer", null);
        }
    }

    /**
     * Central dispatch for tiles, banners and other entry points. The id is looked up in
     * NavigateItem, and unknown ids only show a toast. Several acquisition cases check the network
     * first and return without acting when offline.
     */
    public void openLob(int serviceId, String serviceName) {
        if (getActivity() == null) {
            return;
        }
        selectedNavItem = navigateItem.getItem(serviceId);
        if (selectedNavItem == null) {
            Toast.makeText(BaseApp.getInstance(), "LOB is not configured in App", Toast.LENGTH_SHORT).show();
            return;
        }

        ((BaseActivity) requireActivity()).getTitleText().setVisibility(View.VISIBLE);
        // The switch uses the NavigateItem id found for serviceId, not serviceId itself.
        switch (selectedNavItem.getId()) {
            // The logout dialog needs the landing activity, so this case assumes that host.
            case -1:
                ((RetailerLandingActivityV2) getActivity()).showLogoutDialog();
                break;
            case 6: {
                setToolbarTitle(serviceName);
                Fragment incomeFragment = new RetailerIncomeDetails();
                Bundle bundle = new Bundle();
                // Without a services response, the income screen gets no scheme flag in its
                // bundle.
                if (obteVioServices != null) {
                    bundle.putBoolean(RetailerIncomeDetails.SCHEME_ENABLED_EXTRA, obteVioServices.isNavratnaSchemeEnabled());
                }
                incomeFragment.setArguments(bundle);
                ((BaseActivity) getActivity()).showContentLayout();
                ((BaseActivity) getActivity()).replaceContentFragment(incomeFragment, false, 0, 0, 0, 0, true);
                break;
            }
            case 8: {
                Intent intent = new Intent(getActivity(), ComposeBaseActivity.class);
                intent.putExtra("NAVIGATION", "complaint_List");
                startActivity(intent);
                break;
            }
            case 3:
                showMpinOptionsDialog();
                break;
            // The page URL comes from the server detail whose LOB id matches this item; it opens
            // through the permission and GPS checks.
            case 9:
                ((BaseActivity) getActivity()).getTitleText().setVisibility(View.GONE);
                if (obteVioServices != null && obteVioServices.getDetails() != null) {
                    lobUrl = null;
                    for (LOBDetails details : obteVioServices.getDetails()) {
                        // The LOB URL comes from the server detail whose id matches this service.
                        // When none matches, lobUrl stays null.
                        if (details.getLobId() == navigateItem.getItem(9).getId()) {
                            lobUrl = details.getLobURL();
                            break;
                        }
                    }
                    if (lobUrl == null) {
                        Toast.makeText(BaseApp.getInstance(), getResources().getString(R.string.lob_url_unavailable), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    checkGpsAndLocation();
                    break;
                }
                Toast.makeText(BaseApp.getInstance(), getResources().getString(R.string.lob_url_unavailable), Toast.LENGTH_SHORT).show();
                break;
            // Starts location capture, and also refreshes recharge metadata when the app flags
            // enable the offer flow.
            case 10:
                requestRechargeLocation(10);
                if (BaseApp.getInstance().getAppFlags() != null && BaseApp.getInstance().getAppFlags().isRechargeMetadataOfferFlowEnabled()) {
                    refreshRechargeMetadataIfNeeded();
                }
                break;
            case 21:
                requestRechargeLocation(21);
                break;
            case 22:
                if (!Utils.isNetworkConnected()) {
                    Utils.showToast("Please check your internet connection.");
                    return;
                }
                getAcquisitionWrapper().startOnboardingFor(getServiceName(22));
                break;
            case 23:
                if (!Utils.isNetworkConnected()) {
                    Utils.showToast("Please check your internet connection.");
                    return;
                }
                getAcquisitionWrapper().startEkycFlow(getServiceName(23));
                break;
            case 48:
                BannerClickUtils.openAds(getActivity(), "AIRTEL_ALL_ADS");
                break;
            case 11: {
                Intent intent = new Intent(getActivity(), ComposeBaseActivity.class);
                intent.putExtra("NAVIGATION", "support_lapu_tree_home");
                startActivity(intent);
                break;
            }
            case 4:
                startAadhaarFlow();
                break;
            // SIM swap uses the aadhaar flow with the swap flag set; the agent list reply opens
            // the verify screen.
            case 12:
                isAadhaarFlow = true;
                isSimSwap = true;
                RetailerDialogUtils.showProgress(getActivity());
                fetchAllAgents();
                break;
            case 13:
                startPinCheckFlow();
                break;
            case 18:
                updateHomeDescription("");
                ((BaseActivity) getActivity()).showContentLayout();
                setToolbarTitle(serviceName);
                ((BaseActivity) getActivity()).replaceContentFragment(selectedNavItem.createFragment(), false, 0, 0, 0, 0, true);
                break;
            case 16: {
                Intent intent = new Intent(getActivity(), ComposeBaseActivity.class);
                intent.putExtra("NAVIGATION", "learning_videos");
                startActivity(intent);
                break;
            }
            case 29:
                ((BaseActivity) getActivity()).showContentLayout();
                ((BaseActivity) getActivity()).replaceContentFragment(selectedNavItem.createFragment(), false, 0, 0, 0, 0, true);
                break;
            // Same URL lookup as service 9, but returns directly after each outcome.
            case 30:
                ((BaseActivity) getActivity()).getTitleText().setVisibility(View.GONE);
                if (obteVioServices != null && obteVioServices.getDetails() != null) {
                    lobUrl = null;
                    for (LOBDetails details : obteVioServices.getDetails()) {
                        if (details.getLobId() == navigateItem.getItem(30).getId()) {
                            lobUrl = details.getLobURL();
                            break;
                        }
                    }
                    if (lobUrl != null) {
                        checkGpsAndLocation();
                        return;
                    }
                    Toast.makeText(BaseApp.getInstance(), getResources().getString(R.string.lob_url_unavailable), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(BaseApp.getInstance(), getResources().getString(R.string.lob_url_unavailable), Toast.LENGTH_SHORT).show();
                break;
            case 49:
                if (!Utils.isNetworkConnected()) {
                    Utils.showToast("Please check your internet connection.");
                    return;
                }
                getAcquisitionWrapper().startDefaultOnboarding();

                break;
            // Services 35 and 34 start postpaid acquisition after a network check; services 20 and
            // 19 call the other entry point without one.
            case 35:
                if (!Utils.isNetworkConnected()) {
                    Utils.showToast("Please check your internet connection.");
                    return;
                }
                getAcquisitionWrapper().startAcquisitionFlow("retail_p2p", "postpaid", false);

                break;
            case 20:
                getAcquisitionWrapper().startAcquisition("retail_p2p", "pre2post");

                break;
            case 34:
                if (!Utils.isNetworkConnected()) {
                    Utils.showToast("Please check your internet connection.");
                    return;
                }
                getAcquisitionWrapper().startAcquisitionFlow("retail_new", "postpaid", false);

                break;
            case 19:
                getAcquisitionWrapper().startAcquisition("retail_new", "postpaid");

                break;
            // Services 33, 36 and 42 start the prepaid flow titled with their own service name;
            // only 42 passes true.
            case 33:
                if (!Utils.isNetworkConnected()) {
                    Utils.showToast("Please check your internet connection.");
                    return;
                }
                getAcquisitionWrapper().startPrepaidFlow(getServiceName(33), false);

                break;

            case 36:
                if (!Utils.isNetworkConnected()) {
                    Utils.showToast("Please check your internet connection.");
                    return;
                }
                getAcquisitionWrapper().startPrepaidFlow(getServiceName(36), false);

                break;
            case 32:
                getActivity().startActivity(new Intent(getActivity(), DSHomeActivity.class));
                break;
            case 42:
                if (!Utils.isNetworkConnected()) {
                    Utils.showToast("Please check your internet connection.");
                    return;
                }
                getAcquisitionWrapper().startPrepaidFlow(getServiceName(42), true);
                break;
            // Opens the URL saved from the last HOME internal-data banner in setupBanners, or
            // shows a toast when none was saved.
            case 43:
                String outStationUrl = BaseApp.getInstance().getInternalBannerData();
                if (CommonUtilities.isNotEmpty(outStationUrl)) {
                    openWebViewFragment(outStationUrl);
                } else {
                    Toast.makeText(BaseApp.getInstance(), getResources().getString(R.string.lob_url_unavailable), Toast.LENGTH_SHORT).show();
                }
                break;
            // Service 37 opens only while the app flags allow registration; otherwise a try-later
            // toast is shown.
            case 37:
                if (BaseApp.getInstance().getAppFlags().isAllowBmdRegister()) {
                    ((BaseActivity) getActivity()).showContentLayout();
                    setToolbarTitle(serviceName);
                    ((BaseActivity) getActivity()).replaceContentFragment(selectedNavItem.createFragment(), false, 0, 0, 0, 0, true);
                } else {
                    Toast.makeText(getContext(), "Not allowed to open this LOB right now, please try again later.", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                ((BaseActivity) getActivity()).showContentLayout();
                setToolbarTitle(serviceName);
                ((BaseActivity) getActivity()).replaceContentFragment(selectedNavItem.createFragment(), false, 0, 0, 0, 0, true);
                break;
        }
    }

    /**
     * Splits the response text on ':' and shows parts 1 to 3, each as two digit boxes. A
     * two-character part fills both boxes; any other part shows "0" on the left and its first
     * character on the right. For example "x:5:12:3" shows 0 5, 1 2 and 0 3.
     */
    public void showMpinInfoDialog(RetailerIsAlreadyRegisterMpinVO registeredVO) {


        final String responseObjet = registeredVO.getResponseObject();

        // With no response text, the server message is shown instead.
        if (responseObjet == null) {
            showAlertDialog(getActivity(), registeredVO.getStatus().getMessage(), "close",
                    "", false, R.color.light_gray,
                    R.color.white, closeListener);
        } else {
            String[] arraOfStr = responseObjet.split(":");

            String firstString = arraOfStr[1];
            String secondString = arraOfStr[2];
            String thirdString = arraOfStr[3];

            char[] characterArray = firstString.toCharArray();
            char[] characterArrays = secondString.toCharArray();
            char[] characterArray1 = thirdString.toCharArray();

            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_mpin_info);

            TextView firstValueTxtLeft = (TextView) dialog.findViewById(R.id.firstValueTxtLeft);
            TextView firstValueTxtRight = (TextView) dialog.findViewById(R.id.firstValueTxtRight);

            TextView secondValueTxtLeft = (TextView) dialog.findViewById(R.id.secondValueTxtLeft);
            TextView secondValueTxtRight = (TextView) dialog.findViewById(R.id.secondValueTxtRight);


            TextView thirdValueTxtRight = (TextView) dialog.findViewById(R.id.thirdValueTxtRight);
            TextView thirdValueTxtLeft = (TextView) dialog.findViewById(R.id.thirdValueTxtLeft);

            if (characterArray.length == 2) {

                firstValueTxtLeft.setText(characterArray[0] + "");
                firstValueTxtRight.setText(characterArray[1] + "");
            } else {
                firstValueTxtLeft.setText(0 + "");
                firstValueTxtRight.setText(characterArray[0] + "");
            }

            if (characterArrays.length == 2) {

                secondValueTxtLeft.setText(characterArrays[0] + "");
                secondValueTxtRight.setText(characterArrays[1] + "");
            } else {
                secondValueTxtLeft.setText(0 + "");
                secondValueTxtRight.setText(characterArrays[0] + "");
            }

            if (characterArray1.length == 2) {

                thirdValueTxtLeft.setText(characterArray1[0] + "");
                thirdValueTxtRight.setText(characterArray1[1] + "");
            } else {
                thirdValueTxtLeft.setText(0 + "");
                thirdValueTxtRight.setText(characterArray1[0] + "");
            }

            dialog.show();
        }
    }

    /**
     * Returns true, and shows a non-cancelable alert, when the aadhaar id is null or not exactly
     * 12 characters; OK opens the aadhaar add screen for the user id. Callers stop their flow on
     * true.
     */
    boolean checkBiometricAlert(String aadharId, String userId) {
        if (aadharId == null || aadharId.length() != 12) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            dialogBuilder.setTitle("Alert !");
            dialogBuilder.setMessage("Kindly provide your finger scan using Biometric Device to avail Aadhaar services").setCancelable(false)
                    .setPositiveButton("OK", (dialog, which) -> openAadhaarAddFlow(userId, dialog, which));
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
            return true;
        }
        return false;
    }

    /**
     * Valid only when the reply, its HTTP status and its body status are all present.
     */
    public boolean isMpinResponseValid(RetailerIsAlreadyRegisterMpinVO registeredVO) {
        return (registeredVO != null) && (registeredVO.getHttpStatus() != null) && (registeredVO.getStatus() != null);

    }

    /**
     * Marks the aadhaar flow without SIM swap, shows progress and requests all agents;
     * handleResponse picks up the reply.
     */
    void startAadhaarFlow() {
        isAadhaarFlow = true;
        isSimSwap = false;
        RetailerDialogUtils.showProgress(getActivity());
        fetchAllAgents();
    }

    /**
     * Each cycle starts a new thread that sleeps 500 ms and then posts toggleBlink to the handler
     * created here, so the toggle runs on this thread. toggleBlink starts the next cycle, giving
     * one colour change every 500 ms. The loop ends only when toggleBlink throws, for example when
     * getResources is called on a detached fragment.
     */
    private void startBlinkTimer() {
        final Handler handler = new Handler();
        final Runnable runnable = () -> delayedBlink(handler);
        Thread thread = new Thread(runnable);
        thread.start();

    }

    private void delayedBlink(final Handler handler) {
        try {
            Thread.sleep(500);
        } catch (Exception e) {
        }
        handler.post(() -> toggleBlink());
    }

    private void toggleBlink() {
        try {
            if (blinkState) {
                blinkIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_green_circle));
                blinkText.setTextColor(Color.parseColor("#EF1F26"));
            } else {
                blinkIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_green_circle_two));
                blinkText.setTextColor(Color.parseColor("#A60D14"));
            }
            blinkState = !blinkState;
            startBlinkTimer();
        } catch (Exception e) {
        }
    }

    /**
     * The wrapper is created on first use with this fragment and reused afterwards.
     */
    private AcquisitionWrapper getAcquisitionWrapper() {
        if (acquisitionWrapper == null)
            acquisitionWrapper = new AcquisitionWrapper(this);
        return acquisitionWrapper;
    }


    private void showMainBanner(BannerListResponseVO.BannerDetails details) {
        try {
            // While the landing activity's loan flag is not on yet, the banner is stored for its
            // loan status callback to show. Otherwise any stored banner is cleared and this one is shown now.
            if (((RetailerLandingActivityV2) getActivity()).isLoanEnabled()) {
                ((BaseActivity) getActivity()).setSplashData(null, null);
                ((BaseActivity) getActivity()).showGeneralBanner(details, splashClickListener);
            } else {
                ((BaseActivity) getActivity()).setSplashData(details, splashClickListener);
            }
        } catch (Exception e) {
        }


    }

    /**
     * A null pass response hides the card; otherwise it shows the pass title and description, with
     * taps reported to this fragment.
     */
    private void showForeignPass(IrForeignPassResponse passResponse) {
        if (passResponse != null) {
            foreignPassView.setVisibility(View.VISIBLE);
            foreignPassView.setForeignPassListener(this);
            foreignPassView.setTitle(passResponse.getTitle());
            foreignPassView.setHeader(passResponse.getDescription());

        } else {
            foreignPassView.setVisibility(View.GONE);
        }
    }


    /**
     * Closes the alert through both the DialogUtil helper and the base fragment's dialog.
     */
    View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialogHelper.dismiss();
            dismissDialog();
        }
    };




}
