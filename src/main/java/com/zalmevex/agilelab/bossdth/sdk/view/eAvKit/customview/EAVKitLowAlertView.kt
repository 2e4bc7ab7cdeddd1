/*
 * A LinearLayout that shows a low-alert banner with a title, a description and a close icon. The
 * constructor inflates the layout into this view, onFinishInflate looks up the three child views,
 * and showAlert fills in the texts and connects the close icon to the caller's callback.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.EavAlertInfo

class EAVKitLowAlertView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * These stay null until bindViews runs from onFinishInflate, which runs when this view is
     * inflated from XML; showAlert's safe calls skip any view that is still null.
     */
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var closeButton: AppCompatImageView? = null

    init { inflateView(context) }

    private fun inflateView(context: Context?) {
        (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.mboss_view_eav_kit_low_alert, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    private fun bindViews(){
        titleView = findViewById(R.id.tvAlertTitle)
        descriptionView = findViewById(R.id.tvAlertDescription)
        closeButton = findViewById(R.id.ivCloseAlert)
    }

    fun showAlert(lowEAVAlertData: EavAlertInfo, onCloseBtnClickListener: () -> Unit){

        // A null title or description in EavAlertInfo falls back to the default low-alert string
        // resources.
        titleView?.text = lowEAVAlertData.alertTitle ?: context.getString(R.string.mboss_eav_low_alert_title)
        descriptionView?.text = lowEAVAlertData.alertDescription ?: context.getString(R.string.mboss_eav_low_alert_description)

        closeButton?.setOnClickListener { onCloseClicked(onCloseBtnClickListener, it) }
    }

    private fun onCloseClicked(onCloseBtnClickListener: () -> Unit, view: View?){
        onCloseBtnClickListener()
    }
}
