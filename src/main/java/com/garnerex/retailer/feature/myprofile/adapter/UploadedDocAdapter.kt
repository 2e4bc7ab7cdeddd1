/*
 * Shows uploaded documents in a RecyclerView, keeping only entries whose appType is DOC_UPLOAD and
 * looking up each entry's display name in a separate static doc-type list. addData replaces both
 * lists and refreshes the view. getItemCount caps the visible rows at two until toggleItemCount
 * switches to the full list. Each row colours its status badge by status and shows a change action
 * only for rejected documents; that click goes to the listener given through setListeners, which
 * has to be set before any click.
 */
package com.garnerex.retailer.feature.myprofile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.UploadDocViewBinding
import com.garnerex.retailer.core.listeners.OnItemDocClickListeners
import com.garnerex.retailer.feature.myprofile.model.response.StaticDataUploadDocResponse.DocTypeCustom
import com.garnerex.retailer.feature.myprofile.model.response.UploadedDocResponse.documentsListDto
import com.garnerex.retailer.feature.myprofile.utils.ProfileUtils

class UploadedDocAdapter(val context: Context) :
	RecyclerView.Adapter<ViewHolder>() {
	/**
	 * With 5 documents the collapsed list shows minOf(2, 5) = 2 rows; with 1 document it shows 1.
	 */
	private val limitedItemCount = 2
	var isShowingFullList = false
		private set
	private var isItemClicked = false
	private lateinit var onItemClickListeners: OnItemDocClickListeners
	private var docTypeList: ArrayList<documentsListDto> = ArrayList()
	private var staticeList: ArrayList<DocTypeCustom> = ArrayList()

	fun addData(
		data: ArrayList<documentsListDto>,
		staticDataList: java.util.ArrayList<DocTypeCustom>
	) {
		// Both lists are cleared before they are refilled, so repeated calls replace the data
		// rather than append to it.
		docTypeList.clear()
		staticeList.clear()
		val myList: ArrayList<documentsListDto> =
			data.filter { it.appType == "DOC_UPLOAD" } as ArrayList<documentsListDto>
		staticeList.addAll(staticDataList)
		docTypeList.addAll(myList)
		notifyDataSetChanged()

	}

	override fun getItemCount(): Int {
		return if (isShowingFullList) {
			docTypeList.size
		} else {
			minOf(limitedItemCount, docTypeList.size)
		}
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val viewHolder = holder as AccountViewHolder
		// Positions stay below getItemCount, so in collapsed mode only the first two entries of
		// docTypeList are ever bound.
		val orderItem = docTypeList[position]
		viewHolder.bind(orderItem)
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): ViewHolder {
		val binding =
			UploadDocViewBinding.inflate(LayoutInflater.from(context), parent, false)
		return AccountViewHolder(binding)
	}

	inner class AccountViewHolder(private val itemview: UploadDocViewBinding) :
		ViewHolder(itemview.root) {
		@SuppressLint("NotifyDataSetChanged", "NewApi", "UseCompatLoadingForDrawables")
		fun bind(data: documentsListDto) {
			itemview.tvEdit.text = context.getString(R.string.text_change)
			// The name is matched from the static list by documentType; when nothing matches, the
			// name is left as empty text.
			itemview.tvDocName.text =
				ProfileUtils.displayDocNameBasedOnDocType(staticeList, data.documentType)?.docName
					?: ""
			itemview.tvDocSrNo.text = data.docNumber ?: ""
			itemview.tvDocStatus.text = data.status ?: ""
			itemview.tvEdit.visibility = if (data.status.equals("REJECTED", true)) {
				View.VISIBLE
			} else {
				View.GONE
			}
			// Any status other than these three leaves the badge colour and background as they
			// were.
			if (data.status.equals("APPROVED", true)) {
				itemview.tvDocStatus.setTextColor(context.getColor(R.color.color_shop_title))
				itemview.tvDocStatus.background =
					context.getDrawable(R.drawable.green_rect_background)
			} else if (data.status.equals("REJECTED", true)) {
				itemview.tvDocStatus.setTextColor(context.getColor(R.color.dark_gray))
				itemview.tvDocStatus.background = context.getDrawable(R.drawable.gray_rect_background)
			} else if (data.status.equals("PENDING", true)) {
				itemview.tvDocStatus.setTextColor(context.getColor(R.color.pending_yellow))
				itemview.tvDocStatus.background =
					context.getDrawable(R.drawable.yellow_rect_background)
			}
			// onItemClickListeners is lateinit, so a click before setListeners has been called
			// throws.
			itemview.tvEdit.setOnClickListener {
				isItemClicked = true
				notifyDataSetChanged()
				onItemClickListeners.onItemClick(itemview.tvEdit, data)
			}

		}
	}

	fun setListeners(listeners: OnItemDocClickListeners) {
		onItemClickListeners = listeners
	}

	// Switches between showing the limited and the full list
	fun toggleItemCount() {
		// Collapsing again returns the list to at most two rows once the view is redrawn.
		isShowingFullList = !isShowingFullList
		notifyDataSetChanged()
	}
}
