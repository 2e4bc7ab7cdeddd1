/*
 * Shows an amount-entry screen for a sweep-in, checks location and the entered amount, asks for
 * fingerprint consent, then passes the customer id, amount and captured PID data to
 * SweepInViewModel and shows the result. initView wires the quick-amount tiles and the submit
 * button to onClick. Submit runs the location checks, then sweepBalance validates the amount and
 * stores mAmount before openFingerPrintScreen. The fingerprint screen calls back
 * onFingerprintResult, which starts the request. The LiveData observers registered in onCreate
 * close the loading dialog and show either a success dialog or an error toast.
 */
package com.zalmevex.apblib.sweepin.fragment

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.apblib.FingerprintHandler
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragSweepInBinding
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric
import com.zalmevex.apblib.sweepin.viewmodel.SweepInViewModel
import com.zalmevex.apblib.util.DeviceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.core.biometric.pidblock.PIDDataClass

/**
 * Handles its own button clicks and the fingerprint callbacks, so it passes itself as the listener
 * in initView and openFingerPrintScreen.
 */
class FragmentSweepIn : FragmentAPBBase(), View.OnClickListener, FragmentFingerprintGeneric.OnFingerprintFragmentResultListener {

    /**
     * Created in onCreate; every !! use below assumes onCreate has already run.
     */
    private var mSweepInViewModel: SweepInViewModel? = null
    private var mView: View? = null

    /**
     * Holds the amount validated in sweepBalance just before the fingerprint screen opens; both
     * the request and the success message read it.
     */
    private var mAmount: String? = null

    /**
     * Read from the "customerId" argument in initView; stays null if the fragment has no
     * arguments.
     */
    private var mCustomerId: String? = null

    /**
     * Set to the tile's value whenever a quick-amount tile is tapped.
     */
    private  var mAmountTemp: String? = null

    /**
     * Button handler of the success dialog: finishes the host activity unless there is none or it
     * is already finishing.
     */
    internal var okButtonClickListener  =
     DialogInterface.OnClickListener { dialog, _ ->
        if (activity != null) {
            if (!activity!!.isFinishing){
                activity!!.finish()
            }
        }
    }

