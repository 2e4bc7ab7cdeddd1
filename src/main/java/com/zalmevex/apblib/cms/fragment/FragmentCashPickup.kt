/*
 * Runs a multi-page, server-defined cash pickup form inside a fragment. The user first picks a
 * normal transaction or a cash denial, which loads the first form on a background task. Later
 * pages, dropdown values, SSAN lists and dependent data arrive as Otto bus events, and this
 * fragment hands them to the shared FormBuilder, which calls back with the visible fields to show
 * in the RecyclerView. Submitting runs the PAN and overdue-amount checks, then opens a summary or
 * denial-reason fragment with the collected data. A QR scan button opens a ZXing camera view whose
 * result fills the QR fields and posts the form; the denial choice is held both in mCashDenial and
 * in shared preferences.
 */
package com.zalmevex.apblib.cms.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.base.BackPressHandler
import com.zalmevex.apblib.cms.response.SSANDependentDataResponse
import com.zalmevex.apblib.constants.Constants.CMS.AmountOverDueValidation
import com.zalmevex.apblib.dialog.PANDialog
import com.zalmevex.apblib.formbuilder.FormBuilder
import com.zalmevex.apblib.formbuilder.adapter.GenericListAdapter
import com.zalmevex.apblib.formbuilder.dto.DenominationDTO
import com.zalmevex.apblib.formbuilder.dto.DropdownData
import com.zalmevex.apblib.formbuilder.dto.Field
import com.zalmevex.apblib.formbuilder.dto.FieldDropDown
import com.zalmevex.apblib.formbuilder.dto.FieldSearchableText
import com.zalmevex.apblib.formbuilder.dto.Form
import com.zalmevex.apblib.formbuilder.dto.SSANData
import com.zalmevex.apblib.formbuilder.task.FetchDropDownDataTask
import com.zalmevex.apblib.formbuilder.task.FetchFormDataTask
import com.zalmevex.apblib.formbuilder.task.FetchSSANDataTask
import com.zalmevex.apblib.formbuilder.task.FetchSSANDependentDataTask
import com.zalmevex.apblib.formbuilder.task.PostFormDataTask
import com.zalmevex.apblib.formbuilder.utils.FormConstants.FIELD_LAYOUT
import com.zalmevex.apblib.formbuilder.utils.FormConstants.TYPE
import com.zalmevex.apblib.formbuilder.viewholder.ItemVH
import com.zalmevex.apblib.recylerview.FeedItem
import com.zalmevex.apblib.recylerview.FeedItemList
import com.zalmevex.apblib.recylerview.interfaces.VHClickable
import com.zalmevex.apblib.recylerview.util.ItemTypeHandler
import com.zalmevex.apblib.recylerview.util.ItemTypeHandler.ItemViewType
import com.zalmevex.apblib.recylerview.util.ItemTypeHandler.ItemViewType.*
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.util.setViewVisibility
import com.android.volley.VolleyError
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.google.gson.Gson
import com.google.zxing.Result
import com.squareup.otto.Subscribe
import java.util.ArrayList
import java.util.HashMap
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.json.JSONException
import org.json.JSONObject

/**
 * Takes several roles at once: list item clicks come through VHClickable, form events through the
 * FormBuilder listener, back presses through BackPressHandler, flashlight taps through
 * OnClickListener, and decoded QR codes through the ZXing ResultHandler.
 */
