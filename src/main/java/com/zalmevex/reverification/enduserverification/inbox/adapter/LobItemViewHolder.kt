/*
 * Holds one inflated inbox row binding, so the adapter can reach that row's views when binding
 * data.
 */
package com.zalmevex.reverification.enduserverification.inbox.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.reverification.databinding.LayoutInboxOrderItemEndKycBinding

class LobItemViewHolder(val binding: LayoutInboxOrderItemEndKycBinding) :
    RecyclerView.ViewHolder(binding.root)
