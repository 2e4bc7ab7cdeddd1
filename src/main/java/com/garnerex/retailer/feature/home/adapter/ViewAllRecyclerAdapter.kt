/*
 * Shows a searchable list of sections, each with a four-column grid of use-case tiles.
 * sectionsList holds the full data, and filteredNameList holds what the RecyclerView actually
 * draws. getFilter builds a new filtered list from sectionsList, and publishResults swaps it in
 * and redraws every row. Each bound row gets its own nested grid adapter, whose tiles report taps
 * (product code, tile name, section name) to the HomeViewAllFragment passed in as a
 * HomeViewAllClickListener.
 */
package com.garnerex.retailer.feature.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.databinding.ItemAllServicesBinding
import com.zalmevex.apblib.databinding.ViewAllItemBinding
import com.zalmevex.apblib.util.onClickWithSimBindingCheck
import com.garnerex.retailer.core.listeners.OnItemClickListeners
import com.garnerex.retailer.feature.dashboardv2.home.fragment.HomeViewAllFragment
import com.garnerex.retailer.feature.dashboardv2.home.listener.HomeViewAllClickListener
import com.garnerex.retailer.feature.dashboardv2.home.model.SectionData
import com.garnerex.retailer.feature.dashboardv2.home.model.UseCaseListData
import com.bumptech.glide.Glide

class ViewAllRecyclerAdapter(
    private var context: Context?,
    private var sectionsList : ArrayList<SectionData>,
    val homeViewAllFragment: HomeViewAllFragment
) :

    RecyclerView.Adapter<ViewAllRecyclerAdapter.AllServicesViewHolder>(), Filterable {

    private lateinit var listeners: OnItemClickListeners
    /**
     * Starts as a copy of the full list, so every section shows before any filter runs; afterwards
     * it is only ever replaced as a whole by publishResults.
     */
    private var filteredNameList: List<SectionData> =  ArrayList(sectionsList)

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charString = constraint.toString()
                // An empty query hands back sectionsList itself rather than a copy.
                val filteredResult = if (charString.isEmpty()) {
                    sectionsList
                } else {
                    val filteredList = ArrayList<SectionData>()
                    for (sectionData in sectionsList) {
                        // Both tile names and section names are matched ignoring case; e.g. the
                        // query "pay" on a section "Banking" with tiles "Bill Pay" and "Deposit"
                        // keeps Banking with just "Bill Pay".
                        val filteredSubList = sectionData.usecaseList.filter { it.name.contains(constraint.toString(),true) }
                        // A section is dropped only when neither its own name nor any tile
                        // matches; a section kept for its name alone gets an empty tile list.
                        if (!sectionData.name.contains(constraint.toString(), true) && filteredSubList.isEmpty()) {
                            continue
                        }

                        // A new SectionData is built so the stored sections keep their full tile
                        // lists; null placeholder and custom fields are passed on as empty
                        // strings.
                        val newSectionData = SectionData(
                            sectionData.id,
                            sectionData.name,
                            sectionData.ranking,
                            sectionData.placeholder ?: "",
                            sectionData.customFields1 ?: "",
                            sectionData.customFields2 ?: "",
                            ArrayList(filteredSubList) // Create a new ArrayList with filtered items
                        )

                        filteredList.add(newSectionData)
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredResult
                return filterResults
            }

            override fun publishResults(
                constraint: CharSequence?,
                filterResults: FilterResults
            ) {
                // Both branches of performFiltering produce an ArrayList, which this cast relies
                // on; a null result becomes an empty list, so getItemCount returns 0.
                filteredNameList = (filterResults.values as ArrayList<SectionData>?) ?: ArrayList()

                // A filter can add, remove or shrink any section, so every row is redrawn.
                notifyDataSetChanged()
            }

        }
    }

    override fun getItemCount(): Int {
        return filteredNameList.size
    }

    fun setListeners(clickListeners: OnItemClickListeners) {
        listeners = clickListeners
    }


    override fun onBindViewHolder(
        holder: AllServicesViewHolder,
        position: Int
    ) {
        val sectionDetail = filteredNameList[position]
        // Sections with no tiles, including those matched only by name, are hidden with GONE
        // rather than removed, so they still count in getItemCount.
        if(sectionDetail.usecaseList.isEmpty()){
            holder.binding.cardParent.visibility = View.GONE
        }else{
            holder.binding.cardParent.visibility = View.VISIBLE
            holder.binding.title.text = sectionDetail.name
            holder.bindAllServicesHolder(sectionDetail.usecaseList,sectionDetail.name)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AllServicesViewHolder {
        val binding = ViewAllItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Passes the context given at construction, not parent.context, so the grids and Glide use
        // that possibly null context.
        return AllServicesViewHolder(context, binding,homeViewAllFragment)
    }

    class AllServicesViewHolder(val ctx: Context?, val binding: ViewAllItemBinding,val homeViewAllClickListener: HomeViewAllClickListener) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindAllServicesHolder(useList: ArrayList<UseCaseListData>, sectionName:String) {
            // A fresh four-column layout manager and adapter are set on each bind, so a recycled
            // holder never shows the previous section's tiles.
            binding.gridRecycler.layoutManager = GridLayoutManager(ctx, 4)

            val adapter = HomeGridItemAdapter(
                useList,
                { inflater, parent, attachToParent ->
                    ItemAllServicesBinding.inflate(inflater, parent, attachToParent)
                },
                { item, binding ->
                    NewHomeRecyclerAdapter.setServiceTitle(item.name, binding.tvProductName)
                    NewHomeRecyclerAdapter.setFlourishIcon(item.flourishEnable, binding.imgFlourish)
                    NewHomeRecyclerAdapter.setServiceTag(item.tagText, binding.tvProductTag)

                    // sectionName is captured here so the listener knows which section the tapped
                    // tile came from.
                    binding.clViewallItem.onClickWithSimBindingCheck {
                        homeViewAllClickListener.onItemClick(item.productCode,item.name,sectionName)
                    }

                    // With a null context no icon is loaded and the image view keeps whatever it
                    // already shows.
                    ctx?.let {
                        Glide.with(it).load(item.iconLink)
                            .into(binding.imgAllservice)
                    }

                }
            )

            binding.gridRecycler.adapter = adapter
        }
    }
}
