/*
 * Displays a mini statement. initView reads the "mpin" argument and asks the activity-scoped view
 * model for the statement. Each value the returned event delivers replaces the RecyclerView's
 * adapter with a new MiniStatementAdapter. The view binding exists only between createView and
 * onDestroyView.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.ministatement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentMinistatementBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ministatement.MiniStatementResponseVO
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment

class MiniStatementFragment : BaseFragment<MiniStatementViewModel>() {

        private var binding: MbossFragmentMinistatementBinding? = null

        // This property is only valid between onCreateView and
        // onDestroyView.

        private val requireBinding: MbossFragmentMinistatementBinding
            get() = binding!!
        override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
            this.binding  = MbossFragmentMinistatementBinding.inflate(inflater, container, false)

            return requireBinding.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
            binding = null
        }

        override fun initView(view: View) {
            val bundle = arguments ?: return

            // With no arguments, initView returns early and nothing is fetched. With arguments but
            // no "mpin" string, the assertion two lines down throws.
            val mPin = bundle.getString("mpin", null)
            requireBinding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            fetchMiniStatement(mPin!!)
        }

        private fun fetchMiniStatement(mPin: String) {
            // The fragment itself is the lifecycle owner here. Each delivered value must be a
            // non-null MiniStatementResponseVO, or the cast throws.
            viewModel.getMiniStatement(mPin).observe(this) {
                val transactions = (it as MiniStatementResponseVO).transactions

                requireBinding.recyclerView.adapter = MiniStatementAdapter(transactions)
            }
        }

        override fun createViewModel(): MiniStatementViewModel {
            // The view model is scoped to the host activity, so fragments of that activity share
            // one instance.
            return ViewModelProvider(requireActivity()).get(MiniStatementViewModel::class.java)
        }


        companion object {
            fun newInstance(bundle: Bundle): MiniStatementFragment {

                return MiniStatementFragment()
                    .apply {
                        arguments = bundle
                    }
            }
        }
}
