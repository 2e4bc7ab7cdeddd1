/*
 * Shows service problems in a RecyclerView, one inflated row per entry with only its description
 * text filled in. Each row holder sets a whole-row click listener once, when it is created. On a
 * click it reports the holder's adapter position to the supplied listener, and the caller maps
 * that index back into its own list.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.servicerequest.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.ServiceProblem
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener

class SrProblemsAdapter (private val items: List<ServiceProblem>?, private val onItemClickListener: RecyclerOnItemClickListener) :
    RecyclerView.Adapter<SrProblemsAdapter.SrProblemsViewModel>() {

    /**
     * A null list counts as empty, so no rows are created or bound for it.
     */
    override fun getItemCount(): Int{
        return if (items == null) {
            0
        } else {
            items.size
        }
    }

    override fun onBindViewHolder(holder: SrProblemsViewModel, position: Int) {
        // The !! depends on getItemCount returning zero for a null list, so a position only
        // arrives here when items exists.
        val model = items?.get(position)!!
        holder.descriptionView!!.text=model.description
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SrProblemsViewModel {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view = inflater.inflate(R.layout.N0, viewGroup, false)
        return SrProblemsViewModel(view)
    }


    inner class SrProblemsViewModel(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val descriptionView: TextView? = itemView.findViewById(R.id.D7);
        private val radioButton: RadioButton? = itemView.findViewById(R.id.T3);
        private val container: ConstraintLayout? = itemView.findViewById(R.id.h0);

        init {
            itemView.setOnClickListener(View.OnClickListener {
                onItemClicked(
                    it
                )
            })
        }

        /**
         * adapterPosition is read at click time, not captured at bind, so it follows rows moved by
         * later adapter updates.
         */
        private fun onItemClicked(view: View) {
            onItemClickListener.onItemClick(adapterPosition)
        }
    }

}
