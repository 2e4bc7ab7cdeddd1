/*
 * Hosts the DTH home screen. On resume, until the page has loaded, it shows progress and asks
 * DTHHomePageRepo to fetch the menu; when the repo reports the module ready, it adds the SDK's
 * MitraDTHHomeFragment into the dthHome container. Separately, each resume before banners succeed
 * requests DTH banners from the gateway, fills a ViewPager with HOME-category banners, optionally
 * auto-scrolls them on the main looper, and passes the main banner to the host BaseActivity.
 * Banner actions go into the SDK fragment once pageLoaded is set, or else to BannerClickUtils. Any
 * pending scroll callback is removed in onDestroyView.
 */
package com.zalmevex.agilelabs.obtevio.home.newhome

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.fragment.MitraDTHHomeFragment
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.fragment.SellWifiFlowHandler
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListRequestVO
import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListResponseVO
import com.zalmevex.agilelabs.obtevio.airteltv.bean.DTHBannerListResponseVO
import com.zalmevex.agilelabs.obtevio.airteltv.fragment.BannerClickUtils
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics
import com.zalmevex.agilelabs.obtevio.base.BaseFragment
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDDialogUtils
import com.zalmevex.agilelabs.obtevio.home.BaseActivity
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2
import com.zalmevex.agilelabs.obtevio.home.utils.DTHHomePageRepo
import com.zalmevex.agilelabs.obtevio.interfaces.OnSplashImageClickListener
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.BannerPagerAdapter
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import me.relex.circleindicator.CircleIndicator
import java.util.ArrayList

