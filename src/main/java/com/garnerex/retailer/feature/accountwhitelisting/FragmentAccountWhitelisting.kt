/*
 * Shows a form for adding a beneficiary bank account, checks the entered fields, and hands the
 * result to FragmentConfirmAccount as an AccountInfo parcel. When the view is created, the
 * fragment asks AccountWhitelistingViewModel for the relation list and the account limits, and two
 * LiveData observers store both answers in fields. The relation-to-limit map fills the relation
 * spinner, and the account limits fill the limits header. The add button reads those fields later,
 * so it can open the confirm screen only after the accounts response has arrived. Bank name and
 * IFSC can also be filled from a search screen in CommonNavigationActivity, which returns its
 * choice through resultLauncher.
 */
package com.garnerex.retailer.feature.accountwhitelisting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentAccountWhitelistingBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.core.ext.isIfscValid
import com.garnerex.retailer.core.ext.isValidName
import com.garnerex.retailer.core.utils.ApiResult
import com.garnerex.retailer.core.utils.AppSnackbar
import com.garnerex.retailer.feature.accountwhitelisting.dto.AllAccountsResponse
import com.garnerex.retailer.feature.accountwhitelisting.dto.AccountInfo
import com.garnerex.retailer.feature.accountwhitelisting.dto.RelationDataResponse
import com.garnerex.retailer.feature.dashboardv2.home.activity.CommonNavigationActivity
import com.garnerex.retailer.feature.dashboardv2.home.activity.FragmentType

class FragmentAccountWhitelisting : FragmentAPBBase(), View.OnClickListener {

