/*
 * Lists account strings as single-choice radio rows. A tap marks only that row in checkedStates,
 * reports its string to itemClickListener, then rebinds every row so the radio buttons match the
 * flags. checkedStates must be at least as long as items, because binding reads both arrays by the
 * same position.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener

internal class CustomerAccountAdapter :
    RecyclerView.Adapter<CustomerAccountAdapter.VH>() {

    var items: Array<String>? = null
        private set
    private lateinit var checkedStates: BooleanArray

    private lateinit var itemClickListener: RecyclerOnItemClickListener

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var radioButton: RadioButton? = null
            private set
        var textView: TextView? = null
            private set

        init {
            radioButton = itemView.findViewById(R.id.N3)
            textView = itemView.findViewById(R.id.g8)
            radioButton?.setOnClickListener { view -> onItemClick(view) }
        }

        private fun onItemClick(view: View) {
            selectItem()
        }

        /**
         * With three rows and a tap on position 1, checkedStates becomes [false, true, false].
         * notifyDataSetChanged then unchecks whichever radio was on before.
         */
        private fun selectItem() {
            for (i in checkedStates.indices) {
                checkedStates[i] = i == adapterPosition
            }
            itemClickListener.onItemClick(items!![adapterPosition])
            notifyDataSetChanged()
        }

    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        vh.textView!!.text = items!![position]
        vh.radioButton!!.isChecked = checkedStates[position]
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH =
        VH(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.U0,
                viewGroup, false
            )
        )

    /**
     * Returns zero when items is null, so onBindViewHolder's items!! is never reached in that
     * state.
     */
    override fun getItemCount(): Int = items?.size ?: 0
}
