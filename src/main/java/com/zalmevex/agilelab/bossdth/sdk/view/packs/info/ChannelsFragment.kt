/*
 * Lists the channels of the selected tariff grouped by genre in an expandable list, using the view
 * model shared at activity scope. Each emission of the channels rebuilds the genre list from the
 * first tariff's channelsByGenre and sets a fresh ChannelParentAdapter with the screen size. The
 * logo view acts as a collapse control: it is hidden at start, shown when any group expands, and
 * when clicked it collapses every group and hides itself. The number of genres is held in an
 * IntRef shared by the observer and the click listener, so a click before the first emission
 * collapses nothing.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.info

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentChannelsBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.channelresponse.ChannelResponse
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import kotlin.jvm.internal.Ref

class ChannelsFragment : BaseFragment<OrderViewModel>() {

    private var binding: MbossFragmentChannelsBinding? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MbossFragmentChannelsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView(view: View) {

        binding!!.logoView.hide()
        val genreSize = Ref.IntRef()
        viewModel.getChannelsOfSelectedTariff().observe(this) {
            populateChannels(it as ChannelResponse, genreSize)
        }
        binding!!.logoView.setOnClickListener {
            onCollapseClicked(genreSize)
        }
    }

    private fun populateChannels(
            it: ChannelResponse, genreSize: Ref.IntRef
    ) {
        binding!!.titleView.text = "Channels"

        val genres: MutableList<String> = ArrayList()
        // Genres follow the map's iteration order and are its own keys, so every group the adapter
        // asks for has a list in the map.
        for ((key) in it.channelTariffList[0].channelsByGenre) {
            genres.add(key)
        }
        genreSize.element = genres.size
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        binding!!.channelList.setAdapter(
                ChannelParentAdapter(
                        requireActivity(), displayMetrics.widthPixels,
                        displayMetrics.heightPixels, genres, it.channelTariffList[0].channelsByGenre
                )
        )
        binding!!.channelList.setOnGroupExpandListener {
            binding!!.logoView.show()
        }
    }

    private fun onCollapseClicked(genreSize: Ref.IntRef) {
        // Indexes 0 until the stored genre count cover every group of the adapter most recently
        // set.
        for (i in 0 until genreSize.element) {
            binding!!.channelList.collapseGroup(i)
        }
        binding!!.logoView.hide()
    }

    override fun createViewModel(): OrderViewModel {
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun newInstance(bundle: Bundle): ChannelsFragment = ChannelsFragment()
                .apply {
                    this.arguments = bundle
                }
    }
}
