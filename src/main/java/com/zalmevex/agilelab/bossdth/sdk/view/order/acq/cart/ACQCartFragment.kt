/*
 * Shows a cart summary for the order held in the activity-scoped OrderViewModel and hands the
 * proceed tap to a callback set by the host. The binding exists only between createView and
 * onDestroyView. initView hides the top-up row first, then observes getFinishedSi() and fills the
 * title, the subtitle and, only when a vasBundle exists, the top-up row.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentCartAcqBinding
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.applyDefaults
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

class ACQCartFragment : BaseFragment<OrderViewModel>() {
    private var _binding: MbossFragmentCartAcqBinding? = null
    private val binding get() = _binding!!

    /**
     * The host must assign this before the button is tapped, otherwise reading the lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onProceedClick: () -> Unit

    /**
     * Scoping the provider to the activity makes this fragment share one OrderViewModel instance
     * with other fragments of the same activity.
     */
    override fun createViewModel(): OrderViewModel =
        ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = MbossFragmentCartAcqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        binding.bProceed.apply {
            setOnClickListener { onProceedClick.invoke() }
            applyDefaults()
        }

        binding.iconThree.visibility = View.GONE
        binding.priceView.visibility = View.GONE

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // callback never touches the binding after it is cleared.
        viewModel.getFinishedSi().observe(viewLifecycleOwner) { orderContext ->
            binding.titleView.text = "AV Pin: ${orderContext.avpin?.avpin}"
            // Null parts print as text, e.g. a null stbDetail gives "Set Top Box Type: null".
            binding.subtitleView.text = "Set Top Box Type: ${orderContext.stbDetail?.description}"

            val packPlan = orderContext.vasBundle
            if (packPlan != null) {
                binding.iconThree.visibility = View.VISIBLE
                binding.priceView.visibility = View.VISIBLE
                binding.priceView.text = "Content Top up: ${packPlan.description}"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
