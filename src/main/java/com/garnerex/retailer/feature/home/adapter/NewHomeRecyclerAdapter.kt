/*
 * Builds the home screen's list of sections, where each SectionData in sections becomes one row
 * whose layout is chosen from the section's name. getItemViewType maps that name to a view-type
 * constant, onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder
 * dispatches on the holder's class to hand over the section's use cases, its two custom fields or
 * the adapter-wide banner list. New data arrives through the constructor, setData or
 * filterRankingWiseSections, and each of them replaces the whole sections list. Grid holders fill
 * a nested RecyclerView with a HomeGridItemAdapter and use the companion helpers to size titles
 * and show tags and icons. Row clicks go to the HomeViewAllClickListener or
 * SaveBannerClickListener given at construction, together with a fixed label string.
 */
package com.garnerex.retailer.feature.home.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ItemAllServicesBinding
import com.zalmevex.apblib.databinding.ItemGrowthWidgetBinding
import com.zalmevex.apblib.databinding.ItemHomeEmptyWidgetBinding
import com.zalmevex.apblib.databinding.ItemHomeGrowthWidgetBinding
import com.zalmevex.apblib.databinding.ItemNewBannerBinding
import com.zalmevex.apblib.databinding.ItemNuggetsBinding
import com.zalmevex.apblib.databinding.ItemTrishulNuggetsBinding
import com.zalmevex.apblib.databinding.ItemWarningBinding
import com.zalmevex.apblib.databinding.NewHomeSectionAllServiceItemBinding
import com.zalmevex.apblib.databinding.NewHomeSectionItemBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.onClickWithSimBindingCheck
import com.zalmevex.apblib.util.replaceLast
import com.zalmevex.apblib.util.Util
import com.garnerex.core.util.customviewpager.CircularViewPagerHandler
import com.garnerex.retailer.core.listeners.OnItemCarousalBannerClickListener
import com.garnerex.retailer.core.listeners.OnItemClickListeners
import com.garnerex.retailer.feature.dashboardv2.home.listener.HomeViewAllClickListener
import com.garnerex.retailer.feature.dashboardv2.home.listener.SaveBannerClickListener
import com.garnerex.retailer.feature.dashboardv2.home.model.SectionData
import com.garnerex.retailer.feature.dashboardv2.home.model.UseCaseListData
import com.garnerex.retailer.feature.home.model.BannerNoti
import com.bumptech.glide.Glide

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

/**
 * Outer adapter for the home screen. sections is swapped as a whole list rather than edited in
 * place, and homeBannerData is one list shared by every Banner row, whatever section it belongs
 * to.
 */
