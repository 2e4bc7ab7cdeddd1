/*
 * Shows the accounts already added as a list, followed by one footer row that collects a new
 * account's number, name and IFSC code. addData replaces the backing list, and getItemCount and
 * getItemViewType add that footer as the last position. The footer observes the view model's
 * ifscCode, checks the typed fields on the add button, and forwards add, next and IFSC taps to the
 * listener given through setListeners. The adapter's account property carries the typed account
 * number from the IFSC tap to the observer that fills the field back in.
 */
package com.garnerex.retailer.feature.emporegister.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.EmpoAddAccountsViewBinding
import com.zalmevex.apblib.databinding.EmpoAddedAccountViewBinding
import com.garnerex.core.apbutil.clearError
import com.garnerex.retailer.core.listeners.OnItemEmployerClickListeners
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.emporegister.model.AddAccountDTO
import com.garnerex.retailer.feature.emporegister.viewmodel.RegAddAccountViewModel

/**
 * The footer compares maxAccount with the list size to choose between the add form and the Next
 * button; vmodal supplies the IFSC value the footer observes.
 */
class EmployerAddAccountAdapter(val context: Context, val minAccount:Int, val maxAccount:Int,
                                val vmodal: RegAddAccountViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes: 1 for account rows and 0 for the footer; onCreateViewHolder throws for any
     * other value.
     */
    private val MAIN_VIEW = 1
    private var FOOTER_VIEW = 0
    private var ADAPTER_POSITION: Int = 0
    /**
     * Holds the number typed in the footer when tvIfsc is tapped, so the IFSC observer can put it
     * back; it is emptied after a successful add.
     */
    private var account: String = ""
    private var aacountList = ArrayList<AddAccountDTO>()
    /**
     * setListeners must be called before any row or footer is clicked, or the first click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListeners: OnItemEmployerClickListeners

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not seen until addData is called again; the full refresh also rebinds the footer and repeats
     * its max check.
     */
    fun addData(data: ArrayList<AddAccountDTO>) {
        aacountList.clear()
        aacountList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra position for the footer; an empty list still gives a count of 1, with the
        // footer at position 0.
        return aacountList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        ADAPTER_POSITION = position
        // With two accounts, positions 0 and 1 are account rows and position 2, equal to the list
        // size, is the footer.
        return if (position == aacountList.size) FOOTER_VIEW else MAIN_VIEW
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same type mapping as onCreateViewHolder, so each cast matches the holder that
        // was created for that position.
        when (getItemViewType(position)) {
            MAIN_VIEW -> {
                val viewholder = holder as AccountViewHolder
                val account = aacountList[position]
                viewholder.bind(account)
            }
            FOOTER_VIEW -> {
                val viewholder = holder as FooterViewHolder
                viewholder.bind(maxAccount, vmodal)
            }
        }
    }

    fun validate(): Boolean {
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MAIN_VIEW -> {
                val inflater = LayoutInflater.from(context)
                val binding = EmpoAddedAccountViewBinding.inflate(inflater, parent, false)
                AccountViewHolder(binding)
            }
            FOOTER_VIEW -> {
                val inflater = LayoutInflater.from(context)
                val binding = EmpoAddAccountsViewBinding.inflate(inflater, parent, false)
                FooterViewHolder(binding)
            }
            else -> throw RuntimeException("There is no type that matches the type . Make sure you are using view types correctly!")
        }
    }

    fun setListeners(listeners: OnItemEmployerClickListeners) {
        onItemClickListeners = listeners
    }

    inner class AccountViewHolder(private val itemview: EmpoAddedAccountViewBinding) :
        RecyclerView.ViewHolder(itemview.root) {

        /**
         * Because the footer comes last, adapterPosition here equals the item's index in the
         * account list.
         */
        fun bind(data: AddAccountDTO) {
            itemview.tvAccountName.setText(data.accountName)
            itemview.tvAccountnumber.setText(data.accountNumber)
            itemview.tvifsc.setText(data.ifsc)
            itemview.llStatus.visibility = View.GONE
            itemview.llParent.setOnClickListener {
                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after items move.
                onItemClickListeners.onItemClick(itemview.llParent, adapterPosition)
            }
        }

    }

    inner class FooterViewHolder(private val itemview: EmpoAddAccountsViewBinding) :
        RecyclerView.ViewHolder(itemview.root) {

        /**
         * Kept so the next bind can unregister it from the LiveData.
         */
        private var ifscObserver: Observer<Any?>? = null

        fun bind(max: Int,vmodal: RegAddAccountViewModel) {

            // Each bind replaces the observer registered by the previous bind of this holder.
            // Each new ifsc value also resets the account field from the adapter's account property.
            ifscObserver?.let { vmodal.ifscCode.removeObserver(it) }
            val observer = Observer<Any?> { ifsc ->
                itemview.etEmpoIfsc.setText(ifsc?.toString())
                // The IFSC value arrives after tvIfsc was tapped, and that tap saved the typed
                // number into account.
                itemview.etAccountNo.setText(account)
            }
            ifscObserver = observer
            vmodal.ifscCode.observeForever(observer)

            // Next forwards the current field values without running the add-button checks.
            itemview.btnNext.setOnClickListener {
                val Account_Number = itemview.etAccountNo.text.toString()
                val Account_Name = itemview.etAccountName.text.toString()
                val ifsc = itemview.etEmpoIfsc.text.toString()

                onItemClickListeners.onItemClick(
                    itemview.btnNext,
                    adapterPosition,
                    Account_Number,
                    Account_Name,
                    ifsc
                )
            }

            // For example, with max 3 and three accounts the add form is hidden and only Next is
            // shown; any other size shows the form.
            if (aacountList.size == max) {
                itemview.llAddAccount.visibility = View.GONE
                itemview.btnNext.visibility = View.VISIBLE
            } else {
                // Removes any errors left from an earlier bind of this holder.
                clear()
                itemview.tvIfsc.setOnClickListener {
                    // Saves the typed number before the listener handles the IFSC tap.
                    account = itemview.etAccountNo.text.toString()
                    onItemClickListeners.onItemClick(itemview.tvIfsc, adapterPosition)
                }
                // Validations

                itemview.btnAddAccount.setOnClickListener {
                    val Account_Number = itemview.etAccountNo.text.toString()
                    val Account_Name = itemview.etAccountName.text.toString()
                    val ifsc = itemview.etEmpoIfsc.text.toString()

                    // Only the first failing check shows an error, and the later ones are not
                    // tested: "12345" has fewer than 10 characters, so only the valid-number error
                    // appears and the IFSC is not checked.
                    when {
                        Account_Number.isEmpty() -> {
                            itemview.inputAccountNo.error =
                                context.getString(R.string.error_account_number)
                        }
                        (Account_Number.isNotEmpty() && Account_Number.length < 10) -> {
                            itemview.inputAccountNo.error =
                                context.getString(R.string.error_valid_account_number)
                        }
                        (Account_Number.isNotEmpty() &&
                                CommonUtils.isValidAccount(Account_Number)) -> {
                            itemview.inputAccountNo.error =
                                context.getString(R.string.error_valid_account_number)
                        }
                        (Account_Number.isNotEmpty() &&
                                ifsc.isEmpty()) -> {
                            itemview.inputEmpoIfsc.error = context.getString(R.string.error_account_ifsc)
                        }
                        (Account_Number.isNotEmpty() &&
                                ifsc.isNotEmpty() && !CommonUtils.isValidIFSCode(ifsc)) -> {
                            itemview.inputEmpoIfsc.error = context.getString(R.string.error_account_valid_ifsc)
                        }
                        (Account_Number.isNotEmpty() &&
                                ifsc.isNotEmpty() && CommonUtils.isValidIFSCode(ifsc) &&
                                Account_Name.isEmpty()) -> {

                            itemview.inputAccountName.error = context.getString(R.string.error_account_name)
                        }
                        else -> {

                            // When every check passes, the values are handed to the listener and
                            // the form is emptied.
                            onItemClickListeners.onItemClick(
                                itemview.btnAddAccount,
                                adapterPosition,
                                Account_Number,
                                Account_Name,
                                ifsc
                            )
                            // Reset so that the next IFSC emission does not bring back the number
                            // that was just submitted.
                            account = ""
                            itemview.etAccountNo.setText("")
                            itemview.etEmpoIfsc.setText("")
                            itemview.etAccountName.setText("")
                        }
                    }
                }
            }
        }

        /**
         * Hands each field, paired with its input layout, to clearError.
         */
        fun clear() {
            itemview.etAccountNo.clearError(itemview.inputAccountNo)
            itemview.etEmpoIfsc.clearError(itemview.inputEmpoIfsc)
            itemview.etAccountName.clearError(itemview.inputAccountName)
        }
    }
}
