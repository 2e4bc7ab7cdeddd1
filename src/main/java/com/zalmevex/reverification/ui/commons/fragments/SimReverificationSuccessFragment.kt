/*
 * Shows the confirmation screen after a SIM reverification request has been submitted. initView
 * binds four text views and reads the CAF number and MSISDN from the arguments; onViewCreated then
 * sets the background, fills in the texts and wires the two links. setData relies on initView
 * having set the lateinit views first, otherwise it throws UninitializedPropertyAccessException.
 * Both links end the flow the same way, by finishing the host activity through the SDK.
 */
package com.zalmevex.reverification.ui.commons.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.data.repo.ReverificationRepository
import com.zalmevex.reverification.model.ReverificationConstants
import com.zalmevex.reverification.network.client.NetworkClient
import com.zalmevex.reverification.ui.base.BaseFragment
import com.zalmevex.reverification.ui.commons.viewmodel.ReverificationViewModel
import com.zalmevex.reverification.ui.commons.viewmodel.ReverificationViewModelProviderFactory

internal class SimReverificationSuccessFragment : BaseFragment<ReverificationViewModel>() {

    private lateinit var tv_caf_no: TextView
    private lateinit var tv_success_msg: TextView
    private lateinit var tv_view_logs: TextView
    private lateinit var tv_return_home: TextView
    private var cafNo: String? = null
    private var mobileNumber: String? = null

    companion object {
        fun newInstance(args: Bundle?): SimReverificationSuccessFragment {
            val fragment = SimReverificationSuccessFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {

        return inflater.inflate(R.layout.reverification_success, container, false)
    }

    override fun createViewModel(): ReverificationViewModel {

        val repository = ReverificationRepository(
            NetworkClient(requireActivity())
        )

        val factory = ReverificationViewModelProviderFactory(repository)
        return ViewModelProvider(requireActivity(), factory)
            .get(ReverificationViewModel::class.java)

    }

    override fun initView(view: View) {
        // If the layout lacks an id, !! throws a NullPointerException here instead of leaving the
        // view unset.
        tv_caf_no = view.findViewById<TextView>(R.id.M4)!!
        tv_success_msg = view.findViewById<TextView>(R.id.W4)!!
        tv_view_logs = view.findViewById<TextView>(R.id.Z4)!!
        tv_return_home = view.findViewById<TextView>(R.id.V4)!!
        arguments?.let {
            // Missing keys leave cafNo or mobileNumber null.
            cafNo = it.getString(ReverificationConstants.CAF_NO)
            mobileNumber = it.getString(ReverificationConstants.MSISDN)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set background color from resources
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setBackgroundColor(
                requireActivity().getColor(R.color.n)
            )
        }

        setData()
        setListeners()
    }

    fun setData() {
        // A null cafNo shows as "CAF number : null", because string templates print null as text.
        tv_caf_no.text = "CAF number : $cafNo"
        tv_success_msg.text =
            "Sim reverification request for $mobileNumber " +
                    " has been submitted. The request is currently under review. The status will be updated in 24 hrs."
    }

    fun setListeners() {
        // Both links call navigateHome, so "view logs" and "return home" behave the same.
        tv_view_logs.setOnClickListener {
            navigateHome()
        }

        tv_return_home.setOnClickListener {
            navigateHome()
        }
    }

    fun navigateHome() {

        // When the fragment is detached, activity is null and nothing happens.
        activity?.let {
            KycReverificationSDK.finishActivityAfterTransition(
                it
            )
        }
    }


}
