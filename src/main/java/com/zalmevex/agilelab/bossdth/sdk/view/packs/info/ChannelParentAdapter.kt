/*
 * Drives an expandable list where each group is a genre and the one child under every group is a
 * horizontal grid of that genre's channels. Group views show the genre and its channel count. The
 * child view builds a new ChannelChildAdapter over the same list each time it is bound. Both view
 * kinds store their binding in the view's tag after binding, and a recycled view is read back
 * through that tag, so the tag must be set before any view is returned. Genres come from genreList
 * by position, and their channels are looked up in map by that genre string.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.info

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossLayoutExpChildRecyclerviewBinding
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowChannelsParentBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.channelresponse.Channel
import timber.log.Timber

/**
 * Adapter used to render the package Channels info. on
 * [ChannelsFragment]
 * */

class ChannelParentAdapter constructor(
        private val context: Context,
        private val screenWidth: Int,
        private val screenHeight: Int,
        private val genreList: List<String>,
        private val map: HashMap<String, List<Channel>>?,
) : BaseExpandableListAdapter() {

    override fun getGroup(groupPosition: Int): Any = genreList[groupPosition]
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        val genre = getGroup(groupPosition)
        // Every group has exactly one child, so childPosition is ignored and the genre's whole
        // list is wrapped; a genre missing from map throws here.
        return ChannelListWrapper(map!![genre]!!)
    }

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()


    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, view: View?, viewGroup: ViewGroup?): View {
        var convertView = view
        val binding: MbossRowChannelsParentBinding
        if (convertView == null) {
            binding = MbossRowChannelsParentBinding
                    .inflate(LayoutInflater.from(viewGroup?.context), viewGroup, false)
            convertView = binding.root
        } else {
            binding = convertView.tag as MbossRowChannelsParentBinding
        }
        try {
            val genre = getGroup(groupPosition) as String
            val channelList = map!![genre]!!
            binding.titleView.text = genre
            // A missing map or genre throws and is only logged, leaving whatever title and count
            // the row already showed.
            binding.countView.text = "(${channelList.size})"
        } catch (e: Exception) {
            Timber.d(e)
        }
        convertView.tag = binding
        return convertView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, view: View?, viewGroup: ViewGroup?): View {

        var convertView = view
        val binding: MbossLayoutExpChildRecyclerviewBinding
        if (convertView == null) {
            binding = MbossLayoutExpChildRecyclerviewBinding
                    .inflate(LayoutInflater.from(viewGroup?.context), viewGroup, false)
            convertView = binding.root
        } else {
            binding = convertView.tag as MbossLayoutExpChildRecyclerviewBinding
        }
        try {
            val child = getChild(groupPosition, childPosition)
            val channelList = (child as ChannelListWrapper).channels
            // The grid scrolls horizontally, so the span count is the number of rows: fewer than
            // four channels give one row (3 / 4 = 0), and four or more give two (10 / 4 = 2).
            var spanCount = channelList.size / 4
            spanCount = if (spanCount >= 1) 2 else 1
            binding.recyclerView.layoutManager =
                    GridLayoutManager(context, spanCount, GridLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = ChannelChildAdapter(
                    screenWidth, screenHeight, channelList
            )
        } catch (e: Exception) {
            Timber.d(e)
        }

        convertView.tag = binding
        return convertView
    }

    data class ChannelListWrapper(
            val channels: List<Channel>
    )

    override fun getChildrenCount(groupPosition: Int): Int = 1

    override fun getGroupCount(): Int = genreList.size
}
