/*
 * A ViewPager adapter that shows subscription plan cards. Positions 0, 1 and 2 stand for the
 * PLATINUM, GOLD and SILVER plans, and the subscriber type in the plan response decides how many
 * pages exist and which KPI figures each card shows. instantiateItem inflates a row, initView
 * styles it for its tier, fills text and price through setViewText, wires the buy button and adds
 * the row to the pager container. A click builds a plan code string and passes it, with a price
 * from pricePlan, to the listener, so setListeners must be called before any button can be tapped.
 */
package com.garnerex.retailer.feature.myearnings.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.RowSubscriptionBinding
import com.garnerex.core.util.setStyle
import com.garnerex.retailer.core.listeners.OnPlanClickListeners
import com.garnerex.retailer.feature.myearnings.dto.SubscriptionPlanResponse
import com.garnerex.retailer.feature.myearnings.dto.SubscriptionPlanResponse.KPIValues
import java.util.HashMap

/**
 * pricePlan is keyed by uppercase plan name: the pair's second value is shown as the price text
 * and the first is passed to the listener on click. isAutoRenew only affects the platinum card of
 * a subscriber that falls into the default case.
 */
class SubscriptionAdapter (private var context: Context,
                           private var subscriptionPlan: SubscriptionPlanResponse.DataDTO?,
                           private var pricePlan: HashMap<String, Pair<String, String>>,
                           private var isAutoRenew: Boolean?) : PagerAdapter(){

    /**
     * Set only through setListeners, and lateinit, so a buy click before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listeners : OnPlanClickListeners

    /**
     * Subscriber type values are compared with ignoreCase everywhere except the GOLD prefix test
     * in getViewCount. The remaining strings are pieces of the plan code built on click.
     */
    companion object {
        const val GOLD = "GOLD_SUBSCRIBER"
        const val SILVER = "SILVER_SUBSCRIBER"
        const val PLATINUM = "PLATINUM_SUBSCRIBER"
        const val X_SUBSCRIBER = "EX_SUBSCRIBER"
        const val NON_SUBSCRIBER = "NON_SUBSCRIBER"
        const val AVG_PRIME_EARNINGS = "Avg. Prime Earnings"
        const val UPGRADE = "upgrade"
        const val BUY_NOW = "BUY_NOW"
        const val UPGRADE_NOW = "UPG_NOW"
        const val TO = "TO"
        const val AVERAGE = "AVG_"
        const val GOLD_PLAN = "GOLD"
        const val SILVER_PLAN = "SILVER"
        const val PLATINUM_PLAN = "PLATINUM"
    }

    /**
     * The page count depends only on the subscriber type. Because platinum is at index 0,
     * returning 2 or 1 drops the silver page, and then the gold page, from the end.
     */
    override fun getCount(): Int {
        return getViewCount()
    }

    /**
     * instantiateItem returns the inflated root view itself as the page key, so a reference
     * comparison is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {

        return `object` == view

    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The row is inflated with attachToParent false because initView adds it to the container
        // itself, after binding.
        var binding = RowSubscriptionBinding.inflate(LayoutInflater.from(context), container, false)
        initView(binding, position, container)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Undoes the addView done at the end of initView.
        container.removeView(`object` as View)
    }

    /**
     * Tier styling is set first. Then the subscriber type picks the KPI pair and the button state,
     * and finally the click handler is attached. A type that matches no branch for a position
     * leaves that card's text at its layout defaults.
     */
    private fun initView(binding: RowSubscriptionBinding, pos: Int, container: ViewGroup){
        // With an empty price map the button keeps whatever visibility the layout gives it, though
        // later steps may still hide it.
        if (pricePlan.isNotEmpty()) binding.btnBuyPlan.visibility = View.VISIBLE
        when (pos) {
            0 -> {
                setPlatinumDrawable(binding)
                when {
                    subscriptionPlan?.subscriberType.equals(SILVER, true) -> {
                        setPlatinumView(binding)
                    }

                    subscriptionPlan?.subscriberType.equals(NON_SUBSCRIBER, true) -> {
                        setPlatinumViewForNon(binding)
                    }

                    subscriptionPlan?.subscriberType.equals(X_SUBSCRIBER, true) -> {
                        setPlatinumViewForXSubscriber(binding)
                    }

                    subscriptionPlan?.subscriberType.equals(GOLD, true) -> {
                        setPlatinumViewForGoldSubscriber(binding)
                    }

                    else -> {
                        // Any type not listed, including PLATINUM_SUBSCRIBER or a null plan,
                        // reaches this branch. The platinum card is then marked as the active
                        // plan.
                        setPlatinumPlan(binding, true)
                    }
                }
            }

            1 -> {
                setGoldDrawable(binding)
                when {
                    subscriptionPlan?.subscriberType.equals(SILVER, true) -> {
                        setGoldView(binding)
                    }

                    subscriptionPlan?.subscriberType.equals(NON_SUBSCRIBER, true) -> {
                        setGoldViewForNon(binding)
                    }

                    subscriptionPlan?.subscriberType.equals(X_SUBSCRIBER, true) -> {
                        setGoldPlanForXSubscriber(binding)
                    }

                    subscriptionPlan?.subscriberType.equals(GOLD, true) -> {
                        // The gold card of a gold subscriber is their own plan, so flag true shows
                        // the active badge instead of the buy button.
                        setGoldPlan(binding, true)
                    }
                }
            }

            2 -> {
                setSilverDrawable(binding)
                when {
                    subscriptionPlan?.subscriberType.equals(SILVER, true) -> {
                        // The silver subscriber's own plan is marked active in the same way.
                        setSilverView(binding, true)

                    }

                    subscriptionPlan?.subscriberType.equals(NON_SUBSCRIBER, true) -> {
                        setSilverViewForNon(binding)
                    }

                    subscriptionPlan?.subscriberType.equals(X_SUBSCRIBER, true) -> {
                        setSilverViewForXSubscriber(binding)
                    }
                }
            }
        }
        binding.btnBuyPlan.setOnClickListener {
            var plan = ""
            var upgrade = false

            var planString = when (pos) {
                0 -> PLATINUM_PLAN
                1 -> GOLD_PLAN
                2 -> SILVER_PLAN
                else -> ""
            }

            // "AVG_" is added only when the projected label contains the exact, case-sensitive
            // AVG_PRIME_EARNINGS text, which comes from the KPI title set in setViewText.
            var planDur = if (binding.lblProjectedEarnings.text.contains(AVG_PRIME_EARNINGS)) AVERAGE else ""

            // The upgrade path is chosen from the button text that setViewText wrote, so the code
            // follows the upgrade_now resource text containing "upgrade" in any case.
            if (binding.txtBuy.text.contains(UPGRADE, true)) {
                upgrade = true
                // Any upgrading subscriber who is not silver is treated as gold. Example: a silver
                // subscriber on page 0 with an average label gives "UPG_NOW" + "_" + "AVG_" +
                // "SIL" + "_TO_" + "PLA" = "UPG_NOW_AVG_SIL_TO_PLA".
                var currentSubType = if (subscriptionPlan?.subscriberType.equals(SILVER, true)) SILVER_PLAN else GOLD_PLAN
                plan = UPGRADE_NOW + "_" + planDur.plus(currentSubType.substring(0, 3)).plus("_" + TO + "_" + planString.substring(0, 3))
            } else plan = BUY_NOW + "_" + planDur.plus(planString)


            // When the map has no entry for the plan, `?.first.toString()` passes the string
            // "null" rather than a null value.
            listeners.onItemClick(binding.root, pos, pricePlan[planString.uppercase()]?.first.toString(), plan, upgrade)
        }
        container.addView(binding.root)
    }

    /**
     * NON, SILVER and EX subscribers see all three cards. A type beginning with "GOLD_SUBSCRIBER"
     * (case-sensitive) sees platinum and gold. Everything else, including a null response, sees
     * only platinum.
     */
    private fun getViewCount(): Int {
        return when {
            subscriptionPlan?.subscriberType.equals(NON_SUBSCRIBER, true)
                    || subscriptionPlan?.subscriberType.equals(SILVER, true)
                    || subscriptionPlan?.subscriberType.equals(X_SUBSCRIBER, true) -> 3

            subscriptionPlan?.subscriberType?.startsWith(GOLD) == true -> 2

            else -> 1
        }
    }

    // Pins the view to the parent's start and end edges
    private fun alignView(view: View) {
        // The cast requires the view's parent to be a ConstraintLayout. The left margin is cleared
        // so that the new start and end constraints centre the view without offset.
        var params = view.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = 0
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        view.layoutParams = params
    }

    /**
     * Applies one tier's card background, divider lines, plan name and icon, name colour and
     * button background in a single call.
     */
    private fun setViewDrawable(binding: RowSubscriptionBinding, background: Int,
                                dashLine: Int, verticalLine: Int,
                                planName: String, imagePlan: Int,
                                planColor: Int, btnBackground: Int) {
        binding.viewParent.background = AppCompatResources.getDrawable(context, background)
        binding.line.background = AppCompatResources.getDrawable(context, dashLine)
        binding.line2.background = AppCompatResources.getDrawable(context, verticalLine)
        binding.txtPlan.text = planName
        binding.imgPlan.setImageResource(imagePlan)
        binding.txtPlan.setTextColor(ContextCompat.getColor(context, planColor))
        binding.btnBuyPlan.background = AppCompatResources.getDrawable(context, btnBackground)
    }

    /**
     * The three earnings texts are coloured with the same colour resource that setViewDrawable
     * applies to the plan name.
     */
    private fun setPlatinumDrawable(binding: RowSubscriptionBinding) {
        binding.txtExtraEarnings.setTextColor(ContextCompat.getColor(context, R.color.color_441D80))
        binding.txtRupee.setTextColor(ContextCompat.getColor(context, R.color.color_441D80))
        binding.txtProjectedEarnings.setTextColor(ContextCompat.getColor(context, R.color.color_441D80))
        setViewDrawable(
            binding,
            R.drawable.bg_plan_platinum_view,
            R.drawable.purple_dash_line,
            R.drawable.purple_vertical_line,
            context.getString(R.string.platinum),
            R.drawable.ic_platinum,
            R.color.color_441D80,
            R.drawable.bg_btn_platinum_view
        )
    }

    private fun setGoldDrawable(binding: RowSubscriptionBinding) {
        binding.txtExtraEarnings.setTextColor(ContextCompat.getColor(context, R.color.color_EDA41B))
        binding.txtRupee.setTextColor(ContextCompat.getColor(context, R.color.color_EDA41B))
        binding.txtProjectedEarnings.setTextColor(ContextCompat.getColor(context, R.color.color_EDA41B))
        setViewDrawable(
            binding,
            R.drawable.bg_plan_gold_view,
            R.drawable.yellow_dash_line,
            R.drawable.yellow_vertical_line,
            context.getString(R.string.gold),
            R.drawable.ic_gold,
            R.color.color_EDA41B,
            R.drawable.bg_btn_gold_view
        )
    }

    private fun setSilverDrawable(binding: RowSubscriptionBinding) {
        // Silver uses color_000000 for the earnings texts but R.color.Black for the plan name.
        binding.txtExtraEarnings.setTextColor(ContextCompat.getColor(context, R.color.color_000000))
        binding.txtRupee.setTextColor(ContextCompat.getColor(context, R.color.color_000000))
        binding.txtProjectedEarnings.setTextColor(ContextCompat.getColor(context, R.color.color_000000))
        setViewDrawable(
            binding,
            R.drawable.bg_plan_silver_view,
            R.drawable.grey_dash_line,
            R.drawable.grey_vertical_line,
            context.getString(R.string.silver),
            R.drawable.ic_plan,
            R.color.Black,
            R.drawable.bg_btn_silver_view
        )
    }

    /**
     * Chooses one of three layouts. If both the projected and the extra KPI have a title and
     * value, both are shown. If only projected is complete, the extra pair is hidden. Otherwise
     * the projected pair is hidden, even when the extra KPI is empty too. The plan argument is the
     * localized plan name, uppercased to look up the price.
     */
    private fun setViewText(binding: RowSubscriptionBinding, flag: Boolean = false, kpiProjectedValues: KPIValues?, kpiExtraValues: KPIValues?, plan: String){
        when {
            !kpiProjectedValues?.kpiTitleText.isNullOrEmpty() && !kpiProjectedValues?.kpiValue.isNullOrEmpty() -> {
                when {
                    !kpiExtraValues?.kpiTitleText.isNullOrEmpty() && !kpiExtraValues?.kpiValue.isNullOrEmpty() -> {
                        binding.lblExtraEarnings.text = kpiExtraValues?.kpiTitleText
                        binding.txtExtraEarnings.text = kpiExtraValues?.kpiValue
                        binding.lblProjectedEarnings.text = kpiProjectedValues?.kpiTitleText
                        // The value gets the per_year suffix and is then passed through setStyle
                        // before display.
                        binding.txtProjectedEarnings.text = (kpiProjectedValues?.kpiValue.toString() + context.getString(R.string.per_year)).setStyle()
                    }
                    else -> {
                        hideView(binding, false)
                        // Once the extra column is gone, the projected label and value block are
                        // re-pinned to both parent edges so they centre.
                        alignView(binding.lblProjectedEarnings)
                        alignView(binding.viewProjectEarnings)
                        binding.lblProjectedEarnings.text = kpiProjectedValues?.kpiTitleText
                        binding.txtProjectedEarnings.text = (kpiProjectedValues?.kpiValue.toString() + context.getString(R.string.per_year)).setStyle()
                    }
                }
            }
            else -> {
                hideView(binding, true)
                alignView(binding.lblExtraEarnings)
                alignView(binding.txtExtraEarnings)
                binding.lblExtraEarnings.text = kpiExtraValues?.kpiTitleText
                binding.txtExtraEarnings.text = kpiExtraValues?.kpiValue
            }
        }
        if (flag) {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // for an active plan.
            binding.btnBuyPlan.visibility = View.INVISIBLE
            binding.imgActive.visibility = View.VISIBLE
        }  else {
            var price = pricePlan[plan.uppercase()]?.second
            // Existing silver or gold subscribers see "upgrade now" with the bare price. Everyone
            // else sees "buy now" with a per-year label appended.
            if (subscriptionPlan?.subscriberType.equals(SILVER, true) || subscriptionPlan?.subscriberType.equals(GOLD, true)) {
                binding.txtBuy.text = context.getString(R.string.upgrade_now)
                binding.txtPrice.text = price
            } else {
                binding.txtBuy.text = context.getString(R.string.buy_now_plan)
                binding.txtPrice.text = price + " " + context.getString(R.string.per_year_lbl)
            }
        }
    }

    private fun setGoldPlan(binding: RowSubscriptionBinding, flag: Boolean = false) {
        setViewText(binding, flag, subscriptionPlan?.kpis?.goldEarning, subscriptionPlan?.kpis?.goldMultiplier,
            context.getString(R.string.gold)
        )
    }

    /**
     * An ex-subscriber is shown the non-subscriber gold earnings. After that, the expired badge
     * may replace the badge state.
     */
    private fun setGoldPlanForXSubscriber(binding: RowSubscriptionBinding) {
        setViewText(binding, false, subscriptionPlan?.kpis?.nonGoldEarning, subscriptionPlan?.kpis?.goldMultiplier,
            context.getString(R.string.gold)
        )
        showExpiredIcon(binding, GOLD_PLAN)
    }

    private fun setGoldView(binding: RowSubscriptionBinding) {
        setViewText(binding, false, subscriptionPlan?.kpis?.silverToGoldEarning,
            subscriptionPlan?.kpis?.silverToGoldMultiplier, context.getString(R.string.gold)
        )
    }

    private fun setGoldViewForNon(binding: RowSubscriptionBinding) {
        setViewText(binding, false, subscriptionPlan?.kpis?.nonGoldEarning, subscriptionPlan?.kpis?.goldMultiplier,
            context.getString(R.string.gold)
        )
    }

    private fun setPlatinumPlan(binding: RowSubscriptionBinding, flag: Boolean = false) {
        // Only a true isAutoRenew hides platinumViewPlan, so null counts as not auto-renewing.
        binding.platinumViewPlan.visibility = if (isAutoRenew == true) View.GONE else View.VISIBLE
        // setViewText runs afterwards. Its only caller passes flag true, so the button ends up
        // INVISIBLE, not GONE.
        binding.btnBuyPlan.visibility = View.GONE
        setViewText(binding, flag, subscriptionPlan?.kpis?.platinumEarning, subscriptionPlan?.kpis?.platinumMultiplier,
            context.getString(R.string.platinum)
        )
    }

    /**
     * A silver subscriber sees the silver-to-platinum upgrade figures.
     */
    private fun setPlatinumView(binding: RowSubscriptionBinding, flag: Boolean = false) {
        setViewText(binding, flag, subscriptionPlan?.kpis?.silverToPlatinumEarning,
            subscriptionPlan?.kpis?.silverToPlatinumMultiplier, context.getString(R.string.platinum)
        )
    }

    /**
     * A gold subscriber sees the gold-to-platinum upgrade figures.
     */
    private fun setPlatinumViewForGoldSubscriber(binding: RowSubscriptionBinding, flag: Boolean = false) {
        setViewText(binding, flag, subscriptionPlan?.kpis?.goldToPlatinumEarning,
            subscriptionPlan?.kpis?.goldToPlatinumMultiplier, context.getString(R.string.platinum)
        )
    }

    /**
     * A non-subscriber sees the non-subscriber platinum earnings and the standard platinum
     * multiplier.
     */
    private fun setPlatinumViewForNon(binding: RowSubscriptionBinding, flag: Boolean = false) {
        setViewText(binding, flag, subscriptionPlan?.kpis?.nonPlatinumEarning, subscriptionPlan?.kpis?.platinumMultiplier,
            context.getString(R.string.platinum)
        )
    }

    private fun setPlatinumViewForXSubscriber(binding: RowSubscriptionBinding) {
        setViewText(binding, false, subscriptionPlan?.kpis?.nonPlatinumEarning, subscriptionPlan?.kpis?.platinumMultiplier,
            context.getString(R.string.platinum)
        )
        showExpiredIcon(binding, PLATINUM_PLAN)
    }

    /**
     * The default flag is false, but initView calls this only with true, for the silver
     * subscriber's own card.
     */
    private fun setSilverView(binding: RowSubscriptionBinding, flag: Boolean = false) {
        setViewText(binding, flag, subscriptionPlan?.kpis?.silverEarning,
            subscriptionPlan?.kpis?.silverMultiplier, context.getString(R.string.silver)
        )
    }

    /**
     * The non-subscriber and ex-subscriber silver cards read the same KPIs; only the ex-subscriber
     * card checks for the expired badge.
     */
    private fun setSilverViewForNon(binding: RowSubscriptionBinding) {
        setViewText(binding, false, subscriptionPlan?.kpis?.nonSilverEarning,
            subscriptionPlan?.kpis?.silverMultiplier, context.getString(R.string.silver)
        )
    }

    private fun setSilverViewForXSubscriber(binding: RowSubscriptionBinding) {
        setViewText(binding, false, subscriptionPlan?.kpis?.nonSilverEarning, subscriptionPlan?.kpis?.silverMultiplier,
            context.getString(R.string.silver)
        )
        showExpiredIcon(binding, SILVER_PLAN)
    }

    /**
     * isExtraValues true hides the projected pair, and false hides the extra pair. Either way the
     * vertical divider goes, and the buy button is re-anchored below whichever pair remains.
     */
    private fun hideView(binding: RowSubscriptionBinding, isExtraValues: Boolean = true) {
        if (isExtraValues) {
            binding.lblProjectedEarnings.visibility = View.GONE
            binding.viewProjectEarnings.visibility = View.GONE
        } else {
            binding.lblExtraEarnings.visibility = View.GONE
            binding.txtExtraEarnings.visibility = View.GONE
        }
        binding.line2.visibility = View.GONE
        var params = binding.btnBuyPlan.layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = if (isExtraValues) binding.txtExtraEarnings.id else binding.viewProjectEarnings.id
        binding.btnBuyPlan.layoutParams = params
        params = binding.platinumViewPlan.layoutParams as ConstraintLayout.LayoutParams
        // platinumViewPlan is re-anchored only when the projected pair is hidden. Otherwise its
        // existing constraint is written back unchanged.
        if (isExtraValues) {
            params.topToBottom = binding.txtExtraEarnings.id
        }
        binding.platinumViewPlan.layoutParams = params
    }

    private fun showExpiredIcon(binding: RowSubscriptionBinding, plan: String) {
        // The badge is shown only when an ex-subscriber's last plan equals this card's plan,
        // ignoring case. It reuses imgActive and replaces its background with the expired
        // drawable.
        if (subscriptionPlan?.subscriberType.equals(X_SUBSCRIBER, true) && subscriptionPlan?.lastSubscriptionDetails?.subscriptionPlan.equals(plan, true)) {
            binding.imgActive.visibility = View.VISIBLE
            binding.imgActive.background = AppCompatResources.getDrawable(context, R.drawable.ic_expired_plan)
        }
    }

    /**
     * Call this before the user can tap a card, because the click handler reads listeners without
     * a check.
     */
    fun setListeners(onclick : OnPlanClickListeners) {
        this.listeners = onclick
    }


}
