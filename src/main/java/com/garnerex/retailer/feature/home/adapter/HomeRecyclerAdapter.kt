/*
 * Renders feature rows for the dashboard list from a private copy of the given list, and
 * updateMainList replaces that copy wholesale. Each bind sets a bold typeface and the icon, then
 * picks one of three looks by product key. Listed keys that contain "PM" get prime colors, a prime
 * arrow and an HTML-parsed name. Other listed keys get the default colors and a NEW superscript
 * tag, and unlisted keys get plain text with the default colors. Clicks on the row layout go to
 * the listener from setListeners.
 */
package com.garnerex.retailer.feature.home.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.model.MainScreenFeatureItemModel
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.core.listeners.OnItemClickListeners
import java.util.ArrayList

class HomeRecyclerAdapter(val context: Context, val list: ArrayList<MainScreenFeatureItemModel>) :
    RecyclerView.Adapter<HomeRecyclerAdapter.DashViewHolder>() {

    private var dashList  = ArrayList<MainScreenFeatureItemModel>()
    /**
     * lateinit: onBindViewHolder passes it to every holder, so binding before setListeners throws.
     */
    private lateinit var listeners: OnItemClickListeners

    init {
        dashList.addAll(list)
    }

    fun setListeners(listeners: OnItemClickListeners) {
        this.listeners = listeners
    }

    override fun getItemCount(): Int {
        return dashList.size
    }

    fun updateMainList(list: ArrayList<MainScreenFeatureItemModel>){
        dashList.clear()
        dashList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DashViewHolder, position: Int) {
        val data = dashList[position]
        holder.bindData(data, context, listeners)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashViewHolder {
        // Inflated with the adapter's context; attachToParent is false because the RecyclerView
        // adds the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.dashboard_item_list, parent, false)
        return DashViewHolder(view)
    }

    class DashViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused for every bind; the !! fails when the
         * holder is created if the layout lacks the id.
         */
        private val icons: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_icon)!!
        private val titles: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_title)!!
        private val iconsArrow: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_arrow)!!
        private val cardView: CardView = itemView.findViewById<CardView>(R.id.card_deposit)!!
        private val llmain: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.ll_main)!!

        fun bindData(data: MainScreenFeatureItemModel, ctx: Context, listeners: OnItemClickListeners) {
            titles.typeface = Util.getTondoBoldTypeFace(ctx)
            icons.setImageResource(data.icon)

            // Example: PMSBY is listed and contains PM, so it gets prime styling; SBA_PB is listed
            // without PM, so it gets the NEW tag; a key outside the list takes the else branch.
            when (data.productKey.uppercase()) {
                "RFL_GL", "RFL_HL", "RFL_PL", "SBA_PB", "SBA_PU", "SVC_QG", "VBD_HS", "INS_STU", "OBA_COM",
                "OROBORO", "4W", "AB", "CP", "GP", "IP", "ME", "PM", "SI", "SS", "SV", "ANB", "BAV", "CDN",
                "CPP", "CWN", "DCS", "GTL", "HOI", "HPC", "LQR", "MSL", "MSP", "PAC", "VBD", "BLN3", "CHCR",
                "CLSA", "GCHC", "GPAC", "LKCC", "PLSA", "POSI", "PSLI", "SIGP", "SUBS", "AF_CC", "COVID",
                "INSPD", "LR_SI", "OPDWC", "PMSBY", "POSPR", "RFIEC", "RF_BL", "RF_CC", "UPDOC", "BBPS_VOLT",
                "GR_GET_LOAN", "GR_REFER_LOAN", "INS_Dash", "HEALTH_INS", "PMJJBY_V2", "CHCAPS",
                "OBA_COM_REKYC" -> {
                    // Listed product keys get the prime styling when the key contains "PM", otherwise a NEW tag
                    if (data.productKey.contains("PM", ignoreCase = true)) {
                        titles.text = Html.fromHtml(data.productName)
                        titles.setTextColor(ContextCompat.getColor(ctx, R.color.prime_txt))
                        cardView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.prime_bg))
                        llmain.setBackgroundColor(ContextCompat.getColor(ctx, R.color.prime_bg))
                        iconsArrow.setImageResource(R.drawable.prime_arrow)
                    } else {
                        // The name is joined to an HTML snippet before parsing, so any markup
                        // inside productName is parsed too.
                        titles.text = Html.fromHtml(data.productName +" "+
                                "<font color='#e91e22'>" + "<sup><small>" + "NEW" + "</small></sup></font>")
                        // Every branch sets the text color, both backgrounds and the arrow, so a
                        // recycled holder never keeps the look of an earlier row.
                        titles.setTextColor(ContextCompat.getColor(ctx, R.color.btn_text_black))
                        cardView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.btn_text_white))
                        llmain.setBackgroundColor(ContextCompat.getColor(ctx, R.color.btn_text_white))
                        iconsArrow.setImageResource(R.drawable.icon_arrow)
                    }
                }
                else -> {
                    titles.text = data.productName
                    titles.setTextColor(ContextCompat.getColor(ctx, R.color.btn_text_black))
                    cardView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.btn_text_white))
                    llmain.setBackgroundColor(ContextCompat.getColor(ctx, R.color.btn_text_white))
                    iconsArrow.setImageResource(R.drawable.icon_arrow)
                }
            }
            llmain.setOnClickListener {
                // The position is read at click time rather than captured at bind time, so it
                // reflects later insertions; -1 means the holder is no longer bound to a position.
                if (adapterPosition != -1) {
                    listeners.onItemClick(llmain, adapterPosition)
                }
            }
        }
    }
}
