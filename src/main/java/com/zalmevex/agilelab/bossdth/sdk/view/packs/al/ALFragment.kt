/*
 * Base fragment for a la carte screens that inflates the shared layout and exposes it through
 * binding. It gets the activity-scoped OrderViewModel and creates the PacksRouter used for
 * navigation.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.al

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentAlViewBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.router.PacksRouter
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.packs.al.adapter.ALAddParentAdapter

abstract class ALFragment : BaseFragment<OrderViewModel>() {

    /**
     * It is set in createView and cleared in onDestroyView, and binding throws outside that
     * window.
     */
    private var _binding: MbossFragmentAlViewBinding? = null

    protected var parentAdapter: ALAddParentAdapter? = null
    val binding: MbossFragmentAlViewBinding
        get() = _binding!!

    lateinit var packsRouter:PacksRouter

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = MbossFragmentAlViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        // This default status text stays until a subclass replaces it with an API message.
        binding.tvLoadingStatus.text = "No ALa Carte Channels Selected"
        binding.tvAlBundlePlaceholder.hide()
    }

    /**
     * packsRouter is assigned here, so subclasses can use it only after createViewModel has run.
     * The view model is scoped to the activity, so fragments of the same activity share it.
     */
    override fun createViewModel(): OrderViewModel {

        packsRouter = CustomDIHandler.createPacksRouter(activity as AppCompatActivity)
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy once the view is destroyed.
        _binding = null
    }
}