class FragmentCashPickup : Fragment(), VHClickable, FormBuilder.OnFormBuilderListener,
    BackPressHandler, View.OnClickListener, ZXingScannerView.ResultHandler {
    /**
     * Used only as the tag for debug logs in onSSANDependentDataResponse.
     */
    val TAG: String = "FragmentTabUtilityInsurance"

    /**
     * Stays null until a start button is tapped while the arguments hold form_id. After that it is
     * passed to every task and to the summary bundle.
     */
    private var contextPath: String? = null
    /**
     * Stack of form ids for the pages shown after the first one. onFormDataResponse pushes onto it
     * and isLatestFormRemoved pops from it. The first-level form is never pushed, so an empty list
     * means the first page is showing.
     */
    private val nextPageFormList = ArrayList<String>()
    private var mFormBuilder: FormBuilder? = null
    private var mFormGenericListAdapter: GenericListAdapter? = null
    private var mRecyclerView: RecyclerView? = null
    private var mFormTitle: TextView? = null
    private var btn_cp_initiate_tran: Button? = null
    private var btn_cash_denial: Button? = null
    private var ll_cash_denial_option: LinearLayout? = null
    /**
     * Starts true and is set again for each new page. The next adapter update that has items
     * scrolls to position 0 and clears it, so the list jumps to the top once per page.
     */
    private var scrollToTop = true
    /**
     * When not empty, dropdown and SSAN responses for form "1" preselect the entry whose label
     * matches this text, ignoring case.
     */
    private var mLastTransactionMerchant: String? = null
    /**
     * Set by the two start buttons. When true, onSSANDataResponse keeps only entries whose
     * enableCD is "true". Routing in showCashPickupSummary and onFormDataResponse reads the
     * preference copy instead.
     */
    private var mCashDenial = false

    /**
     * The searchable field that last asked for dependent data. onSSANDependentDataResponse applies
     * the first returned entry to this field's id. It is not cleared, so later responses use the
     * same field.
     */
    private var selectedSSAN: FieldSearchableText? = null

    /**
     * Tells onFormDataResponse how to treat the next Form. True, set by onFormBuilderGetNewForm,
     * means it is a follow-up page. False means it is a first-level form. It is reset after every
     * response and by fetchCashPickupListData.
     */
    private var showNewForm = false

    /**
     * Blocks onFormBuilderFetchDropDownData from starting another request until
     * onDropDownFetchDataResponse clears it.
     */
    private var isDataFetched = false
    /**
     * Set when the Scan QR button is tapped. onStop tears down the camera only when this is true.
     */
    private var isScan: Boolean? = false

    /**
     * contentFrame, flashlight and scannerView are bound in initViews. mScannerView is created
     * each time camera access is available and a scan begins.
     */
    lateinit var contentFrame: ViewGroup
    lateinit var mScannerView: ZXingScannerView
    lateinit var flashlight: AppCompatButton
    lateinit var scannerView: LinearLayoutCompat
    /**
     * Holds the tag of the tapped Scan QR button. handleResult casts it back to Field to fill and
     * post it.
     */
    lateinit var qrView: Any


    companion object {
        private const val INSURANCE_PAYMENT = "InsPymnt"
        /**
         * Request code that onRequestPermissionsResult matches to resume the scan after the
         * permission prompt.
         */
        val REQUEST_CAMERA_RESULT = 1

    }


    /**
     * If camera permission is missing, this only asks for it and the scan continues in
     * onRequestPermissionsResult. Otherwise it builds a new scanner view, adds it to contentFrame,
     * shows the container, registers this fragment as the result handler and starts the camera.
     * Each call adds a fresh view, and handleResult clears contentFrame afterwards.
     */
    private fun askCameraPermissions() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_RESULT)
        } else {
            mScannerView = ZXingScannerView(activity)
            contentFrame.addView(mScannerView)
            scannerView.visibility = View.VISIBLE
            mScannerView.setResultHandler(this)
            mScannerView.startCamera()
        }
    }

    /**
     * Shows the loading dialog and loads the form on the default executor. The Form comes back
     * through the bus to onFormDataResponse, which dismisses the dialog.
     */
    private fun fetchCashPickupListData(formId: String?) {
        DialogUtil.showLoadingDialog(context)
        ThreadUtils.getDefaultExecutorService()
            .submit(FetchFormDataTask(formId, contextPath))
        // Clearing the flag makes the response load as a first-level form through setFormData, not
        // as a next page.
        showNewForm = false
    }

    /**
     * The result comes back as an SSANDependentDataResponse event and is applied to selectedSSAN.
     */
    private fun fetchDependentFieldData(url: String) {
        DialogUtil.showLoadingDialog(context)
        ThreadUtils.getDefaultExecutorService()
            .submit(FetchSSANDependentDataTask(contextPath, url))
    }

    /**
     * Returns true when this method has already handled the submission, either by opening the PAN
     * dialog or by showing an error, so onFormBuilderPostForm skips the summary. Example: amount
     * "60000.75" becomes 60000, which is over 50000. With isPanReq "TRUE", no panNumber and a
     * panCardName present, the dialog opens and the result is true. Amount "50000.9" becomes
     * 50000, which is not over the limit, so the result is false. An unparsable amount shows the
     * default error and returns false.
     */
    private fun implementingPanFlow(inputData: HashMap<String?, String?>, url: String): Boolean {
        try {
            if (inputData.containsKey("amount") && !TextUtils.isEmpty(inputData["amount"])) {
                // Parsing as a double and then calling toLong drops the fraction toward zero
                // before comparing with the limit.
                val amount: Long = java.lang.Double.valueOf(inputData["amount"]!!).toLong()
                if (amount > 50000) {
                    if (inputData.containsKey("isPanReq") && inputData["isPanReq"].equals(
                            "true",
                            ignoreCase = true
                        )
                    ) {
                        // Applies only while no PAN has been entered. The dialog's listener goes
                        // straight to the summary, so this check does not run again for the same
                        // submission.
                        if (!inputData.containsKey("panNumber") || TextUtils.isEmpty(inputData["panNumber"])) {
                            if (inputData.containsKey("panCardName") && !TextUtils.isEmpty(
                                    inputData["panCardName"]
                                )
                            ) {
                                openPanDialog(inputData, url)
                            } else {
                                onFormBuilderShowError(getString(R.string.amount_max))
                            }
                            return true
                        }
                    }
                }
            }
        } catch (ignored: NumberFormatException) {
            onFormBuilderShowError(getString(R.string.message_default_error))
        }
        return false
    }

    /**
     * Binds the views and gets the FormBuilder with this fragment as its listener. It also
     * attaches an empty adapter that later updates fill. The two buttons choose the mode, and both
     * read the same arguments before loading the first form. If the arguments lack form_id, the
     * option panel still hides but nothing loads.
     */
    private fun initViews() {
        mFormTitle =  requireView().findViewById(R.id.tv_form_title) as TextView
        mFormTitle!!.text = Resource.toString(R.string.cash_pickup_title)
        ll_cash_denial_option =  requireView().findViewById(R.id.ll_cash_denial_option) as LinearLayout
        btn_cp_initiate_tran =  requireView().findViewById(R.id.btn_cp_initiate_tran) as Button
        btn_cash_denial =  requireView().findViewById(R.id.btn_cp_cash_denial) as Button
        mRecyclerView =  requireView().findViewById(R.id.recycler_view) as RecyclerView

        //initMembers
        mFormBuilder = FormBuilder.getInstance(activity, this)

        //setAdapter
        mRecyclerView!!.layoutManager =
            LinearLayoutManager(context)
        mFormGenericListAdapter = GenericListAdapter(
            FeedItemList(),
            ItemTypeHandler.CONTRACT
        )
        // Clicks on list items, including post buttons, arrive in onViewHolderClicked.
        mFormGenericListAdapter!!.setVHClickCallback(this)
        mRecyclerView!!.adapter = mFormGenericListAdapter

        contentFrame =requireView().findViewById(R.id.content_frame);
        flashlight =requireView().findViewById(R.id.switch_flashlight);
        scannerView=requireView().findViewById(R.id.scannerView);
        flashlight.setOnClickListener(this)

        // The choice panel stays visible until the user picks transaction or denial.
        ll_cash_denial_option!!.setViewVisibility(true)
        btn_cp_initiate_tran!!.setOnClickListener(View.OnClickListener {
            mCashDenial = false
            // The preference value, not mCashDenial, decides routing in showCashPickupSummary and
            // the removal of the amount field in onFormDataResponse.
            APBSharedPrefrenceUtil.setCpDenialStatus(false)
            ll_cash_denial_option!!.setViewVisibility(false)
            if (arguments != null && requireArguments().containsKey("form_id")) {
                val formId = requireArguments().getString("form_id")
                contextPath = requireArguments().getString("form_builder_context_path")
                mLastTransactionMerchant = requireArguments().getString("lastTransactionMerchant")
                fetchCashPickupListData(formId)
            }
        })

        btn_cash_denial!!.setOnClickListener(View.OnClickListener {
            mCashDenial = true
            APBSharedPrefrenceUtil.setCpDenialStatus(true)
            ll_cash_denial_option!!.setViewVisibility(false)
            mFormTitle!!.text = Resource.toString(R.string.capture_cash_denial)
            if (arguments != null && requireArguments().containsKey("form_id")) {
                val formId = requireArguments().getString("form_id")
                contextPath = requireArguments().getString("form_builder_context_path")
                mLastTransactionMerchant = requireArguments().getString("lastTransactionMerchant")
                fetchCashPickupListData(formId)
            }

        })
    }

    /**
     * Compares amount with overDueAmount using the rule named by checkAmount. If any of the three
     * values is empty, the check passes. Example: with rule LT, amount "500" and overdue "500",
     * the test 500 >= 500 is true, so the LT error is shown and the result is false. Rule LTE with
     * the same numbers passes. An unparsable number shows the default error and returns false.
     */
    private fun isAmountValidated(inputData: HashMap<String?, String?>): Boolean {
        try {
            if (inputData.containsKey("checkAmount") && !TextUtils.isEmpty(
                    inputData["checkAmount"]
                )
                && !TextUtils.isEmpty(inputData["amount"]) && !TextUtils.isEmpty(
                    inputData["overDueAmount"]
                )
            ) {
                // Any rule other than the four handled below leaves the check passed.
                when (AmountOverDueValidation.getValidation(inputData["checkAmount"])) {
                    AmountOverDueValidation.LT -> {
                        if (inputData["amount"]!!.toDouble() >= inputData["overDueAmount"]!!
                                .toDouble()
                        ) {
                            onFormBuilderError(getString(R.string.amount_overdue_validation_lt))
                            return false
                        }
                    }
                    AmountOverDueValidation.LTE -> {
                        if (inputData["amount"]!!.toDouble() > inputData["overDueAmount"]!!
                                .toDouble()
                        ) {
                            onFormBuilderError(getString(R.string.amount_overdue_validation_lte))
                            return false
                        }
                    }
                    AmountOverDueValidation.GT -> {
                        if (inputData["amount"]!!.toDouble() <= inputData["overDueAmount"]!!
                                .toDouble()
                        ) {
                            onFormBuilderError(getString(R.string.amount_overdue_validation_gt))
                            return false
                        }
                    }
                    AmountOverDueValidation.GTE -> {
                        if (inputData["amount"]!!.toDouble() < inputData["overDueAmount"]!!
                                .toDouble()
                        ) {
                            onFormBuilderError(getString(R.string.amount_overdue_validation_gte))
                            return false
                        }
                    }
                    else -> {
                    }
                }
            }
        } catch (ignored: NumberFormatException) {
            onFormBuilderShowError(getString(R.string.message_default_error))
            return false
        }
        return true
    }

    /**
     * Adds CashPickupDenialReason over frag_container with back-stack name "Summary". Because it
     * uses add, this fragment stays underneath and comes back on back press. Nothing happens when
     * bundle is null.
     */
    private fun openCashDenialFragment(bundle: Bundle?) {
        val fragment: Fragment =CashPickupDenialReason()
        if (bundle != null) {
            fragment.arguments = bundle
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.frag_container, fragment, "Summary")
                .addToBackStack("Summary")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
        }
    }

    /**
     * The dialog gets the same map and the unique reference. When a PAN is entered, the listener
     * stores it under panNumber and opens the summary directly, so the PAN check does not run
     * again.
     */
    private fun openPanDialog(inputData: HashMap<String?, String?>, url: String) {
        val panDialog = PANDialog()
        panDialog.setListener { panNo: String? ->
            inputData["panNumber"] = panNo
            showCashPickupSummary(inputData, url)
        }
        val bundle = Bundle()
        bundle.putSerializable("EXTRA_SUMMARY_DATA", inputData)
        bundle.putSerializable("EXTRA_UNIQUE_REFERENCE", mFormBuilder!!.getUniqueReference())
        panDialog.setArguments(bundle)
        panDialog.show(requireActivity().getSupportFragmentManager(), "PANDialog")
    }

    /**
     * Works like openCashDenialFragment but opens CashPickupSummaryFragmentK. Both share the
     * "Summary" tag and back-stack name.
     */
    private fun openSummaryFragment(bundle: Bundle?) {
        val fragment: Fragment = CashPickupSummaryFragmentK()
        if (bundle != null) {
            fragment.arguments = bundle
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.frag_container, fragment, "Summary")
                .addToBackStack("Summary")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
        }
    }

    /**
     * Callers set showNewForm beforehand, so a Form that arrives after this post is shown as the
     * next page.
     */
    private fun postFormData(formUrl: String, inputData: HashMap<String?, String?>) {
        DialogUtil.showLoadingDialog(context)
        val bundle = Bundle()
        bundle.putSerializable("USER_FORM_DATA", inputData)
        ThreadUtils.getDefaultExecutorService()
            .submit(PostFormDataTask(formUrl, inputData as HashMap<String, String>, contextPath))
    }

    /**
     * Packs the submitted values, the submit URL, the context path and FormBuilder's message,
     * summary and unique reference data into one bundle. In denial mode the denial-reason screen
     * opens with no amount check. Otherwise the summary opens only if isAmountValidated passes,
     * and that method shows its own error when it fails.
     */
    private fun showCashPickupSummary(inputData: HashMap<String?, String?>, url: String) {
        val cmsDataMap = mFormBuilder!!.getMsgDataMap()
        val cmssummaryDataMap = mFormBuilder!!.getFormSummaryDataMap()
        val uniqueReference = mFormBuilder!!.getUniqueReference()
        val bundle = Bundle()
        bundle.putSerializable("EXTRA_SUMMARY_DATA", inputData)
        bundle.putString("form_submit_url", url)
        bundle.putString("form_builder_context_path", contextPath)
        bundle.putInt("EXTRA_FORM_TYPE", 2)
        bundle.putSerializable("EXTRA_MSG_MAP", cmsDataMap)
        bundle.putSerializable("EXTRA_CMS_SUMMARY", cmssummaryDataMap)
        bundle.putSerializable("EXTRA_UNIQUE_REFERENCE", uniqueReference)
        val isDenialCash = APBSharedPrefrenceUtil.getCpDenialStatus()
        if (isDenialCash) {
            openCashDenialFragment(bundle)
        } else if (isAmountValidated(inputData)) {
            openSummaryFragment(bundle)
        }
    }

    override fun handleResult(rawResult: Result?) {
        val value=rawResult!!.text


        // 100 is the top of ToneGenerator's volume range.
        val toneGenerator =  ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        toneGenerator.startTone(24, 200);
        vibrate(requireView())
        // The camera is stopped and the handler removed before posting, so a second decode cannot
        // trigger another submission. The scanner views are then removed and the container hidden.
        mScannerView.stopCamera()
        mScannerView.setResultHandler(null)
        contentFrame.removeAllViews()
        scannerView.visibility = View.GONE

        if (value!= null) {
            // Only a Scan QR button triggers the post. The scanned text goes into every field
            // labelled QR_String across all forms in FormBuilder.mFormArrayList and into the
            // button's own value. Then clickPostButton submits as if the button had been tapped.
            if ((qrView as Field).getLabel().equals("Scan QR", ignoreCase = true)) {
                FormBuilder.mFormArrayList.forEach {
                    it.fields.forEach { field ->
                        if (field.getLabel().equals("QR_String", ignoreCase = true)) {
                            field.value = rawResult.text
                        }
                    }
                }
                (qrView as Field).value = rawResult.text.toString()
                mFormBuilder!!.clickPostButton(qrView as Field, contextPath)

            }
        } else {
            Util.showErrorAlert(requireContext(), getString(R.string.something_went_wrong))
            mScannerView.setResultHandler(null)
        }

        if (value==null){
            Util.showErrorAlert(requireContext(), getString(R.string.something_went_wrong))

        }
        if (value.isEmpty()) {
            Util.showErrorAlert(requireContext(), getString(R.string.something_went_wrong))
        }


    }

    /**
     * Reading this property has a side effect: each read pops one page. Example: with [A, B], B is
     * removed, one page is left, removeLatestForm(true) is called and the result is true. With
     * [A], A is removed, removeLatestForm(false) is called and the result is true. With an empty
     * list nothing happens and the result is false.
     */
    val isLatestFormRemoved: Boolean
        get() {
            var Islastform = false
            if (nextPageFormList.size > 0) {
                nextPageFormList.removeAt(nextPageFormList.size - 1)
                Islastform = false
                if (nextPageFormList.size > 0) {
                    Islastform = true
                }
                mFormBuilder!!.removeLatestForm(Islastform)
                Islastform = true
            }
            return Islastform
        }

    /**
     * A false result means no page was popped, so the host handles the back press itself.
     */
    override fun onBackPress(): Boolean {
        return isLatestFormRemoved
    }

    /**
     * Volley errors posted on the bus close the loading dialog and show the error's text. A null
     * error only closes the dialog.
     */
    @Subscribe
    fun onBillPayError(error: VolleyError?) {
        DialogUtil.dismissLoadingDialog()
        if (error != null) {
            onFormBuilderShowError(error.toString())
        }
    }

    override fun onClick(v: View?) {
        if(v != null){
            when(v.id){
                R.id.switch_flashlight -> {
                    // The button label shows the next action: while the flash is on it reads "Turn
                    // Off Flash", and each tap switches both the flash and the label.
                    if (mScannerView.flash){
                        flashlight.setText("Turn On Flash")
                        mScannerView.flash = false
                    }else{
                        mScannerView.flash = true
                        flashlight.setText("Turn Off Flash")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registering here and unregistering in onDestroyView ties bus delivery to the view's
        // lifetime. The subscribers use the view for snackbars.
        BusProvider.getInstance().register(this)
        return inflater.inflate(R.layout.frag_utility_insurance, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }

    /**
     * Clears isDataFetched first, so the next dropdown request can start even when this response
     * is an error. A non-zero code shows the server message and stops. Otherwise the values are
     * set, the merchant may be preselected, and the form is invalidated.
     */
    @Subscribe
    fun onDropDownFetchDataResponse(dropdownData: DropdownData?) {
        isDataFetched = false
        DialogUtil.dismissLoadingDialog()
        if (dropdownData!!.code != 0) {
            Util.showSnackBar(view, dropdownData.messageText)
            return
        }

        mFormBuilder!!.setDropDownData(dropdownData.fieldId, dropdownData.dropDownValueList)

        if (!TextUtils.isEmpty(mLastTransactionMerchant)) {
            val field: Field? = mFormBuilder!!.getField(dropdownData.fieldId)
            // The response's fieldId must name a FieldDropDown, because the cast throws for any
            // other type or null.
            val fieldDropDown = field as FieldDropDown

            // Preselection happens only on form "1". The first label that matches, ignoring case,
            // sets both the position and the selected item.
            if (mFormBuilder!!.getFormId(fieldDropDown) == "1") {
                for (i in dropdownData.dropDownValueList.indices) {
                    if (!TextUtils.isEmpty(dropdownData.dropDownValueList[i].label) && dropdownData.dropDownValueList[i].label.equals(
                            mLastTransactionMerchant, ignoreCase = true
                        )
                    ) {
                        fieldDropDown.selectedPosition = i
                        fieldDropDown.setDropdownDataSelect(dropdownData.dropDownValueList[i])

                        break
                    }
                }
            }
        }

        mFormBuilder!!.invalidateForm()
    }

    /**
     * Any form loaded this way is treated as first-level data, because fetchCashPickupListData
     * clears showNewForm.
     */
    override fun onFetchFormData(label: String, id: String) {
        fetchCashPickupListData(id)
    }

    /**
     * Keeps the requesting field for the response handler, then fetches on the UI thread because
     * the loading dialog touches views.
     */
    override fun onFetchSearchableDependentFieldData(searchableText: FieldSearchableText, url: String) {
        selectedSSAN = searchableText
        requireActivity().runOnUiThread { fetchDependentFieldData(url) }
    }

    /**
     * A messageText of zero or one character falls back to the generic unable-to-fetch-bill text.
     */
    @Subscribe
    fun onFethBillError(jsonObject: JSONObject) {
        onFormBuilderShowError(
            if (jsonObject.optString("messageText")
                    .length <= 1
            ) getString(R.string.unable_to_fetch_bill) else jsonObject.optString("messageText")
        )
    }

    /**
     * Plain String events on the bus also reach the error snackbar through this method.
     * isAmountValidated calls it directly.
     */
    @Subscribe
    fun onFormBuilderError(error: String) {
        onFormBuilderShowError(error)
    }

    /**
     * The request and the flag update are posted to the UI thread together. The flag stays set
     * until onDropDownFetchDataResponse runs.
     */
    override fun onFormBuilderFetchDropDownData(fieldId: String, url: String) {
        if (!isDataFetched) {
            requireActivity().runOnUiThread {
                DialogUtil.showLoadingDialog(context)
                ThreadUtils.getDefaultExecutorService()
                    .submit(
                        FetchDropDownDataTask(
                            fieldId,
                            url,
                            contextPath
                        )
                    )
                isDataFetched = true
            }
        }
    }

    /**
     * FormBuilder may call from another thread, so the fetch moves to the UI thread first.
     */
    override fun onFormBuilderFetchFormData(formId: String) {
        requireActivity().runOnUiThread { fetchCashPickupListData(formId) }
    }

    /**
     * The result comes back on the bus as SSANData and is handled in onSSANDataResponse.
     */
    override fun onFormBuilderFetchSSANData(fieldId: String, url: String) {
        DialogUtil.showLoadingDialog(context)
        ThreadUtils.getDefaultExecutorService()
            .submit(FetchSSANDataTask(fieldId, url, contextPath))
    }

    /**
     * Marks the Form returned by this post as the next page.
     */
    override fun onFormBuilderGetNewForm(url: String, param: HashMap<String?, String?>) {
        showNewForm = true
        DialogUtil.showLoadingDialog(activity)
        postFormData(url, param)
    }

    /**
     * Turns each visible field into a list item by input type. Example: TEXT, DROPDOWN and SUBMIT
     * become FORM_ITEM_EDIT_TEXT, FORM_ITEM_DROP_DOWN and FORM_ITEM_POST_BUTTON. CHECKBOX_DESC
     * fields are left out. Unlisted types become a two-column edit text when the layout is
     * TWO_COLUMN, otherwise a single edit text. The list is built first and then handed to the
     * adapter on the UI thread.
     */
    override fun onFormBuilderInvalidateList(visibleFieldList: ArrayList<Field>) {
        val items = FeedItemList()
        for (field in visibleFieldList) {
            when (field.inputType) {
                TYPE.TEXT, TYPE.NUMERIC -> items.addItem(
                    FeedItem(
                        FORM_ITEM_EDIT_TEXT.name,
                        field
                    )
                )
                TYPE.SEARCHABLE_TEXT, TYPE.SEARCHABLE_NUMERIC -> items.addItem(
                    FeedItem(
                        FORM_ITEM_SAN.name,
                        field
                    )
                )
                TYPE.SPECIAL_SEARCHABLE_TEXT, TYPE.SPECIAL_SEARCHABLE_NUMERIC -> items.addItem(
                    FeedItem(
                        FORM_ITEM_SSAN.name,
                        field
                    )
                )
                TYPE.DROPDOWN -> items.addItem(
                    FeedItem(
                        FORM_ITEM_DROP_DOWN.name,
                        field
                    )
                )
                TYPE.CALENDER -> items.addItem(
                    FeedItem(
                        FORM_ITEM_CALENDER.name,
                        field
                    )
                )
                TYPE.RADIO -> items.add(FeedItem(FORM_ITEM_RADIO_BUTTON.name, field))
                TYPE.CHECKBOX -> items.add(FeedItem(FORM_BUILDER_CHECKBOX.name, field))
                // checkbox descriptions are not shown as list items
                TYPE.CHECKBOX_DESC -> {
                }
                TYPE.SEARCHABLE_DROPDOWN -> items.addItem(
                    FeedItem(
                        ItemViewType.FORM_ITEM_SEARCHABLE_DROPDOWN.name,
                        field
                    )
                )
                // All three types render as post buttons, whose taps go through
                // onViewHolderClicked to clickPostButton or the scanner.
                TYPE.FETCH, TYPE.SUBMIT, TYPE.DENIALFETCH -> items.addItem(
                    FeedItem(
                        FORM_ITEM_POST_BUTTON.name,
                        field
                    )
                )
                TYPE.RADIOGROUP -> items.add(FeedItem(ItemViewType.FORM_ITEM_RADIO_GROUP.name,
                    field
                ))
                TYPE.CHECKBOXGROUP -> items.add(FeedItem(ItemViewType.FORM_ITEM_CHECKBOX_GROUP.name,
                    field
                ))
                TYPE.DENOMINATION -> items.addItem(
                    FeedItem(
                        FORM_ITEM_DENOMINATION_TABLE.name,
                        field
                    )
                )
                TYPE.DENIAL_MSG -> items.addItem(
                    FeedItem(
                        FORM_DEMAIK_FETCH.name,
                        field
                    )
                )
                TYPE.ITERATIVE_FETCH -> items.add(FeedItem(ItemViewType.FORM_ITEM_ITERATIVE_FETCH.name,
                    field
                ))
                // Calculative groups also get FormBuilder's formDataMap, so the item can work from
                // the values entered elsewhere in the form.
                TYPE.CALCULATIVEGROUP -> items.add(FeedItem(ItemViewType.FORM_ITEM_CALCULATIVE_GROUP.name,
                    field, mFormBuilder!!.formDataMap
                ))
                else -> if (field.fieldLayout == FIELD_LAYOUT.TWO_COLUMN) {
                    items.addItem(
                        FeedItem(
                            FORM_ITEM_EDIT_TEXT_2.name,
                            field
                        )
                    )
                } else {
                    items.addItem(
                        FeedItem(
                            FORM_ITEM_EDIT_TEXT.name,
                            field
                        )
                    )
                }
            }
        }
        // The adapter update and scrolling must happen on the UI thread, because this callback may
        // come from a background task.
        requireActivity().runOnUiThread {
            mFormGenericListAdapter!!.updateItems(items)
            if (scrollToTop) {
                if (mFormGenericListAdapter!!.itemCount > 0) {
                    mRecyclerView!!.scrollToPosition(0)
                    scrollToTop = false
                }
            }
        }
    }

    /**
     * The PAN check runs first. The summary opens only when that check did not already handle the
     * submission.
     */
    override fun onFormBuilderPostForm(url: String, param: HashMap<String?, String?>) {
        if (!implementingPanFlow(param, url)) {
            showCashPickupSummary(param, url)
        }
    }

    override fun onFormBuilderShowDropDownOption(
        fieldId: String,
        dropDownOption: HashMap<String?, String?>,
        tag: String
    ) {
    }

    override fun onFormBuilderFilterSSANData(
        fieldId: String,
        dropDownOption: ArrayList<String?>,
        tag: String
    ) {

    }

    /**
     * Every error path ends here, so any open loading dialog is closed before the snackbar shows.
     */
    override fun onFormBuilderShowError(errorMessage: String) {
        DialogUtil.dismissLoadingDialog()
        Util.showSnackBar(view, errorMessage)
    }

    /**
     * A null Form or a non-zero code resets showNewForm and shows a message, except that a null
     * Form shows nothing. A successful next page is pushed onto nextPageFormList, has its amount
     * field removed in denial mode, and is shown with showCurrentFormData. Anything else loads as
     * first-level data.
     */
    @Subscribe
    fun onFormDataResponse(form: Form?) {
        DialogUtil.dismissLoadingDialog()
        if (form == null || form.code != 0) {
            showNewForm = false
            if (form != null) {
                // A null messageText becomes the operator-data text, while an empty one is
                // replaced by the unable-to-fetch-bill text.
                val messageText = if (form.messageText != null)
                    form.messageText
                else
                    getString(
                        R.string.unable_to_fetch_operator_data
                    )
                if (messageText!!.isEmpty()) {
                    Util.showSnackBar(view, getString(R.string.unable_to_fetch_bill))
                } else {
                    Util.showSnackBar(view, messageText)
                }
            }
            return
        }

        if (showNewForm) {
            scrollToTop = true
            // Next pages must carry a non-null formId, because the back stack of pages is tracked
            // by id.
            nextPageFormList.add(form.formId!!)
            val isDenialCash = APBSharedPrefrenceUtil.getCpDenialStatus()

            // In denial mode only the first field whose postKey is exactly "amount" is removed.
            // Example: fields [name, amount, amount] become [name, amount].
            if (isDenialCash) {
                var i = 0
                while (i < form.fields.size) {
                    if (form.fields[i].postKey == "amount") {
                        form.fields.removeAt(i)
                        break
                    }
                    i++
                }
            }
            mFormBuilder!!.showCurrentFormData(form, form.type)
        } else {
            // this is the first transaction level
            mFormBuilder!!.setFormData(form, form.type)
        }
        showNewForm = false
    }

    /**
     * When access is granted, the scanner is set up the same way as in askCameraPermissions. A
     * denial, or an empty result from a cancelled prompt, sends the user toward the app settings
     * with a camera-permission message.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CAMERA_RESULT) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mScannerView = ZXingScannerView(activity)
                contentFrame.addView(mScannerView)
                scannerView.visibility = View.VISIBLE
                mScannerView.setResultHandler(this)
                mScannerView.startCamera()
            } else {
                PermissionUtil.openAppSetting(
                    activity,
                    getString(R.string.camera_permission_required)
                )
            }
        }
    }

    /**
     * Resize mode lets the form shift above the keyboard while visible. onStop sets it back to
     * ADJUST_NOTHING.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null) {
            requireActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * The event must not be null. A non-zero code shows the server message and stops.
     */
    @Subscribe
    fun onSSANDataResponse(data: SSANData?) {
        DialogUtil.dismissLoadingDialog()
        if (data!!.code != 0) {
            Util.showSnackBar(view, data.messageText)
            return
        }

        if (mCashDenial) {
            // The comparison is case-sensitive, so only the exact string "true" keeps an entry.
            // The list is refilled in place, so data keeps the same list object.
            val ssanDtoList = data.dropDownValueList.filter { it!!.enableCD == "true" }
            data.dropDownValueList.clear()
            data.dropDownValueList.addAll(ssanDtoList as MutableList<SSANData.SSANValues?>)
        }

        // If no entries are left, nothing is set and the form is not invalidated.
        if (data.dropDownValueList.size > 0) {
            mFormBuilder!!.setSSANValueData(data.fieldId, data.dropDownValueList)

            if (!TextUtils.isEmpty(mLastTransactionMerchant)) {
                val field = mFormBuilder!!.getField(data.fieldId)
                val fieldSearchableText = field as FieldSearchableText
                // Preselection happens only on form "1". The first label that matches, ignoring
                // case, becomes both the SSAN selection and the field's text.
                if (mFormBuilder!!.getFormId(fieldSearchableText) == "1") {
                    for (i in data.dropDownValueList.indices) {
                        if (!TextUtils.isEmpty(data.dropDownValueList[i].label) && data.dropDownValueList[i].label.equals(
                                mLastTransactionMerchant,
                                ignoreCase = true
                            )
                        ) {
                            fieldSearchableText.setSSANDataSelect(data.dropDownValueList[i])
                            fieldSearchableText.value = data.dropDownValueList[i].label
                            break
                        }
                    }
                }
            }

            mFormBuilder!!.invalidateForm()
        }
    }

    /**
     * Called with the server's response for SSAN dependent data.
     * @param response [SSANDependentDataResponse]
     */
    @Subscribe
    fun onSSANDependentDataResponse(response: SSANDependentDataResponse?) {
        DialogUtil.dismissLoadingDialog()
        // A null response or a missing responseDTO shows an error and stops here.
        if (response == null || response.responseDTO == null) {
            Util.showSnackBar(view, getString(R.string.server_error))
            return
        } else {
            // A non-zero code shows the server message. A null message falls back to the
            // operator-data text, and an empty one to the server-error text.
            if (response.code != 0) {
                val message =
                    if (response.messageText != null) response.messageText else getString(R.string.unable_to_fetch_operator_data)
                if (message!!.isEmpty()) {
                    Util.showSnackBar(view, getString(R.string.server_error))
                } else {
                    Util.showSnackBar(view, message)
                }
                return
            }
        }

        if (response.responseDTO?.data.isNullOrEmpty()) {
            Util.showSnackBar(view, getString(R.string.server_error))
            return
        }

        // Only the first dependent entry is used. If it lacks label or id, the selection is set
        // with those fields null.
        if (selectedSSAN != null) {
            // Only label and id are copied into JSON. Gson then builds an SSANValues from them,
            // which FormBuilder sets as the selection for the stored field's id.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("label", response!!.responseDTO?.data?.get(0)?.label)
                jsonObject.put("id", response.responseDTO?.data?.get(0)?.id)
            } catch (iae: JSONException) {
                LogUtils.debugLog(TAG, iae.message)
            } catch (npe: NullPointerException) {
                LogUtils.debugLog(TAG, npe.message)
            }
            val ssanValues: SSANData.SSANValues =
                Gson().fromJson(jsonObject.toString(), SSANData.SSANValues::class.java)
            if (mFormBuilder != null) mFormBuilder!!.setSANDataSelected(
                selectedSSAN!!.id,
                ssanValues
            )
        }
    }

    /**
     * The camera is stopped only if a scan was started and the scanner exists. isScan is never
     * reset, so every later stop repeats this. The soft-input mode is set back to ADJUST_NOTHING.
     */
    override fun onStop() {
        super.onStop()
        if(activity!= null){
            if(isScan == true && ::mScannerView.isInitialized){
                mScannerView.stopCamera()
                mScannerView.setResultHandler(null)
                scannerView.visibility = View.GONE
            }
            requireActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }


    }

    /**
     * initViews uses requireView, so it must run after the view exists, which this callback
     * guarantees.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * A post button passes its Field as the view tag. A label of "Scan QR" (any case) starts the
     * camera and remembers the field for handleResult. Every other label is submitted through
     * FormBuilder. The home button finishes the host activity.
     */
    override fun onViewHolderClicked(vh: ItemVH<*>?, view: View) {
        if (view.id == R.id.item_form_post_button_button_submit) {
            if (view.tag is Field) {
                Util.hideKeyboard(view)

                if ((view.tag as Field).getLabel().equals("Scan QR", ignoreCase = true)) {
                    askCameraPermissions()
                    qrView = view.tag
                    isScan = true
                } else {
                    mFormBuilder!!.clickPostButton(view.tag as Field, contextPath)
                }
            }
        } else if (view.id == R.id.btn_home) {
            requireActivity().finish()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Writes sum as text into every field whose postKey is "amount", across all forms in
     * FormBuilder.mFormArrayList. It also rebuilds each DenominationDTO field under postKey
     * "denomination" from the three lists. Null entries are skipped, keys are stored with
     * toString, and a repeated key keeps its last value. Example: lower notes (10, 3), coins (5,
     * 2) and higher notes (500, 1) give {"10":3}, {"5":2} and {"500":1}. The result is stored as
     * an object and as JSON in the field's value.
     */
    fun updateAmount(
        sum: Int,
        mField: List<DenominationDTO.FieldDenomination.LowerDenomination.LowerNotes?>,
        higher: List<DenominationDTO.FieldDenomination.HigherDenomination.Notes?>,
        lowerCoin: List<DenominationDTO.FieldDenomination.LowerDenomination.Coins?>,
        value: String
    ) {
        FormBuilder.mFormArrayList.forEach {
            it.fields.forEach { field ->
                if (field.getPostKey().equals("amount", ignoreCase = true)) {
                    field.value = sum.toString()
                }

                if (field.getPostKey().equals("denomination", ignoreCase = true)) {
                    if (field is DenominationDTO) {
                        val lowerDenomination = mutableMapOf<String,Int>()
                        val higherDenomination = mutableMapOf<String,Int>()
                        mField.forEach { notes ->
                            notes?.let {
                                lowerDenomination[it.key.toString()] = it.value
                            }
                        }

                        val lowerCoinMap = mutableMapOf<String,Int>()
                        lowerCoin.forEach { coins ->
                            coins?.let {
                                lowerCoinMap[it.key.toString()] = it.coinValue
                            }
                        }

                        higher.forEach { notes ->
                            notes?.let {
                                higherDenomination[it.key.toString()] = it.value
                            }
                        }
                        val denomination = DenominationDTO.FieldDenomination(
                            DenominationDTO.FieldDenomination.LowerDenomination(
                                lowerDenomination,
                                lowerCoinMap
                            ),
                            DenominationDTO.FieldDenomination.HigherDenomination(higherDenomination)
                        )
                        field.denominationGroupData = denomination
                        field.value = Gson().toJson(denomination)
                    }
                }
            }
        }
        // The refresh goes through FormBuilder.getInstance() instead of the mFormBuilder reference
        // held by this fragment.
        FormBuilder.getInstance().invalidateForm()
    }

    /**
     * Gives a tactile cue through the view's haptic feedback, which handleResult uses to confirm a
     * scan.
     */
    fun vibrate(view:View) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

}
