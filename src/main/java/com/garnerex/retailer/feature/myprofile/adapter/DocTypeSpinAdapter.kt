/*
 * Adapts a list of DocTypeCustom entries for a spinner-style AdapterView, showing each entry's
 * docName in one inflated row layout and greying out entries marked as already uploaded. Rows are
 * recycled, and a holder kept in each row's tag caches its text view.
 */
package com.garnerex.retailer.feature.myprofile.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.zalmevex.apblib.R
import com.garnerex.retailer.feature.myprofile.model.response.StaticDataUploadDocResponse.DocTypeCustom

class DocTypeSpinAdapter(
	val context: Context,
	var dataSource: List<DocTypeCustom>
) : BaseAdapter() {

	private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;

	override fun getCount(): Int = dataSource.size;

	override fun getItem(position: Int): Any = dataSource[position]

	override fun getItemId(position: Int): Long = position.toLong();

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		val itemHolder: ItemHolder
		val view: View
		// A new row is inflated only when no recycled view is passed in; its holder goes into the
		// tag so later reuse skips the view lookup.
		if (convertView == null) {
			view = inflater.inflate(R.layout.document_type_spin_view , parent, false);
			itemHolder = ItemHolder(view);
			view.tag = itemHolder;
		}
		else {
			view = convertView
			itemHolder = convertView.tag as ItemHolder
		}
		// The colour is set on every bind, not only on inflate, because a recycled row may still
		// carry the grey of an uploaded entry it showed before.
		itemHolder.label.setTextColor(if(dataSource[position].isAlreadyUploaded) Color.GRAY else Color.BLACK)
		if(dataSource.isNotEmpty())itemHolder.label.text = dataSource[position].docName
		return view;
	}

	private class ItemHolder(row: View?) {
		val label : TextView

		init {
			label = row?.findViewById<TextView>(R.id.item_text_textView)!!;
		}
	}
}
