/*
 * Shows the base OTF commission details: the transaction date-time, the transaction ID and a list
 * of commission breakup entries. As in AdditionalOTFCommissionView, the layout is inflated in the
 * constructor and the child views are looked up in onFinishInflate. setData then fills the texts
 * and parses the breakup JSON into an ordered map that backs a RecyclerView adapter.
 */
package com.zalmevex.agilelabs.obtevio.ledger.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion.LapuOTFCommissionResponse
import com.zalmevex.agilelabs.obtevio.ledger.adapter.OTFCommissionBreakUpAdapter
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView
import org.json.JSONException
import org.json.JSONObject

class BaseOTFCommissionView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    init {
        inflateLayout(context)
    }

    private var transactionDateTimeText: RetailerTypefaceView? = null
    private var transactionIdText: RetailerTypefaceView? = null
    private var breakupRecyclerView: RecyclerView? = null

    private fun inflateLayout(context: Context?) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // this : View (your view which extends ConstraintLayout)
        inflater.inflate(R.layout.otf_commission_details_view, this)
    }

    private fun bindViews() {
        transactionDateTimeText = findViewById(R.id.transaction_date_time_text)
        transactionIdText = findViewById(R.id.transaction_id_text)
        breakupRecyclerView = findViewById(R.id.recycler_view_breakup)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    /**
     * A null date-time or ID leaves the text as it was instead of clearing it. If the breakup JSON
     * fails to parse, the exception is printed and no new adapter is set, so the list keeps
     * whatever it showed before.
     */
    fun setData(response: LapuOTFCommissionResponse) {
        if (response.transactionDateTime != null) {
            transactionDateTimeText?.text = response.transactionDateTime
        }
        if (response.transactionId != null) {
            transactionIdText?.text =
                context.getString(R.string.transaction_id_value, response.transactionId)
        }
        try {
            setAdapter(parseCommissionBreakup(response.commissionBreakup))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * Each call installs a fresh vertical layout manager and adapter, and the map's entries are
     * copied into a list in the map's iteration order.
     */
    private fun setAdapter(commissionBreakupMap: LinkedHashMap<String, Double>) {
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        breakupRecyclerView?.layoutManager = linearLayoutManager
        val breakupList = ArrayList(commissionBreakupMap.entries)
        val adapter = OTFCommissionBreakUpAdapter(breakupList)
        breakupRecyclerView?.adapter = adapter
    }

    /**
     * Reads every key of a JSON object as a double. For example, {"base":10,"bonus":2.5} gives
     * base=10.0 and bonus=2.5, and a null string gives an empty map. Malformed JSON or a
     * non-numeric value throws JSONException.
     */
    @Throws(JSONException::class)
    fun parseCommissionBreakup(
        jsonString: String?,
    ): LinkedHashMap<String, Double> {
        val breakupMap = LinkedHashMap<String, Double>()
        if (jsonString != null) {
            val jsonObj = JSONObject(jsonString)
            val it = jsonObj.keys()
            while (it.hasNext()) {
                val key = it.next() as String
                val value = jsonObj.getDouble(key)
                breakupMap[key] = value
            }
        }
        return breakupMap
    }


}
