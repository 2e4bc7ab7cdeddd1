/*
 * Lists scanned card values in a RecyclerView, each row also showing the entry at the same index
 * in a second list. Each row's delete button asks for confirmation. On OK, the adapter reports the
 * row's position to its AdapterCallback. It does not remove anything itself, so the callback's
 * owner must edit both lists and notify the adapter.
 */
package com.zalmevex.apblib.debitcard.ScanandTransfer

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.databinding.ScannedCardListitemBinding
import com.zalmevex.apblib.util.DialogUtil

class ScannedCardsAdapter (private val context: Context, private val dataList: MutableList<String>, private val senderList:MutableList<String>, private val adapterCallback: AdapterCallback) : RecyclerView.Adapter<ScannedCardsAdapter.ScannedCardViewHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ScannedCardViewHolder, position: Int) {
        val Cardmodel = dataList[position]
        // Both lists are indexed by the same position, so senderList must be at least as long as
        // dataList or binding throws.
        val sender = senderList[position]

        holder.bindData(Cardmodel,sender)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScannedCardViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ScannedCardListitemBinding.inflate(layoutInflater, parent, false)
        return ScannedCardViewHolder(binding)
    }

    inner class ScannedCardViewHolder(private val binding : ScannedCardListitemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * adapterPosition is read when OK is pressed, not at bind time, so it reflects any moves
         * since binding. It can be RecyclerView.NO_POSITION (-1) if the row is being removed.
         */
        var okClickListener: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                adapterCallback.onItemDeleted(adapterPosition)
            }

        var cancelListener: DialogInterface.OnCancelListener =
            DialogInterface.OnCancelListener { dialog -> dialog.cancel() }
        init {
            // The listener is set once per holder at creation, not per bind, so recycled holders
            // keep it without rebinding.
            binding.ibDelete.setOnClickListener {

                DialogUtil.showOkCancelDialog(
                    context,
                    "Are you sure you want to remove this Card", okClickListener, cancelListener
                )


            }
        }

        fun bindData(cardmodel: String, sender: String) {

            binding.tvScannedCard.text = cardmodel
            binding.tvRetTxt.text = sender

        }
    }

    interface AdapterCallback{
        fun onItemDeleted(position : Int)

    }

}
