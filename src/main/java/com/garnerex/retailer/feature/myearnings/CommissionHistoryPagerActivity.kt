/*
 * Shows commission history as a ViewPager2 of pages, with left and right arrows and a four-slot
 * numbered page indicator. The page count is the element count divided by 30 and rounded up.
 * onCreate sizes the first adapter from an intent extra, and the observer rebuilds it whenever the
 * view model's updateViewPageSize emits a value. Each way of moving (arrow click, slot tap, swipe)
 * sets currentPageNo and then calls checkIndicatorStatus, which restyles the arrows and the four
 * slots.
 */
package com.garnerex.retailer.feature.myearnings

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ActivityCommissionHistoryPagerBinding
import com.garnerex.retailer.feature.myearnings.adapters.HistoryViewPagerAdapter
import com.garnerex.retailer.feature.myearnings.viewmodel.MyEarningsViewModel
import androidx.lifecycle.ViewModelProvider

class CommissionHistoryPagerActivity : AppCompatActivity() {

   /**
    * Element count that the current adapter was sized from; it is overwritten each time
    * updateViewPager runs.
    */
   private var totalElements= 0
    /**
     * Holds the element count from the intent, not a page count. It never changes after onCreate,
     * so btnReset can rebuild the pager at its first size.
     */
    private var totalLastPages= 0
    private lateinit var myEarningsViewModel: MyEarningsViewModel
    /**
     * One-based page number, while ViewPager2's currentItem is zero-based, so the code keeps
     * currentPageNo = currentItem + 1.
     */
    private var currentPageNo = 1
    private var totalPages = 0

    private lateinit var binding: ActivityCommissionHistoryPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this window's contents out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityCommissionHistoryPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        myEarningsViewModel = ViewModelProvider(this).get(MyEarningsViewModel::class.java)

        // Without the extra, both counts stay 0, so totalPages becomes 0 and the adapter gets no
        // pages.
        if(intent.hasExtra("totalElements")) {
            totalElements = intent.getIntExtra("totalElements", 0)
            totalLastPages= intent.getIntExtra("totalElements", 0)
        }
        // Rounds up at 30 items per page. For example, 61 elements gives ceil(2.03) = 3 pages, 60
        // gives 2 and 0 gives 0.
        totalPages = Math.ceil(totalElements.toDouble()/30).toInt()
        var adapter= HistoryViewPagerAdapter(supportFragmentManager, lifecycle, totalPages, false)
        binding.pagedResult.adapter = adapter

        binding.pageIndicator1.text = "1"

        initIndicatorConditions()
        detectSwipes()

        //live data value change this method get values
        observer()

