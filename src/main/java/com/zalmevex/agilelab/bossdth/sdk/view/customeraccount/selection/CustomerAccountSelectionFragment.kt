/*
 * Lets the user pick one of up to two customer account IDs through radio buttons, then lists that
 * account's service instances (SIs) and acts on the one tapped. Flags from the fragment arguments
 * are read once in initView; they choose which router is built and which branch the SI click
 * handler takes. In the heavy refresh and HD upgrade flows the work starts here through the view
 * model's LiveData and ends with navigation to the SUCCESS screen. The Zeeplex, SR and SR history
 * flows instead pass the SI and a feature to the router. Checking a radio button stores
 * selectedAccount, which the add-new callback later depends on.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.selection

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentCustomerAccountSelectionBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.ServiceRequestResponce
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.router.CustomerAccountSelectionRouter
import com.zalmevex.agilelab.bossdth.sdk.router.OrderRouter
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.CustomerAccountViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible

class CustomerAccountSelectionFragment : BaseFragment<CustomerAccountViewModel>() {
    /**
     * Shows the placeholder row that opens account selection for a new account.
     * populateAccountOptions hides it again once two or more account IDs are loaded.
     */
    private var newAccountPlaceholderRequired: Boolean = false
    private var allowSuspendedSis: Boolean = false
    /**
     * Set in initView. Several handlers below cast it to OrderRouter.
     */
    lateinit var customerAccountSelectionRouter: CustomerAccountSelectionRouter
    private var isHeavyRefreshFlow: Boolean = false
    private var isHdUpgradeFlow: Boolean = false
    private var isZeeplexFlow: Boolean = false
    private var isSrFlow: Boolean = false
    private var isSrHistoryFlow: Boolean = false
    private lateinit var activeSiAdapter: SiAdapter
    /**
     * Text of the last checked radio button. It stays null until a button is checked.
     */
    private var selectedAccount: String? = null
    /**
     * Set only in the Zeeplex, SR and SR history flows. While it is null, the default click branch
     * only stores the SI and does not call the router.
     */
    private var feature: AppFeature? = null
    private var isNewServiceInstancePlaceholderRequired: Boolean = false
    /**
     * Nullable so onDestroyView can drop the view hierarchy. The code therefore reaches it through
     * !!, which is valid only between createView and onDestroyView.
     */
    private var binding: MbossFragmentCustomerAccountSelectionBinding? = null

    companion object {
        fun newInstance(bundle: Bundle): CustomerAccountSelectionFragment {
            val fragment = CustomerAccountSelectionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = MbossFragmentCustomerAccountSelectionBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    override fun createViewModel(): CustomerAccountViewModel {
        // Scoped to the activity, so any fragment in the same activity that asks this way gets the
        // same CustomerAccountViewModel and shares its selected account and SI state.
        return ViewModelProvider(requireActivity()).get(CustomerAccountViewModel::class.java)
    }

    override fun initView(view: View) {
        // A missing key reads as false, and with no arguments at all every flag keeps its false
        // default.
        arguments?.let { args ->
            newAccountPlaceholderRequired = args.getBoolean("isNewAccountPlaceholderRequired")
            isNewServiceInstancePlaceholderRequired = args.getBoolean("isNewServiceInstancePlaceholderRequired", false)
            allowSuspendedSis = args.getBoolean("allowSuspendedSis", false)
            isHeavyRefreshFlow = args.getBoolean("isHeavyRefreshFlow", false)
            isHdUpgradeFlow = args.getBoolean("isHDUpgradeFlow", false)
            isZeeplexFlow = args.getBoolean("isZeeplexFlow", false)
            isSrFlow = args.getBoolean("isSRFlow", false)
            isSrHistoryFlow = args.getBoolean("isSRHistoryFlow", false)
        }


        // If several flags are set, Zeeplex wins, then SR, then SR history. All three use the SR
        // router.
        if (isZeeplexFlow || isSrFlow || isSrHistoryFlow) {
            if (isZeeplexFlow) {
                feature = AppFeature.ZEEPLEX_ON_AIRTEL
            } else if (isSrFlow) {
                feature = AppFeature.SERVICE_REQUEST
            } else if (isSrHistoryFlow){
                feature = AppFeature.SR_HISTORY
            }
            customerAccountSelectionRouter = CustomDIHandler.createSrAccountSelectionRouter(activity as AppCompatActivity)
        } else {
            customerAccountSelectionRouter = CustomDIHandler.createAccountSelectionRouter(activity as AppCompatActivity)
        }

        activeSiAdapter = SiAdapter(
            allowSuspendedSis,
            { serviceInstance ->
                when {
                    // The when branches are tried in order, so with both heavy refresh and HD
                    // upgrade flags set only the heavy refresh branch runs. In either flow an SI
                    // must have status "ACTIVE" and must not be under safe custody before it is
                    // stored in the view model.
                    isHeavyRefreshFlow -> {
                        if (!isActiveSi(serviceInstance)) {
                            Toast.makeText(activity, "SI is ${serviceInstance.status}", Toast.LENGTH_SHORT).show()
                        } else if (serviceInstance.isUnderSafeCustody) {
                            showSafeCustodyError()
                        } else {
                            viewModel.setCustomerAccountSi(serviceInstance)
                            observeHeavyRefresh()
                        }
                    }
                    isHdUpgradeFlow -> {
                        if (!isActiveSi(serviceInstance)) {
                            Toast.makeText(activity, "SI is ${serviceInstance.status}", Toast.LENGTH_SHORT).show()
                        } else if (serviceInstance.isUnderSafeCustody) {
                            showSafeCustodyError()
                        } else {
                            viewModel.setCustomerAccountSi(serviceInstance)
                            confirmUpgrade(serviceInstance)
                        }
                    }
                    // Zeeplex rejects non-active SIs here. The SR flows skip the status check but
                    // still hit the safe custody check below.
                    isZeeplexFlow && !isActiveSi(serviceInstance) -> {
                        Toast.makeText(activity, "SI is ${serviceInstance.status}", Toast.LENGTH_SHORT).show()
                    }
                    serviceInstance.isUnderSafeCustody -> {
                        showSafeCustodyError()
                    }
                    else -> {
                        viewModel.setCustomerAccountSi(serviceInstance)
                        feature?.let {
                            customerAccountSelectionRouter.onAccountSelected(serviceInstance, it)
                        }
                    }
                }
            },
            {
                // Requires a checked radio button first. populateAccountOptions checks the first
                // one as soon as account IDs arrive.
                val selectedAccountId = selectedAccount!!
                viewModel.selectAccount(selectedAccountId)
                // isAllowMultiOrder decides between opening the new customer screen and the "New
                // connection cannot be added" dialog.
                viewModel.getCustomerAccount().observe(this@CustomerAccountSelectionFragment) { customerAccount ->
                    if (customerAccount?.isAllowMultiOrder!!)
                        (customerAccountSelectionRouter as OrderRouter).openNewCustomer()
                    else {
                        showNewConnectionError()
                    }
                }


            }
        )

        binding!!.firstList.layoutManager = LinearLayoutManager(activity)
        binding!!.firstList.adapter = activeSiAdapter
        binding!!.itemPlaceholder.contentLayout.setVisible(newAccountPlaceholderRequired)

        // Each radio button's label is used as the account ID, so checking a button reloads SIs
        // for that ID.
        binding!!.firstRadioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                selectAccount(binding!!.firstRadioButton.text.toString())
            }
        }
        binding!!.secondRadioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                selectAccount(binding!!.secondRadioButton.text.toString())
            }
        }

        binding!!.itemPlaceholder.contentLayout.setOnClickListener {
            (customerAccountSelectionRouter as OrderRouter).openAccountSelect(true, false, false)
        }

        // Each emitted list of account IDs rebuilds the radio options.
        viewModel.getCustomerAccounts().observe(this) { customerAccountAsList: List<String> ->
            populateAccountOptions(
                customerAccountAsList
            )
        }

        // When the view model reports a new customer, account selection opens without waiting for
        // user input.
        viewModel.isNewCustomer.observe(this) { isNew: Boolean -> if (isNew) {
            (customerAccountSelectionRouter as OrderRouter).openAccountSelect(true, false, false) }
        }

        binding!!.itemPlaceholder.contentLayout.setOnClickListener {
            (customerAccountSelectionRouter as OrderRouter).openAccountSelect(true, false, false)
        }
    }

    private fun populateAccountOptions(accountIds: List<String>) {
        val accountIdCount = accountIds.size
        // Assumes at least one ID; an empty list throws IndexOutOfBoundsException. Setting
        // isChecked fires the listener, which calls selectAccount. For example, with IDs [A, B, C]
        // the buttons show A and B, C is not offered, and the placeholder stays hidden.
        binding!!.firstRadioButton.setText(accountIds[0])
        binding!!.firstRadioButton.isChecked = true
        binding!!.secondRadioButton.setVisible(accountIdCount >= 2)
        // With the flag set, one ID leaves the placeholder visible, while two or more hide it.
        binding!!.itemPlaceholder.contentLayout.setVisible(
            newAccountPlaceholderRequired && accountIdCount < 2
        )
        if (accountIdCount > 1) {
            binding!!.secondRadioButton.setText(accountIds[1])
        }
    }

    private fun selectAccount(accountId: String) {
        this.selectedAccount = accountId
        viewModel.selectAccount(accountId)
        // Every emission of sis refreshes the adapter through updateSiList.
        viewModel.sis
            .observe(this) { serviceInstances: List<CustomerAccountSi> -> this.updateSiList(serviceInstances) }
    }

    private fun updateSiList(serviceInstances: List<CustomerAccountSi>) {
        // Hands the adapter its own list rather than the list emitted by the view model.
        val finalServiceInstancesList: MutableList<CustomerAccountSi> =
            ArrayList()
        for (si in serviceInstances) {
            finalServiceInstancesList.add(si)
        }
        // the add-new entry is offered only while fewer than 4 connections exist
        val isNewCustomerConnectionAllowed =
            isNewServiceInstancePlaceholderRequired && serviceInstances.size < 4
        activeSiAdapter.updateSis(finalServiceInstancesList, isNewCustomerConnectionAllowed)
    }

    private fun isActiveSi(serviceInstance: CustomerAccountSi): Boolean {
        val status = serviceInstance.status
        // Exact, case-sensitive match, so "Active" or a null status counts as not active.
        return status == "ACTIVE"
    }

    private fun confirmUpgrade(serviceInstance: CustomerAccountSi) {
        // Only the positive button does anything. If STB upgrade is enabled, the STB picker opens;
        // otherwise the HD upgrade request is sent directly.
        dialogUtils.showDialog(
            "Xstream Upgrade",
            "Are you sure you want to upgrade?",
            "Upgrade",
            { _: DialogInterface?, _: Int ->
                viewModel.isSTBUpgradeEnabled.observe(this) { isSTBUpgradeEnabled: Boolean? ->
                    if (isSTBUpgradeEnabled!!) selectSiDelayed(serviceInstance)
                    else observeServiceRequest()
                }
            },
            "Cancel",
            null
        )
    }

    /**
     * Navigates only on true; false does nothing, and null throws because of !!.
     */
    private fun observeHeavyRefresh() {
        viewModel.performHeavyRefresh().observe(
            this
        ) { success: Boolean? ->
            if (success!!) {
                val bundle = Bundle()
                bundle.putString("key_text_title", "Heavy Refresh")
                bundle.putString("key_text_message", "Your request has been captured.")
                appRouter.navigate(
                    AppFeature.SUCCESS, bundle,
                    NavigationStackAction.ADD_TO_ORIGIN
                )
            }
        }
    }

    private fun observeServiceRequest() {
        viewModel.performHDUpgrade().observe(
            this
        ) { response: ServiceRequestResponce ->
            val bundle = Bundle()
            bundle.putString("key_text_title", "Xstream Upgrade")
            bundle.putString("key_text_message", "Your request has been captured.")
            // The request ID from the response is passed on so the success screen can show it.
            bundle.putString("key_text_result", response.requestId)
            appRouter.navigate(
                AppFeature.SUCCESS, bundle,
                NavigationStackAction.ADD_TO_ORIGIN
            )
        }
    }

    private fun selectSiDelayed(serviceInstance: CustomerAccountSi) {
        // Posts on the calling thread's looper and opens the STB selection bottom sheet 200 ms
        // later.
        Handler().postDelayed({
            val bundle = Bundle()
            bundle.putBoolean("is_from_hd_upgrade_flow", true)
            // Carries the current STB type so the picker knows what is being upgraded from.
            bundle.putString("active_stb_type", serviceInstance.stbType)
            appRouter.showBottomSheet(AppFeature.STB_SELECT, bundle)
        }, 200)
    }

    /**
     * Informational only: neither button has an action, so the dialog just closes.
     */
    private fun showSafeCustodyError() {
        dialogUtils.showDialog(
            "Not Allowed",
            "This account is under safe custody and changes cannot be made to it.",
            "Ok",
            null,
            "Cancel",
            null
        )
    }

    private fun showNewConnectionError() {
        dialogUtils.showDialog(
            "Not Allowed",
            "New connection cannot be added for this customer ID.",
            "Ok",
            null,
            "Cancel",
            null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super so the binding cannot outlive the fragment's view.
        binding = null
    }
}
