/*
 * Shows a leaflet as a swipeable set of image pages taken from the activity-wide HomeViewModel. It
 * also offers page navigation and a way into sharing. initView binds the views and observes the
 * leaflet data. Each emission goes to handleResponse, which either stores the share text and
 * builds the pager through showPages, or shows an error dialog that leads back. currentPage and
 * pageCount are shared state: the page-change listener and showPages write them, and onClick reads
 * them to keep previous and next moves within bounds. The share action hands the stored text to
 * the share bottom sheet under the "WHATSAPP_CONTENT_MESSAGE" key, which that sheet reads back.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.leaflet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.leaflet.LeafletResponse
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.home.HomeViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.leaflet.adapter.ImageViewPagerAdapter

class LeafletFragment : BaseFragment<HomeViewModel>(), View.OnClickListener{
    
    private var adapter: ImageViewPagerAdapter? = null
    private var whatsAppContent: String? = null
    /**
     * Written only by the pager's onPageSelected, so it holds the page index last reported by the
     * pager. It starts at 0.
     */
    private var currentPage = 0
    /**
     * Set from the URL count in showPages and 0 before that, so a next click before data arrives
     * does nothing (0 < -1 is false).
     */
    private var pageCount = 0
    private var shareText: TextView? = null
    private var shareButton: ImageView? = null
    private var backButton: ImageView? = null
    private var previousButton: ImageView? = null
    private var nextButton: ImageView? = null
    private var dotsLayout: ConstraintLayout? = null
    private var pageCounter: TextView? = null
    /**
     * Looked up in showPages rather than initView, so it stays null until a successful response.
     * Until then, previous and next clicks are silent no-ops through the safe calls.
     */
    private var viewPager: ViewPager? = null

    companion object {
        fun newInstance(params: Bundle?): LeafletFragment {
            val fragment = LeafletFragment()
            fragment.arguments = params
            return fragment
        }
    }

    override fun createViewModel(): HomeViewModel {
        // The ViewModel is scoped to the activity, so this fragment and the share bottom sheet get
        // the same HomeViewModel instance.
        return ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.mboss_fragment_leaflet, container, false)
    }

    override fun initView(view: View) {
        shareText = view.findViewById(R.id.P7)
        shareButton = view.findViewById(R.id.d2)
        backButton = view.findViewById(R.id.z)
        previousButton = view.findViewById(R.id.T1)
        nextButton = view.findViewById(R.id.a2)
        pageCounter = view.findViewById(R.id.A7)
        dotsLayout = view.findViewById(R.id.d3)
        shareText?.setOnClickListener(this)
        shareButton?.setOnClickListener(this)
        backButton?.setOnClickListener(this)
        previousButton?.setOnClickListener(this)
        nextButton?.setOnClickListener(this)
        // Every emission, including a null one, goes through handleResponse, which decides between
        // showing pages and showing an error.
        viewModel.getLeafletData().observe(this) { leafletResponse ->
            handleResponse(leafletResponse as LeafletResponse?)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.d2, R.id.P7 -> run {
                val bundle = Bundle()
                // The value is null if no successful response has been handled yet; the bottom
                // sheet then refuses WhatsApp sharing with a toast.
                bundle.putString("WHATSAPP_CONTENT_MESSAGE", whatsAppContent)
                appRouter.showBottomSheet(AppFeature.SHARE_LEAFLET_BOTTOM_SHEET, bundle)
            }
            R.id.z -> activity?.onBackPressed()
            R.id.a2 -> {
                // Example with 3 pages: a move is allowed from index 0 or 1, but at index 2 the
                // check 2 < 2 fails and nothing happens.
                if (currentPage < pageCount - 1) viewPager?.setCurrentItem(currentPage + 1)
            }
            R.id.T1 -> {
                if (currentPage >= 1){
                    viewPager?.setCurrentItem(currentPage - 1)
                }
            }
            else -> return
        }
    }

    private fun handleResponse(leafletResponse: LeafletResponse?) {
        val urls = leafletResponse?.urls
        // Success needs both non-null share text and at least one URL. For example, URLs with a
        // null whatsAppContent still lead to the error dialog.
        if (leafletResponse?.whatsAppContent != null && urls != null && urls.isNotEmpty()) {
            whatsAppContent = leafletResponse.whatsAppContent
            showPages(leafletResponse.urls!!)
        } else {
            val errorMessage = leafletResponse?.message
            showError(errorMessage)
        }
    }

    private fun showPages(urls: List<String>) {
        shareText?.hide()
        shareButton?.hide()
        dotsLayout?.hide()
        previousButton?.show()
        pageCount = urls.size
        if (pageCount == 1) {
            nextButton?.show()
        } else {
            nextButton?.hide()
        }
        // The counter is 1-based, so the first page reads as 1 of pageCount.
        pageCounter?.text = String.format(context?.getString(R.string.Q)!!, currentPage + 1, pageCount)
        viewPager = view?.findViewById<View>(R.id.v1) as ViewPager
        adapter = ImageViewPagerAdapter(requireContext(), urls)
        viewPager?.adapter = adapter
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                
            }

            override fun onPageSelected(position: Int) {
               
                // The position is kept so onClick can compute the neighbouring page for the
                // previous and next buttons.
                currentPage = position
                if(position == 0) {
                    if(position == pageCount-1) {
                        previousButton?.show()
                        nextButton?.show()
                        // A single page leaves the counter text as it was set initially
                        return
                    } else {
                        previousButton?.show()
                        nextButton?.hide()
                    }
                } else if(position == pageCount -1) {
                    previousButton?.hide()
                    nextButton?.show()
                } else {
                    previousButton?.hide()
                    nextButton?.hide()
                }
                // The counter is refreshed for every page except in the single-page case, which
                // returns early above.
                pageCounter?.text = String.format(context?.getString(R.string.Q)!!, currentPage + 1, pageCount)
            }

            override fun onPageScrollStateChanged(state: Int) {
                
            }
        })
    }

    private fun showError(msg: String?) {
        // Falls back to a string resource when the response carries no message or is itself null.
        // Confirming the dialog leaves the screen through onBackPressed.
        val message = msg ?: context?.getString(R.string.R)
        dialogUtils.showAlertWithButton(
            "Error",
            message,
            "Ok"
        ) { _, _ ->
            activity?.onBackPressed()
        }
    }

}