    private var _binding: FragmentAccountWhitelistingBinding? = null
    /**
     * Non-null view of _binding. It is valid only between onCreateView and onDestroyView, and
     * reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var accountWhitelistingViewModel: AccountWhitelistingViewModel
    /**
     * Spinner item id of the last relation submitted, or -1 if none yet. ArrayAdapter uses the
     * position as the id, so observeRelation can pass it straight to setSelection.
     */
    private var selectedItemId: Long = -1
    /**
     * Latest accounts payload. It stays null until the first Success, and until then the add
     * button cannot reach the confirm screen.
     */
    private var accountData: AllAccountsResponse.DataDTO? = null
    /**
     * Relation name to limit, kept from the relations response so a yearly limit can be looked up
     * on submit.
     */
    private var transactionLimitMap: Map<String, RelationDataResponse.TransactionLimit> = emptyMap()
    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires. The search screen returns a keyType, which picks the field to
     * fill, and a keyResult, which is the chosen text.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                val keyType = intent?.getStringExtra("keyType")
                val keyResult = intent?.getStringExtra("keyResult")
                if (keyType == "RETBANKS") {
                    // A null keyResult becomes the text "null" through toString.
                    binding.viewAddAccount.etBankName.text = Editable.Factory.getInstance().newEditable(keyResult.toString())
                } else if (keyType == "BRANCHES") {
                    // Only a BRANCHES result fills the IFSC field. Any other keyType in an OK
                    // result is ignored.
                    binding.viewAddAccount.etIfscCode.text = Editable.Factory.getInstance().newEditable(keyResult.toString())
                }
            }
        }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.ACCOUNT_WHITELISTING
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.ACC_WHITELISTING
    }

    /**
     * Handles all four click targets wired in onViewCreated. Focus is cleared from every input
     * first, so no field keeps the cursor while another screen opens or a message shows.
     */
    override fun onClick(v: View) {
        binding.viewAddAccount.etBankName.clearFocus()
        binding.viewAddAccount.etAccNumber.clearFocus()
        binding.viewAddAccount.etAccName.clearFocus()
        binding.viewAddAccount.etReEnterAccNumber.clearFocus()
        binding.viewAddAccount.etIfscCode.clearFocus()
        when (v.id) {
            R.id.etBankName -> {
                val intent = Intent(activity, CommonNavigationActivity::class.java)
                intent.putExtra("destfrag", FragmentType.SEARCH_STATE)
                intent.putExtra("keyType", "RETBANKS")
                // The launch returns through resultLauncher, which writes the chosen bank into
                // etBankName.
                resultLauncher.launch(intent)
            }
            R.id.txtSearchIfsc -> {
                val bankName = binding.viewAddAccount.etBankName.text.toString()
                // A bank is needed first because its name is sent with the search as keyBankName.
                if (bankName.isEmpty()) {
                    AppSnackbar.showMessage(binding.root, getString(R.string.please_select_bank))
                    return
                }
                val intent = Intent(activity, CommonNavigationActivity::class.java)
                intent.putExtra("destfrag", FragmentType.SEARCH_STATE)
                intent.putExtra("keyType", "CITIES")
                intent.putExtra("keyBankName", bankName)
                resultLauncher.launch(intent)
            }
            // Opens the existing-accounts list without waiting for a result.
            R.id.viewExistingAccount -> {
                val intent = Intent(activity, CommonNavigationActivity::class.java)
                intent.putExtra("destfrag", FragmentType.EXISTING_ACCOUNT)
                startActivity(intent)
            }
            R.id.btnAddAccount -> {
                // Submit does nothing unless the add-account form is showing.
                if(binding.viewAddAccount.containerAddAccount.visibility == View.VISIBLE) {
                    val accNumber = binding.viewAddAccount.etAccNumber.text.toString()
                    val reAccNumber = binding.viewAddAccount.etReEnterAccNumber.text.toString()
                    val accName = binding.viewAddAccount.etAccName.text.toString()
                    val bankName = binding.viewAddAccount.etBankName.text.toString()
                    val ifscCode = binding.viewAddAccount.etIfscCode.text.toString()
                    val relation = binding.viewAddAccount.relationSpinner.selectedItem.toString()
                    // Checks run in order and stop at the first failure, so each click shows at
                    // most one message. For example, an empty name with a mismatched re-entry
                    // reports only the mismatch.
                    when {
                        accNumber.isEmpty() -> {
                            AppSnackbar.showMessage(binding.root, getString(R.string.please_enter_acc_no))
                        }

                        // Shorter than eight characters is rejected, so "1234567" fails and
                        // "12345678" passes this step.
                        accNumber.length < 8 -> {
                            AppSnackbar.showMessage(binding.root, getString(R.string.please_enter_valid_acc_no))
                        }

                        reAccNumber.isEmpty() -> {
                            AppSnackbar.showMessage(binding.root, getString(R.string.please_reenter_acc_no))
                        }

                        // Compared ignoring case, so numbers that differ only in letter case count
                        // as matching.
                        !accNumber.equals(reAccNumber, true) -> {
                            AppSnackbar.showMessage(binding.root, getString(R.string.acc_no_mismatch))
                        }

                        accName.isEmpty() -> {
                            AppSnackbar.showMessage(binding.root, getString(R.string.please_enter_acc_name))
                        }

                        !accName.isValidName() -> {
                            AppSnackbar.showMessage(binding.root, getString(R.string.please_enter_valid_acc_holder_name))
                        }

                        bankName.isEmpty() -> {
                            AppSnackbar.showMessage(binding.root, getString(R.string.please_select_bank))
                        }

                        ifscCode.isEmpty() -> {
                            AppSnackbar.showMessage(binding.root, getString(R.string.please_enter_ifsc))
                        }

                        !ifscCode.isIfscValid() -> {
                            AppSnackbar.showMessage(binding.root, getString(R.string.please_enter_valid_ifsc))
                        }

                        else -> {
                            // Remembered so the relation can be reselected when the list reloads
                            selectedItemId = binding.viewAddAccount.relationSpinner.selectedItemId
                            // Looks the limit up under the uppercased relation text and appends
                            // the per-year string. For example, a relation "Self" looks up key
                            // "SELF", and a limit of 100000 yields "100000" followed by the
                            // per_year text.
                            val yearlyLimit =
                                "${transactionLimitMap[relation.uppercase()]?.yearlyLimit}${
                                    getString(R.string.per_year)
                                }"
                            // If the accounts response has not arrived yet, the click ends here
                            // with no message.
                            val data = accountData ?: return
                            // The !! operators throw if the response lacks either limit.
                            val accountInfo = AccountInfo(accNumber, accName, bankName, ifscCode, relation, yearlyLimit, data.addAccountTotalLimit!!, data.addAccountAvailableLimit!!)
                            val bundle = Bundle()
                            // FragmentConfirmAccount reads the account back under this key.
                            bundle.putParcelable("keyAccountInfo", accountInfo)
                            (activity as CommonNavigationActivity).openFragment(FragmentConfirmAccount(), bundle)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so it applies to the host activity before any of the form is drawn.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccountWhitelistingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released. Observers bound to
        // viewLifecycleOwner stop at the same point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the ViewModel and its LiveData outlive view recreation.
        accountWhitelistingViewModel = ViewModelProvider(this)[AccountWhitelistingViewModel::class.java]
        binding.viewAddAccount.txtSearchIfsc.setOnClickListener(this)
        binding.viewAddAccount.viewExistingAccount.setOnClickListener(this)
        binding.viewAddAccount.etBankName.setOnClickListener(this)
        binding.btnAddAccount.setOnClickListener(this)
        // Observers are attached before the two fetches below so their results reach this view.
        observeRelation()
        observeAccount()
        accountWhitelistingViewModel.getRelations()
        // An absent customer id is sent as an empty string. The ViewModel decides how to handle
        // it.
        val retId = APBSharedPrefrenceUtil.getString("codCustId", "")
        accountWhitelistingViewModel.getAccounts(retId)
    }

    private fun observeAccount() {
        // Success saves the payload and shows both limits in the header. Error shows the server
        // message. Loading changes nothing.
        accountWhitelistingViewModel.fetchAccountsResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    accountData = it.data
                    // The header format takes the total limit and then the available limit.
                    binding.txtAccountLimits.text = getString(R.string.header_account_notes, accountData?.addAccountTotalLimit, accountData?.addAccountAvailableLimit)
                }
                is ApiResult.Error -> {
                    AppSnackbar.showMessage(binding.root, it.message.toString())
                }
                is ApiResult.Loading -> {}
            }
        }
    }

    private fun observeRelation() {
        // Rebuilds the spinner from the relation map's keys, in the map's own order.
        accountWhitelistingViewModel.fetchRelationResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    val relations = mutableListOf<String>()
                    // A null map leaves the spinner empty and keeps the previous
                    // transactionLimitMap.
                    it.data?.let { map ->
                        transactionLimitMap = map
                        for (key in map.entries) {
                            relations.add(key.key)
                        }
                    }
                    setRelationAdapter(relations)
                    // Restores the relation last submitted when the list reloads, for example
                    // after the view is recreated on returning from the confirm screen. The
                    // fragment field survives while the view does not.
                    if (selectedItemId != -1L) {
                        binding.viewAddAccount.relationSpinner.setSelection(selectedItemId.toInt())
                    }
                }
                is ApiResult.Error -> {
                    AppSnackbar.showMessage(binding.root, it.message.toString())
                }
                is ApiResult.Loading -> {}
            }
        }
    }

    private fun setRelationAdapter(relations: List<String>) {
        // Each row uses layout_relation, with the text placed in txtRelation.
        val adapter = ArrayAdapter(requireContext(), R.layout.layout_relation, R.id.txtRelation, relations)
        binding.viewAddAccount.relationSpinner.setAdapter(adapter)
        // A new listener is set each time the list is rebuilt, and it captures that list for the
        // position lookup.
        binding.viewAddAccount.relationSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // "Self" is matched ignoring case. It fills the holder name with the stored
                    // retailer name and locks the field, so the name check on submit runs on that
                    // stored value.
                    if (relations[position].equals("Self", true)) {
                        binding.viewAddAccount.etAccName.text =
                            Editable.Factory.getInstance().newEditable(APBSharedPrefrenceUtil.getString("retname", ""))
                        binding.viewAddAccount.etAccName.isEnabled = false
                    } else {
                        // Choosing any other relation clears whatever name was typed and unlocks
                        // the field.
                        binding.viewAddAccount.etAccName.text = Editable.Factory.getInstance().newEditable("")
                        binding.viewAddAccount.etAccName.isEnabled = true
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
    }
}