class DTHHomeFragment : BaseFragment() , DTHHomePageRepo.DTHHomePageDataListener,
    OnSplashImageClickListener {
    private var dialogUtils: BMDDialogUtils? = null

    private var loadState = 0

    private var homePageRepo: DTHHomePageRepo? = null

    private var dthHomeFragment: MitraDTHHomeFragment? = null

    /**
     * Set true once the SDK fragment has been added; it stops repeat menu fetches in onResume and
     * gates handleActionData.
     */
    private var pageLoaded = false

    private var viewPager: ViewPager? = null

    private var resumed: Boolean = false

    /**
     * Set true when either the banner list or the main banner arrives, so later resumes skip the
     * request. After a failure it stays false and the next resume retries.
     */
    private var bannersLoaded: Boolean = false
    /**
     * scrollHandler and scrollRunnable are only initialised when auto-scroll applies, which is why
     * onDestroyView checks isInitialized.
     */
    private lateinit var scrollHandler: Handler
    private var currentBannerIndex: Int = 0
    private lateinit var scrollRunnable: Runnable
    private var bannerCount: Int = 0

    override fun getStatusContentId(): Int {
        return R.id.statusContent
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_dth_home
    }

    override fun getActionButtonId(): Int {
        return 0
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        dialogUtils = BMDDialogUtils(requireContext())
        viewPager = view.findViewById(R.id.offerViewPager)
        // The repo reports back through this fragment's DTHHomePageDataListener callbacks.
        homePageRepo = DTHHomePageRepo(this)
    }

    override fun onDataReceived(data: Any?) {

    }

    override fun onErrorMessage(message: String?) {

    }

    /**
     * Adds the SDK home fragment into the dthHome container. It is added rather than replaced, and
     * pageLoaded prevents onResume from fetching again, so normally only one is added.
     */
    override fun onDthModuleReady() {
        loadState = 0
        MitraAnalytics.logEvent("mitra2_dth_page_load_event")
        pageLoaded = true
        val t = childFragmentManager.beginTransaction()
        dthHomeFragment = MBossSDK.getMitraDTHHomeFragment()
        // The host activity is wired in only if it implements SellWifiFlowHandler; otherwise the
        // SDK fragment gets no handler.
        if (activity is SellWifiFlowHandler) {
            dthHomeFragment!!.sellWifiFlowHandler = activity as SellWifiFlowHandler
        }
        t.add(R.id.dthHome, dthHomeFragment!!)
        t.commit()
    }

    /**
     * Logs the error, with the payload's toString when it has one, then lets the host activity
     * show it, provided the fragment is attached and the activity is not finishing.
     */
    override fun onDthError(o: Any?) {

        if (o != null) {
            MitraAnalytics.logEventWithData(
                "mitra2_dth_page_load_error_event", o.toString()
            )
        } else {
            MitraAnalytics.logEvent(
                "mitra2_dth_page_load_error_event"
            )
        }
        if (activity != null) {
            if (!requireActivity().isFinishing) {
                (requireActivity() as RetailerLandingActivityV2).showError(o)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Both flags must be false to start the menu fetch; the progress shown here is expected to
        // be dismissed by the repo flow.
        if (!resumed && !pageLoaded) {
            RetailerDialogUtils.showProgress(activity)
            homePageRepo?.fetchDthHomeMenu(context)
        }
        if (!bannersLoaded) {
            loadBanners()
        }
    }

    /**
     * Builds the banner request from the current retailer's identifier and circle id, then calls
     * the gateway; the result arrives asynchronously in the listener below.
     */
    private fun loadBanners() {
        val networkController = GatewayNetworkController()
        networkController.setCallbacks(activity, this)
        val request =
            BannerListRequestVO()
        val repResponse =
            BaseApp.getInstance().getRetailerVo(
                BaseApp.getInstance().getUserIdentifier()
            )
        request.retailerNumber =
            repResponse.userIdentifier
        request.circleCode = repResponse.getmCircleId()
        networkController.getDthBanners(request,
            object : OnwebServiceListener<Any> {
            override fun onSuccess(o: Any?) {
                // The response can arrive after the fragment is detached, in which case it is
                // dropped.
                if (activity == null) {
                    return
                }
                if (o !is DTHBannerListResponseVO) {
                    MitraAnalytics.logEvent(
                        "mitra2_dth_banners_failure_event"
                    )
                } else {
                    val vo = o
                    // Only a non-empty banner list counts as success; a missing body or an empty
                    // list is logged as a failure.
                    if (vo.body != null && vo.body?.bannerDetailsList != null && vo.body?.bannerDetailsList?.size!! > 0) {
                        MitraAnalytics.logEvent(
                            "mitra2_dth_banners_success_event"
                        )
                        bannersLoaded = true
                        this@DTHHomeFragment.showBanners(vo.body?.bannerDetailsList!!)
                    } else {
                        MitraAnalytics.logEvent(
                            "mitra2_dth_banners_failure_event"
                        )
                    }
                    // The main banner is handled independently of the list, so it opens even when
                    // the list was empty.
                    if (vo.body?.mainBannerDetails != null ) {
                        bannersLoaded = true
                        openBanner(vo.body!!.mainBannerDetails!!)
                    }
                }
            }

            override fun onFailure(s: String?) {
                MitraAnalytics.logEvent(
                    "mitra2_dth_banners_failure_event"
                )
            }
        })
    }

    /**
     * Banners without actionData are ignored.
     */
    override fun onBannerClick(bannerDetails: BannerListResponseVO.BannerDetails?) {
        if (bannerDetails != null && bannerDetails.actionData != null) {
            handleActionData(bannerDetails.actionData)
        }
    }

    /**
     * Actions are dropped until the SDK fragment is added, and any exception the SDK throws is
     * swallowed.
     */
    private fun handleActionData(actionData: String?) {
        try {
            if (pageLoaded && dthHomeFragment != null && actionData != null) {
                dthHomeFragment?.handleActionData(actionData, true)
            }
        } catch (e: Exception) {
            
        }
    }

    private fun openBanner(bannerDetails: BannerListResponseVO.BannerDetails) {
        (activity as BaseActivity).showDthBanner(bannerDetails, this)
    }

    /**
     * Sizes the pager, keeps only HOME-category banners, builds the adapter, and sets up
     * auto-scroll and the dot indicator when there is more than one banner.
     */
    fun showBanners(bannerDetails: List<BannerListResponseVO.BannerDetails>) {
        viewPager?.visibility = View.VISIBLE
        val params = viewPager?.layoutParams
        // The pager height is a third of the screen width; for example, 1080 px wide gives a
        // height of 360 px.
        val height = resources.displayMetrics.widthPixels / 3
        params?.height = height

        val list: MutableList<BannerListResponseVO.BannerDetails> =
            ArrayList<BannerListResponseVO.BannerDetails>()
        val bannerPaths: MutableList<String> = ArrayList<String>()
        for (detail in bannerDetails) {
            // list and bannerPaths are filled together, so pager position pos indexes the matching
            // banner in list.
            if ("HOME".equals(detail.category, ignoreCase = true)) {
                list.add(detail)
                bannerPaths.add(detail.getUrl())
            }
        }
        currentBannerIndex = 0
        bannerCount = list.size
        val adapter = BannerPagerAdapter(activity, bannerPaths, height, BannerPagerAdapter.BannerOnClick { pos ->
                if ("TAB_LOB".equals(list[pos].clickAction, ignoreCase = true)) {
                    handleActionData(list[pos].actionData)
                } else {
                   BannerClickUtils.onBannerClick(list[pos], activity, viewPager)
                }
            })
        // Auto-scroll is on only with at least two banners and when the first banner's scrollType
        // is AUTO_SCROLL.
        if (bannerCount > 1 && "AUTO_SCROLL".equals(list[0].scrollType, ignoreCase = true)) {
            val handler = Handler(Looper.getMainLooper())
            scrollHandler = handler
            scrollRunnable = Runnable {
                try {
                    // Advances one page and wraps; with 3 banners, item 2 gives 3, which equals
                    // bannerCount and resets to 0.
                    currentBannerIndex = viewPager!!.currentItem + 1
                    if (currentBannerIndex == bannerCount) {
                        currentBannerIndex = 0
                    }
                    viewPager?.setCurrentItem(currentBannerIndex)
                    // Each step reschedules using the interval of the banner just shown, so a null
                    // or zero interval there ends the cycle.
                    if (list[currentBannerIndex].scrollInterval != null && 0L != list[currentBannerIndex].scrollInterval) {
                        scrollHandler.postDelayed(scrollRunnable, list[currentBannerIndex].scrollInterval!!)
                    }
                } catch (e: Exception) {
                }
            }
            // currentBannerIndex was just reset to 0, so this checks the same banner whose
            // interval is posted.
            if (list[currentBannerIndex].scrollInterval != null && 0L != list[currentBannerIndex].scrollInterval) {
                scrollHandler.postDelayed(scrollRunnable, list[0].scrollInterval!!)
            }
        }
        viewPager?.adapter = adapter
        // The indicator is only shown for two or more banners, and only while the view still
        // exists.
        if (bannerCount > 1 && view != null) {
            val indicator: CircleIndicator = requireView().findViewById(R.id.circleIndicator)
            indicator.visibility = View.VISIBLE
            indicator.setViewPager(viewPager)
        }
    }

    override fun onDestroyView() {
        // Removing the pending runnable stops it from moving a pager whose view has been
        // destroyed.
        if (::scrollHandler.isInitialized && ::scrollRunnable.isInitialized) {
            scrollHandler.removeCallbacks(scrollRunnable)
        }
        super.onDestroyView()
    }

    companion object {

        /**
         * Create a new instance of DTHHomeFragment
         * @return A new instance of DTHHomeFragment
         */
        @JvmStatic
        fun create(): DTHHomeFragment {
            return DTHHomeFragment()
        }

    }
}