class NewHomeRecyclerAdapter(
    private var context: Context,
    private var sections: List<SectionData>,
    val homeViewAllClickListener: HomeViewAllClickListener,
    val saveBannerClickListener: SaveBannerClickListener,
    var homeBannerData: List<BannerNoti>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids returned by getItemViewType. Any section name without a match gets
     * UNKNOWN_WIDGET, which has no case in onCreateViewHolder and so falls through to the empty
     * widget layout.
     */
    companion object {
        private const val VIEW_TYPE_NUGGETS = 1
        private const val VIEW_TYPE_GROWTH_WIDGET = 2
        private const val VIEW_TYPE_ALL_SERVICES = 3
        private const val VIEW_TYPE_TRISHUL_NUGGETS = 4
        private const val VIEW_TYPE_BANNER = 5
        private const val VIEW_TYPE_WARNING = 6

        private const val UNKNOWN_WIDGET = -1

        /**
         * GONE rather than INVISIBLE, so a grid item without the flourish icon reserves no space
         * for it.
         */
        fun setFlourishIcon(flourishEnabled: Boolean, iv: AppCompatImageView) {
            if (flourishEnabled) {
                iv.visibility = View.VISIBLE
            } else {
                iv.visibility = View.GONE
            }
        }

        /**
         * Visibility is set on both branches, so a recycled item view never keeps a tag that was
         * shown for an earlier item. A null or empty tag hides the view and leaves its old text in
         * place.
         */
        fun setServiceTag(s: String?, tv: AppCompatTextView) {
            if (!s.isNullOrEmpty()) {
                tv.text = s
                tv.visibility = View.VISIBLE
            } else {
                tv.visibility = View.GONE
            }
        }

        /**
         * The size is picked from the character count of the untrimmed title, spaces included:
         * over 25 characters gives 10sp, 21 to 25 gives 11sp, and 20 or fewer gives 12sp. For
         * example, "Mobile Recharge" has 15 characters and 2 words, so it gets 12sp and a line
         * break. For a null or empty title no text size is set.
         */
        fun setServiceTitle(s: String?, textView: AppCompatTextView) {
            var title = s
            if (!title.isNullOrEmpty()) {
                // Words are counted on the trimmed title and split on runs of whitespace, so "
                // Pay  Bills " counts as 2 words rather than picking up empty pieces. The word
                // count is only used in the shortest-title branch.
                val size = Regex("\\s+").split(title.trim()).size
                val length = title.length
                if (length > 25) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                } else if (length > 20) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                } else {
                    // Short titles of two or three words are split onto two lines
                    if (size in 2..3) {
                        title = title.replaceLast(" ", "\n")
                    }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                }
            }
            textView.text = title ?: String.toString()
        }
    }

    /**
     * Assigned only through setListeners. Reading it before that call throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    private lateinit var listeners: OnItemClickListeners

    /**
     * sortedWith returns a new list and leaves newSections untouched. The order comes entirely
     * from the comparator passed here. notifyDataSetChanged then rebinds every row, because
     * positions may have moved.
     */
    fun filterRankingWiseSections(newSections: List<SectionData>) {
        sections = newSections.sortedWith(NewHomeRecyclerAdapterFilterRankingWiseSectionsInlinedSortedByClosure())
        notifyDataSetChanged()
    }

    override fun getItemCount() = sections.size

    /**
     * The match is exact and case-sensitive on the section name. For example, "banner" in lower
     * case is not "Banner", so it gets UNKNOWN_WIDGET and is shown as an empty widget row.
     */
    override fun getItemViewType(position: Int): Int {

        return when (sections[position].name) {
            "Warning" -> {
                VIEW_TYPE_WARNING
            }
            "All Services" -> {
                VIEW_TYPE_ALL_SERVICES
            }
            "Nuggets" -> {
                VIEW_TYPE_NUGGETS
            }
            "Trishul Nuggets" -> {
                VIEW_TYPE_TRISHUL_NUGGETS
            }
            "Growth Widget" -> {
                VIEW_TYPE_GROWTH_WIDGET
            }
            "Banner" -> {
                VIEW_TYPE_BANNER
            }
            else -> UNKNOWN_WIDGET
        }
    }

    /**
     * Dispatch is by holder class, which matches the view type chosen in onCreateViewHolder. The
     * banner holder ignores the section's own data and always receives the adapter's
     * homeBannerData, so every Banner section shows the same list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val it = sections[position]
        if (holder is NuggetsViewHolder) {
            holder.bindNuggetsHolder(it.usecaseList)
        } else if (holder is HomeGrowthWidgetViewHolder) {
            holder.bindGrowthWidgetHolder(it.usecaseList)
        } else if (holder is AllServicesViewHolder) {
            holder.bindAllServicesHolder(it.usecaseList)
        } else if (holder is TrishulNuggetsViewHolder) {
            holder.bindtrishulNuggetsHolder(it.usecaseList)
        } else if (holder is BannerViewHolder) {
            holder.bindBannerHolder(context, homeBannerData)
        } else if (holder is WarningViewHolder) {
            holder.bindWarningBannerNotiHolder(it.customFields1, it.customFields2)
        } else if (holder is UnKnownWidgetViewHolder) {
            holder.bindUnKnownWidgetHolder()
        }

    }

    /**
     * Each known type returns early, and every other value, including UNKNOWN_WIDGET, reaches the
     * empty-widget code at the end. Nuggets and Trishul Nuggets inflate the same
     * NewHomeSectionItemBinding layout; their holders differ in grid column count and item
     * binding. Holders receive the adapter's context, not parent.context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            VIEW_TYPE_NUGGETS -> {
                val binding = NewHomeSectionItemBinding.inflate(inflater, parent, false)
                return NuggetsViewHolder(context, binding, homeViewAllClickListener, "NUGGETS")
            }

            VIEW_TYPE_GROWTH_WIDGET -> {
                val binding = ItemHomeGrowthWidgetBinding.inflate(
                    inflater,
                    parent, false
                )
                return HomeGrowthWidgetViewHolder(
                    context,
                    binding,
                    homeViewAllClickListener,
                    "GROWTH_WIDGET"
                )
            }

            VIEW_TYPE_ALL_SERVICES -> {
                val binding = NewHomeSectionAllServiceItemBinding.inflate(inflater, parent, false)
                return AllServicesViewHolder(
                    context,
                    binding,
                    homeViewAllClickListener,
                    "ALL_SERVICES"
                )
            }
            VIEW_TYPE_BANNER -> {
                val binding = ItemNewBannerBinding.inflate(inflater, parent, false)
                return BannerViewHolder(binding, saveBannerClickListener)
            }
            VIEW_TYPE_TRISHUL_NUGGETS -> {
                val binding = NewHomeSectionItemBinding.inflate(inflater, parent, false)
                return TrishulNuggetsViewHolder(
                    context,
                    binding,
                    homeViewAllClickListener,
                    "TRISHUL_NUGGETS"
                )
            }
            VIEW_TYPE_WARNING -> {
                val binding = ItemWarningBinding.inflate(inflater, parent, false)
                return WarningViewHolder(binding, homeViewAllClickListener)
            }
        }
        val binding = ItemHomeEmptyWidgetBinding.inflate(
            inflater,
            parent, false
        )
        return UnKnownWidgetViewHolder(binding)
    }

    /**
     * Shows a section's use cases in a two-column grid. The label is stored as sectionName.
     */
    class NuggetsViewHolder(
        val ctx: Context,
        val binding: NewHomeSectionItemBinding,
        val homeViewAllClickListener: HomeViewAllClickListener,
        val sectionName: String
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * With an empty list nothing is touched, so the nested grid keeps whatever layout manager
         * and adapter it already had.
         */
        fun bindNuggetsHolder(useList: ArrayList<UseCaseListData>) {
            if (useList.size > 0) {
                binding.gridRecycler.layoutManager = GridLayoutManager(ctx, 2)
                // The lambda binds one grid item. Its local balance and isMaskBalance are captured
                // by the eye-toggle listener below, so each item starts masked every time it is
                // bound.
                val homeGridItemAdapter = HomeGridItemAdapter(useList,
                    NewHomeRecyclerAdapterNuggetsViewHolderBindNuggetsHolderNuggetsAdapterClosure
                ) { item: UseCaseListData, nuggetsBinding: ItemNuggetsBinding ->
                    var isMaskBalance = true
                    // balance stays empty unless the item takes the AB branch, and the eye toggle
                    // reads this same captured variable.
                    var balance = ""
                    nuggetsBinding.tvProductNameMcash.text = item.name
                    // Product codes starting with "AB", in either case, show the balance card with
                    // refresh and toggle; all others show the info card with a name and an icon
                    // loaded by Glide.
                    if (item.productCode.startsWith("AB", true)) {
                        nuggetsBinding.cvMcash.visibility = View.VISIBLE
                        nuggetsBinding.cvInfo.visibility = View.GONE
                        nuggetsBinding.tvMcash.visibility = View.VISIBLE
                        nuggetsBinding.imgRefresh.visibility = View.VISIBLE
                        nuggetsBinding.imgCash.visibility = View.INVISIBLE
                        // The balance is read from shared preferences under "Retailer Balance",
                        // with "0" as the default. Its string length sets the size: 11 or more
                        // characters gives 13sp, 8 to 10 gives 14sp, and anything shorter gives
                        // 15sp. For example, "12345.67" has 8 characters, so it gets 14sp.
                        balance = APBSharedPrefrenceUtil.getString("Retailer Balance", "0")
                        if (balance.length >= 11) {
                            nuggetsBinding.tvProductPrize.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        } else if (balance.length >= 8) {
                            nuggetsBinding.tvProductPrize.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        } else {
                            nuggetsBinding.tvProductPrize.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        }
                        // The shown text is the rupee symbol, a space, then Util.maskString
                        // applied to the whole balance, from index 0 to its length, with '*'.
                        nuggetsBinding.tvProductPrize.text =
                            ctx.getString(R.string.rupee_symbol) + " " + Util.maskString(
                                balance,
                                0,
                                balance.length,
                                '*'
                            )

                    } else {
                        nuggetsBinding.cvMcash.visibility = View.GONE
                        nuggetsBinding.cvInfo.visibility = View.VISIBLE
                        nuggetsBinding.tvProductName.text = item.name
                        nuggetsBinding.tvProductName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        Glide.with(ctx).load(item.iconLink).into(nuggetsBinding.ivProductIcon)
                    }
                    nuggetsBinding.llNugtes.onClickWithSimBindingCheck(
                        listener = NewHomeRecyclerAdapterNuggetsViewHolderBindNuggetsHolderNuggetsAdapterClosure2x2(
                            this@NuggetsViewHolder,
                            item
                        )
                    )
                    nuggetsBinding.imgRefresh.onClickWithSimBindingCheck(
                        listener = NewHomeRecyclerAdapterNuggetsViewHolderBindNuggetsHolderNuggetsAdapterClosure2x3(
                            this@NuggetsViewHolder
                        )
                    )
                    // Toggles the balance between masked and plain text
                    nuggetsBinding.eyeToggle.setOnClickListener {
                        // The first tap shows the plain balance and switches the icon to
                        // ic_visibility_off. The next tap masks the balance again over its full
                        // length and restores ic_visibility.
                        if(isMaskBalance) {
                            isMaskBalance = false
                            nuggetsBinding.tvProductPrize.text =
                                ctx.getString(R.string.rupee_symbol) + " " + balance
                            nuggetsBinding.eyeToggle.setImageResource(R.drawable.ic_visibility_off)

                        } else {
                            isMaskBalance = true
                            nuggetsBinding.tvProductPrize.text =
                                ctx.getString(R.string.rupee_symbol) + " " + Util.maskString(
                                    balance,
                                    0,
                                    balance.length,
                                    '*'
                                )
                            nuggetsBinding.eyeToggle.setImageResource(R.drawable.ic_visibility)
                        }
                    }

                }
                binding.gridRecycler.adapter = homeGridItemAdapter
            }

        }

    }

    /**
     * Fills rvGrowthWidget with one ItemGrowthWidgetBinding per use case. Unlike the other grids,
     * this holder does not set a layout manager here.
     */
    class HomeGrowthWidgetViewHolder(
        val ctx: Context,
        val binding: ItemHomeGrowthWidgetBinding,
        val homeViewAllClickListener: HomeViewAllClickListener,
        val sectionName: String
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindGrowthWidgetHolder(useList: ArrayList<UseCaseListData>) {
            if (useList.size > 0) {
                val homeGridItemAdapter = HomeGridItemAdapter(useList,
                    NewHomeRecyclerAdapterHomeGrowthWidgetViewHolderBindGrowthWidgetHolderGrowthWidgetAdapterClosure1x1
                ) { item: UseCaseListData, growthWidgetBinding: ItemGrowthWidgetBinding ->
                    growthWidgetBinding.tvTitle.text = item.name
                    // The subtitle is assigned only when it is non-null, so a null subtitle leaves
                    // the view's current text unchanged.
                    item.subTitle?.let { growthWidgetBinding.tvSubtitle.text = it }
                    Glide.with(ctx).load(item.iconLink).into(growthWidgetBinding.imgGrowthWidget)
                    growthWidgetBinding.ltMain.onClickWithSimBindingCheck(
                        listener = NewHomeRecyclerAdapterHomeGrowthWidgetViewHolderBindGrowthWidgetHolderGrowthWidgetAdapterClosure1x2x3(
                            this@HomeGrowthWidgetViewHolder,
                            item
                        )
                    )
                }
                binding.rvGrowthWidget.adapter = homeGridItemAdapter
            }

        }
    }

    /**
     * Shows use cases in a four-column grid and adds a "view more" action.
     */
    class AllServicesViewHolder(
        val ctx: Context,
        val binding: NewHomeSectionAllServiceItemBinding,
        val homeViewAllClickListener: HomeViewAllClickListener,
        val sectionName: String
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindAllServicesHolder(useList: ArrayList<UseCaseListData>) {
            if (useList.size > 0) {
                binding.gridRecycler.layoutManager = GridLayoutManager(ctx, 4)
                val homeGridItemAdapter = HomeGridItemAdapter(useList,
                    NewHomeRecyclerAdapterAllServicesViewHolderBindAllServicesHolderNuggetsAdapterClosure
                ) { item: UseCaseListData, allServicesBinding: ItemAllServicesBinding ->

                    setServiceTitle(item.name, allServicesBinding.tvProductName)
                    setFlourishIcon(item.flourishEnable, allServicesBinding.imgFlourish)
                    setServiceTag(item.tagText, allServicesBinding.tvProductTag)
                    allServicesBinding.clViewallItem.onClickWithSimBindingCheck(
                        listener = NewHomeRecyclerAdapterAllServicesViewHolderBindAllServicesHolderNuggetsAdapterClosure2x1(
                            this@AllServicesViewHolder,
                            item
                        )
                    )
                    Glide.with(ctx).load(item.iconLink).into(allServicesBinding.imgAllservice)

                }
                // The view-more click is attached only when the list is non-empty, and it calls
                // onViewAllClick with no section data.
                binding.tvViewMore.onClickWithSimBindingCheck {
                    homeViewAllClickListener.onViewAllClick()
                }
                binding.gridRecycler.adapter = homeGridItemAdapter
            }

        }


    }

    /**
     * Three-column grid. Unlike the other grid holders there is no empty-list check, so the layout
     * manager and adapter are set even when useList is empty.
     */
    class TrishulNuggetsViewHolder(
        val ctx: Context,
        val binding: NewHomeSectionItemBinding,
        val homeViewAllClickListener: HomeViewAllClickListener,
        val sectionName: String
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindtrishulNuggetsHolder(useList: ArrayList<UseCaseListData>) {
            binding.gridRecycler.layoutManager = GridLayoutManager(ctx, 3)
            val homeGridItemAdapter = HomeGridItemAdapter(useList,
                NewHomeRecyclerAdapterTrishulNuggetsViewHolderBindtrishulNuggetsHolderNuggetsAdapterClosure
            ) { item: UseCaseListData, trishulbinding: ItemTrishulNuggetsBinding ->
                setServiceTitle(item.name, trishulbinding.tvProductName)
                setFlourishIcon(item.flourishEnable, trishulbinding.imgFlourish)
                setServiceTag(item.tagText, trishulbinding.tvProductTag)
                trishulbinding.cvTrishulItem.onClickWithSimBindingCheck(
                    listener = NewHomeRecyclerAdapterTrishulNuggetsViewHolderBindtrishulNuggetsHolderNuggetsAdapterClosure2x1(
                        this@TrishulNuggetsViewHolder,
                        item
                    )
                )
                Glide.with(ctx).load(item.iconLink).into(trishulbinding.ivProductIcon)
            }
            binding.gridRecycler.adapter = homeGridItemAdapter
        }
    }

    /**
     * Hosts the auto-scrolling banner pager and its circle indicator.
     */
    class BannerViewHolder(
        val binding: ItemNewBannerBinding,
        val saveBannerClickListener: SaveBannerClickListener

    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Orders banners by ascending priority. For priorities 3 and 1 the result is 3 - 1 = 2,
         * which is positive, so the banner with priority 1 comes first.
         */
        var priorityComparator: Comparator<BannerNoti> = object : Comparator<BannerNoti> {
            override fun compare(o1: BannerNoti, o2: BannerNoti): Int {
                return o1.priority.toInt() - o2.priority.toInt()
            }
        }


        /**
         * A null list hides the banner card. Any non-null list, even an empty one, shows the card
         * and builds a new NewHomeBannerAdapter.
         */
        fun bindBannerHolder(context: Context, list: List<BannerNoti>?) {
            if (list != null) {
                binding.cvBannerView.visibility = View.VISIBLE
                // Collections.sort reorders the passed list in place, so the adapter's shared
                // homeBannerData itself ends up in priority order.
                Collections.sort(list, priorityComparator)
                val adapter = NewHomeBannerAdapter(context, list)
                binding.bannerViewPager.adapter = adapter
                binding.bannerViewPager.addOnPageChangeListener(
                    CircularViewPagerHandler(
                        binding.bannerViewPager
                    )
                )
                binding.bannerViewPager.startAutoScroll()
                binding.bannerViewPager.interval = 4000
                binding.bannerViewPager.setCycle(true)
                binding.bannerViewPager.setStopScrollWhenTouch(true)
                binding.circleindicator.setViewPager(binding.bannerViewPager)
                // Banner taps are forwarded with the item's key, its position and the fixed label
                // "BANNER"; the clicked View is not passed on.
                adapter.setListeners(object :
                    OnItemCarousalBannerClickListener {
                    override fun onItemCarousalBannerClick(view: View?, key: String, position: Int) {
                        saveBannerClickListener.onSaveBannerItemClick(
                            key,
                            position,
                            "BANNER"
                        )
                    }

                })

            } else {
                binding.cvBannerView.visibility = View.GONE
            }
            val adpter = binding.bannerViewPager.adapter
        }
    }

    /**
     * Shows a warning row whose header and subheader come from the section's customFields1 and
     * customFields2.
     */
    class WarningViewHolder(
        val binding: ItemWarningBinding,
        val homeViewAllClickListener: HomeViewAllClickListener

    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindWarningBannerNotiHolder(
            customField1: String,
            customField2: String) {
                binding.txtHeader.text = customField1
                binding.txtSubHeader.text = customField2
                // Tapping anywhere on the warning row reports the fixed label "WARNING" through
                // the view-all listener.
                binding.llcWarning.onClickWithSimBindingCheck {
                    homeViewAllClickListener.onViewWarningClick("WARNING")
                }
        }
    }

    /**
     * Holder for section names that getItemViewType does not recognise. It shows
     * ItemHomeEmptyWidgetBinding and binds nothing.
     */
    class UnKnownWidgetViewHolder(val binding: ItemHomeEmptyWidgetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindUnKnownWidgetHolder() {

        }
    }

    /**
     * Both lists are replaced together. When isDataChanged is false, RecyclerView is not notified,
     * so rows pick up the new lists only when they are next bound.
     */
    fun setData(sectionsData: List<SectionData>, homeBannerData: List<BannerNoti>?, isDataChanged: Boolean) {
        this.sections = sectionsData
        this.homeBannerData = homeBannerData
        if (isDataChanged)
            notifyDataSetChanged()
    }

    /**
     * Only stores the listener. No code shown here calls listeners.
     */
    fun setListeners(clickListeners: OnItemClickListeners) {
        listeners = clickListeners
    }

}
