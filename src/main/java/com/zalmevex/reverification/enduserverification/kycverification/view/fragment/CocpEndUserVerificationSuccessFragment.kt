/*
 * Shows the confirmation screen after a COCP end-user verification request has been submitted.
 * initView reads the CAF number and mobile number from the arguments bundle that newInstance
 * attaches, and it also binds the four text views. setData writes those values into the texts once
 * the view exists. Both action texts end the hosting activity through the SDK's
 * finishActivityAfterTransition, so the screen itself never navigates anywhere else.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.enduserverification.kycverification.repo.EndUserKYCRepo
import com.zalmevex.reverification.enduserverification.kycverification.viewmodel.EndUserKYCViewModel
import com.zalmevex.reverification.enduserverification.kycverification.viewmodel.factory.EndUserKYCViewModelProviderFactory
import com.zalmevex.reverification.model.ReverificationConstants
import com.zalmevex.reverification.network.client.NetworkClient
import com.zalmevex.reverification.ui.base.BaseFragment

class CocpEndUserVerificationSuccessFragment : BaseFragment<EndUserKYCViewModel>() {
    /**
     * Read from the arguments in initView. A missing key gives an empty string, but with no bundle
     * at all the field stays null and the text templates print null.
     */
    private var cafNo: String? = null
    private var msisdn: String? = null

    private lateinit var tv_caf_no: TextView
    private lateinit var tv_success_msg: TextView
    private lateinit var tv_view_logs: TextView
    private lateinit var tv_return_home: TextView

    /**
     * Both click handlers route here, so View logs and Return home behave the same. When no
     * activity is attached, the call is skipped.
     */
    private fun openSdkScreen() {
        activity?.let {
            KycReverificationSDK.finishActivityAfterTransition( it )
        }
    }

    private fun onViewLogsClicked(view: View) {
        openSdkScreen()
    }

    private fun onReturnHomeClicked(view: View) {
        openSdkScreen()
    }

    override fun inflateView( inflater: LayoutInflater, container: ViewGroup? ): View {
        return inflater.inflate( R.layout.fragment_cocp_end_user_verification_success, container, false )
    }

    override fun createViewModel(): EndUserKYCViewModel {
        // The view model is scoped to the activity, so fragments of that activity asking for
        // EndUserKYCViewModel share one instance. The factory is only asked to create it when none
        // exists yet.
        return ViewModelProvider(
            requireActivity(),
            EndUserKYCViewModelProviderFactory(
                EndUserKYCRepo(
                    NetworkClient(requireActivity())
                )
            )
        )[EndUserKYCViewModel::class.java]
    }

    override fun initView( view: View ) {
        tv_caf_no = view.findViewById<TextView>(R.id.tvCafNo)!!
        tv_success_msg = view.findViewById<TextView>(R.id.tvSuccessMsg)!!
        tv_view_logs = view.findViewById<TextView>(R.id.tvViewLogs)!!
        tv_return_home = view.findViewById<TextView>(R.id.tvReturnHome)!!

        arguments?.let { bundle ->
            cafNo = bundle.getString(ReverificationConstants.CAF_NO, "")
            msisdn = bundle.getString(ReverificationConstants.MSISDN, "")
        }
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated(view, savedInstanceState)
        // Context.getColor(int) exists only from API 23, so older devices keep whatever background
        // the layout defines.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setBackgroundColor(requireActivity().getColor(R.color.cocp_white))
        }
        // setData reads the lateinit text views and the argument values, so it must run after
        // initView has assigned them, or the lateinit access throws.
        setData()
        setListeners()
    }

    fun setData() {
        tv_caf_no.text = "CAF number : $cafNo"
        tv_success_msg.text = "COCP end user verification request for $msisdn  has been submitted. The request is currently under review. The status will be updated in 24 hrs."
    }

    fun setListeners() {
        tv_view_logs.setOnClickListener {
            onViewLogsClicked(it)
        }
        tv_return_home.setOnClickListener {
            onReturnHomeClicked(it)
        }
    }

    companion object {
        fun newInstance( bundle: Bundle? ): CocpEndUserVerificationSuccessFragment {
            return CocpEndUserVerificationSuccessFragment().apply {
                arguments = bundle
            }
        }
    }
}
