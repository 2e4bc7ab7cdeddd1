/*
 * Shows recharge offers as a grid of cards in a RecyclerView, with two kinds of tile. Banner tiles
 * show only an image loaded with Glide and ignore clicks. Product tiles show the price, a short
 * description, the commission, a recommended icon with a tooltip shown a limited number of times,
 * premium styling, up to three offer icons and a selected check. Selection state lives on the list
 * items themselves: the card click listener flips isSelected, tells the listener, and calls
 * notifyDataSetChanged. getItemCount then works out selectedRoffer again from the flags. Because
 * holders are recycled, every bind sets each view's visibility, colours and click listener for
 * both tile kinds.
 */
package com.zalmevex.agilelabs.obtevio.recharge.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.home.utils.HomePageUtils
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO
import com.zalmevex.agilelabs.obtevio.tooltip.Tooltip
import com.zalmevex.agilelabs.obtevio.tooltip.listeners.OnClickListener
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView
import com.zalmevex.apblib.R
import com.bumptech.glide.Glide
import java.text.NumberFormat

class ROfferGridViewAdapter(
    private val context: Context,
    private val isNotShowingToolTips: Boolean,
    productList: List<CustomerROffersResponseVO.ProductList>,
    rOfferSelectedListener: ROffersRecyclerViewAdapter.ROfferSelectedListner
):
    RecyclerView.Adapter<ROfferGridViewAdapter.ROfferGridViewHolder>() {
    /**
     * Holds the same list object passed to the constructor, not a copy, so the isSelected and
     * isSelectedFromRoffer changes made on click are made to the caller's items.
     */
    private val ROfferListCopy: List<CustomerROffersResponseVO.ProductList> = productList
    /**
     * Holds the one product currently marked selected, or null. A new click uses it to clear the
     * previous selection, so at most one item stays selected.
     */
    private var selectedRoffer: CustomerROffersResponseVO.ProductList? = null
    private val listener: ROffersRecyclerViewAdapter.ROfferSelectedListner = rOfferSelectedListener
    /**
     * Set the first time a tooltip is shown and never cleared here, so each adapter instance shows
     * the recommended tooltip at most once.
     */
    private var offerTooltip: Tooltip? = null

    // Leading characters from this set decide how many offer icons a tile shows
    private val ignoredPrefixChars = "*#$?&%@!^"
    /**
     * Compared as BANNER_TILE_TYPE == tileType, so a null tileType counts as a product tile and
     * does not throw.
     */
    private val BANNER_TILE_TYPE = "BANNER"

    /**
     * Throws IndexOutOfBoundsException for a position outside the list and returns null when the
     * item has no price.
     */
    fun getPriceAt(position: Int): String? {
        return ROfferListCopy[position].price
    }

    /** The offer's long description, the one a recharge sends as its plan description. */
    fun getOfferDescription(position: Int): String? {
        return ROfferListCopy[position].longDesc
    }

    /**
     * Counts only the unbroken run of set characters at the start of the string. For example,
     * "**#Free" gives 3, "a*b" gives 0 and "" gives 0.
     */
    private fun countLeadingIgnoredChars(value: String): Int {
        var count = 0
        for (ch in value) {
            if (ignoredPrefixChars.contains(ch)) {
                count++
            } else {
                break
            }
        }
        return count
    }

    /**
     * Parses with the default-locale NumberFormat, which reads the leading number and ignores the
     * rest, so "5 Rs" gives 5. Any exception, such as unparseable text, returns false, and so do
     * zero and negative amounts.
     */
    private fun hasPositiveCommission(product: CustomerROffersResponseVO.ProductList?): Boolean {
        return try {
            val amount: Float? =
                NumberFormat.getInstance().parse(product?.commissionAmount)?.toFloat()
            (amount ?: 0f) > 0
        } catch (e: Exception) {
            false
        }
    }

    private fun shouldShowTooltipHint(): Boolean {
        // The hint is allowed while the stored count is 0 or 1. Each tooltip shown raises it, so
        // the coach mark appears at most twice across adapter instances.
        return BaseApp.getInstance().getRofferCoachMarkCount() < 2
    }

    private fun showTooltip(view: View?) {
        val toolTipText = BaseApp.getInstance().getRecommendedCoachmarkMsg()
        // All four checks must pass: a non-empty message, the count still under the limit,
        // tooltips not turned off for this adapter, and no tooltip already shown by it.
        if (!toolTipText.isNullOrEmpty() &&
            shouldShowTooltipHint() &&
            !isNotShowingToolTips &&
            offerTooltip == null
        ) {
            view?.let {
                offerTooltip = Tooltip.Builder(it)
                    .setGravity(Gravity.TOP)
                    .setText(BaseApp.getInstance().getRecommendedCoachmarkMsg())
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.tooltip_bg
                        )
                    )
                    .setCancelable(true)
                    .setCornerRadius(8f)
                    .setOnClickListener(object : OnClickListener {
                        override fun onClick(tooltip: Tooltip) {
                            // Tapping the tooltip closes it. setCancelable(true) also lets it be
                            // dismissed.
                            tooltip.dismiss()
                        }
                    })
                    .setTextSize(12f)
                    .setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.zalmevex.apblib.R.color.white
                        )
                    )
                    .setArrowDrawable(ContextCompat.getDrawable(context, R.drawable.tooltip_arrow))
                    .setPadding(
                        HomePageUtils.dpToPx(
                            context,
                            12
                        )
                    )
                    .setMargin(
                        HomePageUtils.dpToPx(
                            context,
                            12
                        )
                    )
                    .show()
            }
            // Runs whenever the checks pass, even when view is null and no tooltip was built.
            BaseApp.getInstance().incrementRofferCoachMark()
        }

    }


    override fun getItemCount(): Int {
        // Cleared first so that an empty list, or a list with nothing selected, leaves
        // selectedRoffer null. After each notifyDataSetChanged the RecyclerView asks for the count
        // again, which brings this field back in step with the item flags.
        selectedRoffer = null
        for (Collectionproduct in ROfferListCopy) {

            if (Collectionproduct.isSelected) {
                selectedRoffer = Collectionproduct
                // Stops at the first selected item, so if several are flagged, only the earliest
                // is remembered.
                break
            }
        }
        return ROfferListCopy.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(viewHolder: ROfferGridViewHolder, i: Int) {
        val Roff: CustomerROffersResponseVO.ProductList = ROfferListCopy[i]

        // Every view hidden here is shown again in the product branch, because the same holder may
        // later be bound to a product tile.
        if (BANNER_TILE_TYPE == Roff.tileType) {
            // Hide product-specific content
            viewHolder.priceView?.visibility = View.GONE
            viewHolder.shortDescView?.visibility = View.GONE
            viewHolder.commissionAmountView?.visibility = View.GONE
            viewHolder.commissionUnitView?.visibility = View.GONE
            viewHolder.recommendedIconView?.visibility = View.GONE
            viewHolder.premiumIconView?.visibility = View.GONE
            viewHolder.offerBadgeContainer?.visibility = View.GONE

            // Create ImageView for banner if not exists
            if (viewHolder.bannerImageView == null) {
                // The banner ImageView is made once per holder and added to cardLayout. When the
                // holder is reused it is shown again, not added a second time.
                viewHolder.bannerImageView = ImageView(context).apply {
                    layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    adjustViewBounds = true
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
                viewHolder.cardLayout?.addView(viewHolder.bannerImageView)
            } else {
                viewHolder.bannerImageView?.visibility = View.VISIBLE
            }

            // Load banner image
            viewHolder.bannerImageView?.let {
                Glide.with(context)
                    .load(Roff.bannerImageUrl)
                    .into(it)
            }

            // Disable click for banner
            viewHolder.cardLayout?.setOnClickListener(null)
            // Clearing the listener and turning off isClickable together stop banner cards from
            // responding to taps.
            viewHolder.cardLayout?.isClickable = false

        } else {
            // Normal product tile handling
            viewHolder.bannerImageView?.visibility = View.GONE
            // Set again on every product bind, since this holder may have been a banner earlier,
            // which cleared its listener.
            viewHolder.cardLayout?.setOnClickListener(viewHolder.cardClickListener)
            viewHolder.priceView?.visibility = View.VISIBLE
            // Made visible before the description is chosen, so the else case below can still hide
            // it for this item.
            viewHolder.shortDescView?.visibility = View.VISIBLE

            //Displaying the price
            viewHolder.priceView?.text = String.format(
                context.getString(R.string.currency_price_format),
                Roff.price
            )

            //Displaying the Short Desc
            when {
                // updatedShortDesc wins over shortDesc, and the view is hidden only when both are
                // null.
                Roff.updatedShortDesc != null -> {
                    viewHolder.shortDescView?.text = Roff.updatedShortDesc
                }
                Roff.shortDesc != null -> {
                    viewHolder.shortDescView?.text = Roff.shortDesc
                }
                else -> {
                    viewHolder.shortDescView?.visibility = View.GONE
                }
            }

            // Displaying commission amount and unit
            try {
                val shouldDisplayCommission: Boolean = hasPositiveCommission(Roff)
                if (shouldDisplayCommission) {
                    viewHolder.commissionUnitView?.visibility = View.VISIBLE
                    viewHolder.commissionAmountView?.visibility = View.VISIBLE
                    // The unit decides the text. "A" or "a" gives the currency string and then the
                    // amount, for example "Rs 15". "P" gives "15%". Any other unit, or null, gives
                    // " 15" with a leading space from the empty first argument.
                    if (Roff.commissionUnit != null && Roff.commissionUnit
                            .equals("A", ignoreCase = true)
                    ) {
                        viewHolder.commissionAmountView?.text = String.format(
                            "%s %s",
                            context.resources.getString(R.string.Rs),
                            Roff.commissionAmount.toString()
                        )
                    } else if (Roff.commissionUnit != null && Roff.commissionUnit
                            .equals("P", ignoreCase = true)
                    ) {
                        viewHolder.commissionAmountView?.text = String.format(
                            "%s%s",
                            Roff.commissionAmount.toString(),
                            "%"
                        )
                    } else {
                        viewHolder.commissionAmountView?.text = String.format(
                            "%s %s", "",
                            Roff.commissionAmount.toString()
                        )
                    }
                } else {
                    viewHolder.commissionAmountView?.visibility = View.GONE
                    viewHolder.commissionUnitView?.visibility = View.GONE
                }
            } catch (e: Exception) {
                viewHolder.commissionAmountView?.visibility = View.GONE
                viewHolder.commissionUnitView?.visibility = View.GONE
            }

            // Displaying the recommended icon
            try {
                if (Roff.isRecommended) {
                    viewHolder.recommendedIconView?.visibility = View.VISIBLE
                    // The tooltip is anchored to the recommended icon. Since offerTooltip allows
                    // only one, only the first recommended card bound gets it.
                    showTooltip(viewHolder.recommendedIconView)
                } else {
                    viewHolder.recommendedIconView?.visibility = View.GONE
                }
            } catch (e: Exception) {
                // No-op
            }

            // Highlight premium roffer
            if (Roff.isHighlightPremiumRecharge) {
                viewHolder.cardLayout?.let {
                    // The helper swaps the background but keeps the card's existing padding, so
                    // the content does not move when the drawable changes.
                    it.setBackgroundKeepPadding(
                        ContextCompat.getDrawable(context, R.drawable.premium_card_bg)!!
                    )
                }
                viewHolder.premiumIconView?.visibility = View.VISIBLE
                viewHolder.commissionUnitView?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.premium_card_text
                    )
                )
                viewHolder.priceView?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.premium_card_text
                    )
                )
                viewHolder.shortDescView?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.premium_card_text
                    )
                )
            } else {
                // The default background and colours are set explicitly so that a recycled holder
                // that showed a premium card loses that styling.
                viewHolder.cardLayout?.let {
                    it.setBackgroundKeepPadding(
                        ContextCompat.getDrawable(context, R.drawable.default_card_bg)!!
                    )
                }
                viewHolder.premiumIconView?.visibility = View.GONE
                viewHolder.commissionUnitView?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grid_title_text
                    )
                )
                viewHolder.priceView?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grid_title_text
                    )
                )
                viewHolder.shortDescView?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grid_title_text
                    )
                )
            }

            // Displaying the offer icons based on count of special prefixes
            try {
                // Uses the largest prefix count among offerText, shortDesc and longDesc. For
                // example, offerText "*Free" (1), shortDesc "##2GB" (2) and a null longDesc give 2
                // icons. Counts of 3 or more show all three.
                var iconCount = 0
                Roff.offerText?.let { text ->
                    iconCount = maxOf(iconCount, countLeadingIgnoredChars(text))
                }
                Roff.shortDesc?.let { text ->
                    iconCount = maxOf(iconCount, countLeadingIgnoredChars(text))
                }
                Roff.longDesc?.let { text ->
                    iconCount = maxOf(iconCount, countLeadingIgnoredChars(text))
                }

                if (iconCount > 0) {
                    viewHolder.offerBadgeContainer?.visibility = View.VISIBLE
                    when (iconCount) {
                        1 -> {
                            viewHolder.offerIconOneView?.visibility = View.VISIBLE
                            viewHolder.offerIconTwoView?.visibility = View.GONE
                            viewHolder.offerIconThreeView?.visibility = View.GONE
                        }
                        2 -> {
                            viewHolder.offerIconOneView?.visibility = View.VISIBLE
                            viewHolder.offerIconTwoView?.visibility = View.VISIBLE
                            viewHolder.offerIconThreeView?.visibility = View.GONE
                        }
                        else -> {
                            viewHolder.offerIconOneView?.visibility = View.VISIBLE
                            viewHolder.offerIconTwoView?.visibility = View.VISIBLE
                            viewHolder.offerIconThreeView?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    viewHolder.offerBadgeContainer?.visibility = View.GONE
                }
            } catch (_: Exception) {
                viewHolder.offerBadgeContainer?.visibility = View.GONE
            }

            // Highlighting the selected roffer cards
            if (Roff.isSelected) {
                viewHolder.selectedCheckView?.visibility = View.VISIBLE
            } else {
                viewHolder.selectedCheckView?.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ROfferGridViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // Passing false for attachToRoot leaves adding the view to the RecyclerView, while the
        // parent still supplies the layout params.
        val view = inflater.inflate(R.layout.item_mamo_grid_card_item, viewGroup, false)

        return ROfferGridViewHolder(
            view
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class ROfferGridViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * findViewById gives null when the layout lacks the id, which is why every use in the bind
         * goes through a safe call.
         */
        val priceView = itemView.findViewById<RetailerTypefaceView>(R.id.price)
        val shortDescView = itemView.findViewById<RetailerTypefaceView>(R.id.short_desc)
        val cardLayout = itemView.findViewById<RelativeLayout>(R.id.roffer_grid_layout)
        val recommendedIconView = itemView.findViewById<AppCompatImageView>(R.id.recommended_icon)
        val premiumIconView = itemView.findViewById<AppCompatImageView>(R.id.premium_roffer_bg_icon)
        val commissionAmountView = itemView.findViewById<RetailerTypefaceView>(R.id.rofferCommissionAmount)
        val commissionUnitView = itemView.findViewById<RetailerTypefaceView>(R.id.rofferCommissionUnit)
        val offerIconOneView = itemView.findViewById<ImageView>(R.id.offer_icon_1)
        val offerIconTwoView = itemView.findViewById<ImageView>(R.id.offer_icon_2)
        val offerIconThreeView = itemView.findViewById<ImageView>(R.id.offer_icon_3)
        val selectedCheckView = itemView.findViewById<ImageView>(R.id.select_icon)
        val offerBadgeContainer = itemView.findViewById<ConstraintLayout>(R.id.offer_badge_container)
        /**
         * Created lazily by the first banner bind on this holder and kept for later binds.
         */
        var bannerImageView: ImageView? = null

        val cardClickListener = View.OnClickListener setOnClickListener@{
                val clickedPosition = bindingAdapterPosition
                // A value of -1 (RecyclerView.NO_POSITION) means the holder has no current adapter
                // position, so the click is ignored and the list is not indexed.
                if (clickedPosition == -1) {
                    return@setOnClickListener
                }
                val clickedRoffer = ROfferListCopy[clickedPosition]

                // Banner tiles clear this listener when bound and product tiles set it again; the
                // tile type is still checked here in case the list changed since the bind.
                if (BANNER_TILE_TYPE == clickedRoffer.tileType) {
                    // banner clicked: do nothing
                    return@setOnClickListener
                }

                // Selecting clears the previous selection through selectedRoffer and calls
                // onOfferClicked. Clicking the already selected card clears it and calls
                // onOfferSelected. The listener gets the changed item in both cases.
                if (!clickedRoffer.isSelected) {
                    // Selecting a new roffer card
                    clickedRoffer.isSelected = true
                    selectedRoffer?.isSelected = false
                    selectedRoffer = clickedRoffer
                    clickedRoffer.isSelectedFromRoffer = true
                    listener.onOfferClicked(clickedRoffer)
                } else {
                    // Deselecting the selected roffer card
                    clickedRoffer.isSelected = false
                    clickedRoffer.isSelectedFromRoffer = false
                    selectedRoffer = null
                    listener.onOfferSelected(clickedRoffer)
                }
                // Rebinds every card so the old and new selections both redraw their checks.
                notifyDataSetChanged()
        }

        init {
            // Sets the listener once at creation. Banner binds may remove it later, and product
            // binds put it back.
            cardLayout?.setOnClickListener(cardClickListener)
        }
    }


}
