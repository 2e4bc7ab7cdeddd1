/*
 * Shows cash-pickup denial reasons fetched from the server, lets the user pick one (and type
 * remarks when the pick is "Others"), then passes the earlier summary data plus the chosen reason
 * and option to CashPickupSummaryFragmentK. init runs after the view exists: it binds views,
 * starts the reasons request and copies the incoming maps and strings from the arguments. The
 * adapter reports picks through cashDenialReasonCapture, which together with the remarks watcher
 * writes mReason and mOption. onClick reads those two to validate and build the outgoing bundle,
 * and onDestroyView cancels a pending request.
 */
package com.zalmevex.apblib.cms.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.base.BackPressHandler
import com.zalmevex.apblib.cms.adapter.CMSCashDenialReasonAdaptor
import com.zalmevex.apblib.cms.dto.CashDenialDTO.CmsCashDenialDTO
import com.zalmevex.apblib.cms.dto.CashDenialDTO.DenialReason
import com.zalmevex.apblib.cms.interfaces.CmsCashDenialInterface
import com.zalmevex.apblib.cms.task.CMSCashDenialReasonsTask
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class CashPickupDenialReason : Fragment(), View.OnClickListener, BackPressHandler, CmsCashDenialInterface {
    private lateinit var llReasonDropdown: LinearLayout
    private lateinit var rvCashDenialReason: RecyclerView
    /**
     * Filled once from a successful response; the adapter is given this same list, so it holds the
     * rows shown.
     */
    private val lstCashDenialReasons : ArrayList<DenialReason> = ArrayList()
    /**
     * Valid option values from the response; onClick replaces any mOption not in this list with
     * "0".
     */
    private val lstCashDenialOptions : ArrayList<String> = ArrayList()
    private lateinit var cmsCashDenialReasonAdaptor : CMSCashDenialReasonAdaptor
    /**
     * Picked reason, or the typed remarks once the remarks field changes; empty means nothing
     * chosen yet.
     */
    private var mReason: String = ""
    private var mOption: String =""
    private lateinit var btnCashDenialConfirm :Button
    private lateinit var llRemarks: LinearLayout
    private lateinit var etCdRemarks :EditText
    private lateinit var formData: HashMap<String, String>
    private lateinit var msgDataMap: HashMap<String, String>
    private lateinit var summaryDataMap: HashMap<String, String>
    private var uniqueReference  = ""
    private var formSubmitUrl = ""
    /**
     * Kept so onDestroyView can cancel a request still running when the view goes away.
     */
    private var reasonsDisposable: Disposable? = null

    /**
     * Shows the loading dialog and subscribes; the dialog is closed in onSuccess or onError, or in
     * onDestroyView if the request is disposed first.
     */
    private fun getCashDenialReasons() {
        DialogUtil.showLoadingDialog(activity)
        val task =  CMSCashDenialReasonsTask()
        task.requestRx().subscribe(object : SingleObserver<CmsCashDenialDTO> {
            override fun onSubscribe(d: Disposable) {
                reasonsDisposable = d
            }

            override fun onSuccess(response: CmsCashDenialDTO) {
                DialogUtil.dismissLoadingDialog()
                // Status "0" means success; any other status hides the confirm button, so no
                // reason can be submitted.
                if (response.getMeta().status.equals("0")) {
                    lstCashDenialReasons.addAll(response.getData().getDenialReasons())
                    lstCashDenialOptions.addAll(response.getData().getOtpTriggerOptions())
                    setReasonsData()
                } else {
                    Util.showToastS(context,"Something Went Wrong!!")
                    btnCashDenialConfirm.visibility = View.GONE
                }
            }

            override fun onError(e: Throwable) {
                DialogUtil.dismissLoadingDialog()
                Util.showToastS(context,"Something Went Wrong!!")
            }
        })
    }

    /**
     * Runs from onViewCreated, so the lateinit views are bound here before their listeners are set
     * below.
     */
    private fun init(){
        if(view !=null){
            llReasonDropdown = requireView().findViewById(R.id.ll_reason_dropdown)
            rvCashDenialReason = requireView().findViewById(R.id.rv_cash_denial_reason)
            btnCashDenialConfirm = requireView().findViewById(R.id.btn_cashdenial_confirm)
            llRemarks = requireView().findViewById(R.id.ll_remarks)
            etCdRemarks = requireView().findViewById(R.id.et_cd_remarks)
        }
        llReasonDropdown.setOnClickListener(this)
        btnCashDenialConfirm.setOnClickListener(this)
        getCashDenialReasons()

        //get summary data from fragment arguments
        formData = HashMap()
        msgDataMap = HashMap()
        summaryDataMap = HashMap()
        val bundle = this.arguments
        if (bundle != null){
            // Only this key is checked; when it is absent every map stays empty and both strings
            // stay empty.
            if (bundle.containsKey("EXTRA_SUMMARY_DATA")) {
                formData = bundle.getSerializable("EXTRA_SUMMARY_DATA") as HashMap<String,String>
                msgDataMap = bundle.getSerializable("EXTRA_MSG_MAP") as HashMap<String,String>
                summaryDataMap = bundle.getSerializable("EXTRA_CMS_SUMMARY") as HashMap<String,String>
                formSubmitUrl = bundle.getString("form_submit_url", "")
                uniqueReference = bundle.getString("EXTRA_UNIQUE_REFERENCE", "")
            }
        }

        etCdRemarks.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit overwrites the picked reason with the whole remarks text, so after
                // "Others" the submitted reason is what the user typed.
                mReason = "$s"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Adds the summary on top of this fragment instead of replacing it and puts it on the back
     * stack, so Back returns here.
     */
    private fun openSummaryFragment(bundle: Bundle) {
        val fragment: Fragment = CashPickupSummaryFragmentK()
        fragment.arguments = bundle
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.add(R.id.frag_container, fragment, "CDReasons")
        transaction.addToBackStack("CDReasons")
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    /**
     * Registered per view; onDestroyView unregisters, keeping the two calls paired.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        BusProvider.getInstance().register(this)

        return inflater.inflate(R.layout.frag_cms_cp_denial_reason,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Called only after a successful fetch; this fragment is passed as the callback for picks.
     */
    private fun setReasonsData() {
        rvCashDenialReason.layoutManager = LinearLayoutManager(context)
        cmsCashDenialReasonAdaptor = CMSCashDenialReasonAdaptor(requireActivity(), lstCashDenialReasons,this)
        rvCashDenialReason.adapter = cmsCashDenialReasonAdaptor
    }

    /**
     * Null arguments keep the previous values; a null reason counts as not "Others", so remarks
     * are hidden. Picking another reason hides the remarks but leaves their text in the field.
     */
    override fun cashDenialReasonCapture(mReason: String?, mOption :String?) {
        if(mReason!=null){
            this.mReason = mReason
        }
        if(mOption!=null){
            this.mOption = mOption
        }
        if(mReason.equals("Others")){
            llRemarks.visibility = View.VISIBLE
        }else{
            llRemarks.visibility = View.GONE
        }
    }

    /**
     * Disposes only a request still running, and then closes the dialog that onSuccess or onError
     * would otherwise have closed.
     */
    override fun onDestroyView() {
        val disposable = reasonsDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
            DialogUtil.dismissLoadingDialog()
        }
        reasonsDisposable = null
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }

    override fun onClick(view: View) {
        var bundle = Bundle()
        if(view.id == R.id.btn_cashdenial_confirm){
            // Checked in order: nothing picked; an option but no reason; the reason still exactly
            // "Others", meaning no remarks typed yet. Only past all three is the summary opened.
            if(mReason.isEmpty() && mOption.isEmpty()){
                Toast.makeText(activity,getString(R.string.cash_denial_reason),Toast.LENGTH_LONG).show()
            }else if(mReason.isEmpty()){
                Toast.makeText(activity,getString(R.string.cash_denial_remarks),Toast.LENGTH_LONG).show()
            }else if(mReason.equals("Others")){
                Toast.makeText(activity,getString(R.string.cash_denial_remarks),Toast.LENGTH_LONG).show()
            }else{
                // For example, with options ["1","2"] and mOption "5" or empty, "0" is sent
                // instead.
                if(!lstCashDenialOptions.contains(mOption))
                    mOption = "0"
                //CASH DENIAL REASON
                summaryDataMap["CASH DENIAL REASON"]=mReason
                bundle.putSerializable("EXTRA_SUMMARY_DATA", formData)
                bundle.putString("form_submit_url", formSubmitUrl)
                bundle.putInt("EXTRA_FORM_TYPE", 2)
                bundle.putSerializable("EXTRA_MSG_MAP",msgDataMap)
                bundle.putSerializable("EXTRA_CMS_SUMMARY", summaryDataMap)
                bundle.putString("EXTRA_UNIQUE_REFERENCE", uniqueReference)
                bundle.putString("CASH DENIAL REASON",mReason)
                bundle.putString("CASH_DENIAL_OPTION",mOption)
                openSummaryFragment(bundle)
            }
        }
    }

    /**
     * Returning false leaves the back press to the caller's default handling.
     */
    override fun onBackPress(): Boolean {
        return false
    }
}
