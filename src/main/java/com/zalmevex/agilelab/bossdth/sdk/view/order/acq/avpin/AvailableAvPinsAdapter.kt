/*
 * Binds available AV pins to rows showing the voucher pin, a price label and a radio button, and
 * can append a spinner row while another page loads. The spinner is a placeholder AvailableAvPin
 * with all fields null, kept in the same list as the pins. isLoading tells getItemViewType to
 * treat the last position as that row. Callers must call removeLoading before addItems and
 * addLoading after it, so the placeholder stays last. Taps on a row or its radio button hand the
 * pin to the onItemClick callback.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.avpin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossItemLoadingBinding
import com.zalmevex.agilelab.bossdth.sdk.databinding.RowAvailableAvpinBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvailableAvPin

/**
 * The list passed in is used and mutated directly; addLoading, removeLoading and row binding
 * dereference it with !!, so a null list throws there.
 */
internal class AvailableAvPinsAdapter(
    availableAvPinList: ArrayList<AvailableAvPin>?,
    val onItemClick: (AvailableAvPin) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /* ---------------------------------------------- VARIABLES SECTION START --------------------------- */
    var availableAvPinList: ArrayList<AvailableAvPin>? = availableAvPinList
        private set
    private lateinit var context: Context
    /**
     * Type 1 is a pin row and type 0 the spinner row; onCreateViewHolder builds any other type as
     * a pin row.
     */
    private val avPinViewType = 1
    private var loadingViewType = 0
    private lateinit var mbossItemLoadingBinding: MbossItemLoadingBinding
    private lateinit var rowAvailableAvpinBinding: RowAvailableAvpinBinding
    /**
     * True while the placeholder sits at the end of the list; only addLoading and removeLoading
     * change it.
     */
    var isLoading = false
        private set
    /* ---------------------------------------------- VARIABLES SECTION END --------------------------- */

    /* ---------------------------------------------- AVPIN ADAPTER CLASS SECTION START --------------------------- */
    inner class AvailableAvPinHolder(private val binding: RowAvailableAvpinBinding): RecyclerView.ViewHolder(binding.root){
        fun onBind(position:Int){
            // position indexes the same list that holds the placeholder, so it maps straight to a
            // pin.
            var avPin = availableAvPinList!!.get(position)
            binding.vaPackName.text = avPin.voucherPin
            binding.vaSubsPack.text = "Price: ${avPin.price}"

            // Tapping the row also marks the radio button selected; tapping the radio itself only
            // invokes the callback.
            binding.root.setOnClickListener {
                selectAndNotify(this.binding, this@AvailableAvPinsAdapter, avPin, it)
            }
            binding.radioButton.setOnClickListener {
                notifyPinClicked(this@AvailableAvPinsAdapter, avPin, it)
            }
        }
    }

    inner class ProgressHolder(binding: MbossItemLoadingBinding):
        RecyclerView.ViewHolder(binding.root) {
        private val progressBar: ProgressBar = binding.progressBar
    }

    private fun selectAndNotify(binding: RowAvailableAvpinBinding,adapter: AvailableAvPinsAdapter, avPin: AvailableAvPin, view: View){
        binding.radioButton.isSelected = true
        adapter.onItemClick.invoke(avPin)
    }

    private fun notifyPinClicked(adapter: AvailableAvPinsAdapter, avPin: AvailableAvPin, view: View){
        adapter.onItemClick.invoke(avPin)
    }
    /* ---------------------------------------------- AVPIN ADAPTER CLASS SECTION END --------------------------- */

    fun addItems(availableAvPinList: ArrayList<AvailableAvPin>) {
        // Appends without de-duplication, or does nothing if the list is null, and then rebinds
        // every row.
        this.availableAvPinList?.addAll(availableAvPinList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The count includes the spinner placeholder when one is present.
        availableAvPinList?.let {
            return availableAvPinList!!.size
        }
        return 0
    }

    // add a loading view
    fun addLoading() {
        isLoading = true
        // Example: with 10 pins the placeholder goes to index 10, and only that position is
        // reported as inserted.
        availableAvPinList!!.add(AvailableAvPin(null, null, null, null, null))
        notifyItemInserted(availableAvPinList!!.size - 1)
    }

    fun removeLoading() {
        isLoading = false
        // Assumes the placeholder is the last element.
        val position: Int = availableAvPinList!!.size - 1
        val item = getPinAt(position)
        if (item != null) {
            availableAvPinList!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    private fun getPinAt(position: Int): AvailableAvPin? {
        var avPin: AvailableAvPin? = null
        // Only positions above 0 are read, so with one row (position 0) or none (position -1)
        // nothing is removed, though isLoading is still cleared.
        if (position > 0) avPin = availableAvPinList!![position]
        return avPin
    }

    override fun getItemViewType(pos: Int): Int {
        return if(isLoading) {
            // Example: with isLoading true and 11 rows, position 10 is type 0 and positions 0 to 9
            // are type 1.
            if(pos == availableAvPinList!!.size - 1) loadingViewType
            else avPinViewType
        } else avPinViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when {
            viewType == avPinViewType -> {
                // These fields keep only the most recently inflated binding; each holder keeps its
                // own.
                rowAvailableAvpinBinding = RowAvailableAvpinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AvailableAvPinHolder(rowAvailableAvpinBinding)
            }
            viewType == loadingViewType -> {
                mbossItemLoadingBinding = MbossItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProgressHolder(mbossItemLoadingBinding)
            }
            else -> {
                rowAvailableAvpinBinding = RowAvailableAvpinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AvailableAvPinHolder(rowAvailableAvpinBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from isLoading rather than read from the holder, and the spinner
        // row has nothing to bind.
        val viewType = getItemViewType(position)
        when (viewType) {
            avPinViewType -> (holder as AvailableAvPinHolder).onBind(position)
            loadingViewType -> return
        }
    }

}
