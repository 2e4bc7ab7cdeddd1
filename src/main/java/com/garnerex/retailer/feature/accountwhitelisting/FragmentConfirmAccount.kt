/*
 * Shows the details of one account received in the fragment arguments under "keyAccountInfo" and
 * lets the user confirm adding it after entering an MPIN. onViewCreated gets the view model, reads
 * the account and fills the review views, then registers the add-account observer. Pressing the
 * add button opens DialogMpin, and its proceed callback sends a RequestAccountInfo through
 * AccountWhitelistingViewModel.addAccount. The observer reacts to fetchAddAccountsResponse. On
 * success it opens CommonNavigationActivity on the add-account-status screen and finishes the
 * current activity, and on error it shows a snackbar.
 */
package com.garnerex.retailer.feature.accountwhitelisting

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentConfirmAccountBinding
import com.zalmevex.apblib.dialog.DialogMpin
import com.zalmevex.apblib.dialog.DialogMpin.OnMpinDialogButtonClicked
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.core.utils.ApiResult
import com.garnerex.retailer.core.utils.AppSnackbar
import com.garnerex.retailer.feature.accountwhitelisting.dto.AccountInfo
import com.garnerex.retailer.feature.accountwhitelisting.dto.ActorDetail
import com.garnerex.retailer.feature.accountwhitelisting.dto.RequestAccountInfo
import com.garnerex.retailer.feature.dashboardv2.home.activity.CommonNavigationActivity
import com.garnerex.retailer.feature.dashboardv2.home.activity.FragmentType

class FragmentConfirmAccount : FragmentAPBBase(), OnClickListener {
    private var _binding: FragmentConfirmAccountBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! throws.
     */
    private val binding get() = _binding!!
    private lateinit var accountWhitelistingViewModel: AccountWhitelistingViewModel
    /**
     * Stays null until onViewCreated reads the fragment argument, and the request and the status
     * screen both use this same instance.
     */
    private var accountInfo: AccountInfo? = null
    /**
     * Used as the fragment-manager tag for the MPIN dialog.
     */
    private val tag = "DialogMpin"

    /**
     * Builds a fresh dialog on every click, so each press of the add button shows a new MPIN
     * prompt.
     */
    private fun confirmPin(){
        val mpinDialog = DialogMpin()
        val bundle = Bundle()
        bundle.putString("utilityMpinError", "")
        mpinDialog.arguments = bundle
        mpinDialog.setListener(object: OnMpinDialogButtonClicked{
            override fun onProceedClick(mPinKey: String?) {
                // Only a non-null key sends a request, and a null key leaves the dialog result
                // unused.
                if(mPinKey != null) {
                    // The request joins the customer id stored under "codCustId", the account on
                    // screen and the entered key.
                    accountWhitelistingViewModel.addAccount(RequestAccountInfo(ActorDetail(APBSharedPrefrenceUtil.getString(
                        "codCustId", "")),accountInfo!!, mPinKey))
                }
            }

            override fun onForgetMPinClick() {

            }
        })
        mpinDialog.show(
            requireActivity().supportFragmentManager, tag
        )
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.ACC_WHITELISTING
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.ACCOUNT_WHITELISTING
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAddAccount -> {
               confirmPin()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view is built, so it takes effect before account details
        // appear.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfirmAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so a new fragment instance gets its own view model and response
        // stream.
        accountWhitelistingViewModel = ViewModelProvider(this).get(AccountWhitelistingViewModel::class.java)

        // API 33 and above offer a typed getParcelable, and older versions fall back to the
        // untyped call.
        accountInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("keyAccountInfo", AccountInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("keyAccountInfo")
        }

        binding.btnAddAccount.setOnClickListener(this)

        // setData must run after accountInfo is read, or every field would be set from a null
        // account.
        setData()
        observeAddAccount()
    }

    private fun observeAddAccount() {
        // Bound to viewLifecycleOwner, so callbacks stop when the view is destroyed and never
        // touch a nulled binding.
        accountWhitelistingViewModel.fetchAddAccountsResponse.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {
                    val intent = Intent(activity, CommonNavigationActivity::class.java)
                    intent.putExtra("destfrag", FragmentType.ADD_ACCOUNT_STATUS)
                    // Passes on the same account and the response data, so the status screen needs
                    // no second fetch.
                    intent.putExtra("keyAccountInfo", accountInfo)
                    intent.putExtra("keyAccountStatus", result.data)

                    startActivity(intent)
                    // Finishing the host activity keeps back navigation from returning to this
                    // confirmation screen.
                    activity?.finish()


                }
                is ApiResult.Error -> {
                    // A null message is shown as the text "null" because toString is called on a
                    // nullable value.
                    AppSnackbar.showMessage(binding.root, result.message.toString())
                }
                is ApiResult.Loading -> {}
            }
        }
    }

    private fun setData() {
        binding.viewReviewAccount.txtAccNumber.text = accountInfo?.accountNumber
        binding.viewReviewAccount.txtAccHolderName.text = accountInfo?.accountHolderName
        binding.viewReviewAccount.txtBank.text = accountInfo?.bankName
        binding.viewReviewAccount.txtBankIfsc.text = accountInfo?.accountIfsc
        binding.viewReviewAccount.txtAccHolderRelation.text = accountInfo?.accountHolderRelation
        binding.viewReviewAccount.txtLimits.text = accountInfo?.txnLimit

        // Fills the header format string with the total and available limits, in that order.
        binding.txtAccountLimits.text = getString(
            R.string.header_account_notes,
            accountInfo?.totalLimit,
            accountInfo?.availableLimit,
        )
    }

}
