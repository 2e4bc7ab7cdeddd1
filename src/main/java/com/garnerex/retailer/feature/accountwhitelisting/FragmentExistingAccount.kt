/*
 * Loads the customer's existing accounts and lists them by status, or shows a no-account message.
 * onViewCreated gets the view model and registers the observer before getAccounts is called with
 * the customer id from shared preferences. Each successful result toggles the list views and, when
 * there are accounts, installs a new AccountsAdapter over a sorted copy. The add button opens
 * CommonNavigationActivity on the account-whitelisting screen and finishes the current activity.
 */
package com.garnerex.retailer.feature.accountwhitelisting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentExistingAccountBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.core.utils.ApiResult
import com.garnerex.retailer.core.utils.AppSnackbar
import com.garnerex.retailer.feature.accountwhitelisting.dto.Account
import com.garnerex.retailer.feature.dashboardv2.home.activity.CommonNavigationActivity
import com.garnerex.retailer.feature.dashboardv2.home.activity.FragmentType

class FragmentExistingAccount : FragmentAPBBase(), OnClickListener {
    private var _binding: FragmentExistingAccountBinding? = null
    /**
     * Throws if used outside the view lifetime, because onDestroyView sets _binding to null.
     */
    private val binding get() = _binding!!

    private lateinit var accountWhitelistingViewModel: AccountWhitelistingViewModel

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.ACC_WHITELISTING
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.ACCOUNT_WHITELISTING
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAddAccount -> {
                val intent = Intent(activity, CommonNavigationActivity::class.java)
                intent.putExtra("destfrag", FragmentType.ACCOUNT_WHITELISTING)
                startActivity(intent)

                // Finishing means back navigation from the add flow skips this list screen.
                activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExistingAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        accountWhitelistingViewModel = ViewModelProvider(this).get(AccountWhitelistingViewModel::class.java)

        // The observer is registered before the request so the response is handled by this view's
        // lifecycle.
        observeAccount()
        accountWhitelistingViewModel.getAccounts(APBSharedPrefrenceUtil.getString(
            "codCustId", ""))
        binding.btnAddAccount.setOnClickListener(this)
    }

    private fun observeAccount(){
        accountWhitelistingViewModel.fetchAccountsResponse.observe(viewLifecycleOwner){result->
            when(result){
                is ApiResult.Success->{

                    // A null response and an empty list both count as having no accounts, so only
                    // the no-account text is shown.
                    binding.txtNoAccount.isVisible = result.data?.accounts.isNullOrEmpty()
                    binding.lblBeneficiaryAcc.isVisible = !result.data?.accounts.isNullOrEmpty()
                    binding.lblAccNotes.isVisible = !result.data?.accounts.isNullOrEmpty()
                    binding.recyclerView.isVisible = !result.data?.accounts.isNullOrEmpty()

                    // The adapter is replaced only when accounts exist, and an empty result just
                    // hides the list.
                    if (!result.data?.accounts.isNullOrEmpty()) {
                        result.data?.accounts?.let {
                            setAdapter(it)
                        }
                    }
                }
                is ApiResult.Error -> {
                    AppSnackbar.showMessage(binding.root, result.message.toString())
                }
                is ApiResult.Loading -> {}
            }
        }
    }

    private fun setAdapter(list: List<Account>){
        // A new adapter is built on every success from a sorted copy, and the incoming list is
        // left unchanged.
        val accountsAdapter = AccountsAdapter(sortList(list))
        binding.recyclerView.adapter = accountsAdapter
    }

    // Orders accounts by status; unknown statuses go last
    private fun sortList(list: List<Account>): List<Account>{
        // PENDING and IN_PROGRESS share rank 1, so they are grouped together, and any status
        // missing from the map gets rank 3.
        val customOrder = mapOf(
            "SUCCESS" to 0,
            "PENDING" to 1, "IN_PROGRESS" to 1,
            "FAILED" to 2
        )

        // For statuses FAILED, X, PENDING, SUCCESS the ranks are 2, 3, 1, 0, giving SUCCESS,
        // PENDING, FAILED, X. Because sortedBy is stable, accounts with equal rank keep their
        // server order.
        val sortedList = list.sortedBy {
            customOrder[it.accountStatus] ?: 3
        }

        return sortedList
    }

}