    // _binding property is only valid between onCreateView and onDestroyView.
    private var _binding: FragSweepInBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    /**
     * Returns null for both the journey name and the screen name.
     */
    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }

    /**
     * function to observe
     * sweep in data
     * and error
     */
    private fun observeSweepInData() {
        // Both observers first dismiss the loading dialog shown by onFingerprintResult and call
        // DeviceUtil.deleteBMDData, so this cleanup runs on success and on error. The success
        // dialog fills its messages from mAmount, mCustomerId and the result's transId.
        mSweepInViewModel!!.getSweepInLiveData()!!.observe(this, Observer {
            DialogUtil.dismissLoadingDialog()
            DeviceUtil.deleteBMDData()
            DialogUtil.showHomeDialogWithIconWithTitle(
                activity,
                R.drawable.apb_vector_tick_green,
                getString(R.string.sweep_in_success_msg),
                String.format(getString(R.string.sweep_in_amt_msg), mAmount, mCustomerId),
                String.format(getString(R.string.transaction_id_msg), it?.transId),
                getString(R.string.btn_home),false,
                okButtonClickListener)
        })

        // The error path shows the emitted value as a short toast and leaves the screen open for
        // another try.
        mSweepInViewModel!!.getSweepInErrorLiveData()!!.observe(this, Observer {
            DialogUtil.dismissLoadingDialog()
            DeviceUtil.deleteBMDData()
            Util.showToastS(it)
        })
    }

    /**
     * Builds a new fragment carrying customerId under the "customerId" key that initView reads
     * back; the instance it is called on is not changed.
     */
    fun getInstance(customerId : String): FragmentSweepIn {
        val fragment =
            FragmentSweepIn()
        val args = Bundle()
        args.putString("customerId", customerId)
        fragment.arguments = args
        return fragment
    }

    /**
     * Opens the fingerprint screen in R.id.frag_container with the sweep_in_consent text and
     * registers this fragment for the result callbacks; an attached activity is required.
     */
    private fun openFingerPrintScreen() {
        FingerprintHandler(R.id.frag_container, activity!!.supportFragmentManager)
            .openFingerprintScreen(getString(R.string.sweep_in_consent), true, this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenRecordingDisable.screenRecordingDisable(requireActivity())

        // Scoped to this fragment and observed with the fragment as lifecycle owner, so the
        // observers are registered once per fragment instance, not once per view.
        mSweepInViewModel = ViewModelProvider(this).get<SweepInViewModel>(SweepInViewModel::class.java)

       observeSweepInData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Paired with onDestroyView, which clears the binding again.
        _binding = FragSweepInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    /**
     * Reuses the withdrawal card layout: hides the mobile field, shows the sweep-in note and
     * replaces the amount hint.
     */
    fun initView() {
        binding.layCardWithdrawal.inputLayoutWithdrawMobile.visibility = View.GONE
        binding.layCardWithdrawal.tvSweepInNote.visibility = View.VISIBLE
        binding.layCardWithdrawal.etWithdrawalAmount.hint = getString(R.string.sweep_in_hint)
        if (arguments != null) {
            val bundle = this.arguments
            mCustomerId = bundle?.getString("customerId")
        }

        // All seven buttons share onClick, which dispatches by view id.
        binding.layCardWithdrawal.btnCardWithdrawal.setOnClickListener(this)

        binding.layCardWithdrawal.btnWithdrawalMoney100.setOnClickListener(this)
        binding.layCardWithdrawal.btnWithdrawalMoney200.setOnClickListener(this)
        binding.layCardWithdrawal.btnWithdrawalMoney500.setOnClickListener(this)
        binding.layCardWithdrawal.btnWithdrawalMoney1000.setOnClickListener(this)
        binding.layCardWithdrawal.btnWithdrawalMoney2000.setOnClickListener(this)
        binding.layCardWithdrawal.btnWithdrawalMoney5000.setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Submit needs fine-location permission and location turned on; if either is missing,
            // initiateLocation(true) runs instead. Even with both, the amount is validated only
            // when LocationUtil.isLatLongNegative() and isLatLongOutOfRangeIndia() both return
            // true; otherwise the latlon_not_match alert is shown.
            R.id.btn_card_withdrawal -> {
                if (PermissionUtil.checkPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    && Util.isLocationEnabled(activity)
                ) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        sweepBalance()
                    } else {
                        Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                    }
                } else {
                    initiateLocation(true)
                }
            }

            // Each tile highlights only itself and writes its value into the amount field; tapping
            // 500, for example, marks only that tile tile_bg_selected and sets the field to "500".
            R.id.btn_withdrawal_money_100 -> {
                setTilesView(true, false, false, false, false, false, "100")
            }
            R.id.btn_withdrawal_money_200 -> {
                setTilesView(false, true, false, false, false, false, "200")
            }
            R.id.btn_withdrawal_money_500 -> {
                setTilesView(false, false, true, false, false, false, "500")
            }
            R.id.btn_withdrawal_money_1000 -> {
                setTilesView(false, false, false, true, false, false, "1000")
            }
            R.id.btn_withdrawal_money_2000 -> {
                setTilesView(false, false, false, false, true, false, "2000")
            }
            R.id.btn_withdrawal_money_5000 -> {
                setTilesView(false, false, false, false, false, true, "5000")
            }
        }
    }

    /**
     * Puts the cursor at the end of the filled text and focuses the field so the tile's value can
     * be edited at once.
     */
    private fun setTilesView(
        isOn100: Boolean, isOn200: Boolean, isOn500: Boolean,
        isOn1000: Boolean, isOn2000: Boolean, isOn5000: Boolean, amount: String
    ) {
        setSelectionForMoneyTiles(isOn100, isOn200, isOn500, isOn1000, isOn2000, isOn5000)

        mAmountTemp = amount

        val editTextWithdrawAmount =
            binding.layCardWithdrawal.inputLayoutWithdrawAmount.editText
        editTextWithdrawAmount!!.setText(amount)
        editTextWithdrawAmount.setSelection(amount.length)
        editTextWithdrawAmount.requestFocus()
    }

    /**
     * Every call from onClick passes exactly one true flag, so selecting one tile resets the other
     * five to tile_bg_normal.
     */
    private fun setSelectionForMoneyTiles(
        isOn100: Boolean,
        isOn200: Boolean,
        isOn500: Boolean,
        isOn1000: Boolean,
        isOn2000: Boolean,
        isOn5000: Boolean
    ) {
        binding.layCardWithdrawal.btnWithdrawalMoney100.setBackgroundResource(
            if (isOn100) R.drawable.tile_bg_selected else R.drawable.tile_bg_normal
        )

        binding.layCardWithdrawal.btnWithdrawalMoney200.setBackgroundResource(
            if (isOn200) R.drawable.tile_bg_selected else R.drawable.tile_bg_normal
        )

        binding.layCardWithdrawal.btnWithdrawalMoney500.setBackgroundResource(
            if (isOn500) R.drawable.tile_bg_selected else R.drawable.tile_bg_normal
        )

        binding.layCardWithdrawal.btnWithdrawalMoney1000.setBackgroundResource(
            if (isOn1000) R.drawable.tile_bg_selected else R.drawable.tile_bg_normal
        )

        binding.layCardWithdrawal.btnWithdrawalMoney2000.setBackgroundResource(
            if (isOn2000) R.drawable.tile_bg_selected else R.drawable.tile_bg_normal
        )

        binding.layCardWithdrawal.btnWithdrawalMoney5000.setBackgroundResource(
            if (isOn5000) R.drawable.tile_bg_selected else R.drawable.tile_bg_normal
        )
    }

    private fun sweepBalance() {
        // Checks run in order and stop at the first failure, showing its message on the amount
        // input layout: empty text, then zero, then not a multiple of 10 or below 10.
        val amount = binding.layCardWithdrawal.etWithdrawalAmount.text.toString()
        if (amount.isEmpty()) {
            binding.layCardWithdrawal.inputLayoutWithdrawAmount.isErrorEnabled = true
            binding.layCardWithdrawal.inputLayoutWithdrawAmount.error = "Enter Amount to Withdraw"
            return
        } else if (amount.isNotEmpty()) {
            try {
                // toInt throws NumberFormatException for non-digits and for values beyond Int
                // range, such as "99999999999"; the first catch turns that into the integer-format
                // error.
                val amountValue = amount.toInt()
                if (amountValue == 0) {
                    binding.layCardWithdrawal.inputLayoutWithdrawAmount.isErrorEnabled = true
                    binding.layCardWithdrawal.inputLayoutWithdrawAmount.error =
                        "Entered Amount Cannot Be Zero"
                    return
                }
                // Example: 15 fails because 15 % 10 is 5. -20 fails the below-10 test even though
                // -20 % 10 is 0. 50 passes.
                if (amountValue % 10 != 0 || amountValue < 10) {
                    binding.layCardWithdrawal.inputLayoutWithdrawAmount.isErrorEnabled = true
                    binding.layCardWithdrawal.inputLayoutWithdrawAmount.error =
                        context!!.getString(R.string.err_minimum_10)
                    return
                }
            } catch (e: NumberFormatException) {
                binding.layCardWithdrawal.inputLayoutWithdrawAmount.isErrorEnabled = true
                binding.layCardWithdrawal.inputLayoutWithdrawAmount.error =
                    "Entered Amount need to be in Integer format only"
                return
            } catch (e: Exception) {
                Toast.makeText(context, "Something Went Wrong.", Toast.LENGTH_SHORT).show()
                return
            }
        }

        // Only a validated amount gets this far; it is stored for onFingerprintResult and for the
        // success message.
        mAmount = amount
        openFingerPrintScreen()
    }

    override fun onFingerprintResult(pidDataClass: PIDDataClass?) {

        // Pops the top back-stack entry, then shows the loading dialog that one of the two
        // observers later dismisses.
        activity!!.supportFragmentManager.popBackStack()
        DialogUtil.showLoadingDialog(activity)

        val tranNote = getString(R.string.sweep_in_consent)

        // Sends the customer id, the consent text as the note, the amount stored by sweepBalance
        // and the PID data; the outcome arrives through the observers registered in onCreate.
        mSweepInViewModel!!.sweepInAmount(mCustomerId,tranNote, mAmount, pidDataClass)
    }

    /**
     * Only shows a toast; no request is sent.
     */
    override fun onFingerprintError(msgNewDeviceFound: String?) {
        Util.showToastS(msgNewDeviceFound)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, binding must not be read, while the observers, which do not use binding,
        // can still fire.
        _binding = null
    }
}
