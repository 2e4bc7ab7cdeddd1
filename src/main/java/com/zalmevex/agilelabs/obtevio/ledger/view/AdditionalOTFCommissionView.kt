/*
 * Shows the additional OTF commission details, or a note in their place. The layout is inflated
 * into this view in the constructor, and the child views are looked up in onFinishInflate. setData
 * then either shows the note and hides the optional rows, or fills each optional row that has a
 * value.
 */
package com.zalmevex.agilelabs.obtevio.ledger.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion.LapuOTFCommissionResponse
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView

class AdditionalOTFCommissionView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    /**
     * This init block runs before the property initializers below it, and those initializers reset
     * every view field to null. That is why the lookups wait for onFinishInflate instead of
     * happening here.
     */
    init {
        inflateLayout(context)
    }

    /**
     * All view fields stay null until bindViews runs, and every use goes through a safe call, so
     * calling setData before then changes nothing.
     */
    private var additionalGroup: Group? = null
    private var additionalTitleText: RetailerTypefaceView? = null
    private var additionalCommissionText: RetailerTypefaceView? = null
    private var additionalTransactionIdText: RetailerTypefaceView? = null
    private var additionalDateTimeText: RetailerTypefaceView? = null
    private var noteText: RetailerTypefaceView? = null


    private fun inflateLayout(context: Context?) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // this : View (your view which extends ConstraintLayout)
        inflater.inflate(R.layout.additional_otf_commission_details_view, this)
    }

    private fun bindViews() {
        additionalGroup = findViewById(R.id.additional_commission_groups)
        additionalCommissionText = findViewById(R.id.additional_commission_amount_text)
        additionalTitleText = findViewById(R.id.additional_commission_title_text)
        additionalTransactionIdText = findViewById(R.id.additional_transaction_id_text)
        additionalDateTimeText = findViewById(R.id.additional_transaction_date_time_text)
        noteText = findViewById(R.id.notice)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    /**
     * A non-empty note takes priority: the commission, ID and date-time rows are hidden and left
     * unfilled. Only a null or empty note lets them be bound.
     */
    fun setData(response: LapuOTFCommissionResponse) {
        if (response.note.isNullOrEmpty()) {
            noteText?.visibility = View.GONE
            bindAdditionalFields(response)
        } else {
            noteText?.text = response.note
            noteText?.visibility = View.VISIBLE
            hideOptionalViews()
        }
    }

    /**
     * Each field is checked on its own, and a null field hides only its own view. Example:
     * commission 12.5, date-time null and an ID present show the commission group and the ID, and
     * hide the date-time.
     */
    private fun bindAdditionalFields(response: LapuOTFCommissionResponse) {
        if (response.additionalCommission != null) {
            additionalCommissionText?.run {
                text = context?.getString(
                    R.string.additional_commission_format,
                    response.additionalCommission
                )
            }
            additionalGroup?.visibility = View.VISIBLE
        } else {
            additionalGroup?.visibility = View.GONE
        }

        if (response.additionalTransactionDateTime != null) {
            additionalDateTimeText?.run {
                text = response.additionalTransactionDateTime
            }
            additionalDateTimeText?.visibility = View.VISIBLE
        } else {
            additionalDateTimeText?.visibility = View.GONE
        }
        if (response.additionalTransactionId != null) {
            additionalTransactionIdText?.run {
                text = context?.getString(
                    R.string.transaction_id_value,
                    response.additionalTransactionId
                )
            }
            additionalTransactionIdText?.visibility = View.VISIBLE
        } else {
            additionalTransactionIdText?.visibility = View.GONE
        }
    }

    private fun hideOptionalViews() {
        additionalGroup?.visibility = View.GONE
        additionalTransactionIdText?.visibility = View.GONE
        additionalDateTimeText?.visibility = View.GONE
    }

}
