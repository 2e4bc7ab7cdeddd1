/*
 * A bottom sheet that lets the user pick an MDU from the list published by the activity-scoped
 * OrderViewModel, and writes the choice back to that same ViewModel. initView sets up the adapter,
 * then observes mduDetailsEvent. A card tap stores the MduDetail and closes the sheet, while the
 * back image stores null and closes it.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.mdu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentMduSelectionBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mdu.MduDetail
import com.zalmevex.agilelab.bossdth.sdk.view.BaseBottomSheetDialogFragment
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

internal class MduSelectionFragment : BaseBottomSheetDialogFragment<OrderViewModel>() {

    private var _binding: MbossFragmentMduSelectionBinding? = null
    /**
     * Throws if read before createView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!
    private var adapter: MduAdapter? = null

    private val listener = RecyclerOnItemClickListener { objects -> handleSelection(objects) }

    private fun handleSelection(objects: Array<out Any>) {
        // Any other argument count is ignored, and the sheet stays open.
        if (objects.size == 1) {
            val selected = objects[0] as MduDetail
            viewModel?.setMduDetail(selected)
            dismiss()
        }
    }
    private fun dismissWithoutSelection() {
        viewModel?.setMduDetail(null)
        dismiss()
    }

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
        _binding = MbossFragmentMduSelectionBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun initView(view: View) {
        binding.backImage.setOnClickListener { dismissWithoutSelection() }
        // Back presses and outside taps do not close the sheet, so it closes only through a
        // selection or the back image.
        isCancelable = false

        adapter = MduAdapter(listener)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        // The adapter is created above, so adapter!! holds here. A null list is shown as empty.
        viewModel?.mduDetailsEvent()?.observe(this) { mduDetails ->
            adapter!!.setItems(mduDetails ?: emptyList())
        }
    }

    /**
     * Scoped to the activity, so the activity and its other fragments see the selected MduDetail.
     */
    override fun createViewModel(): OrderViewModel =
        ViewModelProvider( requireActivity() ).get( OrderViewModel::class.java )

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        fun newInstance(bundle: Bundle?): MduSelectionFragment {
            val fragment = MduSelectionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
