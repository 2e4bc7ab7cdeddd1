/*
 * Lists account types as rows, each with a radio image, a name and an info icon. All three views
 * of a row carry that row's AccountType as their tag. Their clicks all go to the one listener
 * given to the constructor, which can read the tag to tell which type was tapped. The adapter
 * keeps no selection of its own: the radio image follows each item's selected flag. The list is
 * only redrawn with new states when updateData is called.
 */
package com.zalmevex.apblib.onboarding.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.onboarding.dto.AccountOfferResponseDto.AccountType
import com.zalmevex.apblib.util.Util

/**
 * Adapter to show selectable account types
 */
class OnBoardAccountTypeAdapter(private val listener: View.OnClickListener) :
    RecyclerView.Adapter<OnBoardAccountTypeAdapter.OnBoardAccountBenefitViewHolder>() {

    /**
     * Starts empty, so there are no rows until updateData is called.
     */
    private var accountType =  ArrayList<AccountType>()

    class OnBoardAccountBenefitViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
       val accountTypeRB : ImageView = itemView.findViewById(R.id.rb_account_type)
       val offerName : TextView = itemView.findViewById(R.id.tv_offer_name)
       val imgInfo: ImageView = itemView.findViewById(R.id.img_info)

        init {
            offerName.typeface = Util.getTondoRegularTypeFace(offerName.context)
        }
    }

    override fun getItemCount(): Int {
       return accountType.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardAccountBenefitViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_account_type_onboard, parent, false)

        return OnBoardAccountBenefitViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: OnBoardAccountBenefitViewHolder, position: Int) {

        val data: AccountType = accountType[position]

        // A null selected flag is drawn the same way as false.
        if(data.selected != null) {
            if(data.selected!!)
                viewHolder.accountTypeRB.setImageResource(R.drawable.radio_btn_selected)
            else
                viewHolder.accountTypeRB.setImageResource(R.drawable.radio_btn_unselected)
        } else {
            viewHolder.accountTypeRB.setImageResource(R.drawable.radio_btn_unselected)
        }

        viewHolder.offerName.text  = data.name

        // Tags and listeners are set again on every bind because recycled views may still hold an
        // earlier item. That keeps each click tied to the item now shown.
        viewHolder.accountTypeRB.tag = data
        viewHolder.offerName.tag = data
        viewHolder.imgInfo.tag = data

        viewHolder.accountTypeRB.setOnClickListener(listener)
        viewHolder.offerName.setOnClickListener(listener)
        viewHolder.imgInfo.setOnClickListener(listener)
    }

    /**
     * call when you need to update the data
     */
    fun updateData(accountType: ArrayList<AccountType>) {
        // This stores the caller's list object itself, so later changes the caller makes to it
        // show only after another notify.
        this.accountType = accountType
        notifyDataSetChanged()
    }

}
