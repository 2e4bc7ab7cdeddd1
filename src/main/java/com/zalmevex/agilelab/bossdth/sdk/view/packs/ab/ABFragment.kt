/*
 * Abstract base for the Airtel Bundle screens. It inflates the shared layout in createView and
 * drops it in onDestroyView, so binding is only usable between those two calls. createViewModel
 * builds packsRouter and returns the activity-scoped OrderViewModel that subclasses observe.
 * Subclasses call super.initView first and then fill the recycler view.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentAbViewBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.router.PacksRouter
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.adapter.ABAddParentAdapter

abstract class ABFragment: BaseFragment<OrderViewModel>() {

    /**
     * Subclasses may filter this adapter, and the null-safe calls skip it while it is unset.
     */
    protected var parentAdapter: ABAddParentAdapter? = null

    /**
     * Assigned in createViewModel, so reading it before that call throws.
     */
    lateinit var packsRouter: PacksRouter

    private var _binding: MbossFragmentAbViewBinding? = null

    /**
     * The !! throws if this is read before createView or after onDestroyView.
     */
    val binding: MbossFragmentAbViewBinding
        get() = _binding!!

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // attachToRoot is false because the fragment's view is attached by the fragment manager,
        // not here.
        _binding = MbossFragmentAbViewBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun initView(view: View) {
        setHasOptionsMenu(true)

        // Starts with the placeholder hidden and a status text that stays visible until a bundle
        // arrives.
        binding.tvAbPlaceholder.hide()
        binding.tvLoadingStatus.text = "No Airtel Bundles selected"
    }

    override fun createViewModel(): OrderViewModel {
        // The host must be an AppCompatActivity; any other activity makes this cast throw.
        packsRouter = CustomDIHandler.createPacksRouter(activity as AppCompatActivity)

        return ViewModelProvider(requireActivity())
            .get(OrderViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so this fragment holds no views once its view is gone.
        _binding = null
    }
}
