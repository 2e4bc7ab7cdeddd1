/*
 * Serves as the base for the PPV screens: it inflates the shared layout and gives subclasses the
 * binding, an adapter slot and two routers. createViewModel builds the routers from the host
 * activity and fetches the view model scoped to that activity, so the PPV fragments in one
 * activity share their selection state. The binding is usable only between createView and
 * onDestroyView.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentPpvViewBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.router.PacksRouter
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.CHGRouter
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.adapter.PPVAddParentAdapter

abstract class PPVFragment : BaseFragment<OrderViewModel>() {
    lateinit var packsRouter: PacksRouter
    lateinit var chgRouter: CHGRouter

    private var _binding: MbossFragmentPpvViewBinding? = null
    /**
     * Throws if read before createView or after onDestroyView, because it force-unwraps the
     * backing field.
     */
    val binding: MbossFragmentPpvViewBinding
        get() = _binding!!

    /**
     * Set by subclasses that use the expandable list and null until then, which is why filtering
     * goes through ?. calls.
     */
    protected var parentAdapter: PPVAddParentAdapter? = null
    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        _binding = MbossFragmentPpvViewBinding.inflate(inflater, viewGroup, false)
        return binding.root
    }

    /**
     * Subclasses call this first; it hides the placeholder and sets the empty-state text that the
     * loading layer shows.
     */
    override fun initView(view: View) {
        binding.tvBroadcasterBundlePlaceholder.hide()
        binding.tvLoadingStatus.setText("No Movie PPV Bundles selected")
    }

    override fun createViewModel(): OrderViewModel {
        // Both router calls cast the host to AppCompatActivity, so any other host type throws
        // here.
        packsRouter = CustomDIHandler.createPacksRouter(getActivity() as AppCompatActivity)
        chgRouter = CustomDIHandler.createCHGRouter(getActivity() as AppCompatActivity)
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the inflated views be released while the fragment instance
        // itself lives on.
        _binding = null
    }
}
