package com.garnerex.retailer.feature.accountwhitelisting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ItemAccountDetailBinding
import com.garnerex.retailer.feature.accountwhitelisting.dto.Account

/**
 * The retailer's whitelisted accounts: holder, number, status and yearly limit; a failed account
 * also shows the server's reason.
 */
class AccountsAdapter(private val accounts: List<Account>) : RecyclerView.Adapter<AccountsAdapter.AccountViewHolder>() {

    class AccountViewHolder(val binding: ItemAccountDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder =
        AccountViewHolder(ItemAccountDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = accounts.size

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = accounts[position]
        val binding = holder.binding
        binding.txtName.text = account.accountHolderName
        binding.txtAccNumber.text = account.accountNumber
        binding.txtAccStatus.text = account.accountStatus
        binding.txtAccLimit.text = "${account.yearlyLimit}${binding.root.context.getString(R.string.per_year)}"
        val failed = account.accountStatus == "FAILED"
        binding.txtRejectedDetail.visibility = if (failed) View.VISIBLE else View.GONE
        binding.txtRejectedDetail.text = if (failed) account.message else ""
    }
}
