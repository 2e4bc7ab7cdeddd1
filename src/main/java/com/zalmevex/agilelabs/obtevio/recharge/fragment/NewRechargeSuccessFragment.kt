/*
 * Shows the result of a finished recharge and lets the user act on it: view its details, share a
 * promotion, start another recharge, or send a follow-up chillar recharge. onViewCreated fills the
 * views from the fragment arguments, and its order matters because setData reads the fields that
 * readArguments stores. A chillar retry is built with RechargeRequestController and passed to
 * EnterPinDialogFragment. The result comes back through onSuccess, onFailure or onError2, which
 * update these same views. Banner views and clicks are saved as numbered events in shared
 * preferences and sent in batches through the activity-scoped SharedLapuViewModel.
 */
package com.zalmevex.agilelabs.obtevio.recharge.fragment

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListResponseVO
import com.zalmevex.agilelabs.obtevio.airteltv.fragment.BannerClickUtils
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.PromotionOfferData
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.RechargeDetailData
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.BannerRecyclerAdapter
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.recharge.BannerAnalyticsUtils
import com.zalmevex.agilelabs.obtevio.recharge.BannerAnalyticsUtils.BannerAnalyticsData
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO
import com.zalmevex.agilelabs.obtevio.recharge.bean.LocationData
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO
import com.zalmevex.agilelabs.obtevio.recharge.bottomsheet.SharePromotionOfferPostRechargeBottomSheet
import com.zalmevex.agilelabs.obtevio.recharge.bottomsheet.ViewRechargeDetailBottomSheet
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView
import com.zalmevex.agilelabs.obtevio.utils.validator.OnNewWebServiceListener
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory
import com.bumptech.glide.Glide
import com.google.gson.Gson

/**
 * The fragment is its own click listener and also implements both web-service listener types, so
 * it can register itself with the PIN dialog and get the recharge result back.
 */
class NewRechargeSuccessFragment : Fragment(), View.OnClickListener, OnwebServiceListener<Any?>, OnNewWebServiceListener<Any> {

    /**
     * Receives the promotion-specific background in applyPromotionBackground. promotionLayout
     * below is the separate block that is hidden when no offer was passed in.
     */
    private var promoLayout: ConstraintLayout? = null
    private var promotionLayout: ConstraintLayout? = null
    private var chillarLayout: ConstraintLayout? = null
    /**
     * The cl_recharge block that retries a chillar recharge. It is hidden when there is no
     * positive chillar amount, and again after a recharge succeeds.
     */
    private var rechargeLayout: ConstraintLayout? = null
    /**
     * The recharge-again block. updateChillarVisibility shows it only when the looping count
     * argument is 0.
     */
    private var rechargeAgainLayout: ConstraintLayout? = null
    private var shareButton: RetailerTypefaceView? = null
    private var chillarText: RetailerTypefaceView? = null
    private var amountText: RetailerTypefaceView? = null
    private var transactionText: RetailerTypefaceView? = null
    private var titleText: RetailerTypefaceView? = null
    private var descText: RetailerTypefaceView? = null
    private var desc2Text: RetailerTypefaceView? = null
    private var iconImage: ImageView? = null
    /**
     * These values are copied from the arguments in readArguments. They stay null if the fragment
     * was created without a Bundle.
     */
    private var promotionOfferData: PromotionOfferData? = null
    private var customerNumber: String? = null
    private var amount: String? = null
    private var transactionId: String? = null
    private var rechargeMessage: String? = null
    private var commissionPercentage: String? = null
    private var locationData: LocationData? = null
    private var sharedViewModel: SharedLapuViewModel? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Loaded from the "rechargedata" preference in initView. The banner list is built only when
     * this is non-empty.
     */
    private var banners: List<BannerListResponseVO.BannerDetails>? = null
    /**
     * Stays null unless setCustomerOffers is called. It is only read when it is forwarded to the
     * next RechargeFragment in openRechargeScreen.
     */
    private var customerOffers: CustomerROffersResponseVO? = null

