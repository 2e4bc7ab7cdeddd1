/*
 * Builds a home screen: a vertical list of app services, a banner strip that can scroll itself, a
 * target panel with a blinking marker, and an optional notice card. initViews sets the order: init
 * binds views and creates the NavigationHandler, then initViewModel builds the view model, then
 * initData feeds the stored services through onDataReceived, handleAppServices and
 * applyAppServices into the list. After that, banners are fetched, requests from other apps are
 * routed, and saved banner analytics are sent. The shared services list backs the adapter, item
 * clicks, service-name lookups and the other-app checks, and clicks end in
 * NavigationHandler.handleLobClick with a service id. The fragment is on the event bus from
 * onAttach to onDetach, and onDestroyView removes the banner Handler's pending scroll.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agilelabs.prepaid.model.UpdateHeaderEvent;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListRequestVO;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListResponseVO;
import com.zalmevex.agilelabs.obtevio.airteltv.fragment.BannerClickUtils;
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppRequestBean;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppResponseBean;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.data.repository.PostRechargeBannerRepository;
import com.zalmevex.agilelabs.obtevio.drawer.navigation.NavigationHandler;
import com.zalmevex.agilelabs.obtevio.home.bean.AppServices;
import com.zalmevex.agilelabs.obtevio.home.bean.ObteVioServices;
import com.zalmevex.agilelabs.obtevio.home.viewmodel.HomePageViewModel;
import com.zalmevex.agilelabs.obtevio.home.viewmodel.HomePageViewModelProviderFactory;
import com.zalmevex.agilelabs.obtevio.home.workmanager.WorkManagerHandler;
import com.zalmevex.agilelabs.obtevio.homemenu.bean.Body;
import com.zalmevex.agilelabs.obtevio.interfaces.OnSplashImageClickListener;
import com.zalmevex.agilelabs.obtevio.interfaces.OnwebserviceResponseListner;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.IrForeignPassResponse;
import com.zalmevex.agilelabs.obtevio.internationalroaming.customview.ForeignPassView;
import com.zalmevex.agilelabs.obtevio.login.NavigateItem;
import com.zalmevex.agilelabs.obtevio.login.bean.RechargesDataResponse;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.BannerPagerAdapter;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.NavratnaVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.recharge.BannerAnalyticsUtils;
import com.zalmevex.agilelabs.obtevio.recharge.bean.FRCResponse;
import com.zalmevex.agilelabs.obtevio.utils.BannerUtils;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.NetworkReceiver;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.ICallBackInterface;
import com.android.postpaid_jk.summary.FinishButterflyFragment;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.library.applicationcontroller.utils.BusProvider;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.relex.circleindicator.CircleIndicator;

/**
 * Serves as the listener for gateway responses, the FRC status callback, list item clicks and the
 * foreign pass action, so these callbacks all land on this instance.
 */
