/*
 * A confirmation dialog with yes and no buttons, whose title, optional description and action code
 * come from its arguments. Each click logs an analytics event, dismisses the dialog and then calls
 * the optional listener's onSubmitted or onCancelled. The action code decides whether events carry
 * linking or delinking journey and screen names.
 */
package com.zalmevex.apblib.dbt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.apblib.FragmentDialogAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentDbtMitigationBinding
import com.zalmevex.apblib.util.Util

class DialogMitigationDBT : FragmentDialogAPBBase(), View.OnClickListener {

    private var mMPinListener: OnSubmittedListener? = null
    private var binding: FragmentDbtMitigationBinding? = null

    private var mDbtAction: String? = null

    interface OnSubmittedListener {
        fun onSubmitted()
        fun onCancelled()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog can then be closed only through its two buttons.
        isCancelable = false
        binding = FragmentDbtMitigationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        val tf = Util.getTondoRegularTypeFace(context)
        binding?.tvTitle?.typeface = tf
        binding?.tvDescription?.typeface = tf

        binding?.btnDbtYes?.setOnClickListener(this)
        binding?.btnDbtNo?.setOnClickListener(this)

        arguments?.let {
            // If this argument is absent, the field stays null and isLinkingFlow returns false.
            mDbtAction = it.getString("dbtAction")
            binding?.tvTitle?.text = it.getString("title")
            val description = it.getString("description", "")
            // getString with a default returns "" when the key is missing, so an absent
            // description leaves the view's visibility as the layout sets it.
            if (description.isNotEmpty()) {
                binding?.tvDescription?.visibility = View.VISIBLE
                binding?.tvDescription?.text = it.getString("description", "")
            }

        }
    }


    override fun onClick(v: View) {
        if (v.id == R.id.btn_dbt_yes) {
            eventClick(FirebaseEventType.YES.name)
            // The dialog is dismissed before the listener is called. If no listener is set, the
            // click only dismisses.
            dismiss()
            if (null != mMPinListener) {
                mMPinListener!!.onSubmitted()
            }
        } else if (v.id == R.id.btn_dbt_no) {
            eventClick(FirebaseEventType.NO.name)
            dismiss()
            if (null != mMPinListener) {
                mMPinListener!!.onCancelled()
            }
        }
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return if (isLinkingFlow()) {
            FirebaseJourneyName.DBT_LINK
        } else {
            FirebaseJourneyName.DBT_DELINK
        }
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return if (isLinkingFlow()) {
            FirebaseScreenName.MITIGATION
        } else {
            FirebaseScreenName.CONFIRMATION
        }
    }

    /**
     * Any of three action codes counts as linking. Every other value, including null, gets the
     * delinking names.
     */
    private fun isLinkingFlow(): Boolean {
        return "FIRST_TIME_LINK" == mDbtAction || "DELINK_AND_LINK" == mDbtAction || "UNIFIED_LINK" == mDbtAction
    }

    fun setListener(listener: OnSubmittedListener?) {
        this.mMPinListener = listener
    }
}
