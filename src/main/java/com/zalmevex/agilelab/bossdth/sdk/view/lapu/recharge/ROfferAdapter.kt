/*
 * Shows recharge offers in a RecyclerView. Each row gets a RofferVO's texts, an optional
 * commission line and an optional nested two-column grid of display entries, and the selected row
 * is marked. Tapping a row runs a decision on packTariffInfo flags and the offer's wapText. With
 * no tariff info, the row is selected and onOfferClick fires at once. With APB change not allowed,
 * only an alert appears and nothing is selected. With APB change allowed, an OTT offer needs OK on
 * a confirm dialog first. Setting selectedPosition or roffers redraws every row, so only one check
 * mark shows.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.lapu.recharge

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowROfferBinding
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowRofferDisplayWapTextItemBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.PackTariffInfo
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer.DisplayData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer.RofferVO
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import com.zalmevex.agilelab.bossdth.sdk.view.setViewVisible
import com.zalmevex.agilelab.bossdth.sdk.view.showView

class ROfferAdapter(
    private val onOfferClick: (RofferVO) -> Unit
) : RecyclerView.Adapter<ROfferAdapter.VH>() {

    /**
     * -1 means no row is chosen. Each assignment rebinds all rows, so the previously checked row
     * clears its icon; for example, tapping row 3 after row 1 sets 3 and both rows redraw.
     */
    var selectedPosition: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Replacing the list redraws everything but does not reset selectedPosition, so an old index
     * may point at a different offer in the new list.
     */
    var roffers: List<RofferVO>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read only when a row is tapped, so changing it needs no redraw. Null skips all alert and
     * confirm logic.
     */
    var packTariffInfo :PackTariffInfo? = null

    /**
     * Null if selectedPosition is not below the current list size.
     */
    val selectedRoffer: RofferVO?
        get() = if (selectedPosition >= 0) roffers?.getOrNull(selectedPosition) else null

    private lateinit var mBinding: MbossRowROfferBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // mBinding keeps only the most recently inflated row; each holder keeps its own binding,
        // and bind uses that one.
        mBinding =
            MbossRowROfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(mBinding, parent.context)
    }

    /**
     * A null list counts as empty, so nothing is drawn before roffers is set.
     */
    override fun getItemCount(): Int = roffers?.size ?: 0

    override fun onBindViewHolder(holder: VH, position: Int) {
        roffers?.get(position)?.let { holder.bind(it, position) }
    }

    inner class VH(
        private val binding: MbossRowROfferBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebinds every view and listener on each call, because holders are reused for other
         * offers.
         */
        fun bind(data: RofferVO, position: Int) {

            binding.g.text = data.roffer
            binding.h.text = data.price

            binding.f.text = data.description

            // A null or empty map hides the grid. Otherwise the map's values, in iteration order,
            // fill a two-column grid that is rebuilt on each bind.
            if (!data.displayWapText.isNullOrEmpty()) {
                binding.d.showView()
                val wapTextItems = data.displayWapText.values.toList()
                binding.d.layoutManager = GridLayoutManager(context, 2)

                // Taps on grid cells, and on the grid itself, are forwarded as a click on c, so
                // they go through the same offer decision logic below.
                binding.d.adapter = DisplayWapTextGridAdapter(wapTextItems) {
                    binding.c.performClick()
                }
                binding.d.setOnClickListener {
                    binding.c.performClick()
                }

            } else {
                binding.d.hideView()
            }

            // The listener reads packTariffInfo when tapped, not when bound, so a later assignment
            // still takes effect for rows already on screen.
            binding.c.setOnClickListener {
                if (packTariffInfo != null) {
                    // The flags are strings. OTT is on only for exactly "true" and APB change only
                    // for exactly "Y"; any other value, null included, counts as off.
                    val customerOttOn = packTariffInfo?.isOtt == "true"
                    val customerApbOn = packTariffInfo?.isApbChangeAllowed == "Y"
                    val rofferOTTOn = data.wapText?.get("IS_OTT") == "true"

                    // Without APB change, each of the four OTT combinations only shows an alert.
                    // The row is never selected and onOfferClick is not called, whichever button
                    // is pressed.
                    if (!customerApbOn) {
                        if (customerOttOn && !rofferOTTOn) {
                            showAlert(
                                context,
                                packTariffInfo!!.customerOttTrueAPBFalseRofferFalseRechargeTitle
                                    ?: context.getString(R.string.r),
                                packTariffInfo!!.customerOttTrueAPBFalseRofferFalseRechargeMessage
                                    ?: context.getString(R.string.r)
                            )
                        } else if (customerOttOn && rofferOTTOn) {
                            showAlert(
                                context,
                                packTariffInfo!!.customerOttTrueAPBFalseRofferTrueRechargeTitle
                                    ?: context.getString(R.string.r),
                                packTariffInfo!!.customerOttTrueAPBFalseRofferTrueRechargeMessage
                                    ?: context.getString(R.string.r)
                            )
                        } else if (!customerOttOn && !rofferOTTOn) {
                            showAlert(
                                context,
                                packTariffInfo!!.customerOttFalseAPBFalseRofferFalseRechargeTitle
                                    ?: context.getString(R.string.k),
                                packTariffInfo!!.customerOttFalseAPBFalseRofferFalseRechargeMessage
                                    ?: context.getString(R.string.p0)
                            )
                        } else if (!customerOttOn && rofferOTTOn) {
                            // Unlike the other three cases, this one shows nothing when its title
                            // is null, so the tap then has no effect.
                            if (packTariffInfo?.customerOttFalseAPBFalseRofferTrueRechargeTitle != null) {
                                showAlert(
                                    context,
                                    packTariffInfo!!.customerOttFalseAPBFalseRofferTrueRechargeTitle
                                        ?: context.getString(R.string.k),
                                    packTariffInfo!!.customerOttFalseAPBFalseRofferTrueRechargeMessage
                                        ?: context.getString(R.string.p0)
                                )
                            }
                        }
                    } else {
                        // With APB change allowed, an OTT offer needs confirmation, with texts
                        // taken from the offer's wapText and string resources as fallbacks. A
                        // non-OTT offer is selected directly whatever the customer's OTT flag is.
                        if (customerOttOn && rofferOTTOn) {

                            showConfirmDialog(
                                context,
                                data.wapText?.get("CUSTOMER_OTT_TRUE_APB_TRUE_ROFFER_TRUE_TITLE") ?: context.getString(
                                    R.string.b
                                ),
                                data.wapText?.get("CUSTOMER_OTT_TRUE_APB_TRUE_ROFFER_TRUE_MESSAGE") ?: context.getString(
                                    R.string.a
                                )
                            ) {
                                // adapterPosition is read when OK is pressed, so it reflects the
                                // row's position at that moment rather than at bind time.
                                selectedPosition = adapterPosition
                                onOfferClick(data)
                            }
                        } else if (!customerOttOn && rofferOTTOn) {

                            showConfirmDialog(
                                context,
                                data.wapText?.get("CUSTOMER_OTT_FALSE_APB_TRUE_ROFFER_TRUE_TITLE") ?: context.getString(
                                    R.string.b
                                ),
                                data.wapText?.get("CUSTOMER_OTT_FALSE_APB_TRUE_ROFFER_TRUE_MESSAGE") ?: context.getString(
                                    R.string.a
                                )
                            ) {
                                selectedPosition = adapterPosition
                                onOfferClick(data)
                            }
                        } else {
                            selectedPosition = adapterPosition
                            onOfferClick(data)
                        }
                    }
                } else {
                    // With no tariff info, the offer is selected and reported without any dialog.
                    selectedPosition = adapterPosition
                    onOfferClick(data)
                }
            }

            // Show/hide check icon
            binding.b.setViewVisible(selectedPosition == adapterPosition)

            // The commission line appears only for a non-empty value, after a fixed label; for
            // example, "12" shows as "Commission: 12".
            if (!data.commission.isNullOrEmpty()) {
                binding.e.showView()
                binding.e.text =
                    "Commission: ${data.commission}"
            } else {
                binding.e.hideView()
            }

        }
    }

    /**
     * Builds a dialog whose only button is OK, which runs positiveAction before dismissing.
     * Because the dialog is not cancelable, the action runs only when the user confirms.
     */
    fun showConfirmDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveAction: () -> Unit
    ) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)

        // OK button
        builder.setPositiveButton("OK") { dialog, _ ->
            positiveAction()   // call parent's lambda
            dialog.dismiss()
        }

        builder.setCancelable(false)
        builder.show()
    }
    /**
     * Same dialog shape as showConfirmDialog, but OK only dismisses it, so no selection or
     * callback follows.
     */
    private fun showAlert(context: Context, title: String?, message: String?) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        builder.setCancelable(false) // user cannot dismiss without pressing OK
        builder.show()
    }

    /**
     * Adapter over a fixed list that never announces changes, so new content needs a new adapter,
     * which is what bind creates each time.
     */
    class DisplayWapTextGridAdapter(
        private val items: List<DisplayData>,
        private val onClick: (() -> Unit)? = null
    ) : RecyclerView.Adapter<DisplayWapTextGridAdapter.GridVH>() {

        class GridVH(
            private val binding: MbossRowRofferDisplayWapTextItemBinding,
            private val onClick: (() -> Unit)?
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: DisplayData) {
                // Label and value are parsed as HTML in legacy mode; a null field leaves null
                // text.
                binding.b.text = item.label?.formatHtml()
                binding.c.text = item.value?.formatHtml()

                // onClick is optional; when it is null, cell taps do nothing.
                binding.root.setOnClickListener {
                    onClick?.let { it() }
                }
            }

            private fun String.formatHtml(): Spanned {
                return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }



        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridVH {
            val binding = MbossRowRofferDisplayWapTextItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return GridVH(binding, onClick)
        }

        override fun onBindViewHolder(holder: GridVH, position: Int) {
            // Positions stay below items.size because getItemCount reports that size and the list
            // never changes.
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }
}