        // Rebuilds the pager with the count from the intent and passes true for resetFilter, where
        // the first load and observer updates pass false.
        binding.btnReset.setOnClickListener {
            updateViewPager(totalLastPages, true)
        }


    }

    /**
     * Swaps in a new adapter sized to totalElement and returns to page 1. It hides the empty-state
     * views first, so the observer must show them again after this call when the count is 0.
     */
    private fun updateViewPager(
        totalElement: Int,
        resetFilter: Boolean
    ) {
        binding.txtNoRecord.visibility = View.GONE
        binding.btnReset.visibility = View.GONE
        totalElements = totalElement
        totalPages = Math.ceil(totalElements.toDouble()/30).toInt()
        var adapter= HistoryViewPagerAdapter(supportFragmentManager, lifecycle, totalPages, resetFilter)
        binding.pagedResult.adapter = adapter

        binding.pageIndicator1.text = "1"
        currentPageNo = 1
        binding.pagedResult.currentItem = 0

        initIndicatorConditions()
        // Runs after currentPageNo is reset to 1, so the arrows and slots match the new
        // totalPages.
        checkIndicatorStatus()
    }

    /**
     * Returns the current item moved by index (+1 or -1). The result is not clamped here.
     */
    private fun getItemofviewpager(index: Int): Int {
        return binding.pagedResult.currentItem + index
    }

    private fun initIndicatorConditions() {

        //RIGHT
        if (totalPages > 1) {
            binding.buttonRight.setImageResource(R.drawable.ic_arrow_enabled_right)

            binding.buttonRight.setOnClickListener {
                binding.pagedResult.setCurrentItem(getItemofviewpager(1), true)
                // Reads currentItem back after the move, so the page number follows wherever the
                // pager actually landed.
                currentPageNo = binding.pagedResult.currentItem + 1
                checkIndicatorStatus()
                //BELOW METHOD HELP TO FOCUS PAGE INTIALLY FROM TOP SCROLL ON CLICK OF RIGHT BUTTON AND PAGE INDICATORS
                binding.nestedScrollView.fullScroll(
                    33
                );
            }
        }

        binding.buttonLeft.setOnClickListener {
            binding.pagedResult.setCurrentItem(getItemofviewpager(-1), true)
            currentPageNo = binding.pagedResult.currentItem + 1
            checkIndicatorStatus()
            //BELOW METHOD HELP TO FOCUS PAGE INTIALLY FROM TOP SCROLL ON CLICK OF LEFT BUTTON AND PAGE INDICATORS
            binding.nestedScrollView.fullScroll(
                33
            );
        }

        binding.pageIndicator4.setOnClickListener {
            changePageOnClick(binding.pageIndicator4)
        }
        binding.pageIndicator3.setOnClickListener {
            changePageOnClick(binding.pageIndicator3)
        }
        binding.pageIndicator2.setOnClickListener {
            changePageOnClick(binding.pageIndicator2)
        }
        binding.pageIndicator1.setOnClickListener {
            changePageOnClick(binding.pageIndicator1)
        }
    }

    /**
     * Takes the target page from the tapped slot's own label, so every visible label must hold an
     * integer. A slot showing "7" moves to item 6.
     */
    private fun changePageOnClick(view: TextView) {
        val indicatorString : String = view.text.toString()
        val indicatorInt = indicatorString.toInt()
        binding.pagedResult.setCurrentItem(indicatorInt - 1, true)
        //BELOW METHOD HELP TO FOCUS PAGE INTIALLY FROM TOP AND AFTER PAGE INDICATORS CLICK
        binding.nestedScrollView.fullScroll(
            33
        );
        currentPageNo = indicatorInt

        checkIndicatorStatus()

    }

    private fun detectSwipes() {
        // Keeps the indicators in step with swipes. checkIndicatorStatus gives the same result
        // when it runs again for the same page, so a second call for one move does no harm.
        binding.pagedResult.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPageNo = position + 1
                checkIndicatorStatus()
            }
        })
    }

    private fun observer() {
        // Null values are skipped. Any other count rebuilds the pager on a later pass of the main
        // looper through the posted runnable.
        myEarningsViewModel.updateViewPageSize.observe(this, Observer {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                if (it!=null){
                    updateViewPager(it, false)
                }
                // This check must come after updateViewPager, because that call hides the
                // no-record text and reset button that a count of 0 shows here.
                if(it!=null && it == 0){
                    binding.txtNoRecord.visibility= View.VISIBLE
                    binding.btnReset.visibility= View.VISIBLE
                }else{
                    binding.txtNoRecord.visibility= View.GONE
                    binding.btnReset.visibility= View.GONE
                }
            }
        })
    }

    /**
     * Arrows are set by position. With 1 page, page 1 disables both arrows. With 0 pages,
     * currentPageNo 1 matches neither right-arrow test, so the right image stays as it was.
     */
    private fun checkIndicatorStatus() {

        if (currentPageNo == 1) {
            binding.buttonLeft.setImageResource(R.drawable.ic_arrow_disabled_left)
            binding.pageIndicator1.text = currentPageNo.toString()
        }

        if (currentPageNo > 1) {
            binding.buttonLeft.setImageResource(R.drawable.ic_arrow_enabled_left)
        }
        if (currentPageNo == totalPages) {
            binding.buttonRight.setImageResource(R.drawable.ic_arrow_disabled_right)
        }
        if(currentPageNo < totalPages) {
            binding.buttonRight.setImageResource(R.drawable.ic_arrow_enabled_right)
        }

        // This is true on pages 1 to 4. There the labels are refilled to 1..4 and hidden
        // when they pass totalPages. For example, with 2 pages, slots 3 and 4 are gone.
        if (currentPageNo <= 4) {
            binding.pageIndicator1.text = "1"
            if (2 <= totalPages) {
                binding.pageIndicator2.visibility= View.VISIBLE
                binding.pageIndicator2.text = "2"
            } else {
                binding.pageIndicator2.visibility= View.GONE
            }
            if (3 <= totalPages) {
                binding.pageIndicator3.visibility= View.VISIBLE
                binding.pageIndicator3.text = "3"
            } else {
                binding.pageIndicator3.visibility= View.GONE
            }
            if (4 <= totalPages) {
                binding.pageIndicator4.visibility= View.VISIBLE
                binding.pageIndicator4.text = "4"
            } else {
                binding.pageIndicator4.visibility= View.GONE
            }
        }

        // Pages 1 to 4 move the highlight to the matching slot. Past page 4, only the labels
        // shift, and slot 4 keeps the highlight it got at page 4. Slot taps and single swipes
        // reach page 5 or above only through page 4, or from a page already past 4.
        when (currentPageNo) {
            1 -> changeIndicatorResource(binding.pageIndicator1)
            2 -> changeIndicatorResource(binding.pageIndicator2)
            3 -> changeIndicatorResource(binding.pageIndicator3)
            4 -> changeIndicatorResource(binding.pageIndicator4)
            else -> changeIndicatorValues()
        }
    }

    /**
     * Slides the window so the current page sits in slot 4. For example, page 7 gives labels 4, 5,
     * 6, 7, and tapping "5" then gives 2, 3, 4, 5.
     */
    private fun changeIndicatorValues() {
        binding.pageIndicator1.text = (currentPageNo -3).toString()
        binding.pageIndicator2.text = (currentPageNo -2).toString()
        binding.pageIndicator3.text = (currentPageNo -1).toString()
        binding.pageIndicator4.text = currentPageNo.toString()

    }

    /**
     * All four slots are first reset to normal, black and white background, and then one slot is
     * made bold white on red. Without the reset, the slot highlighted before would stay red.
     */
    private fun changeIndicatorResource(indicator:TextView) {

        binding.pageIndicator1.setTypeface(null, Typeface.NORMAL)
        binding.pageIndicator2.setTypeface(null, Typeface.NORMAL)
        binding.pageIndicator3.setTypeface(null, Typeface.NORMAL)
        binding.pageIndicator4.setTypeface(null, Typeface.NORMAL)

        binding.pageIndicator1.setTextColor(
            ContextCompat.getColor(applicationContext, R.color.Black)
        )
        binding.pageIndicator2.setTextColor(
            ContextCompat.getColor(applicationContext, R.color.Black)
        )
        binding.pageIndicator3.setTextColor(
            ContextCompat.getColor(applicationContext, R.color.Black)
        )
        binding.pageIndicator4.setTextColor(
            ContextCompat.getColor(applicationContext, R.color.Black)
        )

        binding.pageIndicator1.background = ContextCompat.getDrawable(
            applicationContext, R.drawable.white_indicator
        )
        binding.pageIndicator2.background =
            ContextCompat.getDrawable(
                applicationContext, R.drawable.white_indicator
            )
        binding.pageIndicator3.background =
            ContextCompat.getDrawable(
                applicationContext, R.drawable.white_indicator
            )
        binding.pageIndicator4.background =
            ContextCompat.getDrawable(
                applicationContext, R.drawable.white_indicator
            )

        indicator.setTypeface(null, Typeface.BOLD)
        indicator.setTextColor(
            ContextCompat.getColor(
                applicationContext, R.color.White
            )
        )
        indicator.setBackground(
            ContextCompat.getDrawable(
                applicationContext, R.drawable.red_indicator
            )
        )
    }

}
