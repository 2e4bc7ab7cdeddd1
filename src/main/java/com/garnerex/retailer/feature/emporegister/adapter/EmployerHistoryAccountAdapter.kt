/*
 * Shows a list of bank accounts for an employer registration, followed by one add-account row at
 * the end, using two view types chosen by position. The caller passes accounts through addData,
 * which replaces the list and redraws every row. The caller must register a click handler with
 * setListeners before the add row is tapped. Each account row colors its status text by status
 * name, and the footer recounts the whole list on each bind to decide whether the add button
 * appears.
 */
package com.garnerex.retailer.feature.emporegister.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.EmpoAddAccountBtnViewBinding
import com.zalmevex.apblib.databinding.EmpoAddedAccountViewBinding
import com.garnerex.retailer.core.listeners.OnItemEmployerClickListeners
import com.garnerex.retailer.feature.emporegister.model.AddAccountDTO

/**
 * maxAccount caps the approved or pending accounts and rejectLimit caps the rejected ones; only
 * the footer reads them, when it binds.
 */
class EmployerHistoryAccountAdapter(val context: Context,
                                    val maxAccount: Int,
                                    val rejectLimit : Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private val MAIN_VIEW: Int = 1
    /**
     * The footer type is 0 and account rows are 1; onCreateViewHolder throws for any other value.
     */
    private var FOOTER_VIEW = 0
    /**
     * Holds whichever position getItemViewType was last asked about; nothing else in the adapter
     * reads it.
     */
    private var ADAPTER_POSITION = 0
    private var aacountList = ArrayList<AddAccountDTO>()
    /**
     * Stays uninitialized until setListeners runs, so a tap on the add row before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListeners: OnItemEmployerClickListeners
    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen. The full refresh also rebinds the footer, so the button's visibility follows the
     * new counts.
     */
    fun addData(data : ArrayList<AddAccountDTO>){
        aacountList.clear()
        aacountList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = aacountList.size + 1 // Additional one for the add-account footer

    override fun getItemViewType(position: Int): Int {
        ADAPTER_POSITION = position
        // The footer is the one position past the last account. With three accounts, positions 0
        // to 2 are rows and position 3 is the footer; with an empty list, position 0 is the
        // footer.
        return if(ADAPTER_POSITION == aacountList.size) FOOTER_VIEW else MAIN_VIEW
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // The footer counts the statuses of the whole list when it binds.
        if (viewType == MAIN_VIEW) {
            val dataHolder = holder as AccountViewHolder
            // Account rows only occur at positions below the list size, so this lookup stays in
            // range.
            val pos = aacountList[position]

            dataHolder.bind(pos)

        } else if (viewType == FOOTER_VIEW) {
            val footerHolder = holder as FooterViewHolder
            footerHolder.bind(maxAccount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MAIN_VIEW -> {
                val binding =  EmpoAddedAccountViewBinding.inflate(LayoutInflater.from(context),parent, false)
                AccountViewHolder(binding)
            }
            FOOTER_VIEW ->   {
                val binding =  EmpoAddAccountBtnViewBinding.inflate(LayoutInflater.from(context),parent, false)
                FooterViewHolder(binding)
            }
            else -> throw RuntimeException("There is no type that matches the type $viewType. Make sure you are using view types correctly!")
        }
    }

    fun  setListeners(listeners: OnItemEmployerClickListeners){
        this.onItemClickListeners = listeners
    }

    inner class AccountViewHolder(private val itemview: EmpoAddedAccountViewBinding) :
        RecyclerView.ViewHolder(itemview.root) {

        /**
         * Status matching ignores case, and Awaited and Awaiting share the orange color. Every
         * rebind first hides the rejection message, so a recycled holder does not keep a message
         * from a rejected account it showed before.
         */
        @SuppressLint("NewApi")
        fun bind(data: AddAccountDTO) {
            itemview.tvAccountName.setText(data.accountName)
            itemview.tvAccountnumber.setText(data.accountNumber)
            itemview.tvifsc.setText(data.ifsc)
            itemview.llStatus.visibility = View.GONE
            itemview.llStatus.visibility = View.VISIBLE
            itemview.tvAccountStatus.setText(data.status)
            itemview.tvRejectedAccountMsg.visibility = View.GONE
            if (data.status.equals("Approved",ignoreCase = true)){
                itemview.tvAccountStatus.setTextColor(context.resources.getColor(R.color.light_green,null))
            }else if(data.status.equals("Awaited",ignoreCase = true) || data.status.equals("Awaiting",ignoreCase = true)){
                itemview.tvAccountStatus.setTextColor(context.resources.getColor(R.color.light_orange,null))
            }else if(data.status.equals("Rejected",ignoreCase = true)){
                // The message view is shown for every rejected account, but its text is replaced
                // only when a reason is present.
                if (data.failedReason!=null){
                    itemview.tvRejectedAccountMsg.setText(data.failedReason)
                }
                itemview.tvRejectedAccountMsg.visibility = View.VISIBLE
                itemview.tvAccountStatus.setTextColor(context.resources.getColor(R.color.btn_red,null))
            }

        }
    }

    inner class FooterViewHolder(private val itemview: EmpoAddAccountBtnViewBinding) :
        RecyclerView.ViewHolder(itemview.root) {

        /**
         * Approved, awaited and awaiting accounts count against max, and rejected accounts count
         * against rejectLimit; the add button shows only while both counts stay below their
         * limits. For example, with max 2 and limit 3, the statuses Approved and Rejected give
         * counts of 1 and 1, so the button shows. A second Approved account makes the first count
         * 2 and hides it.
         */
        fun bind(max:Int) {
            val count = aacountList.count { it.status.equals("Approved",ignoreCase = true) || it.status.equals("Awaited",ignoreCase = true) || it.status.equals("Awaiting",ignoreCase = true) }
            val rejectCount = aacountList.count { it.status.equals("Rejected",ignoreCase = true) }
            if (count<max && rejectCount < rejectLimit ){
                itemview.llBtnAdd.visibility = View.VISIBLE
            }else{
                itemview.llBtnAdd.visibility = View.GONE
            }

            // Both the container and the inner button report the container view and the footer's
            // adapter position, so the listener gets the same arguments from either tap.
            itemview.llBtnAdd.setOnClickListener{
                onItemClickListeners.onItemClick(itemview.llBtnAdd,adapterPosition)
            }

            itemview.btnAdd.setOnClickListener{
                onItemClickListeners.onItemClick(itemview.llBtnAdd,adapterPosition)
            }

        }
    }
}
