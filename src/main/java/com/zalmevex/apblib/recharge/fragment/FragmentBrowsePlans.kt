/*
 * Shows recharge packs in an expanded bottom sheet, with one tab per pack category and a search
 * box that filters packs by amount. The host passes categories to setPacks, which stores them and
 * builds tabs, while init, run from onViewCreated, wires the RecyclerView adapter, the tabs and
 * the search box. Choosing a tab shows that category through setData, and typing shows matching
 * amounts plus the nearest price through setFilteredData, which hides the tabs. Both paths read
 * packList and replace the packs of the one shared adapter, and the binding exists only between
 * onCreateView and onDestroyView.
 */
package com.zalmevex.apblib.recharge.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.databinding.FragBrowsePlanBinding
import com.zalmevex.apblib.recharge.adapter.BrowsePlansAdapter
import com.zalmevex.apblib.recharge.dto.PackResultsDTO
import com.zalmevex.apblib.recharge.dto.PackResultsDTO.Pack
import com.zalmevex.apblib.recharge.dto.PackResultsDTO.Packs
import com.zalmevex.apblib.recharge.interfaces.PackSelectListener
import com.zalmevex.apblib.util.BusProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import java.util.Collections
import java.util.Comparator
import kotlin.math.abs

class FragmentBrowsePlans() : BottomSheetDialogFragment() {
    private var mBehavior: BottomSheetBehavior<*>? = null
    private var _binding: FragBrowsePlanBinding? = null
    /**
     * Throws before the view is inflated and after it is destroyed; setTabs relies on that throw
     * to skip calls made too early.
     */
    private val binding get() = _binding!!
    /**
     * One entry per category, and its index matches the tab position that setData receives.
     */
    private var packList: ArrayList<PackResultsDTO.Packs>? = null
    private var browsePlansAdapter: BrowsePlansAdapter? = null
    private var packSelectListener: PackSelectListener? = null

