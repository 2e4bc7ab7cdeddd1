/*
 * Shows a cart layout whose only behaviour is forwarding proceed taps to onProceedClick. Unlike
 * ACQCartFragment, it binds no order data, although it still obtains the activity-scoped
 * OrderViewModel.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentCartChgBinding
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.applyDefaults
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

internal class CHGCartFragment : BaseFragment<OrderViewModel>() {
    private var _binding: MbossFragmentCartChgBinding? = null
    private val binding get() = _binding!!

    /**
     * Must be set by the host before the first tap, since invoking an unset lateinit throws.
     */
    lateinit var onProceedClick: () -> Unit

    override fun createViewModel(): OrderViewModel =
        ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = MbossFragmentCartChgBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        binding.bProceed.apply {
            setOnClickListener { onProceedClick.invoke() }
            applyDefaults()
        }
    }

    /**
     * Clearing the binding here releases the view hierarchy. After this point the binding getter
     * throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
