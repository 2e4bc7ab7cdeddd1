package com.zalmevex.agilelab.bossdth.sdk.view.packs.vas

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentVasBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.router.OrderRouter
import com.zalmevex.agilelab.bossdth.sdk.router.PacksRouter
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.adapter.VasAddParentAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setScrollable

/**
 * Abstract base fragment for VAS (Value Added Services) selection.
 *
 * This fragment is shared between ACQ and CHG flows and provides:
 * - Shared ViewModel (scoped to parent activity)
 * - Packs and order routers
 */
abstract class VASFragment : BaseFragment<OrderViewModel>() {

    /**
     * Set in createView and cleared in onDestroyView, so binding is usable only while the view
     * exists.
     */
    private var _binding: MbossFragmentVasBinding? = null
    val binding: MbossFragmentVasBinding
        get() = _binding!!
    /**
     * Subclasses create it when data arrives; it stays null until then, so callers use safe calls.
     */
    protected var parentAdapter: VasAddParentAdapter? = null
    lateinit var packsRouter: PacksRouter
    lateinit var orderRouter: OrderRouter


    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        _binding = MbossFragmentVasBinding.inflate(inflater, parent, false)
        return binding.root
    }

    /**
     * Subclasses call this first, then attach their own observers and adapters.
     */
    override fun initView(view: View) {
        binding.rvPacks.setScrollable(true)
        binding.tvPlaceholder.hide()
    }

    /**
     * Create ViewModel scoped to parent activity for shared state between fragments.
     */
    override fun createViewModel(): OrderViewModel {
        // The routers are set up here because createViewModel runs before initView; they need an
        // AppCompatActivity host.
        packsRouter = CustomDIHandler.createPacksRouter(activity as AppCompatActivity)
        orderRouter = CustomDIHandler.createOrderRouter(activity as AppCompatActivity)
        // Scoped to the activity, so the ACQ and CHG fragments share selections through the same
        // OrderViewModel.
        return ViewModelProvider(requireActivity())[OrderViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so a destroyed view cannot be reached; binding throws after
        // this point.
        _binding = null
    }
}
