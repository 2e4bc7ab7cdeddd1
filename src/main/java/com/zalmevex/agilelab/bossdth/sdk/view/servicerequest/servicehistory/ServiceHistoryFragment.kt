/*
 * Displays the service-request history held by the activity-scoped ServiceRequestViewModel.
 * createView inflates the binding, then initView observes srHistory. Each non-null emission sets a
 * new adapter and layout manager on the list, and a null emission shows a "No Record Found" toast
 * instead. The binding exists only between createView and onDestroyView, so getBinding works only
 * in that window.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.servicerequest.servicehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentSrHistoryBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.servicerequest.ServiceHistoryDataModel
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.servicerequest.ServiceHistoryModel
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.servicerequest.ServiceRequestViewModel

class ServiceHistoryFragment : BaseFragment<ServiceRequestViewModel>() {

    private var binding: MbossFragmentSrHistoryBinding? = null
    private var serviceHistory: List<ServiceHistoryDataModel>? = null

    override fun initView(v: View) {
        // LiveData delivers each emission on the main thread, and every emission goes through
        // showHistory.
        viewModel.srHistory.observe(this, Observer(::onHistoryChanged))
    }

    /**
     * Throws if called before createView or after onDestroyView has cleared the binding.
     */
    private fun getBinding(): MbossFragmentSrHistoryBinding {
        return binding!!
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MbossFragmentSrHistoryBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    private fun onHistoryChanged(model: ServiceHistoryModel?) {
        showHistory(model)
    }

    override fun createViewModel(): ServiceRequestViewModel {
        // Scoping to requireActivity shares one ServiceRequestViewModel instance with other
        // fragments in the same activity, so history loaded elsewhere appears here.
        return ViewModelProvider(this.requireActivity()).get(ServiceRequestViewModel::class.java)
    }

    private fun showHistory(model: ServiceHistoryModel?) {
        if(model!=null) {
            serviceHistory = model.serviceHistoryModels
            // Every non-null emission replaces the list's adapter and layout manager with fresh
            // ones.
            val adapter = ServiceHistoryAdapter(activity, serviceHistory)
            getBinding().historyList.layoutManager = LinearLayoutManager(activity)
            getBinding().historyList.adapter = adapter
        } else {
            Toast.makeText(activity,"No Record Found",Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be released while the fragment instance
        // itself survives.
        binding = null
    }

    companion object {
        fun newInstance(args: Bundle?): ServiceHistoryFragment {
            val fragment =
                ServiceHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
