/*
 * Renders status entries as rows with a code title, a message subtitle, a divider and either a
 * status icon or a progress bar. Each bind sets visibility and the icon drawable from the entry's
 * isExpanded and isSelected flags, and hides the divider on the last row. Tapping a row's info
 * icon reports the row's displayed title text, not its position, to the shared click listener.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.servicerequest.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.utility.ResourceUtil
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener
import com.zalmevex.agilelab.bossdth.sdk.view.servicerequest.StatusModel
import timber.log.Timber

class StatusAdapter(private val items: MutableList<StatusModel?>?, private val resourceUtil: ResourceUtil, private val onItemClickListener: RecyclerOnItemClickListener) :
    RecyclerView.Adapter<StatusAdapter.VH>() {

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        val model = items!![position]

        // Null entries are logged and left unbound, so a recycled holder keeps whatever the
        // previous row put in its views.
        if (model == null) {
            Timber.d("No data in position")
            return
        }

        vh.titleView!!.text = model.code

        vh.subtitleView!!.text = model.message

        // With 3 items, position 2 equals itemCount-1 and loses its divider, while positions 0 and
        // 1 show it.
        vh.divider!!.visibility = if (position == itemCount-1) View.GONE else View.VISIBLE

        // Expanded rows swap the icon for the progress bar, and INVISIBLE keeps the hidden view's
        // space so the row layout does not shift.
        if(model.isExpanded){
            vh.statusIcon!!.visibility = View.INVISIBLE
            vh.progressBar!!.visibility = View.VISIBLE

        }else{
            vh.statusIcon!!.visibility = View.VISIBLE
            vh.progressBar!!.visibility = View.INVISIBLE
        }
        // Selected takes precedence over expanded for the drawable. An expanded, unselected row
        // keeps whatever drawable the recycled icon already had, which the block above has hidden.
        if(model.isSelected){
            vh.statusIcon!!.setImageDrawable(resourceUtil.getDrawable(R.drawable.C))
        }else if(!model.isExpanded){
            vh.statusIcon!!.setImageDrawable(resourceUtil.getDrawable(R.drawable.D))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view = inflater.inflate(R.layout.a1, viewGroup, false)
        return VH(view)
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView? = itemView.findViewById(R.id.Y7)
        val subtitleView: TextView? = itemView.findViewById(R.id.J6)
        val statusIcon: ImageView? = itemView.findViewById(R.id.e2)
        val divider: View? = itemView.findViewById(R.id.K8)
        val progressBar: ProgressBar? = itemView.findViewById(R.id.C3)
        private val infoIcon: ImageView? = itemView.findViewById(R.id.A0)
        private val detailText: TextView? = itemView.findViewById(R.id.X5)

        init {
            infoIcon!!.setOnClickListener(View.OnClickListener {
                onItemClicked(
                    it
                )
            })
        }

        private fun onItemClicked(view: View) {
            // The listener receives the title text that onBindViewHolder set from model.code. A
            // row skipped as null sends whatever title its holder last showed.
            onItemClickListener.onItemClick(titleView!!.text.toString())
        }
    }
}