    companion object {
        @JvmStatic
        fun newInstance(): NewRechargeSuccessFragment {
            return NewRechargeSuccessFragment()
        }

        /**
         * Each constant's value is compared with PromotionOfferData.key. Only one constant is
         * actually compared in this class, inside applyPromotionBackground, to pick the success
         * background.
         */
        enum class PROMOTION_OFFER_KEY(val value: String) {
            AIRTEL_THANKS_LITE("Airtel Thanks Lite"),
            AIRTEL_THANKS("Airtel Thanks"),
            AIRTEL_XSTREAM( "Airtel Xstream"),
            WYNK_MUSIC("Wynk Music"),
            FIRST_SCREEN_REPLACEMENT("First Screen Replacement")
        }
    }

    private var dialogUtil: DialogUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so that it exists before any result callback can call showErrorDialog.
        dialogUtil = DialogUtil()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_recharge_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView binds the views and may build the banner list. updateChillarVisibility reads
        // the arguments directly, so it does not depend on readArguments. setData needs the fields
        // that readArguments fills, so it must run last. The view model is ready before any banner
        // tap can trigger a send.
        initView(view)
        updateChillarVisibility()
        readArguments()
        initViewModel()
        setData()
    }

    /**
     * Removing both keys discards the queued events and resets the counter. The next stored event
     * then starts again at "EVENT_1".
     */
    private fun clearBannerAnalyticsPrefs() {
        val preferences = BaseApp.getInstance().getPreferences()

        preferences.edit {
            remove("banner_analytics_event_data")
            remove("banner_counter")
        }
    }

    /**
     * Reads back the whole queued event map written by updateBannerTrackingEventInSharedPrefs. If
     * nothing is stored, the default is an empty JSON array. A null parse result becomes an empty
     * map, so callers can test isNotEmpty without a null check.
     */
    private fun createBannerAnalyticsData(): HashMap<String, BannerAnalyticsData> {
        val gson = Gson()

        val json = BaseApp.getInstance().getPreferences()
            .getString("banner_analytics_event_data", "[]")

        val mapType = NewRechargeSuccessFragmentCreateBannerAnalyticsDataMapTypeClosure().type

        val map: HashMap<String, BannerAnalyticsData>? =
            gson.fromJson(json, mapType)

        return map ?: HashMap()
    }

    private fun readArguments() {
        // The string reads fall back to "" when a key is absent. The two parcelable reads leave
        // their fields null.
        if (arguments != null) {
            this.promotionOfferData = arguments?.getParcelable("PROMOTION_OFFER_DATA")
            this.customerNumber = arguments?.getString("customerNumber","")
            this.amount = arguments?.getString("amount","")
            this.transactionId = arguments?.getString("transactionId","")
            this.rechargeMessage = arguments?.getString("rechargemessage","")
            this.commissionPercentage=arguments?.getString("commissionPercentage","")
            this.locationData = arguments?.getParcelable("rechargeLocationData")
        }
    }

    /**
     * Parses the banner list saved under "rechargedata". If that key was never written, it returns
     * an empty ArrayList, which makes initView skip setupBanners.
     */
    private fun getPostRechargeBannerDetailsList(): List<BannerListResponseVO.BannerDetails> {
        val json = BaseApp.getInstance().getPreferences().getString("rechargedata", null)

        return if (json != null) {
            val type = NewRechargeSuccessFragmentGetPostRechargeBannerDetailsListTypeClosure().type
            Gson().fromJson(json, type)
        } else {
            ArrayList()
        }
    }

    private fun initView(view: View) {
        promoLayout = view.findViewById(R.id.cl_promotional_offer)
        promotionLayout = view.findViewById(R.id.cl_promotion)
        chillarLayout = view.findViewById(R.id.cl_chillar)
        rechargeLayout = view.findViewById(R.id.cl_recharge)
        chillarText = view.findViewById(R.id.tv_chillar)
        rechargeAgainLayout = view.findViewById(R.id.cl_recharge_again)
        shareButton = view.findViewById(R.id.tv_share)
        amountText = view.findViewById(R.id.tv_highlight_value)
        transactionText = view.findViewById(R.id.tv_detail)
        titleText = view.findViewById(R.id.tv_promo_title)
        descText = view.findViewById(R.id.tv_promo_desc)
        desc2Text = view.findViewById(R.id.tv_promo_desc_2)
        iconImage = view.findViewById(R.id.iv_icon)
        recyclerView = view.findViewById(R.id.recyclerView)

        // Only these four views get this fragment as their listener. onClick sends each of them to
        // its action by view id.
        chillarLayout?.setOnClickListener(this)
        rechargeLayout?.setOnClickListener(this)
        rechargeAgainLayout?.setOnClickListener(this)
        shareButton?.setOnClickListener(this)

        this.banners = getPostRechargeBannerDetailsList()

        if(this.banners?.isNotEmpty() == true){
            setupBanners()
        }
    }

    private fun setData() {
        applyPromotionBackground()

        // The !! means this requires a Context, which holds because setData runs from
        // onViewCreated. amount is "" when the argument was missing, so the formatted text then
        // carries an empty value.
        amountText?.text = String.format(context?.resources?.getString(R.string.amount_highlight)!!, amount)
        transactionText?.text = String.format(context?.resources?.getString(R.string.detail)!!, transactionId)
        var hasChillar = false

        if (!BaseApp.getInstance().getAppFlags().isHideChillarRechargeInPrepaidForMitraGstFlow && arguments != null) {
            val amount = arguments?.getString("chillarAmount", "0.00")
            if (amount!!.toDouble() > 0.0) {
                hasChillar = true
                chillarText?.text = String.format(getString(R.string.plus_chillar), amount)
            }
        }

        // With no chillar amount there is nothing to retry, so the cl_recharge button is removed.
        if (!hasChillar) {
            rechargeLayout?.visibility = View.GONE
        }


        // When the arguments carried no offer, the elvis branch hides the whole promotion block.
        // The icon is loaded with Glide only when both the URL and the ImageView exist.
        promotionOfferData?.let {
            titleText?.text = it.title
            descText?.text = it.desc
            desc2Text?.text = it.desc_2
            if (it.iconUrl != null && iconImage!=null) {
                val requestManager = Glide.with(requireContext())
                val requestBuilder = requestManager.load(it.iconUrl)
                requestBuilder.into(iconImage!!)
            }
        }?: run {
            promotionLayout?.visibility = View.GONE
        }
    }

    private fun applyPromotionBackground() {
        promotionOfferData?.let{
            // Only a key equal to this constant's value changes the background. Every other key
            // keeps the layout's default.
            if(it.key == PROMOTION_OFFER_KEY.AIRTEL_XSTREAM.value)
                promoLayout?.setBackgroundResource(R.drawable.xstream_promo_bg_success)
        }
    }


    override fun onClick(v: View?) {
        // Ids without a branch, and a null view, do nothing.
        when (v?.id) {
            R.id.cl_recharge_again -> openRechargeScreen()
            R.id.cl_chillar -> showRechargeDetailSheet()
            R.id.cl_recharge -> retryRecharge()
            R.id.tv_share -> showSharePromotionSheet()
            R.id.digital_shop_txt->openDigitalStore(customerNumber)
        }
    }

    private fun retryRecharge() {

        // The retry reads its inputs from the arguments again instead of the fields. The number
        // comes from "mobileno", not "customerNumber", and a missing chillar amount becomes the
        // string "null" through toString.
        val userIdentifier = arguments?.getString("userIdentifier")
        val customerNumber = arguments?.getString("mobileno")
        val chillarAmount = arguments?.getString("chillarAmount")
        val operatorCircleCode = arguments?.getString("circleCode")
        val isRofferRequest = arguments?.getBoolean("isRofferRequest", false) ?: false
        val refTransactionNumber = arguments?.getString("refTransactionNumber")

        val rechargeRequestController = RechargeRequestController(
            userIdentifier,
            customerNumber,
            chillarAmount.toString(),
            operatorCircleCode
        )
        // isRofferRequest decides which builder is used. Both receive the recharge transaction id
        // from the arguments, and the !! requires each builder to return a request.
        val rechargeRequestVO = if (isRofferRequest) {
            rechargeRequestController.createProductRofferRequest(
                requireArguments().getString(RechargeFragment.RECHARGE_TRANSACTION_ID_KEY),
                null, true, null
            )!!
        } else {
            rechargeRequestController.createRofferRequest(
                requireArguments().getString(RechargeFragment.RECHARGE_TRANSACTION_ID_KEY),
                true,
                refTransactionNumber
            )!!
        }

        // After the request is built, its amount and customer number are overwritten with the
        // chillar values, so the retry is charged the chillar amount. An exception here is only
        // printed, and the PIN dialog still opens.
        try {
            rechargeRequestVO.rechargeInfo.amount = chillarAmount.toString()
            rechargeRequestVO.rechargeInfo.customerNumber = customerNumber
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showEnterPinDialog(rechargeRequestVO, isRofferRequest)
    }

    /**
     * Opens a fresh RechargeFragment in looping mode. It passes along the looping count (0 if
     * absent), the transaction id, the stored customer offers, the location, and the "mobileno"
     * number as the FRC customer number.
     */
    private fun openRechargeScreen() {
        val fragment = RechargeFragment()
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.rechargeLayout, fragment)
        val bundle = Bundle()
        if (arguments != null) {
            bundle.putInt(RechargeFragment.LOOPING_COUNT_KEY, arguments?.getInt(RechargeFragment.LOOPING_COUNT_KEY)?:0)
            bundle.putString(
                RechargeFragment.RECHARGE_TRANSACTION_ID_KEY,
                arguments?.getString(RechargeFragment.RECHARGE_TRANSACTION_ID_KEY)
            )
            fragment.setOffersResponse(customerOffers)
            bundle.putParcelable("rechargeLocationData", this.locationData)
            bundle.putString(RechargeFragment.FRC_CUSTOMER_NUMBER_KEY,arguments?.getString("mobileno"))
        }
        bundle.putString(RechargeFragment.RECHARGE_TYPE_KEY, RechargeFragment.LOOPING_TYPE)
        fragment.arguments = bundle
        // popBackStack is queued before the commit, so the current back-stack entry is popped and
        // the new recharge screen is added in its place.
        fragmentManager.popBackStack()
        fragmentTransaction.addToBackStack(null).commit()
    }

    /**
     * Passes the same PROMOTION_OFFER_DATA key that readArguments reads, so the sheet gets the
     * offer this screen was given.
     */
    private  fun showSharePromotionSheet() {
        val bundle = Bundle().apply {
            putParcelable("PROMOTION_OFFER_DATA", promotionOfferData)
        }
        // Casting the Context to FragmentActivity assumes the fragment is hosted by one. Any other
        // Context makes the cast throw.
        SharePromotionOfferPostRechargeBottomSheet.newInstance(bundle).show(
            (requireContext() as FragmentActivity).supportFragmentManager,
            "SharePromotionOfferPostRechargeBottomSheet"
        )
    }

    /**
     * Bundles the four values read from the arguments into RechargeDetailData for the detail
     * sheet. Any of them may be "" or null if they were not passed in.
     */
    private fun showRechargeDetailSheet() {
        val bundle = Bundle().apply {
            putParcelable(
                "RECHARGE_DETAIL_DATA",
                RechargeDetailData(
                    customerNumber,
                    amount,
                    commissionPercentage,
                    transactionId
                )
            )
        }
        ViewRechargeDetailBottomSheet.newInstance(bundle).show(
            (requireContext() as FragmentActivity).supportFragmentManager,
            "ViewRechargeDetailBottomSheet"
        )
    }

    private fun updateChillarVisibility() {
        // getInt returns 0 for a missing key, so a Bundle without a looping count still shows the
        // recharge-again block. With no arguments at all, the comparison is null == 0, and the
        // block is hidden.
        if (arguments?.getInt(RechargeFragment.LOOPING_COUNT_KEY) == 0) {
            rechargeAgainLayout?.visibility = View.VISIBLE
        } else {
            rechargeAgainLayout?.visibility = View.GONE
        }
    }

    private fun openDigitalStore(customerNumber: String?) {
       // The back press runs first, and then the store opens on the same activity. The !! means a
       // null customer number throws here.
       this.activity?.let {
           it.onBackPressed()
           DigitalStoreSDK.openStore(it as AppCompatActivity,customerNumber!!)
       }
    }

    private fun initViewModel() {
        // Because the ViewModelProvider is keyed to the activity, every fragment in that activity
        // that asks for SharedLapuViewModel gets the same instance. The factory is only used the
        // first time.
        val retailerRepository= LapuRepository(NetworkModule(requireActivity()))
        val viewModelFactory= LapuViewModelProviderFactory(retailerRepository)
        this.sharedViewModel= ViewModelProvider(requireActivity(),viewModelFactory)[SharedLapuViewModel::class.java]
    }

    /**
     * Runs when a chillar recharge succeeds. It hides every follow-up action so no second retry is
     * possible. It then shows the chillar amount, if positive, and the new transaction id in place
     * of the original ones.
     */
    private fun showChillarSuccess(vo: RechargeROfferResponseVO.RechargeResponseVO) {
        this.rechargeLayout?.visibility=View.GONE
        this.rechargeAgainLayout?.visibility=View.GONE
        this.chillarLayout?.visibility=View.GONE

        val chillarAmt=this.arguments?.getString("chillarAmount","0.00")
        if(chillarAmt!!.toDouble()>0.0){
            this.amountText?.text=String.format(this.context?.resources?.getString(R.string.amount_highlight)!!, chillarAmt)
        }

        this.transactionText?.text=String.format(context?.resources?.getString(R.string.detail)!!, vo.transactionId)

    }

    /**
     * Must be called before the user chooses recharge again, or openRechargeScreen passes null
     * offers on.
     */
    fun setCustomerOffers(customerROffersResponseVO: CustomerROffersResponseVO) {
        customerOffers = customerROffersResponseVO
    }

    /**
     * Shows a dialog with a single "close" button. It is then made non-cancelable, so back presses
     * and outside taps cannot close it; only onDialogClose does.
     */
    private fun showErrorDialog(message: String?) {
        dialogUtil?.let{
            it.showDialog(activity, message, "close","", false,R.color.dialog_message_text,R.color.dialog_message_bg) { v->onDialogClose(v) }
        }
        dialogUtil?.let {
            val dialog = it.getDialog()
            dialog?.setCancelable(false)
        }
    }

    private fun onDialogClose(v: View?) {
        // A detached fragment skips dismissing the dialog.
        if (activity == null) return
        dialogUtil?.dismissDialog()
    }


    override fun onError2(failureMsg: String) {
        // Without a view there is nothing to show an error on. Exceptions from showing the dialog
        // are swallowed.
        if (view == null) return
        try {
            showErrorDialog(failureMsg)
        } catch (e2: Exception) {
        }
    }

    override fun onSuccess(response: Any?) {
        if (activity == null) return
        if (view == null) return
        // A RechargeResponseVO is the chillar result and updates the screen directly. Every other
        // response goes to onResponse, which sorts it further.
        if(response is RechargeROfferResponseVO.RechargeResponseVO){
            showChillarSuccess(response)
        } else onResponse(response)
    }


    fun showToast(text: String?) {
        // Uses the application context, so the toast can still show when the fragment has lost its
        // activity. It appears centred at the top, moved 600 pixels down.
        val toast = Toast.makeText(BaseApp.getInstance().applicationContext, text, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 600)
        toast.show()
    }

    private fun onResponse(response: Any?) {
        if (activity == null || view == null) {
            return
        }
        // The progress dialog is dismissed for any response that reaches this point, including
        // types that are otherwise ignored.
        RetailerDialogUtils.dismissProgress()

        if(response is RechargeROfferResponseVO){
            handleRechargeResponse(response)
        }else if(response is GatewayResponseVO){
            val status = response.status
            // Of the gateway responses, only an ERR_TOKEN_INVALID status (in any case) that has a
            // message produces feedback, and that feedback is a toast. All others are dropped.
            if (status != null && status.status != null && status.message != null
                && status.status.equals("ERR_TOKEN_INVALID", ignoreCase = true)
            ) {
                status.message?.let { showToast(it) }
            }
        }
    }

    override fun onFailure(errorMsg: String?) {
        if (view == null) {
            return
        }
        try {
            // The progress indicator is closed before the error dialog is shown. An exception from
            // either step is swallowed.
            RetailerDialogUtils.dismissProgress()
            showErrorDialog(errorMsg)
        } catch (e2: Exception) {
        }
    }

    private fun handleRechargeResponse(response: RechargeROfferResponseVO) {
        // Only the exact string "200" counts as success. Success gets the same screen update as
        // showChillarSuccess, but the transaction id is taken from responseObject.
        if (response.httpStatus != null && response.httpStatus == "200") {

            this.rechargeLayout?.visibility=View.GONE
            this.rechargeAgainLayout?.visibility=View.GONE
            this.chillarLayout?.visibility=View.GONE

            val chillarAmount=this.arguments?.getString("chillarAmount","0.00")
            if(chillarAmount!!.toDouble()>0.0){
                this.amountText?.text=String.format(this.context?.resources?.getString(R.string
                    .amount_highlight)!!, chillarAmount)
            }

            this.transactionText?.text=String.format(this.context?.resources?.getString(R.string
                .detail)!!, response.responseObject.transactionId)

        } else {
            val status: RechargeROfferResponseVO.Status? = response.status

            // A failure with no status object falls back to the generic exception message.
            if (status == null) {
                showErrorDialog(resources.getString(R.string.exception_message))
                return
            }
            val statusCode: String? = status.status
            val message: String? = status.message
            // Status "556" produces no dialog. Any other code is shown with its message; for
            // example, status "E12" with message "Failed" gives "(Error : E12) Failed".
            if (!statusCode.equals("556", ignoreCase = true)) {
                showErrorDialog("(Error : $statusCode"+") "+message)
            }
        }
    }

    /**
     * Marks the request as a chillar recharge on the Mitra channel before handing it to the PIN
     * dialog. Both listeners are set, as RechargeFragment does; the PIN dialog answers
     * through onSuccess or onError2.
     */
    private fun showEnterPinDialog(rechargeRequestVO: RechargeROfferRequestVO, isRofferRequest: Boolean) {
        // These values are written into the request object before it is serialized into the
        // dialog's Bundle, so the dialog receives them.
        rechargeRequestVO.rechargeType = "Chillar"
        rechargeRequestVO.channelId = "Mitra"
        val enterPinDialogFragment = EnterPinDialogFragment()
        enterPinDialogFragment.setNewWebServiceListener(this, null)
        enterPinDialogFragment.setWebServiceListener(this, null)
        val bundle = Bundle()
        bundle.putSerializable("rechargeRequest", rechargeRequestVO)
        bundle.putSerializable("isRofferRequest", isRofferRequest)
        bundle.putSerializable("isChillarRequest", true)
        bundle.putParcelable("rechargeLocationData",locationData)
        enterPinDialogFragment.arguments = bundle
        enterPinDialogFragment.show(requireActivity().supportFragmentManager, "enterPinDialogFragment")
    }
    /**
     * Does nothing when banner analytics are disabled. Any exception from storing or sending is
     * swallowed so tracking never breaks the screen.
     */
    private fun trackBannerViewed() {
        if(!BaseApp.getInstance().getAppFlags().isBannerAnalyticsEnabled)
            return
        try {
            val sizes = updateBannerTrackingEventInSharedPrefs(
                BannerAnalyticsUtils.createShownEventClicked(customerNumber, BaseApp.getInstance().getUserIdentifier())
            )
            // Stored events are sent once the tenth one has been saved
            if (sizes == 10) {
                sendBannerAnalytics()
            }
        } catch (_: Exception) {
        }
    }
    /**
     * Works the same way as trackBannerViewed, but stores the event from
     * BannerAnalyticsUtils.createShownEvent. The batch is sent when this call stores the tenth
     * event.
     */
    private fun trackBannerClicked() {
        if(!BaseApp.getInstance().getAppFlags().isBannerAnalyticsEnabled)
            return
        try {
            val sizes = updateBannerTrackingEventInSharedPrefs(
                BannerAnalyticsUtils.createShownEvent(customerNumber, BaseApp.getInstance().getUserIdentifier())
            )
            if (sizes == 10) {
                sendBannerAnalytics()
            }
        } catch (_: Exception) {
        }
    }
    /**
     * Unlike the two banner trackers above, this one sends the queue right after storing the
     * option event, whatever the count is.
     */
    fun trackBannerEvent(option: String?) {
        if(!BaseApp.getInstance().getAppFlags().isBannerAnalyticsEnabled)
            return
        try {
            updateBannerTrackingEventInSharedPrefs(
                BannerAnalyticsUtils
                    .createOptionClickedEvent(
                        customerNumber,
                        BaseApp.getInstance().getUserIdentifier(),
                        option
                    )
            )
            sendBannerAnalytics()
        } catch (_: Exception) {
        }
    }
    /**
     * Adds one event under "EVENT_<counter>" and returns that event's number. Example: with no
     * stored counter, the counter starts at 1, the event is stored as "EVENT_1", 2 is saved, and 1
     * is returned. The tenth call returns 10, which makes the callers send the batch.
     */
    private fun updateBannerTrackingEventInSharedPrefs(value: BannerAnalyticsData?): Int {
        val preferences = BaseApp.getInstance().getPreferences()

        val gson = Gson()

        val json = preferences.getString("banner_analytics_event_data", "[]")
        var counter = preferences.getInt("banner_counter", 1)

        val mapType = NewRechargeSuccessFragmentUpdateBannerTrackingEventInSharedPrefsMapTypeClosure().type

        val map: HashMap<String?, BannerAnalyticsData?> = gson.fromJson(json, mapType) ?: HashMap()

        // The counter only grows until the queue is cleared, so each key is new and no earlier
        // event is overwritten.
        map["EVENT_$counter"] = value

        // save back
        val newJson = gson.toJson(map)

        preferences.edit {
            putString("banner_analytics_event_data", newJson)
            putInt("banner_counter", ++counter)
        }

        // The saved counter is one ahead, so decrementing it gives back the number used for the
        // key just written.
        return --counter
    }

    private fun sendBannerAnalytics() {
        val data = createBannerAnalyticsData()

        // Prefs are cleared only when there was something to send. The map is copied into a
        // HashMap<String, Any> to match the view model's parameter. If sharedViewModel were null
        // the call would be skipped, but the events would still be cleared.
        if (data.isNotEmpty()) {
            sharedViewModel?.sendBannerAnalytics(HashMap<String, Any>(data))
            clearBannerAnalyticsPrefs()
        }
    }

    private fun setupBanners() {
        // This guard repeats the check in initView, so the method can also be called on its own.
        if (banners.isNullOrEmpty()) {
            recyclerView?.visibility = View.GONE
            return
        }

        context?.let { ctx ->
            val layoutManager = LinearLayoutManager(ctx).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            // Remove existing item decorations
            recyclerView?.let { list ->
                for (i in list.itemDecorationCount downTo 1) {
                    recyclerView?.removeItemDecorationAt(0)
                }
            }

            recyclerView?.layoutManager = layoutManager
            recyclerView?.setHasFixedSize(true)

            // The first callback stores the event built by trackBannerClicked. The second stores
            // trackBannerViewed's event and then passes the banner, with the context cast to
            // Activity, to BannerClickUtils.
            recyclerView?.adapter = BannerRecyclerAdapter(
                ctx,
                banners ?: emptyList(),
                { _ ->
                    trackBannerClicked()
                },
                { banner, view ->
                    trackBannerViewed()
                    BannerClickUtils.onBannerClick(
                        banner,
                        ctx as Activity,
                        view
                    )
                })
        }
    }
}
