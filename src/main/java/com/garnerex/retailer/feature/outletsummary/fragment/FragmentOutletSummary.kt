/*
 * Hosts the outlet summary screen: a header with the shop name, address and mobile number from
 * shared preferences, and a ViewPager2 with one FragmentOutletDetail page for each OutletData.
 * Once the view exists, it shows a progress bar and asks OutletSummaryViewModel to fetch the
 * summary. The result comes back as an Otto bus event: a JSONObject is passed to the view model's
 * extractList, or an error string is shown in a Snackbar, and either event hides the progress bar.
 * The view model's LiveData list, once it is non-empty, becomes the pager's adapter.
 */
package com.garnerex.retailer.feature.outletsummary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentOutletSummaryBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.setMargin
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.outletsummary.dto.OutletData
import com.garnerex.retailer.feature.outletsummary.viewmodel.OutletSummaryViewModel
import com.google.android.material.snackbar.Snackbar
import com.squareup.otto.Subscribe
import org.json.JSONObject

class FragmentOutletSummary : FragmentAPBBase() {
    private var _binding: FragmentOutletSummaryBinding? = null
    private val binding get() = _binding!!
    private lateinit var mOutletSummaryViewModel: OutletSummaryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOutletSummaryBinding.inflate(inflater, container, false)
        // Registered here and unregistered in onDestroyView, so the Subscribe handlers only
        // receive events while this fragment's view exists.
        BusProvider.getInstance().register(this)
        return binding.root
    }

    override fun getEventScreenName(): FirebaseScreenName =
            FirebaseScreenName.BUSINESS_OUTLET_SUMMARY

    override fun getEventJourneyName(): FirebaseJourneyName? =
            null

    /**
     * Function to inflate shop details from preferences
     */
    private fun inflateData() {
        // Each missing preference falls back to an empty string, which leaves the text blank.
        binding.txtShopName.text = APBSharedPrefrenceUtil.getString("bcShopName", "")
        binding.txtShopAddress.text = APBSharedPrefrenceUtil.getString("address", "")
        binding.txtMobileNumber.text =
            APBSharedPrefrenceUtil.getString("mobileNo", "")
    }

    /**
     * Function to observer livedata from viewmodel
     */
    private fun observeData() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed. The
        // safe call on _binding covers a null binding.
        mOutletSummaryViewModel.outletListLiveData.observe(
            viewLifecycleOwner
        ) { outletDataList ->
            if (!outletDataList.isNullOrEmpty()) {
                _binding?.outletViewPager?.adapter =
                    OutletAdapter(requireActivity(), outletDataList)
            }
        }
    }

    /**
     * Function to show/hide progress dialog
     */
    private fun showProgressDialog(show: Boolean) {
        if (show) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onCreateView.
        BusProvider.getInstance().unregister(this)
    }

    @Subscribe
    fun onError(error: String) {
        showProgressDialog(false)
        // An empty error only hides the progress bar and shows no message.
        if (error.isNotEmpty()) {
            Snackbar.make(requireView(), error, Snackbar.LENGTH_SHORT).show()
        }
    }

    @Subscribe
    fun onResponse(response: JSONObject) {
        // The parsed list reaches the pager through the LiveData observed in observeData, not
        // through a return value.
        mOutletSummaryViewModel.extractList(response)
        showProgressDialog(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData live as long as the
        // fragment, not the activity.
        mOutletSummaryViewModel = ViewModelProvider(this)[OutletSummaryViewModel::class.java]
        inflateData()
        showProgressDialog(true)
        binding.outletViewPager.setMargin()
        // The observer is attached before the request starts. LiveData would still deliver its
        // latest value to an observer attached later.
        observeData()
        // The outcome arrives through onResponse or onError.
        mOutletSummaryViewModel.getOutletSummaryData()
    }

    /**
     * Inner class so it can use the fragment's childFragmentManager and view lifecycle, which ties
     * the pages to this fragment's view.
     */
    private inner class OutletAdapter(
        fragmentActivity: FragmentActivity,
        var listOutletSummary: List<OutletData>
    ) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int {
            return listOutletSummary.size
        }

        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            // For example, position 2 receives the third OutletData with keyPosition 2, and
            // FragmentOutletDetail.onViewCreated reads both keys.
            bundle.putParcelable("keyData", listOutletSummary[position])
            bundle.putInt("keyPosition", position)
            val fragment: Fragment = FragmentOutletDetail()
            fragment.arguments = bundle
            return fragment
        }
    }
}
