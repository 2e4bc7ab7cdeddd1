/*
 * Shows a recharge form for a customer account, fills it from the view model, and sends the
 * recharge after a minimum-amount check and MPIN entry. initView fills the account fields and the
 * pack summary from getCustomerAccount, and loads offers from getROffers into ROfferAdapter.
 * Tapping an offer or the monthly-pack card writes a price into secondEditText. A text watcher
 * drops the offer selection once the amount no longer matches its price. submitRecharge validates
 * the input, compares the amount to the minimum, opens the MPIN dialog and, when the MPIN
 * succeeds, calls sendRecharge. sendRecharge calls the view model with the selected offer and then
 * navigates to a transaction-detail screen.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.lapu.recharge

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLapuRechargeBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.location.LocationData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer.ROfferResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer.RofferVO
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.utility.ValidationUtil
import com.zalmevex.agilelab.bossdth.sdk.utility.subscribeIoObserveMain
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.LapuViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerificationListener
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerifyFragment

class LapuRechargeFragment : BaseFragment<LapuViewModel>() {

    /**
     * Set in createView and cleared in onDestroyView, so each binding!! access below relies on the
     * view still existing when the callback runs.
     */
    private var binding: MbossFragmentLapuRechargeBinding? = null
    /**
     * A tap on an offer puts its price in the amount field and hides the monthly-pack marker. It
     * sets shouldSelect back to true, so the next card tap selects the monthly amount again.
     */
    private val offerAdapter = ROfferAdapter() { roffer ->
        binding!!.secondEditText.setText(roffer.price)
        shouldSelect = true
        binding!!.imageView.visibility = View.GONE
    }
    /**
     * Filled only from the "recharge_amount" argument and used to prefill the amount field;
     * submitRecharge declares its own local of the same name.
     */
    private var rechargeAmount: String? = null
    /**
     * True means the next tap on secondCardView selects the monthly amount; false means it clears
     * the field.
     */
    private var shouldSelect: Boolean = true

    companion object {

        fun newInstance(bundle: Bundle?): LapuRechargeFragment {
            val fragment = LapuRechargeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MbossFragmentLapuRechargeBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun initView(view: View) {
        binding!!.rechargeButton.setOnClickListener {
            submitRecharge()
        }
        val arguments = getArguments()
        if (arguments != null) {
            if (arguments.containsKey("recharge_amount")) {
                rechargeAmount = arguments.getString("recharge_amount")
                binding!!.secondEditText.setText(rechargeAmount)
            }
            // Cleared first so that data from an earlier screen does not remain; if
            // "dth_location_data" is absent, getParcelable yields null.
            viewModel.locationData = null
            viewModel.locationData = arguments.getParcelable<LocationData>("dth_location_data")
        }
        viewModel.getCustomerAccount().observe(this) { account ->
            val customerAccount = account as CustomerAccount
            val rtn: String = ValidationUtil.maskSegment(customerAccount.rtn!!, 2, 6)
            binding!!.secondInputEditText.setText(rtn)
            binding!!.firstInputEditText.setText(customerAccount.firstName + " " + customerAccount.lastName)
            binding!!.secondTextView.text =
                "Rs " + customerAccount.monthlyRechargeAmount + " = 1 month pack"
            // Each sis whose customerPackInfo has a non-null first ABP entry adds that entry's
            // packName, comma-separated. The adapter's packTariffInfo ends up as the first ABP
            // entry of the last such sis.
            val subscribedPacks = StringBuilder()
            var alaCarteCount = 0
            var bouquetCount = 0
            for (sis in customerAccount.customerAccountSis) {
                val customerPackInfo = sis.customerPackInfo
                if (null != customerPackInfo) {
                    val abp = customerPackInfo.ABP
                    if (null != abp && null != abp.getOrNull(0)) {
                        if (null != abp[0]) {
                            offerAdapter.packTariffInfo = abp[0]
                        }
                        if (subscribedPacks.length > 0) {
                            subscribedPacks.append(", ")
                        }
                        subscribedPacks.append(abp[0].packName)
                    }
                }
                // Counts sis entries, not channels: a sis with a non-null ALP list adds one,
                // however many items the list holds.
                if (null != sis.customerPackInfo && null != sis.customerPackInfo?.ALP) {
                    alaCarteCount++
                }
                if (null != sis.customerPackInfo && null != sis.customerPackInfo?.BBP) {
                    bouquetCount++
                }
            }
            // Joins the non-empty parts with " + ". For example, packs "A, B", with 3 ALP entries
            // and 0 BBP entries, gives the bundle prefix followed by "A, B + 3 Ala Carte
            // channel(s)".
            val label = StringBuilder()
            if (subscribedPacks.length > 0) {
                label.append("Airtel Bundle(s): ").append(subscribedPacks)
            }
            if (alaCarteCount != 0) {
                if (label.length > 0) {
                    label.append(" + ")
                }
                label.append(alaCarteCount).append(" Ala Carte channel(s)")
            }
            if (bouquetCount != 0) {
                if (label.length > 0) {
                    label.append(" + ")
                }
                label.append(bouquetCount).append(" Broadcaster Bouquet(s)")
            }
            binding!!.labelText.text = label.toString()
            binding!!.imageView.visibility = View.GONE
            // Toggles the monthly pack amount into the recharge field
            binding!!.secondCardView.setOnClickListener {
                if (shouldSelect) {
                    binding!!.imageView.visibility = View.VISIBLE
                    shouldSelect = false
                    // A null monthly amount puts an empty field in place of the text "null".
                    binding!!.secondEditText.setText(customerAccount.monthlyRechargeAmount ?: "")
                } else {
                    shouldSelect = true
                    binding!!.imageView.visibility = View.GONE
                    binding!!.secondEditText.setText("")
                }
            }
        }
        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(getActivity()))
        binding!!.recyclerView.setAdapter(offerAdapter)
        // detailText stays visible while the offers request runs; success and failure both hide
        // it.
        binding!!.detailText.setVisibility(View.VISIBLE)
        subscribeIoObserveMain(viewModel.getROffers(), createObserver({ response ->
            val responseVO = response as BaseResponse<*>
            binding!!.detailText.visibility = View.GONE
            binding!!.thirdTextView.hide()
            binding!!.recyclerView.show()
            // On success, thirdTextView is hidden and the list shows the returned offers. On
            // failure, the list is hidden and thirdTextView shows the error message.
            offerAdapter.roffers = (responseVO.data as ROfferResponseVO).roffers
        }, { throwable ->
            binding!!.detailText.visibility = View.GONE
            binding!!.thirdTextView.show()
            binding!!.recyclerView.hide()
            binding!!.thirdTextView.text = "R Offers" + "\n" + throwable.message
        }))
        binding!!.secondEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any change, including setText from the card listener, clears the offer selection
            // unless the new text equals the selected offer's price. An adapter tap writes that
            // exact price, so it keeps its own selection.
            override fun afterTextChanged(s: Editable?) {
                val selectedRoffer: RofferVO? = offerAdapter.selectedRoffer
                if (selectedRoffer?.price != s.toString() && offerAdapter.selectedPosition != -1) {
                    offerAdapter.selectedPosition = -1
                }
            }
        })
    }

    /**
     * Stops at the first failed check: an empty amount sets an error on the field, and an invalid
     * firstEditText stops the flow. The minimum is read only after both checks pass.
     */
    private fun submitRecharge() {
        if (TextUtils.isEmpty(binding!!.secondEditText.text)) {
            binding!!.secondEditText.error = "Please enter a valid recharge amount"
            binding!!.secondEditText.requestFocus()
        } else {
            binding!!.secondEditText.error = null
            if (validationUtil.validateRtn(binding!!.firstEditText)) {
                viewModel.getMinimumRechargeAmount().observe(this) { minimum ->
                    val strRechargeAmount = binding!!.secondEditText.text.toString()
                    // toInt needs the field to hold a whole decimal number within Int range.
                    val rechargeAmount = strRechargeAmount.toInt()
                    // With a minimum of 200, an entry of "150" shows "Minimum recharge amount
                    // should be 200", and "250" opens the MPIN dialog.
                    if (rechargeAmount >= minimum) {
                        val fragment =
                            appRouter.openDialogFragment(AppFeature.MPIN_VERIFY, null) as MPINVerifyFragment
                        fragment.setListener(object : MPINVerificationListener {
                            override fun onError(failureMessage: String) {
                                dialogUtils.showAlert("MPIN", failureMessage)
                            }

                            override fun onSuccess(mPin: String) {
                                // The amount string captured before the dialog opened is sent, not
                                // the field's value at the moment the MPIN succeeds.
                                sendRecharge(strRechargeAmount, mPin)
                            }
                        })
                    } else {
                        showError(
                            "Recharge Amount",
                            "Minimum recharge amount should be $minimum"
                        )
                    }
                }
            }
        }
    }

    private fun sendRecharge(strRechargeAmount: String, mpin: String) {
        // Null when no offer is selected or when editing the amount cleared the selection.
        val offerVO = offerAdapter.selectedRoffer
        // Each emission navigates with a fixed confirmation message; the content of responseVO is
        // not inspected.
        viewModel.performLapuRecharge(strRechargeAmount, mpin, offerVO).observe(this) { responseVO ->
            val bundle = Bundle()
            bundle.putString("key_text_message", "Your request has been captured.")
            bundle.putString("key_text_title", "LAPU Recharge")
            appRouter.navigate(
                AppFeature.TRANSACTION_DETAIL,
                bundle,
                NavigationStackAction.ADD_TO_ORIGIN
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is no longer referenced; a view
        // callback that runs after this point would fail on binding!!.
        binding = null
    }

    override fun createViewModel(): LapuViewModel {
        // Scoped to the activity, so other fragments in the same activity that ask for
        // LapuViewModel share this instance and its locationData.
        return ViewModelProvider(requireActivity()).get(LapuViewModel::class.java)
    }
}
