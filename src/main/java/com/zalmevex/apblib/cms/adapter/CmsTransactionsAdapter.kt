/*
 * Runs a chain of CMS fund-transfer requests, one per list entry, and shows each entry's outcome
 * as a row in a RecyclerView. The constructor reads form data from the bundle and starts the first
 * transfer. Each response or error updates that entry's status and transaction id, refreshes its
 * row, and triggers the next request until the list is exhausted; then the summed amount of
 * accepted transfers is reported through the interface. Requests run one at a time, and the
 * position being processed is held in the companion's shared index.
 */
package com.zalmevex.apblib.cms.adapter

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.cms.dto.CmsFundTransferResponseDto
import com.zalmevex.apblib.cms.dto.CmsTransactionData
import com.zalmevex.apblib.cms.interfaces.CmsTransactionsInterface
import com.zalmevex.apblib.cms.task.CmsFundTransferTask
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.ItemCmsTransactionsBinding
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.android.volley.VolleyError
import com.google.gson.JsonObject
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Both drives the transfer sequence and binds rows, so the same list entries are mutated by the
 * network callbacks and read by onBindViewHolder.
 */
class CmsTransactionsAdapter(
    cmsTxnList: List<CmsTransactionData>,
    bundle: Bundle?,
    private val cmsTransactionsInterface: CmsTransactionsInterface
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read from EXTRA_FORM_DATA; fundTransfer dereferences it with !!, so the bundle must supply
     * it for any request to be built.
     */
    private var formData: HashMap<String, String>? = null
    /**
     * Read from EXTRA_MSG_MAP and iterated with !! when building reference1, so it must also be
     * present in the bundle.
     */
    private var msgDataMap: HashMap<String, String>? = null
    private var customerMobileNo: String? = null
    private var uniqueReference: String? = null

    private val cmsTransactionDataList: List<CmsTransactionData>
    /**
     * Sum of the "amount" field of entries whose response was successful and carried a txnRefNo;
     * status-2 entries are marked Pending but are not added.
     */
    private var successAmount = 0.0

    /**
     * The bundle is read before the first fundTransfer call because the request body is built from
     * these fields; cmsTxnList[currentFTIndex] requires a non-empty list and an index within its
     * range.
     */
    init {
        bundle?.run {
            formData = getSerializable("EXTRA_FORM_DATA") as HashMap<String, String>?
            msgDataMap = getSerializable("EXTRA_MSG_MAP") as HashMap<String, String>?
            customerMobileNo = getString("customer_mobile_no", "")
            uniqueReference = getString("EXTRA_UNIQUE_REFERENCE")
        }
        this.cmsTransactionDataList = cmsTxnList
        fundTransfer(cmsTxnList[currentFTIndex])
    }

    /**
     * The result is written into the entry at currentFTIndex rather than one passed in, which
     * holds only because a single request is in flight at a time.
     */
    private fun doFundTransfer(jsonObject: JsonObject) {
        CmsFundTransferTask(jsonObject).requestRx().subscribe(
            object : SingleObserver<CmsFundTransferResponseDto> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(cmsFundTransferResponseDto: CmsFundTransferResponseDto) {

                    val data = cmsTransactionDataList[currentFTIndex]
                    // The token from meta is stored whenever present, before and regardless of the
                    // success check.
                    cmsFundTransferResponseDto.meta?.let {
                        if (it.token != null) {
                            APBSharedPrefrenceUtil.putToken(it.token)
                        }
                    }
                    // Outcomes: success with txnRefNo gives Pending and counts the amount; success
                    // without it gives Failed; meta status 2 gives Pending with error details;
                    // anything else gives Failed.
                    if (APBCommonRestResponse<CmsFundTransferResponseDto.Data>(cmsFundTransferResponseDto).isSuccessful) {
                        if (cmsFundTransferResponseDto.data?.txnRefNo != null) {
                            data.prId = cmsFundTransferResponseDto.meta!!.prID
                            data.setphEnabledFlag(cmsFundTransferResponseDto.meta!!.phEnabledFlag)
                            data.setphDescription(cmsFundTransferResponseDto.meta!!.phDescription)
                            data.txnStatus = "Pending"
                            data.txnId = cmsFundTransferResponseDto.data!!.txnRefNo
                            // For example an amount of "250.50" adds 250.5; a missing or
                            // non-numeric amount throws inside onSuccess before finishFundTransfer
                            // is reached.
                            successAmount += data.fieldFormData["amount"]!!.toDouble()
                            data.amount = data.fieldFormData["amount"]
                        } else {
                            data.txnStatus = "Failed"
                        }
                    } else {
                        /*If status is 2*/
                        if (cmsFundTransferResponseDto.meta!!.status == 2) {
                            if (cmsFundTransferResponseDto.data?.txnRefNo != null) {
                                data.prId = cmsFundTransferResponseDto.meta!!.prID
                                data.setphEnabledFlag(cmsFundTransferResponseDto.meta!!.phEnabledFlag)
                                data.setphDescription(cmsFundTransferResponseDto.meta!!.phDescription)
                                data.txnId = cmsFundTransferResponseDto.data!!.txnRefNo
                            }
                            data.txnStatus = "Pending"
                            data.errorCode = cmsFundTransferResponseDto.metaCode
                            data.errorMessage = cmsFundTransferResponseDto.errorMessage
                        } else {
                            if (cmsFundTransferResponseDto.data?.txnRefNo != null) {
                                data.txnId = cmsFundTransferResponseDto.data!!.txnRefNo
                                data.errorCode = cmsFundTransferResponseDto.metaCode
                                data.errorMessage = cmsFundTransferResponseDto.errorMessage
                            }
                            data.txnStatus = "Failed"
                        }
                    }
                    // Called on every branch so the chain always moves on to the next entry.
                    finishFundTransfer()
                }

                // Any error, Volley or otherwise, marks the current entry Failed and continues the
                // chain.
                override fun onError(e: Throwable) {
                    val data = cmsTransactionDataList[currentFTIndex]
                    if (e is VolleyError) {
                        val restResponse = APBCommonRestResponse<Any>(e as Exception?)
                        data.txnStatus = "Failed"
                    } else {
                        data.txnStatus = "Failed"
                    }
                    finishFundTransfer()
                }
            }
        )
    }

    /**
     * The row is refreshed before the index advances so the changed entry is redrawn; with three
     * entries, the third completion makes the index 3 and fundTransferCompleted fires instead of a
     * new request.
     */
    private fun finishFundTransfer() {
        notifyItemChanged(currentFTIndex)
        currentFTIndex++
        if (currentFTIndex == cmsTransactionDataList.size) {
            cmsTransactionsInterface.fundTransferCompleted(successAmount)
        } else {
            nextFundTransfer(currentFTIndex)
        }
    }


    /**
     * Builds the request from fixed fields, the session id, per-entry fields, the reference
     * strings, then form data; a later addProperty with the same key replaces the earlier value,
     * so form data overrides entry fields of the same name.
     */
    private fun fundTransfer(data: CmsTransactionData) {
        var reference1 = ""
        val customerId = APBSharedPrefrenceUtil.getString("mobileNo", "")
        val jsonObject = JsonObject()
        jsonObject.addProperty("ver", Constants.DEFAULT_VERSION)
        jsonObject.addProperty("channel", "RAPP")
        jsonObject.addProperty("feId", "RAPP")
        if (formData!!["feSessionId"] != null) {
            jsonObject.addProperty("feSessionId", formData!!["feSessionId"])
        } else {
            jsonObject.addProperty(
                "feSessionId",
                Util.getInsuranceSessionId()
            )
        }
        jsonObject.addProperty("langId", "001")
        jsonObject.addProperty("apiMode", "REAL")
        jsonObject.addProperty("customerId", customerId)
        jsonObject.addProperty("assistCustId", customerMobileNo)
        jsonObject.addProperty("denomination", data.denominationJson)
        if (formData!!.containsKey("billerName")) {
            jsonObject.addProperty("reference2", formData!!["billerName"])
        }
        // The entry's own reference number takes precedence; the bundle's reference is the
        // fallback, and if both are empty no paymentRefNo is sent.
        if (!TextUtils.isEmpty(data.uniqueRefNo)) {
            jsonObject.addProperty("paymentRefNo", data.uniqueRefNo)
        } else if (!TextUtils.isEmpty(uniqueReference)) {
            jsonObject.addProperty("paymentRefNo", uniqueReference)
        }
        val fieldDataSet: Set<Map.Entry<String, String>> = data.fieldFormData.entries
        for ((key, value) in fieldDataSet) {
            jsonObject.addProperty(key, value)
        }
        // Bundle message pairs come first, then the entry's own, each as key##value joined by "#";
        // for example {a:1} then {b:2} gives "a##1#b##2".
        for ((key, value) in msgDataMap!!) {
            reference1 = if (TextUtils.isEmpty(reference1)) {
                getRefValue(key, value)
            } else "$reference1#${getRefValue(key, value)}"
        }
        for ((key, value) in data.fieldMsgFormData) {
            reference1 = if (TextUtils.isEmpty(reference1)) {
                getRefValue(key, value)
            } else "$reference1#${getRefValue(key, value)}"
        }
        jsonObject.addProperty("reference1", reference1)
        // The readable form of reference1; "a##1#b##2" becomes "a - 1, b - 2".
        jsonObject.addProperty("reference3", getReference3(reference1))
        // Empty values and keys containing customerId or cmsTxnData, in any case, are skipped, so
        // the customerId set above from preferences is kept.
        for ((key, value) in formData!!) {
            if (value.isNotEmpty() && !key.contains(
                    "customerId",
                    ignoreCase = true
                ) && !key.contains("cmsTxnData", ignoreCase = true)
            ) {
                jsonObject.addProperty(key, value)
            }
        }
        doFundTransfer(jsonObject)
    }

    private fun getRefValue(key: String, value: String): String {
        return "$key##$value"
    }

    private fun getReference3(refVar1: String): String {
        var mReference3 = refVar1
        // "##" must be replaced before "#", otherwise each pair separator would become ", , "
        // instead of " - ".
        mReference3 = mReference3.replace("##".toRegex(), " - ")
        mReference3 = mReference3.replace("#".toRegex(), ", ")
        return mReference3
    }

    /**
     * The bounds check means an index at or past the end starts no request.
     */
    private fun nextFundTransfer(index: Int) {
        if (index < cmsTransactionDataList.size) {
            fundTransfer(cmsTransactionDataList[index])
        }
    }

    override fun getItemCount(): Int {
        return cmsTransactionDataList.size
    }

    /**
     * Visibility is reset on every bind because recycled holders keep the previous row's state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.llstatusImage.visibility = View.GONE
        viewHolder.tvStatus.visibility = View.VISIBLE
        val data = cmsTransactionDataList[position]
        // The old listener is removed first so setting isChecked programmatically does not fire it
        // against another row's data.
        viewHolder.checkBox.setOnCheckedChangeListener(null)
        viewHolder.checkBox.isChecked = data.isChecked == true
        // Selection is disabled by default and enabled only in the Success branch below.
        viewHolder.checkBox.setEnabled(false)
        // The loop only matches the holder's current position, then writes the new state into the
        // entry captured at bind time.
        viewHolder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            val modelPosition = viewHolder.adapterPosition
            for (i in cmsTransactionDataList.indices) {
                if (i == modelPosition) {
                    if (isChecked) {
                        data.isChecked = true
                    } else {
                        data.isChecked = false
                    }
                }
            }
        }
        when (data.txnStatus) {
            "Failed" -> {
                viewHolder.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        APBLibApp.context,
                        R.color.red
                    )
                )
            }
            "Pending" -> {
                viewHolder.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        APBLibApp.context,
                        R.color.orange
                    )
                )
            }
            "Success" -> {
                viewHolder.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        APBLibApp.context,
                        R.color.green
                    )
                )
                viewHolder.checkBox.isEnabled = true
            }
            else -> {
                viewHolder.tvStatus.visibility = View.GONE
                viewHolder.llstatusImage.visibility = View.VISIBLE
            }
        }
        // The text is set even when tvStatus is hidden by the branch above.
        viewHolder.tvStatus.text = data.txnStatus
        viewHolder.tvStatus.setTypeface(null, Typeface.BOLD)
        viewHolder.tvTxnId.text = data.txnId
        viewHolder.tv_item_amount.text = data.amount
        viewHolder.tvData.text = data.valueResultScreen
    }

    /**
     * Inflated against the parent with attachToRoot false, so layout params come from the parent
     * and RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemCmsTransactionsBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Holds the row's views from the binding so onBindViewHolder can set them without lookups.
     */
    inner class ViewHolder(itemCmsTransactionsBinding: ItemCmsTransactionsBinding) :
            RecyclerView.ViewHolder(itemCmsTransactionsBinding.root) {
        var checkBox: CheckBox = itemCmsTransactionsBinding.checkBox
        var tvStatus: TextView = itemCmsTransactionsBinding.tvItemState
        var tvData: TextView = itemCmsTransactionsBinding.tvItemLabel
        var tvTxnId: TextView = itemCmsTransactionsBinding.tvItemTxnId
        var tv_item_amount: TextView = itemCmsTransactionsBinding.tvItemAmount
        var llstatusImage: LinearLayout = itemCmsTransactionsBinding.llstatusImage

    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every adapter instance; finishFundTransfer
         * advances it, and the constructor starts from whatever value it holds.
         */
        var currentFTIndex = 0
    }
}
