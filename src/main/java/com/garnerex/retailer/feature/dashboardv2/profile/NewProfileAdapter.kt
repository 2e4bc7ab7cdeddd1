/*
 * Displays a list of UseCaseListData entries as RecyclerView rows, each showing a title and an
 * icon. onCreateViewHolder inflates the row binding, and onBindViewHolder passes the item at that
 * position, the adapter's context and the click listener to the holder's bind. Tapping a row
 * reports the item's productCode and name to HomeViewAllClickListener. setAccountData swaps in a
 * new list and redraws every row.
 */
package com.garnerex.retailer.feature.dashboardv2.profile

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.databinding.NewProfileItemBinding
import com.zalmevex.apblib.util.onClickWithSimBindingCheck
import com.garnerex.retailer.core.listeners.OnItemClickListeners
import com.garnerex.retailer.feature.dashboardv2.home.listener.HomeViewAllClickListener
import com.garnerex.retailer.feature.dashboardv2.home.model.UseCaseListData
import com.bumptech.glide.Glide

class NewProfileAdapter(
     var context: Context?,
     private var sections:List<UseCaseListData>,
     val homeViewAllClickListener: HomeViewAllClickListener
) : RecyclerView.Adapter<NewProfileAdapter.ProfileViewHolder>()
{

    private var listeners: OnItemClickListeners? = null

    class ProfileViewHolder(
        val binding: NewProfileItemBinding,
        val sectionname:String
    ) : RecyclerView.ViewHolder(binding.root)
    {
         /**
          * Runs on each bind, including when a recycled holder gets a new item, so the title,
          * click handler and icon request are all set again from the current item.
          */
         fun bind(context: Context?,list:UseCaseListData,homeViewAllClickListener: HomeViewAllClickListener) = with(binding) {
             tvTitle.text = list.name
             // The click goes through onClickWithSimBindingCheck instead of a plain listener. The
             // callback also receives this holder's section name.
             binding.clItemAccount.onClickWithSimBindingCheck()
             {
                 homeViewAllClickListener.onItemClick(list.productCode, list.name, sectionname)
             }
             // With a null context no icon is requested, so only the title and the click handler
             // are set.
             if (context != null) {
                 Glide.with(context).load(list.iconLink).into(ivProfileIcon)
             }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val binding = NewProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Every holder is created with the section name "ACCOUNT", so every row click reports that
        // section.
        return ProfileViewHolder(binding,"ACCOUNT")
    }

    override fun onBindViewHolder(
        holder: ProfileViewHolder,
        position: Int
    ) {
        holder.bind(context,sections.get(position),homeViewAllClickListener)

    }




    override fun getItemCount(): Int {
        return sections.size
    }

    /**
     * The list reference is replaced and all rows are redrawn, so callers must pass the full new
     * list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAccountData(list: ArrayList<UseCaseListData>) {
        sections = list
        notifyDataSetChanged()
    }

    fun setListeners(clickListeners: OnItemClickListeners) {
        listeners = clickListeners
    }



}
