/*
 * Fetches a list of options through NetcViewModel, shows them in a RecyclerView, and opens
 * InsuranceWebView in place of this screen when a row is tapped. onCreate builds the view model,
 * then onViewCreated asks for the data and observes the options and error LiveData on the view
 * lifecycle, so updates reach the UI only while the view exists. A "source" shared-preference
 * value is set when navigating away and cleared in onDestroy.
 */
package com.zalmevex.apblib.netc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.FragmentNetcBinding
import com.zalmevex.apblib.netc.adapter.NetcAdapter
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView
import com.garnerex.core.apbutil.ScreenRecordingDisable

class NetcFragment : Fragment() {

    private var _binding: FragmentNetcBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var netcViewModel: NetcViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives view
        // recreation while the fragment stays on the back stack.
        netcViewModel = ViewModelProvider(this).get(NetcViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNetcBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back from the back stack fetches again; LiveData
        // hands the latest value to observers attached just after.
        netcViewModel?.getNetcOptions()
        setupObservers()
    }

    private fun setupObservers() {
        // A null response is ignored, and each non-null emission builds a fresh adapter from
        // configDetails.
        netcViewModel?.netcOptionsLiveData?.observe(viewLifecycleOwner) { response ->
            response?.let { setupRecyclerView(it.configDetails) }
        }

        netcViewModel?.getNetcErrorLiveData()?.observe(viewLifecycleOwner) { errorMessage ->
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    private fun setupRecyclerView(list: List<NetcModel.Data>) {
        binding.netcRecycView.apply {
            layoutManager = LinearLayoutManager(activity)
            // The adapter is set only while attached to an activity; detached, the list is left
            // without one.
            adapter=activity?.let { NetcAdapter(list,replaceFragment) }
        }
    }

    /**
     * Passed to the adapter, which supplies the Bundle. The callback tags it, then swaps
     * frag_container with the web view and adds the change to the back stack so Back returns here.
     */
    private val replaceFragment: (Bundle) -> Unit = { bundle ->
        val ft = InsuranceWebView()
        APBSharedPrefrenceUtil.putString("source","MITRA_FASTAG")
        bundle.putString("from","MITRA_FASTAG")
        ft.arguments=bundle

        val transaction = activity?.supportFragmentManager?.beginTransaction()
        val dynamicFragment: Fragment =ft
        transaction?.replace(R.id.frag_container, dynamicFragment, null)?.addToBackStack(null)
        transaction?.commit()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // A replaced fragment on the back stack gets only onDestroyView, so "source" stays set
        // while the web view shows and is cleared only when this fragment is finally destroyed.
        APBSharedPrefrenceUtil.putString("source","")

    }
}
