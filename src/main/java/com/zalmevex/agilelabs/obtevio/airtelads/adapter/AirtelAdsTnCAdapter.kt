/*
 * Binds a list of consent items to RecyclerView rows, each showing a title and optional image
 * taken from the item's JSON content, a consent checkbox, and a description with a tappable terms
 * link. The list passed in is shared with the caller, and checkbox changes write isConsentGiven
 * straight into its entries. After each change the adapter recounts the whole list and tells the
 * listener whether every entry is now consented or some are still missing. Tapping the terms link
 * passes that row's tnc value to the listener.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.prepaid.R
import com.zalmevex.agilelabs.obtevio.airtelads.bean.AdsPromotionContent
import com.zalmevex.agilelabs.obtevio.airtelads.bean.ConsentTnC
import com.zalmevex.agilelabs.obtevio.utils.customview.TondoTypefaceTextView
import com.bumptech.glide.Glide

class AirtelAdsTnCAdapter(
    private val consentTnCList: ArrayList<ConsentTnC?>, private val listener: AirtelAdsTnCListener
) :
    RecyclerView.Adapter<AirtelAdsTnCAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_new_tnc_premium, parent, false)
        return ViewHolder(view)
    }

    /**
     * Keeps only entries that are non-null, consented and have a non-null name, so a null entry or
     * a nameless one keeps this count below the list size.
     */
    private fun getConsentedTnCs(): ArrayList<ConsentTnC?> {
        val list: ArrayList<ConsentTnC?> = ArrayList()
        for (consentTnC in consentTnCList) {
            if (consentTnC != null && consentTnC.isConsentGiven && consentTnC.name != null) {
                list.add(consentTnC)
            }
        }
        return list
    }

    /**
     * The click handler captures url, so each row's link reports its own tnc value. If "terms"
     * starts at index 12, the span covers indices 12 to 31, because the end index 32 is exclusive.
     */
    private fun buildTermsSpan(text: String, url: String?): SpannableString {
        val spannable = SpannableString(text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onTermsClicked(url)
            }
        }
        // The 20 characters starting at "terms" become the clickable link
        val startIndex = text.indexOf("terms")
        spannable.setSpan(
            clickableSpan, startIndex, startIndex + 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val consentTnC = consentTnCList[position]
        // Gson returns null for null content, so both a null and an unparsable content end in the
        // catch, and the row's name becomes the title.
        try {
            val content =
                Utils.getGson().fromJson(consentTnC?.content, AdsPromotionContent::class.java)
            holder.title.text = content.title
            if (!TextUtils.isEmpty(content.image)) {
                Glide.with(holder.image.context).load(content.image).into(holder.image)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            holder.title.text = consentTnC?.name
        }
        // The old listener is detached first, so setting isChecked on a recycled row neither
        // writes into this item nor fires consent callbacks.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = consentTnC?.isConsentGiven ?: false
        holder.checkBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            consentTnC?.isConsentGiven = isChecked

            // With 3 entries of which 2 are consented, sizes 2 and 3 differ and
            // onSomeConsentsMissing is called.
            if (getConsentedTnCs().size == consentTnCList.size) {
                listener.onAllConsentsGiven()
            } else {
                listener.onSomeConsentsMissing()
            }
        }

        val fullConsentTnCText =
            holder.description.context.getString(R.string.full_consent_tnc_text)
        val spannableText = buildTermsSpan(fullConsentTnCText, consentTnC?.tnc)

        holder.description.setText(spannableText, TextView.BufferType.SPANNABLE)
        holder.description.movementMethod = LinkMovementMethod.getInstance()
        holder.footer.visibility = View.VISIBLE
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TondoTypefaceTextView = view.findViewById(R.id.title)
        val description: TondoTypefaceTextView = view.findViewById(R.id.description)
        val checkBox: CheckBox = view.findViewById(R.id.checkbox)
        val footer: View = view.findViewById(R.id.footer)
    }

    override fun getItemCount(): Int {
        return consentTnCList.size
    }

    /**
     * Callbacks to the host: a terms tap carries the row's tnc, and the other two report the
     * consent state after each checkbox change.
     */
    interface AirtelAdsTnCListener {
        fun onTermsClicked(tnc: String?)

        fun onAllConsentsGiven()

        fun onSomeConsentsMissing()
    }
}
