/*
 * Shows commission report rows. Each row has a header with the category and total, and a child
 * section with the detailed amounts, all formatted through the rupees_f string. Tapping a row
 * shows or hides the child section and turns the arrow. Data comes in through clearListAndUpdate,
 * which replaces the rows, or setReportList, which appends to them. Every bind first blanks all
 * the fields, so a recycled holder never shows another row's values.
 */
package com.garnerex.retailer.feature.reports.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.LayoutReportDetailsItemBinding
import com.garnerex.retailer.feature.reports.model.GenerateReportRespDto.ReportList
import java.util.logging.Level
import java.util.logging.Logger

class ReportListAdapter(
    private var context: Context
) : RecyclerView.Adapter<ReportListAdapter.ViewHolder>() {

    /**
     * The backing list for getItemCount and onBindViewHolder. It is only cleared or appended to as
     * a whole, never edited row by row.
     */
    private val mReportList: ArrayList<ReportList> = ArrayList()

    inner class ViewHolder(val binding: LayoutReportDetailsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // Expanded state lives only on the view; onBindViewHolder resets it to collapsed
                // each time the holder is bound to a row.
                if (binding.clChildLayout.visibility == View.VISIBLE)
                    collapseChildItem()
                else
                    expandChildItem()
            }
        }

        // The child section is shown before the arrow turns from 0 to 180 degrees. Collapsing
        // turns it back and uses GONE, so a collapsed row takes up no space.
        private fun expandChildItem() {
            binding.clChildLayout.visibility = View.VISIBLE
            rotateAnimation(binding.ivArrowRight, 0f, 180f)
        }

        private fun collapseChildItem() {
            rotateAnimation(binding.ivArrowRight, 180f, 0f)
            binding.clChildLayout.visibility = View.GONE
        }
    }

    /**
     * Runs a single 500 ms rotation. The start angle is explicit, so the arrow jumps to the from
     * angle even if an earlier animation was still running.
     */
    private fun rotateAnimation(view: View, from: Float, to: Float) {
        val rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", from, to)
        rotationAnimator.repeatCount = 0
        rotationAnimator.duration = 500
        rotationAnimator.start()
    }

    fun clearListAndUpdate(reportList: ArrayList<ReportList>) {
        mReportList.clear()
        mReportList.addAll(reportList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mReportList.size
    }

    /**
     * Appends to the current rows without clearing them; use clearListAndUpdate to replace the
     * list.
     */
    fun setReportList(reportList: ArrayList<ReportList>) {
        mReportList.addAll(reportList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = ViewHolder(
            LayoutReportDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        // Takes the parent's context in place of the constructor's. onBindViewHolder uses it to
        // format the amounts.
        context = parent.context
        return itemView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mReportList[position]
        val binding = holder.binding
        // Resets the row to collapsed with the arrow at 0 degrees, and blanks every text. A null
        // field or a failure below then leaves a blank, not stale data.
        binding.clChildLayout.visibility = View.GONE
        binding.ivArrowRight.rotation = 0f
        binding.tvCategoryName.text = ""
        binding.tvTotalCommAmount.text = ""
        binding.tvTdsDeductedAmount.text = ""
        binding.tvNormalCommAmount.text = ""
        binding.tvExtraCommAmount.text = ""
        binding.tvGstAmount.text = ""
        // An exception while filling the fields is logged and not thrown. Fields set before it
        // keep their values, and the remaining ones stay blank.
        try {
            model.parentCategory?.let { binding.tvCategoryName.text = it }

            // Each amount is shown only when it is non-null, and it is converted to Double for the
            // rupees_f format argument.
            model.totalCommission?.toDouble()?.let {
                binding.tvTotalCommAmount.text =
                    context.getString(R.string.rupees_f, it)
            }

            model.tdsDeducted?.toDouble()?.let {
                binding.tvTdsDeductedAmount.text =
                    context.getString(R.string.rupees_f, it)
            }

            model.normalCommission?.toDouble()?.let {
                binding.tvNormalCommAmount.text = context.getString(
                    R.string.rupees_f,
                    it
                )
            }

            model.extraCommission?.toDouble()?.let {
                binding.tvExtraCommAmount.text = context.getString(
                    R.string.rupees_f,
                    it
                )
            }

            model.gst?.toDouble()?.let {
                binding.tvGstAmount.text = context.getString(
                    R.string.rupees_f,
                    it
                )
            }

            // The first row hides its top line, keeping the space; every other row shows it.
            if (position == 0)
                binding.viewTopLine.visibility = View.INVISIBLE
            else
                binding.viewTopLine.visibility = View.VISIBLE

        } catch (e: Exception) {
            val logger = Logger.getLogger(binding.javaClass.simpleName)
            logger.log(Level.SEVERE,e.message, e)
        }
    }
}
