/*
 * Shows a LAPU summary list. initView observes lapuRechargeHistory on the activity-scoped
 * LapuViewModel and hands each result to showRetailerList. A non-null result attaches a fresh
 * LapuSummaryAdapter with a vertical LinearLayoutManager; null shows a short "No Record Found"
 * toast. binding lives from createView until onDestroyView.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.lapu.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLapuSummaryBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.LapuViewModel

internal class LapuSummaryFragment : BaseFragment<LapuViewModel>() {
  private var binding: MbossFragmentLapuSummaryBinding? = null

  private fun getBinding(): MbossFragmentLapuSummaryBinding {
    return binding!!
  }

  /**
   * The result only decides between list and toast; none of its contents reach the adapter.
   */
  private fun showRetailerList(vo: RetailerLoginResponseVO?) {
    if (vo != null) {
      val adapter = LapuSummaryAdapter(requireActivity())
      getBinding().recyclerView.layoutManager = LinearLayoutManager(activity)
      getBinding().recyclerView.adapter = adapter
    } else {
      Toast.makeText(activity, "No Record Found", Toast.LENGTH_SHORT).show()
    }
  }

  override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
    binding = MbossFragmentLapuSummaryBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  /**
   * The observer is tied to the fragment lifecycle, and each emitted value is cast to
   * RetailerLoginResponseVO?.
   */
  override fun initView(view: View) {
    (viewModel as LapuViewModel).lapuRechargeHistory().observe(this) { vo -> showRetailerList(vo as RetailerLoginResponseVO?) }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun createViewModel(): LapuViewModel {
    return ViewModelProvider(requireActivity()).get(LapuViewModel::class.java)
  }
}
