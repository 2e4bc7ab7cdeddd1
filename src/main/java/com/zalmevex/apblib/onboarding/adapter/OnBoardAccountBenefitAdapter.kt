/*
 * Shows each string of a benefit's information list as one row of text. When the benefit also has
 * a terms link, the matching terms phrase in the row becomes a bold, underlined tappable span.
 * Tapping it closes the host dialog and opens the link in WebviewActivity. Nothing shows until
 * updateData supplies data.
 */
package com.zalmevex.apblib.onboarding.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.WebviewActivity
import com.zalmevex.apblib.onboarding.dto.AccountBenefits
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.Util

/**
 * Adapter to show account benefits during onboarding
 */
class OnBoardAccountBenefitAdapter(val dialogFragment: DialogFragment) :
    RecyclerView.Adapter<OnBoardAccountBenefitAdapter.OnBoardAccountBenefitViewHolder>() {

    /**
     * Stays null until updateData is called, so the list starts with no rows.
     */
    private var accountBenefit: AccountBenefits? = null

    class OnBoardAccountBenefitViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val benefit: TextView = itemView.findViewById(R.id.tv_benefit)

        init {
            benefit.typeface = Util.getTondoRegularTypeFace(benefit.context)
        }
    }

    override fun getItemCount(): Int {
        return when {
            // A missing benefit and a missing information list both give zero rows, so
            // onBindViewHolder is not called for either.
            accountBenefit == null -> 0
            accountBenefit?.information == null -> 0
            else -> accountBenefit?.information!!.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardAccountBenefitViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_account_benefit_onboard, parent, false)

        return OnBoardAccountBenefitViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: OnBoardAccountBenefitViewHolder, position: Int) {
        // Plain text is set first, so a row keeps readable text even when no link span is added
        // below.
        val data: String? = accountBenefit?.information?.get(position)
        viewHolder.benefit.text = data

        val tncLink = accountBenefit?.tncLink
        // Without a terms link, or with a null string, the row keeps the plain text set above.
        if (tncLink != null && data != null)
            setupTermsAndConditions(
                viewHolder.benefit,
                data,
                tncLink
            )
    }

    private fun openWebView(view: View, url: String) {
        val i = Intent(view.context, WebviewActivity::class.java)
        val bundle = Bundle()
        // WebviewActivity receives the url under the "loadUrl" key.
        bundle.putString("loadUrl", url)
        i.putExtras(bundle)
        view.context.startActivity(i)
    }

    private fun setupTermsAndConditions(view: TextView, s: String, tncLink: String) {
        try {

            // The phrase is found by testing the rewards string first, then the no-space string,
            // and otherwise apb_tc. If the fallback phrase is not in s, indexOf gives -1. setSpan
            // then throws, the catch below logs it, and the row keeps its plain text.
            val tncText =
                when {
                    s.contains(Resource.toString(R.string.apb_tnc_rewards)) -> Resource.toString(R.string.apb_tnc_rewards)
                    s.contains(Resource.toString(R.string.apb_tnc_without_space)) -> Resource.toString(R.string.apb_tnc_without_space)
                    else -> Resource.toString(R.string.apb_tc)
                }


            // The space is added at the end, so indexes found in s still match positions in ss.
            val ss = SpannableString("$s ")

            val spannableClickEvent: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // The dialog is closed before the web page is opened.
                    dialogFragment.dismiss()
                    openWebView(textView, tncLink)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                }
            }

            // For example, with s "Read T&C now" and tncText "T&C", the span covers start 5 to end
            // 8. Only the first match is linked.
            ss.setSpan(
                spannableClickEvent,
                s.indexOf(tncText),
                s.indexOf(tncText) + tncText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = ss
            // Without LinkMovementMethod, taps never reach the ClickableSpan. The transparent
            // highlight stops the span from being tinted when tapped.
            view.movementMethod = LinkMovementMethod.getInstance()
            view.highlightColor = Color.TRANSPARENT

        } catch (e: Exception) {
            LogUtils.errorLog(TAG, e.message)
        }
    }

    /**
     * call when you need to update the data
     */
    fun updateData(accountBenefit: AccountBenefits) {
        // This replaces the whole benefit, and notifyDataSetChanged rebinds every visible row.
        this.accountBenefit = accountBenefit
        notifyDataSetChanged()
    }

    companion object {
        val TAG: String? = OnBoardAccountBenefitAdapter::class.simpleName
    }
}
