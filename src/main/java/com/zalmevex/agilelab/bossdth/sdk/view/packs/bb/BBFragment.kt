/*
 * Base for broadcaster-bundle screens. It inflates the bundle layout, exposes its binding, and
 * holds the adapter that subclasses build. createViewModel fetches the OrderViewModel scoped to
 * the host activity, so sibling screens share one instance. It also creates packsRouter, so the
 * router exists only after that call.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.bb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentBbViewBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.router.PacksRouter
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.adapter.BBAddParentAdapter

abstract class BBFragment :  BaseFragment<OrderViewModel>()  {
    private var _binding: MbossFragmentBbViewBinding? = null
    /**
     * Valid only between createView and onDestroyView. Reading it outside that window throws.
     */
    val binding get() = _binding!!

    lateinit var packsRouter: PacksRouter

    protected var adapter: BBAddParentAdapter? =  null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?,): View {
        _binding = MbossFragmentBbViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        binding.tvBroadcasterBundlePlaceholder.hide()
        // A default status text, which subclasses may overwrite with an API message.
        binding.tvLoadingStatus.text = "No Broadcaster Bundles selected"

    }

    override fun createViewModel(): OrderViewModel {
        packsRouter = CustomDIHandler.createPacksRouter(activity as AppCompatActivity)
        // Activity scope returns the same OrderViewModel to every fragment in that activity.
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references when the view is destroyed, while the fragment itself may live on.
        _binding = null
    }
}
