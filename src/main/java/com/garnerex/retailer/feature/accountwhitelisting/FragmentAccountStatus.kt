package com.garnerex.retailer.feature.accountwhitelisting

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentAccountStatusBinding
import com.garnerex.retailer.core.utils.AppConstants
import com.garnerex.retailer.feature.accountwhitelisting.dto.AccountInfo
import com.garnerex.retailer.feature.accountwhitelisting.dto.AddAccountResponse

/**
 * Last step of adding an account: the account that was sent and the status the server gave it.
 * Done closes the screen.
 */
class FragmentAccountStatus : FragmentAPBBase() {
    private var _binding: FragmentAccountStatusBinding? = null
    private val binding get() = _binding!!

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.ACC_WHITELISTING

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.ACCOUNT_WHITELISTING

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccountStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val accountInfo: AccountInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(AppConstants.KEY_ACCOUNT_INFO, AccountInfo::class.java)
        } else {
            arguments?.getParcelable(AppConstants.KEY_ACCOUNT_INFO)
        }
        @Suppress("DEPRECATION")
        val status = arguments?.getSerializable(AppConstants.KEY_ACCOUNT_STATUS) as AddAccountResponse.DataDTO?

        binding.txtAccNumber.text = accountInfo?.accountNumber
        binding.txtAccHolderName.text = accountInfo?.accountHolderName
        binding.txtBank.text = accountInfo?.bankName
        binding.txtBankIfsc.text = accountInfo?.accountIfsc
        binding.txtAccHolderRelation.text = accountInfo?.accountHolderRelation
        binding.txtLimits.text = accountInfo?.txnLimit
        binding.txtStatus.text = status?.status
        binding.btnDone.setOnClickListener { activity?.finish() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