public class RetailerLapuFragmentV2 extends BaseFragment implements OnwebserviceResponseListner,
        OnwebServiceListener<Object>, ICallBackInterface, FRCResponse, OnItemClickListener, ForeignPassView.ForeignPassListener {


    private RecyclerView recyclerView;
    private HomePageViewModel homeViewModel;
    private DialogUtil dialogUtil4;
    private BaseApp baseApp;
    private GatewayNetworkController networkController3;
    private NavigateItem navigateItem;
    private RetailerHomeItemRecyclerViewAdapterV2 adapter;
    private NavigationHandler navigationHandler;
    /**
     * Holds AppServices items, cast as such wherever it is read. It starts empty in initData and
     * applyAppServices replaces it. Adapter positions index straight into it.
     */
    private ArrayList services;
    private ViewPager bannerPager;

    private ImageView blinkImage;
    private TextView blinkText;
    /**
     * Says which of the two drawable and colour states toggleBlink shows next; each toggle flips
     * it.
     */
    boolean blinkState;
    /**
     * Created only when banners auto-scroll and stays null otherwise, which is why every use
     * checks for null first.
     */
    private Handler handler;
    private Runnable refreshRunnable;
    /**
     * Number of HOME banners in the pager, used by advancePager to wrap the page index back to 0.
     */
    private int bannerCount;
    private int bannerIndex;

    private ForeignPassView foreignPassView;

    ObteVioServices retailerServices;

    /**
     * Closes dialogUtil4's dialog and then the base fragment's dialog; it is passed to the alert
     * shown when initData finds no stored services.
     */
    View.OnClickListener dialogCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialogUtil4.dismiss();
            dismissDialog();
        }
    };

    /**
     * The banner's actionData must hold a decimal service id, because Integer.parseInt turns it
     * into the id passed to handleLobClick.
     */
    OnSplashImageClickListener splashClickListener = new OnSplashImageClickListener() {
        @Override
        public void onBannerClick(BannerListResponseVO.BannerDetails banner) {
            if (banner != null && BannerClickUtils.isNonEmptyString(banner.getActionData())) {
                navigationHandler.handleLobClick(
                        Integer.parseInt(banner.getActionData()), null, banner.getBannerName());
            }
        }
    };

    /**
     * The Handler binds to the calling thread's Looper, so the toggle runs back on that thread.
     * The worker thread only waits before posting. Together with toggleBlink this makes a loop
     * with a new thread for each step of roughly 500 ms.
     */
    private void startBlinking() {
        Handler handler = new Handler();
        Thread listenThread = new Thread(() -> scheduleBlink(handler));
        listenThread.start();
    }

    /**
     * Looks the service up by lob through BannerClickUtils.indexOfService. A negative index means
     * no match and shows the not-allowed dialog instead of navigating.
     */
    private void openServiceByLob(String lob) {
        int index = BannerClickUtils.indexOfService(services, lob);
        if (index >= 0) {
            AppServices appService = (AppServices) services.get(index);
            navigationHandler.handleLobClick(
                    appService.getServices().getId(),
                    appService.getWebViewConfig(),
                    appService.getServices().getName()
            );
        } else {
            RetailerUtils.getInstance().showOkDialog(requireActivity(), "Operation not allowed, please contact your retailer",
                    null);
        }
    }

    /**
     * Removes the stored analytics batch and its counter after sendBannerAnalytics hands them
     * over, so the same events are not offered twice.
     */
    private void clearBannerAnalytics() {

        SharedPreferences sharedPreferences = BaseApp.getInstance().getPreferences();
        SharedPreferences.Editor sharedPreferenceEditor = sharedPreferences.edit();
        sharedPreferenceEditor.remove("banner_analytics_event_data");
        sharedPreferenceEditor.remove("banner_counter");
        sharedPreferenceEditor.apply();

    }

    /**
     * Sends the current user's retailer number and circle code. The callback uses three
     * independent parts of the response: the banner list, the main banner and the post-recharge
     * banners. A failure does nothing.
     */
    private void fetchBanners() {
        GatewayNetworkController netcon = new GatewayNetworkController();
        netcon.setCallbacks(getActivity(), RetailerLapuFragmentV2.this);
        BannerListRequestVO request = new BannerListRequestVO();
        RetailerApplicationVo applicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());
        request.setRetailerNumber(applicationVo.getUserIdentifier());
        request.setCircleCode(applicationVo.getmCircleId());
        netcon.getBannerData(request, new OnwebServiceListener() {
            @Override
            public void onSuccess(Object response) {
                // The response can arrive after the fragment has left its activity; returning here
                // skips all view work in that case.
                if (getActivity() == null) {
                    return;
                }
                if (!(response instanceof BannerListResponseVO)) {
                    return;
                }
                BannerListResponseVO res = (BannerListResponseVO) response;
                if (res.getResponseObject() != null) {
                    // An empty or null list leaves the pager as it was, since setupBanners is
                    // called only when there is at least one banner.
                    if (res.getResponseObject().getBannerDetailsList() != null && res.getResponseObject().getBannerDetailsList().size() > 0) {
                        setupBanners(res.getResponseObject().getBannerDetailsList());
                    }
                    // The main banner is shown only when BaseApp.isOtherAppRequest is false.
                    if (!BaseApp.isOtherAppRequest() && res.getResponseObject().getMainBannerDetails() != null) {
                        showBanner(res.getResponseObject().getMainBannerDetails());
                    }
                    // Post-recharge banners are stored as JSON under "rechargedata" through
                    // saveRechargeData.
                    if(res.getResponseObject().getPostRechargeBannerDetailsList() != null && !res.getResponseObject().getPostRechargeBannerDetailsList().isEmpty()){
                        saveRechargeData(res.getResponseObject().getPostRechargeBannerDetailsList());
                    }
                }

            }

            @Override
            public void onFailure(String package_type) {

            }
        });
    }

    // Alternates the blink icon and text colour, then schedules the next toggle
    private void toggleBlink() {
        // If any step throws, for instance getResources once the fragment has no host, the catch
        // skips startBlinking and the blink loop stops.
        try {
            if (blinkState) {
                blinkImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_blink_new_1));
                blinkText.setTextColor(Color.parseColor("#EF1F26"));
            } else {
                blinkImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_blink_new_2));
                blinkText.setTextColor(Color.parseColor("#A60D14"));
            }
            // The state is flipped before the next step is scheduled, so the next call shows the
            // other drawable and colour.
            blinkState = !blinkState;
            startBlinking();
        } catch (Exception ignored) {

        }
    }

    /**
     * Runs on the worker thread. The sleep sets the blink period, and an interrupted sleep is
     * ignored so the toggle is still posted. The views are then changed on the Handler's thread.
     */
    private void scheduleBlink(Handler handler) {
        try {
            Thread.sleep(500);
        } catch (Exception e) {
        }
        handler.post(() -> toggleBlink());
    }

    /**
     * Runs 200 ms after onItemClick with the same position.
     */
    private void openService(int position) {

        if (getActivity() == null) {
            return;
        }

        // The analytics call sits in its own try, so a failure to log never stops the navigation
        // below.
        try {
            MitraAnalytics.INSTANCE.logNewGaEvent("Mitra","Mitra_HomePageLoad", 	((AppServices) services.get(position)).getServices().getName()+"_Click");
           } catch (Exception ignored) {
           }

        // The third argument is the service's lobURL when one is set, else its name; for example a
        // null lobURL with name "X" passes "X".
        if (services != null && ((AppServices) services.get(position)).getServices() != null) {
            navigationHandler.handleLobClick(((AppServices) services.get(position)).getServices().getId(),
                    ((AppServices) services.get(position)).getWebViewConfig(),
                    ((AppServices) services.get(position)).getServices().getLobURL() != null ? ((AppServices) services.get(position)).getServices().getLobURL() :
                            ((AppServices) services.get(position)).getServices().getName());
        }
    }

    /**
     * A "TAB_LOB" action opens the service named by actionData through openServiceByLob; any other
     * action goes to BannerClickUtils along with the pager.
     */
    private void onBannerClick(final List<BannerListResponseVO.BannerDetails> banners, int index) {
        if ("TAB_LOB".equalsIgnoreCase(banners.get(index).getClickAction())) {
            openServiceByLob(banners.get(index).getActionData());
        } else {
            BannerClickUtils.onBannerClick(banners.get(index), getActivity(), bannerPager);
        }
    }

    /**
     * Moves to the next page and wraps: with bannerCount 3 and current page 2, the index becomes
     * 3, equals the count and resets to 0. It then reposts itself with that banner's interval. An
     * interval of 0 ends the cycle, and so does a null interval, because unboxing it throws inside
     * the try.
     */
    private void advancePager(final List<BannerListResponseVO.BannerDetails> banners) {
        try {
            bannerIndex = bannerPager.getCurrentItem() + 1;
            if (bannerIndex == bannerCount) {
                bannerIndex = 0;
            }
            bannerPager.setCurrentItem(bannerIndex);
            if (0 != banners.get(bannerIndex).getScrollInterval()) {
                handler.postDelayed(refreshRunnable, banners.get(bannerIndex).getScrollInterval());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens service id 7, with its name looked up from services ("" if the id is absent).
     */
    private void onDetailsButtonClick(View v) {
        navigationHandler.handleLobClick(7, null, getServiceName(7));
    }

    /**
     * Hides the notice card given as view; the close icon's listener supplies both arguments.
     */
    private static void hideView(View view, View clicked) {
        view.setVisibility(View.GONE);
    }

    /**
     * Runs only while the preference flag is set. It takes the "lob" query parameter of the saved
     * URL and opens the first home banner whose anchor matches it, ignoring case, that also has a
     * URL_INTERNAL_DATA action and non-empty action data. The flag and URL are cleared only on a
     * match, so the toast appears on every banner load until one matches.
     */
    private void handleRetailerLoanFlow(List<BannerListResponseVO.BannerDetails> banners) {
        if (BaseApp.getInstance().getPreferences().getBoolean("is open retailer loan flow", false)) {
            String retailerIndexUrl = BaseApp.getInstance().getPreferences().getString("retailerLoanAppIndexUrl", null);
            for (int index = 0; index < banners.size(); index++) {
                if (retailerIndexUrl != null && Uri.parse(retailerIndexUrl).getQueryParameter("lob").equalsIgnoreCase(banners.get(index).getAnchor().toString())
                        && "URL_INTERNAL_DATA".equalsIgnoreCase(banners.get(index).getClickAction()) && CommonUtilities.isNotEmpty(banners.get(index).getActionData())) {
                    BannerClickUtils.onBannerClick(banners.get(index), getActivity(), null);
                    SharedPreferences sp = BaseApp.getInstance().getPreferences();
                    sp.edit().putBoolean("is open retailer loan flow", false).apply();
                    sp.edit().putString("retailerLoanAppIndexUrl", null).apply();
                    return;
                }
            }
            CommonUtilities.showToast(getContext(), "url page not found", false);
        }
    }

    /**
     * Builds the chain NetworkModule, then repository, then factory. The ViewModel is scoped to
     * the activity, so fragments of the same activity get the same instance. It must exist before
     * sendBannerAnalytics runs.
     */
    private void initViewModel() {
        NetworkModule addDataNetworkModule = new NetworkModule(requireActivity());
        PostRechargeBannerRepository addDataRepository = new PostRechargeBannerRepository(addDataNetworkModule);
        HomePageViewModelProviderFactory providerFactory = new HomePageViewModelProviderFactory(addDataRepository);
        homeViewModel = new ViewModelProvider(requireActivity(),providerFactory).get(HomePageViewModel.class);
    }

    /**
     * Gson serialises the list, and commit writes it synchronously before returning.
     */
    private void saveRechargeData(List rechargeData){
        SharedPreferences.Editor editor = baseApp.getPreferences().edit();
        editor.putString("rechargedata", new Gson().toJson(rechargeData));
        editor.commit();
    }

    /**
     * A non-null pass shows the card with its title and description and makes this fragment its
     * listener, whose onActionClick opens service 29; null hides the card.
     */
    private void showForeignPass(IrForeignPassResponse irForeignPassResponse) {
        if (irForeignPassResponse != null) {
            foreignPassView.setVisibility(View.VISIBLE);
            foreignPassView.setForeignPassListener(RetailerLapuFragmentV2.this);
            foreignPassView.setTitle(irForeignPassResponse.getTitle());
            foreignPassView.setHeader(irForeignPassResponse.getDescription());
        } else {
            foreignPassView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs a RetailerLandingActivityV2 host. When loans are enabled, the splash data is cleared
     * and the banner is shown as a general banner; otherwise it becomes the splash data. Any
     * exception, including a failed cast, is swallowed, so the banner simply does not appear.
     */
    private void showBanner(BannerListResponseVO.BannerDetails banner) {
        try {
            if (((RetailerLandingActivityV2)getActivity()).isLoanEnabled()) {
                ((BaseActivity) getActivity()).setSplashData(null, null);
                ((BaseActivity) getActivity()).showGeneralBanner(banner, splashClickListener);
            } else {
                ((BaseActivity) getActivity()).setSplashData(
                        banner, splashClickListener);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the mitraFlag map from the home data's user details. The card shows only when
     * "isRequired" is exactly "true", a case-sensitive comparison, so "True" hides it. The text
     * falls back to "" when "textMessage" is missing, and the details button appears only for
     * users who are not agents.
     */
    private void showRequiredMessage() {
        Body response = baseApp.getHomeData();
        boolean isUserAgent = baseApp.getRetailerVo(baseApp.getUserIdentifier()).isUserAgent();
        boolean isRequired = false;
        String textMessage = "";
        HashMap<String, String> agentFlag = null;

        if (response != null && response.getUserDetails() != null) {
            agentFlag = response.getUserDetails().getMitraFlag();
        }

        if (agentFlag != null && agentFlag.get("isRequired") != null) {
            String requiredFlag = (String) agentFlag.get("isRequired");
            isRequired = Objects.equals(requiredFlag, "true");
            if (isRequired && agentFlag.get("textMessage") != null) {
                textMessage = (String) agentFlag.get("textMessage");
            }
        }
        // getView must be non-null here; this runs from initData during initViews, after the view
        // has been created.
        View view = getView().findViewById(R.id.illustration);
        TextView textView = (TextView) view.findViewById(R.id.textbox);
        Button button = (Button) view.findViewById(R.id.buttonWithStroke);
        ImageView close = (ImageView) view.findViewById(R.id.close_illustration);
        button.setTypeface(null, Typeface.BOLD);
        if (isRequired) {
            view.setVisibility(View.VISIBLE);
            textView.setText(textMessage);
            if (!isUserAgent) {
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener((View v) -> onDetailsButtonClick(v));
            } else {
                button.setVisibility(View.GONE);
            }
            close.setOnClickListener(v -> hideView(view, v));

        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing unless banner analytics are enabled and stored JSON exists and parses to a
     * non-empty map. The map is keyed by string with BannerAnalyticsData values.
     */
    private void sendBannerAnalytics() {
        if (!BaseApp.getInstance().getAppFlags().isBannerAnalyticsEnabled()) {
            return;
        }
        String jsonData = BaseApp.getInstance().getPreferences().getString("banner_analytics_event_data", null);
        if (jsonData == null || jsonData.isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, BannerAnalyticsUtils.BannerAnalyticsData>>() {
        }.getType();
        HashMap<String, Object> bannerAnalyticsData = gson.fromJson(jsonData, type);
        if (bannerAnalyticsData == null || bannerAnalyticsData.isEmpty()) {
            return;
        }
        if (homeViewModel != null) {
            homeViewModel.executeBannerAnalytics(bannerAnalyticsData);
        }
        // Clearing runs after the hand-off whether or not a view model existed, so each stored
        // batch is offered only once.
        clearBannerAnalytics();
    }

    /**
     * When FinishButterflyFragment is the current fragment in fragment_container, the status code
     * i and the message are passed to its updateStatus.
     */
    @Override
    public void FRCResponse(int i, String message, String sessionId) {

        if (getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FinishButterflyFragment) {
            ((FinishButterflyFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                    .updateStatus(i, message);
        }
    }

    /**
     * Acts only during an other-app request, and its flow depends on the request type. RECHARGE
     * opens service 10 with the request's MSISDN. NEW or MNP opens service 4, or service 22 when
     * Aadhaar is disabled for the retailer. Other types do nothing. It must run after initData so
     * that services is filled.
     */
    public void handleOtherAppRequest() {

        if (!BaseApp.isOtherAppRequest())
            return;
        OtherAppRequestBean request = ((BaseApp) getActivity().getApplicationContext())
                .getOtherAppRequest();

        if ("RECHARGE".equalsIgnoreCase(request.getDataArea().getRequestType())) {
            // For agents, a service 10 entry with status "0" blocks the flow. The dialog's button
            // marks the shared response as FAILURE with "Recharge Cancelled." and goes back, and
            // the return skips the navigation below.
            if (BaseApp.getInstance().isUserAgent()) {
                for (AppServices s : (ArrayList<AppServices>) services) {
                    if (s.getServices().getId() == 10 &&
                            "0".equalsIgnoreCase(s.getStatus())) {
                        RetailerUtils.getInstance().showOkDialog(
                                getActivity(),
                                "Operation not allowed, please contact your retailer",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        OtherAppResponseBean response =
                                                baseApp.getOtherAppResponse();
                                        response.getStatus().setStatusCode("FAILURE");
                                        response.getStatus().setStatusMessage("Recharge Cancelled.");
                                        BaseApp.getInstance().setOtherAppResponse(response);
                                        getActivity().onBackPressed();
                                    }

                                });
                        return;
                    }
                }
            }
            navigationHandler.handleLobClick(10,
                    null, getServiceName(10)
                    , request.getDataArea().getMSISDN());
        } else if ("NEW".equalsIgnoreCase(request.getDataArea().getRequestType())
                || "MNP".equalsIgnoreCase(request.getDataArea().getRequestType())) {

            // The same agent check as for recharge, but on service 4, with the failure message
            // "Agent KYC failed.".
            if (BaseApp.getInstance().isUserAgent()) {
                for (AppServices s : (ArrayList<AppServices>) services) {
                    if (s.getServices().getId() == 4 &&
                            "0".equalsIgnoreCase(s.getStatus())) {
                        RetailerUtils.getInstance().showOkDialog(
                                getActivity(),
                                "Operation not allowed, please contact your retailer",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        OtherAppResponseBean response =
                                                baseApp.getOtherAppResponse();
                                        response.getStatus().setStatusCode("FAILURE");
                                        response.getStatus().setStatusMessage("Agent KYC failed.");
                                        BaseApp.getInstance().setOtherAppResponse(response);
                                        getActivity().onBackPressed();
                                    }
                                });
                        return;
                    }
                }
            }

            // With Aadhaar disabled, the other-app response is set to FAILURE first and then
            // service 22 opens; otherwise service 4 opens with the response untouched.
            if (BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier()).getModulesDisplayable().isDisableAadhaar()) {
                OtherAppResponseBean response =
                        baseApp.getOtherAppResponse();
                response.getStatus().setStatusCode("FAILURE");
                response.getStatus().setStatusMessage("Agent KYC failed.");
                BaseApp.getInstance().setOtherAppResponse(response);
                navigationHandler.handleLobClick(22,
                        null, getServiceName(22));
            } else {
                navigationHandler.handleLobClick(4,
                        null, getServiceName(4));
            }
        }
    }

    @Override
    protected int getStatusContentId() {
        return R.id.main_content;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycler_list_view;
    }

    /**
     * Only an ObteVioServices object is processed; anything else just dismisses the progress
     * dialog. An exception part way through leaves whatever steps had already run, such as a
     * partly applied services list.
     */
    public void handleAppServices(Object mResultOBJ) {
        RetailerDialogUtils.dismissProgress();
        if (mResultOBJ instanceof ObteVioServices) {

            retailerServices = (ObteVioServices) mResultOBJ;
            try {
                ((BaseApp) getActivity().getApplicationContext()).setOutstationEnabled(retailerServices.isOutstationEnabled());
                applyAppServices(retailerServices);
                showForeignPass(retailerServices.getIrForeignPass());
            } catch (Exception ex) {
                RetailerDialogUtils.dismissProgress();
            }
        }
    }

    /**
     * A linear search for the first service with this id. It returns "" when services is null or
     * nothing matches, so callers may pass an empty title.
     */
    public String getServiceName(int id) {
        if (services != null) {
            for (AppServices s : (ArrayList<AppServices>) services) {
                if (s.getServices().getId() == id) {
                    return s.getServices().getName();
                }
            }
        }
        return "";
    }

    /**
     * Updates the current user's RetailerApplicationVo and stores its JSON under the user
     * identifier as key, committed synchronously. A non-null value sets the flag and the retailer
     * type; null clears only the flag and keeps the old type. The compact navigation items are
     * then rebuilt with the same flag.
     */
    public void updateNavratnaStatus(NavratnaVo navratnaVo) {
        RetailerDialogUtils.dismissProgress();
        if (navratnaVo != null) {
            SharedPreferences.Editor shf = baseApp.getPreferences().edit();
            RetailerApplicationVo retailerApplicationVo;
            retailerApplicationVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
            retailerApplicationVo.setIsNavratnaRetailer(true);
            retailerApplicationVo.setmRetailerType(navratnaVo.getType());
            shf.putString(baseApp.getUserIdentifier(), new Gson().toJson(retailerApplicationVo));
            shf.commit();
            navigateItem.buildCompactItems(true);
        } else {
            SharedPreferences.Editor shf = baseApp.getPreferences().edit();
            RetailerApplicationVo retailerApplicationVo;
            retailerApplicationVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
            retailerApplicationVo.setIsNavratnaRetailer(false);
            shf.putString(baseApp.getUserIdentifier(), new Gson().toJson(retailerApplicationVo));
            shf.commit();
            navigateItem.buildCompactItems(false);
        }
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    /**
     * The foreign pass card's action opens service 29, titled with the item_ir_foreign_pass
     * string; it is skipped when the fragment is detached.
     */
    @Override
    public void onActionClick() {
        if (getActivity() != null)
            navigationHandler.handleLobClick(29, null, getString(R.string.item_ir_foreign_pass));
    }

    /**
     * The Navratna status is applied before services is replaced. The names of services 18, 3, 10
     * and 21 are copied into BaseApp as the international recharge, roaming, recharge and KYC
     * upload titles. A new adapter is then built over the same list object.
     */
    public void applyAppServices(ObteVioServices obteVioServices) {
        updateNavratnaStatus(obteVioServices.getNavratnaVO());
        services = obteVioServices.getAppServices();
        if (services != null) {
            for (AppServices service : (ArrayList<AppServices>) services) {
                if (service.getServices().getId() == 18) {
                    BaseApp.getInstance().setIntlRechargeTitle(service.getServices().getName());
                }
                if (service.getServices().getId() == 3) {
                    BaseApp.getInstance().setRoamingTitle(service.getServices().getName());
                }
                if (service.getServices().getId() == 10) {
                    BaseApp.getInstance().setRechargeTitle(service.getServices().getName());
                }
                if (service.getServices().getId() == 21) {
                    BaseApp.getInstance().setKycUploadTitle(service.getServices().getName());
                }
            }
        }

        RetailerApplicationVo appVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());

        // The adapter holds the same list reference as services, so in-place edits such as
        // updateDescription appear after notifyDataSetChanged.
        adapter = new RetailerHomeItemRecyclerViewAdapterV2(getActivity(), services, navigateItem);

        // Offer and amount info are set only when the app flags exist and the matching value is
        // non-empty; otherwise the adapter keeps its defaults.
        if (appVo.getAppFlags() != null && CommonUtilities.isNotEmpty(appVo.getAppFlags().getOuterCommissionPercentage())) {
            adapter.setOfferInfo(appVo.getModulesDisplayable().isEnableCommissionText(), appVo.getAppFlags().getOuterCommissionPercentage(),appVo.getModulesDisplayable().getRechargePopupText());
        }

        if (appVo.getAppFlags() != null && CommonUtilities.isNotEmpty(appVo.getAppFlags().getInsuranceCommissionValue())) {
            adapter.setAmountInfo(appVo.getModulesDisplayable().isEnableInsuranceText(), appVo.getAppFlags().getInsuranceCommissionValue());
        }
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
    }

    /**
     * Request 0 with a non-empty "header" value changes the toolbar title; request 90 (the postpaid
     * inbox's repush) opens the CAF's journey in the repush.
     */
    @Override
    public void bundleData(int requestId, Bundle headerTitle) {
        if (requestId == 90 && headerTitle != null) {
            PostpaidAcquictionWrapper.openRepush((BaseActivity) getActivity(), headerTitle);
        } else if (requestId == 0) {
            if (headerTitle != null) {
                // A missing "header" key gives "", which isNotEmpty rejects, so the toolbar title
                // stays unchanged.
                String title = headerTitle.getString("header", "");

                if (CommonUtilities.isNotEmpty(title)) {
                    ((BaseActivity) getActivity()).setToolbarTitle(title);
                }
            }
        }
    }

    @Override
    protected int getActionButtonId() {
        return 0;
    }

    /**
     * Stored services are processed right away through onDataReceived; without them, an
     * initialization-failure alert appears instead. The target panel then needs a non-agent user
     * and non-null target, achieved and percentage values.
     */
    void initData() {
        dialogUtil4 = new DialogUtil();
        baseApp = (BaseApp) getActivity().getApplicationContext();
        services = new ArrayList();
        navigateItem = new NavigateItem();
        networkController3 = new GatewayNetworkController();
        networkController3.setCallbacks(getActivity(), this);

        if (baseApp.getObteVioServices() != null) {
            onDataReceived(baseApp.getObteVioServices());

        } else {

            showAlertDialog(getActivity(), getResources().getString(R.string.app_initializing_failed), "close",
                    "", false, R.color.dialog_message_text, R.color.dialog_message_bg, dialogCloseListener);
        }

        RechargesDataResponse rechargesDataResponse = baseApp.getRetailerVo(baseApp.getUserIdentifier()).getRechargesDataResponse();

        if (!baseApp.isUserAgent() && rechargesDataResponse != null && rechargesDataResponse.getTarget() != null && rechargesDataResponse.getTargetAchieved() != null && rechargesDataResponse.getTargetPercentage() != null) {
            getView().findViewById(R.id.illustrationTextLayout).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.target)).setText(rechargesDataResponse.getTarget());
            ((TextView) getView().findViewById(R.id.goal)).setText(rechargesDataResponse.getTargetAchieved());
            ((TextView) getView().findViewById(R.id.targetPercentage)).setText(rechargesDataResponse.getTargetPercentage());
            // The LMTD row and blink text show only for a non-null value other than "0".
            if (rechargesDataResponse.getLmtd() != null && !"0".equalsIgnoreCase(rechargesDataResponse.getLmtd())) {
                ((TextView) getView().findViewById(R.id.lmtd)).setText(rechargesDataResponse.getLmtd());
                getView().findViewById(R.id.blinkText).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.lmtdLayout).setVisibility(View.VISIBLE);
            }
            // Blinking starts whenever the target panel is shown, even if the LMTD row stays
            // hidden.
            startBlinking();
        }
        showRequiredMessage();

    }

    /**
     * Skipped while the activity is missing or finishing; otherwise it replaces the current
     * progress with showProgressDialog, using an empty title and the message s.
     */
    @Override
    protected void onErrorMessage(String s) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        RetailerDialogUtils.dismissProgress();
        showProgressDialog("", s);
    }

    /**
     * Exits once the activity is gone or finishing. An exception escaping handleAppServices
     * dismisses progress and shows the parsing_error toast.
     */
    @Override
    protected void onDataReceived(Object response) {

        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }
        try {
            handleAppServices(response);
        } catch (Exception e) {
            RetailerDialogUtils.dismissProgress();
            Toast.makeText(BaseApp.getInstance(), getResources().getString(R.string.parsing_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An Otto subscriber, called only while registered between onAttach and onDetach. The title is
     * the service name for the event id, or "" if that id is not in services.
     */
    @Subscribe
    public void eventGenerator(UpdateHeaderEvent event) {
        setToolbarTitle(getServiceName(event.getId()));
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        MyApplication.getInstance().setAlternateNumber("https://ecaf.api.example:9443/ecaf-commons");
        HashMap<String, String> cd = new HashMap<String, String>();
        cd.put("e0", "and|mitra|HomePage");
        cd.put("p0", "and|mitra");
        MitraAnalytics.INSTANCE.setCurrentPage("Mitra_HomePage");
        MitraAnalytics.INSTANCE.logEvent("mitra2_prepaid_page_load_event");

        // The order matters. init binds recyclerView and creates navigationHandler, which
        // initData's applyAppServices and later clicks use. initViewModel must precede
        // sendBannerAnalytics, and initData must fill services before handleOtherAppRequest reads
        // them.
        init();
        initViewModel();
        initData();
        // An exception while queuing work or fetching banners shows a toast with its message
        // instead of stopping setup.
        try {
            WorkManagerHandler.INSTANCE.enqueueWork(getActivity().getApplicationContext());
            fetchBanners();
            BannerUtils.getInstance().downloadBanners(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast("error in downloading data," + e.getMessage());
        }
        handleOtherAppRequest();
        sendBannerAnalytics();
    }

    /**
     * The pager height is a third of the screen width, so 1080 px wide gives 360 px. Only
     * HOME-category banners are kept. Any earlier scroll cycle is stopped before the index and
     * count are reset, and the loan flow is checked against the new list.
     */
    public void setupBanners(List<BannerListResponseVO.BannerDetails> banners) {
        bannerPager.setVisibility(View.VISIBLE);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int size = metrics.widthPixels / 3;
        bannerPager.getLayoutParams().height = size;
        List<BannerListResponseVO.BannerDetails> homeBanners = new ArrayList<BannerListResponseVO.BannerDetails>();
        List<String> homeBannerUrls = new ArrayList<String>();
        for (BannerListResponseVO.BannerDetails banner : banners) {
            if ("HOME".equalsIgnoreCase(banner.getCategory())) {
                if ("URL_INTERNAL_DATA".equalsIgnoreCase(banner.getClickAction())) {
                    // Each URL_INTERNAL_DATA home banner overwrites the stored value, so the last
                    // one in the list wins.
                    BaseApp.getInstance().setInternalBannerData(banner.getActionData());
                }
                homeBanners.add(banner);
                homeBannerUrls.add(banner.getUrl());
            }
        }
        // This removes the old runnable before handler and refreshRunnable are replaced, so a
        // cycle over an old list does not keep running.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        bannerIndex = 0;
        bannerCount = homeBanners.size();
        handleRetailerLoanFlow(homeBanners);
        BannerPagerAdapter.BannerOnClick onClickListener = (final int index) -> onBannerClick(homeBanners, index);
        // Auto-scroll needs more than one banner and is decided by the first banner's scroll type
        // alone. For example, three banners with the first set to AUTO_SCROLL and interval 4000
        // first advance after 4000 ms.
        if (bannerCount > 1 && "AUTO_SCROLL".equalsIgnoreCase(homeBanners.get(0).getScrollType())) {
            handler = new Handler();
            refreshRunnable = () -> advancePager(homeBanners);
            if (homeBanners.get(bannerIndex).getScrollInterval() != null && 0 != homeBanners.get(bannerIndex).getScrollInterval()) {
                handler.postDelayed(refreshRunnable, homeBanners.get(0).getScrollInterval());
            }
        }
        BannerPagerAdapter adapter = new BannerPagerAdapter(getActivity(), homeBannerUrls, size, onClickListener);
        bannerPager.setAdapter(adapter);
        // The indicator is used only for two or more pages. A view that is already gone ends the
        // method after the adapter is set.
        if (bannerCount > 1) {
            if (getView() == null) {
                return;
            }
            CircleIndicator indicator = getView().findViewById(R.id.indicator);
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(bannerPager);
        }
    }

    /**
     * Sets the first description on every service with id 18 and refreshes the list. The adapter
     * must already exist, so applyAppServices has to have run.
     */
    public void updateDescription(String description) {
        for (AppServices service : (ArrayList<AppServices>) services) {
            if (service.getServices().getId() == 18) {
                service.getServices().setDescription1(description);
            }
        }
        adapter.notifyDataSetChanged();
    }

    void init() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.rv_recycler_list);
        blinkImage = getView().findViewById(R.id.blinking_image);
        blinkText = getView().findViewById(R.id.blink_text);
        bannerPager = getView().findViewById(R.id.bannerPager);
        foreignPassView = getView().findViewById(R.id.foreignPass);

        recyclerView.setHasFixedSize(true);
        // Returning false from requestChildRectangleOnScreen stops the list from scrolling when a
        // child, for example one that gains focus, asks to be brought on screen.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate) {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);


        // Item clicks, banner actions and other-app routing all reach navigation through this
        // handler.
        navigationHandler = new NavigationHandler(this);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BusProvider.getBus().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending banner scroll so advancePager does not move a pager whose view is
        // gone.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BusProvider.getBus().unregister(this);
    }

    /**
     * Hides the activity's overlay first. A service with status "0" gets the not-allowed dialog,
     * and a missing network connection gets the no-network dialog. Otherwise the title text is
     * cleared and openService runs 200 ms later on a new main-looper-free Handler bound to this
     * thread.
     */
    @Override
    public void onItemClick(View v, final int position) {

        if (getActivity() == null) {
            return;
        }

        ((BaseActivity) getActivity()).hideOverlay();
        if ("0".equalsIgnoreCase(((AppServices) services.get(position)).getStatus())) {
            RetailerUtils.getInstance().showOkDialog(
                    getActivity(),
                    "Operation not allowed, please contact your retailer",
                    null);
            return;
        }

        if (!NetworkReceiver.isConnected()) {
            CommonUtilities.showNoNetworkDialog(getActivity());
            return;
        }


        ((BaseActivity) getActivity()).getTitleText().setText("");
        new Handler().postDelayed(() -> openService(position), 200);
    }
}
