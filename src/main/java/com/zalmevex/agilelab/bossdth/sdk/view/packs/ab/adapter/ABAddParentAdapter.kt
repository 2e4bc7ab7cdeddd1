/*
 * Displays a list of offer packs in a RecyclerView, and sends each click back through the
 * callbacks passed in by the caller. A pack with several tariffs and none chosen is drawn as a
 * "Select Pack" card; otherwise one tariff is drawn with its price, validity and a tick. Filtering
 * narrows filteredOffers, which is drawn from the full offers list. selectedTariff and the flow
 * set by setFlowAndTariffInfo are shared state that binding and the click handlers read. In the
 * upgrade flow, a warning dialog can block a selection.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffSelectBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.PackTariffInfo
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.OfferPack
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show
import timber.log.Timber

/**
 * offers is the unfiltered source that filtering always starts from; selectedTariff can be
 * replaced later through setSelectedTariff, which redraws every row.
 */
class ABAddParentAdapter(
    private val context: Context,
    private val offers: List<OfferPack>?,
    private var selectedTariff: Tariff?,
    private val onOfferSelectClick: (OfferPack) -> Unit,
    private val onTariffSelectClick: (Tariff) -> Unit,
    private val onPackRemoveClick: () -> Unit,
    private val onViewInfoClick: (OfferPack) -> Unit,
) : RecyclerView.Adapter<ABAddParentAdapter.VH>(), Filterable {

    /***********
     * REGION : Properties
     *********/

    private var flow: AdapterFlow? = null
    /**
     * Stays null until setFlowAndTariffInfo supplies it; while it is null, the upgrade flow never
     * shows a plan-change warning.
     */
    private var packTariffInfo: PackTariffInfo? = null
    /**
     * Starts as the same list as offers and is swapped for filter results; getItemCount and
     * onBindViewHolder read only this list.
     */
    private var filteredOffers: List<OfferPack>? = offers

    /*********** REGION : Util Methods ***************/

    private fun showPlanChangeWarning(
        packTariffInfo: PackTariffInfo,
        tariff: Tariff,
    ): Boolean {
        // Each flag counts as true only on the exact string "true" or "Y"; null or any other value
        // counts as false.
        val isOtt = packTariffInfo.isOtt == "true"
        val apbCharge = packTariffInfo.isApbChangeAllowed == "Y"
        val packOTT = tariff.isOTTPack == "true"

        // Five of the eight flag combinations show a dialog and return true. For example, isOtt
        // true, apbCharge true and packOTT false matches no branch, so the method returns false
        // and the selection goes ahead.
        if (isOtt && !apbCharge && !packOTT) {
            // Title and message come from packTariffInfo when present, with string resources as
            // the fallback.
            showInfoDialog(
                title = packTariffInfo.customerOttTrueAPBFalseOEOttFalseChangePlanTitle ?: context.getString(
                    R.string.r),
                message = packTariffInfo.customerOttTrueAPBFalseOEOttFalseChangePlanMessage ?: context.getString(
                    R.string.p),
            )
            // Returning true tells the click handler to drop the click without selecting or
            // removing anything.
            return true
        } else if (isOtt && !apbCharge && packOTT) {
            showInfoDialog(
                title = packTariffInfo.customerOttTrueAPBFalseOEOttTrueChangePlanTitle ?: context.getString(
                    R.string.r),
                message = packTariffInfo.customerOttTrueAPBFalseOEOttTrueChangePlanMessage ?: context.getString(
                    R.string.p),
            )
            return true
        } else if (isOtt && apbCharge && packOTT) {
            showInfoDialog(
                title = packTariffInfo.customerOttTrueAPBTrueOEOttTrueChangePlanTitle ?: context.getString(
                    R.string.s),
                message = packTariffInfo.customerOttTrueAPBTrueOEOttTrueChangePlanMessage ?: context.getString(
                    R.string.q),
            )
            return true
        } else if (!isOtt && !apbCharge && packOTT) {
            showInfoDialog(
                title = packTariffInfo.customerOttFalseAPBFalseOEOttTrueChangePlanTitle ?: context.getString(
                    R.string.s),
                message = packTariffInfo.customerOttFalseAPBFalseOEOttTrueChangePlanMessage ?: context.getString(
                    R.string.q),
            )
            return true
        } else if (!isOtt && apbCharge && packOTT) {
            showInfoDialog(
                title = packTariffInfo.customerOttFalseAPBTrueOEOttTrueChangePlanTitle ?: context.getString(
                    R.string.s),
                message = packTariffInfo.customerOttFalseAPBTrueOEOttTrueChangePlanMessage ?: context.getString(
                    R.string.q),
            )
            return true
        }
        //no matching combination, no warning shown
        else return false
    }

    private fun showInfoDialog(
        title: String,
        message: String,
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
        }
        // Cannot be dismissed by back or an outside tap, so the user has to press OK.
        builder.setCancelable(false)

        val dialog: AlertDialog = builder.create()

        dialog.show()
    }


    /**
     * Unlike showInfoDialog, OK runs onClickAction before dismissing. Because the dialog is
     * non-cancelable and OK is its only button, closing it always runs the action once.
     */
    private fun showActionDialog(title: String, message: String, onClickAction: () -> Unit) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, which ->
            onClickAction()
            dialog.dismiss()
        }
        builder.setCancelable(false)

        val dialog: AlertDialog = builder.create()

        dialog.show()
    }

    /*********** REGION : Adapter Override Methods ***************/

    inner class VH(private val binding: MbossRowTariffSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A pack with more than one tariff shows the first tariff that is flagged isSelected or
         * equals selectedTariff. If no tariff matches, it shows the pack-selection card. For
         * example, with three tariffs where the second is flagged, index 1 is found and tariffs[1]
         * is bound. A single-tariff pack always shows tariffs[0].
         */
        fun bindOffer(offer: OfferPack) {
            if (offer.tariffs.isNotEmpty() && offer.tariffs.size > 1) {
                val selectedIndex =
                    offer.tariffs.withIndex()
                        .find { indexedValue -> indexedValue.value.isSelected || indexedValue.value == selectedTariff }?.index
                if (selectedIndex != null && selectedIndex >= 0) {
                    bindTariff(offer, offer.tariffs[selectedIndex])
                } else {
                    bindPackSelection(offer)
                }
                return
            } else {
                bindTariff(offer, offer.tariffs[0])
            }
        }

        /**
         * Hides the whole leaf layout and the tick. A tap on the card asks the caller to choose a
         * tariff for this pack, and a tap on the parent area opens pack info.
         */
        private fun bindPackSelection(pack: OfferPack) {
            //set visibility
            binding.parentLayout.lTariffParent.show()
            binding.leafLayout.lTariffLeaf.hide()
            binding.leafLayout.tvDbr.hide()
            binding.leafLayout.tvSdChannelCount.hide()
            binding.leafLayout.tvHdChannelCount.hide()
            binding.leafLayout.tvOldCost.hide()
            binding.leafLayout.tvNewCost.hide()
            binding.leafLayout.tvCost.hide()
            binding.leafLayout.tvValidity.hide()
            binding.ivSelected.hide()
            binding.parentLayout.tvGenericInfo.show()
            //set data
            binding.textView.text = pack.offerDesc
            binding.parentLayout.tvGenericInfo.text = "Select Pack"
            //set listeners
            binding.cardView.setOnClickListener {
                onOfferSelectClick(pack)
            }
            binding.parentLayout.parentRoot.setOnClickListener {
                onViewInfoClick(pack)
            }
        }

        /**
         * Sets every view's visibility explicitly, because a recycled holder may last have shown
         * the pack-selection card.
         */
        private fun bindTariff(pack: OfferPack, tariff: Tariff) {
            //set visibility
            binding.parentLayout.lTariffParent.hide()
            binding.leafLayout.lTariffLeaf.show()
            binding.leafLayout.tvDbr.hide()
            binding.leafLayout.tvSdChannelCount.hide()
            binding.leafLayout.tvHdChannelCount.hide()
            binding.leafLayout.tvOldCost.hide()
            binding.leafLayout.tvNewCost.hide()
            binding.leafLayout.tvCost.show()
            binding.leafLayout.tvValidity.show()
            binding.parentLayout.tvGenericInfo.hide()
            //set data
            val isSelected = selectedTariff == tariff || tariff.isFromSource || tariff.isSelected
            binding.ivSelected.setVisible(isSelected)
            binding.textView.text = tariff.description
            // Prefixes the rupee sign to the tax-inclusive price.
            binding.leafLayout.tvCost.text = "\u20B9" + tariff.priceWithTax
            binding.leafLayout.tvValidity.text = "Validity: ${tariff.validity} day(s)"
            //set listeners
            binding.cardView.setOnClickListener {
                // A tariff from source can be neither re-selected nor removed; tapping it only
                // shows a toast.
                if (tariff.isFromSource) {
                    Toast.makeText(context, "Pack previously selected!", Toast.LENGTH_SHORT).show()
                } else {
                    // Reads flow at click time, so a later setFlowAndTariffInfo call affects
                    // existing rows without a redraw. When flow is null, the code takes the else
                    // branch.
                    if (flow == AdapterFlow.CHG_PACKAGE_UPGRADE) {
                        packTariffInfo?.let { pti ->
                            if (showPlanChangeWarning(packTariffInfo = pti, tariff = tariff)) {
                                return@setOnClickListener
                            }
                        }
                        // Tapping works as a toggle: an unselected tariff is offered for
                        // selection, and a selected one asks the caller to remove the pack.
                        if (!isSelected) {
                            onTariffSelectClick(tariff)
                        } else {
                            onPackRemoveClick()
                        }
                    } else {
                        if (!isSelected) {
                            // An OTT tariff that has both a title and a message is selected only
                            // after the user confirms in a dialog; every other tariff is selected
                            // straight away.
                            if (tariff.isOTTPack != null && tariff.isOTTPack == "true") {
                                if (tariff.ottPackTitle != null && tariff.ottPackMessage != null) {
                                    showActionDialog(tariff.ottPackTitle!!,
                                        tariff.ottPackMessage!!) {
                                        onTariffSelectClick(tariff)
                                    }
                                } else {
                                    onTariffSelectClick(tariff)
                                }
                            } else {
                                onTariffSelectClick(tariff)
                            }
                        } else {
                            onPackRemoveClick()
                        }
                    }
                }
            }
            // Tapping the leaf area opens pack info, separately from the selection handled on the
            // card.
            binding.leafLayout.leafRoot.setOnClickListener {
                onViewInfoClick(pack)
            }
        }
    }

    enum class AdapterFlow {
        CHG_PACKAGE_UPGRADE, ACQ_ADD
    }

    /**
     * Only stores the values and does not redraw; the click handlers read them when a tap happens.
     */
    fun setFlowAndTariffInfo(flow: AdapterFlow, packTariffInfo: PackTariffInfo?) {
        this.flow = flow
        this.packTariffInfo = packTariffInfo
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows.
        return filteredOffers?.size ?: 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        return VH(
            MbossRowTariffSelectBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        try {
            // Any exception thrown while binding is logged at debug level and swallowed, so the
            // row keeps whatever it showed before.
            holder.bindOffer(filteredOffers!![position])
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    inner class CustomFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // A null or empty query leaves the results without values, and publishResults then
            // restores the full list.
            if (constraint?.isNotEmpty() == true) {
                val string = constraint.toString()
                val listOriginal: ArrayList<OfferPack> = ArrayList<OfferPack>()
                offers?.let {
                    for (item in it) {
                        // A pack is kept if its description or ID matches, ignoring case;
                        // otherwise it is kept if any of its tariffs matches. The break stops each
                        // pack from being added more than once. For example, the query "hd"
                        // matching the tariff description "HD Sports" keeps that whole pack.
                        if (item.offerDesc.contains(string, ignoreCase = true) || item.offerID
                                .contains(string, ignoreCase = true)) {
                            //adding for parent level tariffs
                            listOriginal.add(item)
                        } else if (item.tariffs.isNotEmpty()) {
                            //adding for leaf level tariffs
                            for (packData in item.tariffs) {
                                if (packData.description.contains(string,
                                        ignoreCase = true) || packData.tarrifID.contains(string,
                                        ignoreCase = true)) {
                                    listOriginal.add(item)
                                    break
                                }
                            }
                        }
                    }
                    // When offers is null, values is never set, so publishResults leaves the
                    // current list unchanged.
                    filterResults.values = listOriginal
                }
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Filter runs performFiltering on a worker thread and this method on the UI thread, so
            // the list is replaced and redrawn on the UI thread.
            if (constraint?.isNotEmpty() == true) {
                (results?.values as? ArrayList<OfferPack>)?.let { setFilteredOffers(it) }
                notifyDataSetChanged()
            } else {
                setFilteredOffers(offers)
                notifyDataSetChanged()
            }
        }
    }

    override fun getFilter(): Filter {
        // Creates a fresh filter on every call; no state is kept between queries.
        return CustomFilter()
    }

    fun getSelectedTariff(): Tariff? = selectedTariff

    /*********** REGION : Setter Methods ***************/

    fun setFilteredOffers(filteredOffers: List<OfferPack>?) {
        // Does not notify the RecyclerView; callers must trigger a redraw themselves, as
        // publishResults does.
        this.filteredOffers = filteredOffers
    }

    fun setSelectedTariff(tariff: Tariff?) {
        // Redraws all rows so that ticks and the isSelected value each click handler captured
        // reflect the new tariff.
        selectedTariff = tariff
        notifyDataSetChanged()
    }
}