    private fun init() {
        binding.rvPacks.layoutManager = LinearLayoutManager(context)
        // The adapter gets whatever listener is held at this moment.
        browsePlansAdapter = BrowsePlansAdapter(requireContext(), null, packSelectListener)
        binding.rvPacks.adapter = browsePlansAdapter

        setTabs()
        binding.tabLayoutPlanGroups.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab makes setData fall back to the first category.
                setData(tab?.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        binding.etSearchPlan.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the box brings back the selected category and its tabs.
                if (binding.etSearchPlan.text.toString().isEmpty()) {
                    setData(binding.tabLayoutPlanGroups.selectedTabPosition)
                } else {
                    // Packs whose amount contains the typed text, plus the pack closest in price
                    var packs = ArrayList<Pack>()
                    val lstPacks = mutableListOf<Pack>()
                    val lstAmounts = mutableListOf<Int>()
                    packList?.forEach {
                        it.pack?.forEach {
                            if (it.amount != null) {
                                lstPacks.add(it)
                                // Every non-null amount is collected, not only the matches, so the
                                // nearest price is searched across all categories.
                                lstAmounts.add(it.amount.toString().toInt())
                                if (it.amount.toString()
                                        .contains(binding.etSearchPlan.text.toString())
                                ) {
                                    packs.add(it)
                                }
                            }
                        }
                    }
                    // Text that is not a number gives null, so only the substring matches are
                    // shown.
                    val target = binding.etSearchPlan.text.toString().toIntOrNull()
                    if (lstAmounts.size > 0 && target != null) {
                        // findClosest needs ascending order.
                        lstAmounts.sort()

                        val closestPrice = findClosest(
                            lstAmounts.toIntArray(),
                            lstAmounts.size,
                            target
                        )
                        // With amounts 19, 99 and 149 and the text "9", all three match, and 19 is
                        // closest to 9. The first pack priced 19 is then added again, and distinct
                        // drops the repeat. The loop stops at once when the only match already has
                        // the closest price.
                        for (it in lstPacks) {
                            if (packs.size != 1 || packs.get(0).amount != closestPrice) {
                                if (it.amount == closestPrice) {
                                    packs.add(it)
                                    break
                                }
                            } else {
                                break
                            }
                        }
                        if (packs.size > 1) {
                            packs = packs.distinct() as ArrayList<Pack>
                        }

                        setFilteredData(packs)

                    } else {
                        setFilteredData(packs)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.imgCancel.setOnClickListener { dialog?.dismiss() }
    }

    // Two-pointer search over a sorted array for the value nearest to target
    fun findClosest(arr: IntArray, size: Int, target: Int): Int {
        var left = 0
        var right = size - 1
        while (left < right) {
            // On [10, 49, 99, 149] with target 100, 90 > 49 moves left to 1, 51 > 49 moves left to
            // 2, and 1 <= 49 moves right to 2, so it returns 99. On equal distance right moves, so
            // the lower value wins, as 40 over 60 for 50.
            if (abs(arr[left] - target) <= abs(arr[right] - target)) {
                right--
            } else {
                left++
            }
        }
        return arr[left]
    }

    private fun setData(integer: Int?) {
        if (binding != null && binding.tabLayoutPlanGroups != null) {
            binding.tabLayoutPlanGroups.visibility = View.VISIBLE
            browsePlansAdapter?.also {
                // A null or out-of-range position, or a category whose pack is null, falls back to
                // the packs of the first category.
                val packs = packList?.getOrNull(integer ?: 0)?.pack ?: packList?.getOrNull(0)?.pack
                it.packs = packs
            }
            browsePlansAdapter?.notifyDataSetChanged()
        }
    }

    private fun setTabs() {
        // setPacks can run before onCreateView. The binding access then throws and is ignored
        // here, and init() in onViewCreated builds the tabs again.
        try {
            if (packList != null) {
                (0 until packList?.size!!).forEach {
                    if (binding != null && binding!!.tabLayoutPlanGroups != null) {
                        binding.tabLayoutPlanGroups.addTab(binding.tabLayoutPlanGroups.newTab()
                            .setText(
                                packList?.getOrNull(it)?.packCategoryName
                            ))
                    }
                }
                // Shows the first category at once, matching the first tab added.
                setData(0)
            } else {
                // A null list clears every tab.
                binding?.tabLayoutPlanGroups?.removeAllTabs()
            }
        } catch (e: Exception) {

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Registration lasts as long as the view, since onDestroyView unregisters.
        BusProvider.getInstance().register(this)
        _binding = FragBrowsePlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on binding access throws until the next onCreateView.
        _binding = null
        BusProvider.getInstance().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // setText fires onTextChanged with empty text, so each start reopens on the selected
        // category with tabs visible.
        binding.etSearchPlan.setText("")
        binding.etSearchPlan.clearFocus()
        // The parent is the bottom sheet container, and expanding it shows the full list rather
        // than the peek height.
        val parent = view?.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun setFilteredData(packs: ArrayList<Pack>) {
        // Sorted by ascending amount, with null amounts counted as 0.
        Collections.sort(packs, AmountComparator())
        if (binding != null && binding.tabLayoutPlanGroups != null) {
            // The tabs stay hidden while a search result is shown.
            binding.tabLayoutPlanGroups.visibility = View.GONE
            browsePlansAdapter?.packs = packs
            browsePlansAdapter?.notifyDataSetChanged()
        }

    }

    fun setPackSeletedListener(packSelectListener: PackSelectListener) {
        this.packSelectListener = packSelectListener
        // Dismisses the sheet if it is showing; dialog is null before it is created.
        dialog?.dismiss()
    }

    class AmountComparator : Comparator<Pack> {
        override fun compare(first: PackResultsDTO.Pack?, other: PackResultsDTO.Pack?): Int {
            return (first?.amount ?: 0).compareTo(other?.amount ?: 0)
        }
    }

    companion object {
        fun newInstance(): FragmentBrowsePlans? {
            val fragmentBrowsePlans = FragmentBrowsePlans()
            val args = Bundle()
            // The arguments bundle is empty.
            fragmentBrowsePlans.arguments = args
            return fragmentBrowsePlans
        }
    }

    fun setPacks(packList: ArrayList<Packs>?) {
        // This can run before the view exists, in which case setTabs only stores the list and init
        // builds the tabs later.
        this.packList = packList

        setTabs()
    }
}
