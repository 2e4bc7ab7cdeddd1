/*
 * RecyclerView adapter that inflates mboss_item_lapu_summary rows with the given context.
 * getItemCount returns 0 and binding does nothing, so the list shows no rows.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.lapu.summary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R

internal class LapuSummaryAdapter(applicationContext: Context) : RecyclerView.Adapter<LapuSummaryAdapter.MyViewHolder>() {
  /**
   * Set once in init and used as the inflater source in onCreateViewHolder.
   */
  private var context: Context? = null

  inner class MyViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)

  init {
    context = applicationContext
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
    val itemView = LayoutInflater.from(context).inflate(R.layout.mboss_item_lapu_summary, parent, false)
    return MyViewHolder(itemView)
  }

  override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {}
  override fun getItemCount(): Int {
    return 0
  }

}
