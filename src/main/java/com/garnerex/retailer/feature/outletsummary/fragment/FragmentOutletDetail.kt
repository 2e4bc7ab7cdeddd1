/*
 * Shows one outlet summary page. It reads an OutletData parcel and a position from the fragment
 * arguments, parses the parcel's outletObject string as a JSON array, and gives that array to
 * OutletSummaryAdapter in a RecyclerView with dividers between rows. If the string or the array is
 * empty, the no-data label is shown and the value-type label is hidden. The header texts come
 * straight from the parcel, and the header label is shown only when dateTime is non-empty.
 */
package com.garnerex.retailer.feature.outletsummary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.FragmentOutletDetailBinding
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.outletsummary.adapter.OutletSummaryAdapter
import com.garnerex.retailer.feature.outletsummary.dto.OutletData
import org.json.JSONArray

/**
 * Class to inflate outlet summary details data
 */
class FragmentOutletDetail : Fragment() {
    private var _binding: FragmentOutletDetailBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView assigns the binding.
     */
    private val mBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied to the host activity when the fragment is created, before its view is inflated.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOutletDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys match the ones FragmentOutletSummary's pager adapter writes. If there are no
        // arguments, both values are null.
        val dataObject = arguments?.getParcelable<OutletData>("keyData")
        val position = arguments?.getInt("keyPosition")
        val data = dataObject?.outletObject
        // A null or empty string skips JSON parsing. A non-empty string that is not a JSON array
        // makes the JSONArray constructor in inflateData throw JSONException.
        if (!data.isNullOrEmpty()) {
            inflateData(data, position)
        } else {
            mBinding.txtNoData.visibility = View.VISIBLE
            mBinding.txtInr.visibility = View.GONE
            mBinding.txtHeaderDateTime.visibility = View.GONE
            mBinding.txtHeader.visibility = View.GONE
        }
        // Runs whether or not data was present, so with a null parcel these texts are set to null.
        mBinding.txtHeaderOutlet.text = dataObject?.title
        mBinding.txtInr.text = dataObject?.valueType
        mBinding.txtHeaderDateTime.text = dataObject?.dateTime
        // Overrides the txtHeader visibility set in the else branch above, so an empty outlet list
        // with a dateTime still shows the header.
        if (!dataObject?.dateTime.isNullOrEmpty()) {
            mBinding.txtHeader.visibility = View.VISIBLE
        } else {
            mBinding.txtHeader.visibility = View.GONE
        }
    }

    private fun inflateData(data: String?, position: Int?) {
        // The position argument is not used in this method.
        val dataArray = JSONArray(data)
        if (dataArray.length() > 0) {
            mBinding.txtNoData.visibility = View.GONE

            //Decoration for divider
            val dividerItemDecoration = DividerItemDecoration(
                requireContext(),
                (mBinding.rvOutletItem.layoutManager as LinearLayoutManager).orientation
            )
            // The drawable is force-unwrapped, so a missing divider resource throws here.
            dividerItemDecoration.setDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.divider
                )!!
            )
            // Only one decoration is added, because inflateData runs once per created view.
            mBinding.rvOutletItem.addItemDecoration(dividerItemDecoration)
            mBinding.rvOutletItem.adapter = OutletSummaryAdapter(requireContext(), dataArray)
            mBinding.txtInr.visibility = View.VISIBLE
        } else {
            mBinding.txtNoData.visibility = View.VISIBLE
            mBinding.txtInr.visibility = View.GONE
        }
    }
}
