/*
 * Lists beneficiaries, each row showing the name, the account number in groups of four and the
 * bank, in one of two modes chosen by isGlobalBeneList. In the normal mode a tap on the row sends
 * money, and the row also offers delete plus either a verify button or a verified badge, picked by
 * the item's flag. In global mode only a save button is shown. Each tap calls one of the four
 * constructor callbacks with the item and its bind-time position, and ComparatorDiffUtil matches
 * rows by beneId.
 */
package com.zalmevex.apblib.sendmoney.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO

class BeneAdapter(
    private val onSendMoneyClicked: (bene: FetchBeneResponseDTO.BeneData, position: Int) -> Unit,
    private val onDeleteClicked: (bene: FetchBeneResponseDTO.BeneData, position: Int) -> Unit,
    private val onVerifyClicked: (bene: FetchBeneResponseDTO.BeneData, position: Int) -> Unit,
    private val onGlobalBeneClicked: (bene: FetchBeneResponseDTO.BeneData, position: Int) -> Unit

    ) :
    ListAdapter<FetchBeneResponseDTO.BeneData, BeneAdapter.BeneViewHolder>(ComparatorDiffUtil()) {

    /**
     * This flag is read inside bind, so changing it affects only rows bound afterwards. Rows
     * already on screen keep their old mode until they are rebound.
     */
    var isGlobalBeneList = false

    override fun onBindViewHolder(holder: BeneViewHolder, position: Int) {
        val bene = getItem(position)
        bene?.let {
            holder.bind(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_bene_detail_new, parent, false)
        return BeneViewHolder(view)
    }

    inner class BeneViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val beneContainer = view.findViewById<ConstraintLayout>(R.id.bene_container)
        private val beneNameTv: TextView = view.findViewById(R.id.bene_name)
        private val beneAccountNumberTv: TextView = view.findViewById(R.id.bene_account_number)
        private val beneBankTv: TextView = view.findViewById(R.id.bene_bank)
        private val beneExpandedDeleteBttn: ImageView = view.findViewById(R.id.expanded_bene_delete)
        private val beneExpandedVerifedBttn: Button = view.findViewById(R.id.expanded_verify_bttn)
        private val beneExpandedVerifyBttn: Button = view.findViewById(R.id.expanded_to_verify_bttn)
        private val continueBttn: ImageView = view.findViewById(R.id.dropdown_icon)
        private val saveGlobalBttn: Button = view.findViewById(R.id.save_global_bttn)

        /**
         * Every bind sets the visibility of all five buttons in either branch, so a recycled row
         * never keeps the layout of its previous item or mode.
         */
        fun bind(bene: FetchBeneResponseDTO.BeneData, position: Int) {
            if(isGlobalBeneList){
                saveGlobalBttn.visibility = View.VISIBLE
                beneExpandedVerifyBttn.visibility = View.GONE
                beneExpandedVerifedBttn.visibility = View.GONE
                beneExpandedDeleteBttn.visibility = View.GONE
                continueBttn.visibility = View.GONE


                // Only this listener is set in global mode; listeners set earlier in the other
                // mode stay attached to the reused view, but their targets are hidden, and the
                // container's listener is cleared.
                beneContainer.setOnClickListener(null)
                saveGlobalBttn.setOnClickListener {
                    onGlobalBeneClicked.invoke(bene, position)
                }
            }
            else{
                saveGlobalBttn.visibility = View.GONE
                // Both verify views are made visible here, and one of them is hidden again below
                // according to isVerified.
                beneExpandedVerifyBttn.visibility = View.VISIBLE
                beneExpandedVerifedBttn.visibility = View.VISIBLE
                beneExpandedDeleteBttn.visibility = View.VISIBLE
                continueBttn.visibility = View.VISIBLE


                beneContainer.setOnClickListener {
                    onSendMoneyClicked.invoke(bene, position)
                }

                beneExpandedDeleteBttn.setOnClickListener {
                    onDeleteClicked.invoke(bene, position)
                }

                beneExpandedVerifyBttn.setOnClickListener {
                    onVerifyClicked.invoke(bene, position)
                }

                // For example, a verified beneficiary shows the verified button and hides the
                // verify button, so onVerifyClicked can only be reached for unverified ones.
                if (bene.isVerified) {
                    beneExpandedVerifedBttn.visibility = View.VISIBLE
                    beneExpandedVerifyBttn.visibility = View.GONE
                } else {
                    beneExpandedVerifedBttn.visibility = View.GONE
                    beneExpandedVerifyBttn.visibility = View.VISIBLE
                }

            }


            // The account is turned into a string, stripped of spaces and split into chunks of
            // four, so 12345678901 shows as 1234 5678 901 with a shorter last group.
            beneNameTv.text = bene.beneName
            // Account number shown in groups of four digits
            beneAccountNumberTv.text =
                bene.beneAccount.toString().replace(" ", "").chunked(4).joinToString(" ")
            beneBankTv.text = bene.beneBankName
        }

    }

    class ComparatorDiffUtil : DiffUtil.ItemCallback<FetchBeneResponseDTO.BeneData>() {
        override fun areItemsTheSame(
            oldItem: FetchBeneResponseDTO.BeneData,
            newItem: FetchBeneResponseDTO.BeneData
        ): Boolean {
            // Identity is beneId, so an edited name or account for the same id updates that row
            // instead of replacing it.
            return oldItem.beneId == newItem.beneId
        }

        override fun areContentsTheSame(
            oldItem: FetchBeneResponseDTO.BeneData,
            newItem: FetchBeneResponseDTO.BeneData
        ): Boolean {
            return oldItem == newItem
        }
    }
}
