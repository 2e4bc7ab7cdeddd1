/*
 * Lets the user pick how to add balance from a radio group, and acts on the choice when Proceed is
 * tapped. The UPI choice shows a loading dialog and asks UPIModeViewModel for a URL using the
 * "amount" argument. The observers then close the dialog and, when a url arrives, swap in
 * FragmentUPIWebView. The distributor choice writes "RetDist" into the activity-scoped
 * FragSharedViewModel and pops the back stack so the host can react. Observers are set in
 * onCreate, while the binding exists only between onCreateView and onDestroyView.
 */
package com.garnerex.retailer.feature.loadmcashUPI.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.FragAddBalModeBinding
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.loadmcashUPI.dto.UPIModeResponseDTO
import com.garnerex.retailer.feature.loadmcashUPI.viewmodel.FragSharedViewModel
import com.garnerex.retailer.feature.loadmcashUPI.viewmodel.UPIModeViewModel
import com.garnerex.retailer.feature.loadmcashUPI.webview.FragmentUPIWebView

class FragmentAddBalMode : Fragment(), View.OnClickListener {

    private var _binding: FragAddBalModeBinding? = null
    /**
     * Non-null view access, which throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var mUpiModeViewModel: UPIModeViewModel
    private lateinit var mSharedViewModel: FragSharedViewModel

    // For UPI webview fragment
    private fun getUPIWebViewFragment(url: String): FragmentUPIWebView {
        val fragment = FragmentUPIWebView()
        val args = Bundle()
        args.putString("upiUrl", url)
        fragment.arguments = args
        return fragment
    }

    // setting up liveData observer
    private fun observeUpiModeData() {
        // Observes with the fragment itself as owner, so the observer stays active when the view
        // is recreated; a null or url-less response only closes the dialog.
        mUpiModeViewModel.getUpiModeLiveData()?.observe(this) { response: UPIModeResponseDTO.DataDTO? ->
            DialogUtil.dismissLoadingDialog()
            if(response != null) {
                response.url?.let {
                    val fragment = getUPIWebViewFragment(it)
                    openFragment(fragment, "upiFrag")
                }
            }
        }
        mUpiModeViewModel.getErrorLiveData()?.observe(this) { errorMsg ->
            DialogUtil.dismissLoadingDialog()
            // Falls back to the generic message when the error text is null.
            Util.showToastS(errorMsg?:getString(R.string.something_went_wrong))
        }
    }

    private fun openFragment(fragment: FragmentUPIWebView, tag: String) {
        // Does nothing when the fragment is detached, and the replace is not added to the back
        // stack.
        activity?.let {
            it.supportFragmentManager.beginTransaction()
                .replace(R.id.frag_container, fragment, tag).commit()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.btnProceed.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_proceed -> {

                val selId = binding.rgAddBalanceMode.checkedRadioButtonId

                // RadioGroup returns -1 when no button is checked.
                when(selId) {
                    -1 -> {
                        Util.showToastS(getString(R.string.msg_select_mode))
                    }
                    R.id.rb_add_bal_upi -> {
                        DialogUtil.showLoadingDialog(context)
                        arguments?.let { mUpiModeViewModel.getUpiUrl(it.getString("amount")) }
                    }
                    R.id.rb_req_dist -> {
                        // The view model is activity-scoped, so observers of stringData elsewhere
                        // in the activity see this value after the pop.
                        mSharedViewModel.stringData.value = "RetDist"
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())  //Restrict screenshot
        mUpiModeViewModel =
            ViewModelProvider(this).get(UPIModeViewModel::class.java)
        activity?.let {
            mSharedViewModel =
                ViewModelProvider(requireActivity()).get(FragSharedViewModel::class.java)
        }
        // Runs once per fragment instance, after both view models exist.
        observeUpiModeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragAddBalModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not keep it after the view is
        // destroyed.
        _binding = null
    }
}
