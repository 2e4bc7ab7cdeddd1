/*
 * Shows a list of channels as fixed-width cards, each with the channel name in bold and a styled
 * channel-number line beneath it. A card's width is a quarter of the screen width passed in, so
 * about four cards fit across. bindChannel builds both texts as spannables and fills the holder
 * only when the name and number are both non-empty. Otherwise, or if styling throws, the holder
 * keeps whatever text it last showed and the error is only logged.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.info

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.channelresponse.Channel
import timber.log.Timber

class ChannelChildAdapter(
        private val screenWidth: Int, private val screenHeight: Int,
        private val list: List<Channel?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            VH_Flat(LayoutInflater.from(parent.context).inflate(R.layout.K0, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemCount reports 0 for a null list, so the list is present whenever a position is
        // bound; null entries are skipped without touching the holder.
        if (list!![position] == null) return
        val channel = list[position]
        bindChannel(holder as VH_Flat, channel!!)
    }

    override fun getItemCount(): Int = list?.size ?: 0

    private fun bindChannel(viewHolder: VH_Flat, channel: Channel) {
        // Both fields are needed because the name sets the bold span's length and the number sets
        // the span end, and both are dereferenced with !! below.
        if (!TextUtils.isEmpty(channel.channelName) && !TextUtils.isEmpty(
                        channel.channelNo
                )
        ) {
            val prefix = "\n\n    C.No : "
            val padding = "\n    "
            try {
                val nameText = SpannableString(channel.channelName)
                nameText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0, channel.channelName!!.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                // After trimIndent the text starts with "\nC.No : " (8 chars), followed by the number
                val numberText = SpannableString((prefix + channel.channelNo + padding).trimIndent())
                // The number starts right after the 8-character label, so for number "123" the
                // text is "\nC.No : 123" (11 characters) and end is 11, which covers exactly the
                // number.
                val end = channel.channelNo!!.length + 8
                numberText.setSpan(
                        ForegroundColorSpan(Color.parseColor("#666666")), 0,
                        8, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                numberText.setSpan(
                        StyleSpan(Typeface.BOLD), 8, end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                numberText.setSpan(
                        ForegroundColorSpan(Color.parseColor("#ff3d00")),
                        8, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                viewHolder.nameView!!.text = nameText
                viewHolder.numberView!!.text = numberText

            } catch (e: Exception) {
                Timber.tag("ChannelChildAdapter").d(e)
            }

        }
    }

    inner class VH_Flat constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cardView: CardView? = itemView.findViewById(R.id.o2)
        val nameView: TextView? = itemView.findViewById(R.id.w6)
        val numberView: TextView? = itemView.findViewById(R.id.x6)

        init {
            // Runs once per holder; on a 1080-pixel-wide screen each card becomes 270 pixels wide.
            cardView!!.layoutParams.width = screenWidth / 4
        }
    }

    companion object
}
