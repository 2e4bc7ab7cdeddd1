/*
 * Shows a fixed list of NetcModel.Data rows, each with a title, a subtitle and an icon loaded by
 * Picasso from iconUrl. onCreateViewHolder inflates the item layout, and onBindViewHolder fills it
 * and attaches a click listener. A tap builds a Bundle and passes it to the replaceFragment
 * callback supplied by the host, which decides what to show.
 */
package com.zalmevex.apblib.netc.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.databinding.FastagItemLayoutBinding
import com.zalmevex.apblib.netc.NetcModel
import com.squareup.picasso.Picasso

class NetcAdapter(val list: List<NetcModel.Data>, val replaceFragment: (Bundle) -> Unit) : RecyclerView.Adapter<NetcAdapter.NetcViewHolder>() {


    inner class NetcViewHolder(val binding: FastagItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: NetcViewHolder, position: Int) {
        holder.binding.tvFastagTitle.text = list[position].title
        holder.binding.tvFastagSubtitle.text = list[position].subtitle
        Picasso.get().load(list[position].iconUrl).into(holder.binding.homeIcon)
        // The listener uses the position it was bound with, so a tap sends the redirectionUrl of
        // the row as it was bound.
        holder.itemView.setOnClickListener {
            // Three fixed flag strings travel with the row's redirectionUrl under "url"; only the
            // receiver of replaceFragment reads them.
            val bundle = Bundle().apply {
                putString("keypad", "soft")
                putString("js_interface", "enable")
                putString("clear_cache", "enable")
                putString("url",list[position].redirectionUrl)
            }

            replaceFragment(bundle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetcViewHolder {
        val binding = FastagItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NetcViewHolder(binding)
    }
}
