/*
 * Collects a top-up amount, checks that it lies between 100 and 50000, and then either opens a
 * payment-mode screen or sends a money request together with an mPIN. onCreate obtains the view
 * models and registers result observers. onActivityCreated then runs init, which shows a loading
 * dialog and requests the distributor number; each observer dismisses that dialog. An
 * activity-scoped shared view model can switch the screen into "RetDist" mode, which locks the
 * amount and shows the mPIN field. onClick branches on that mode.
 */
package com.garnerex.retailer.feature.loadmcashUPI.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.FragAddBalanceBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.loadmcashUPI.dto.DistributorNumResponseDTO
import com.garnerex.retailer.feature.loadmcashUPI.dto.RequestMoneyResponseDTO
import com.garnerex.retailer.feature.loadmcashUPI.viewmodel.DistributorNumViewModel
import com.garnerex.retailer.feature.loadmcashUPI.viewmodel.FragSharedViewModel
import com.garnerex.retailer.feature.loadmcashUPI.viewmodel.RequestMoneyViewModel

class FragmentAddBalance : Fragment(), View.OnClickListener, TextWatcher {

    private var _binding: FragAddBalanceBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private var mView: View? = null

    val TAG = "FragmentAddBalance"

    private var mDistributorNumViewModel: DistributorNumViewModel? = null

    // View Model
    private var mRequestMoneyViewModel: RequestMoneyViewModel? = null
    private var mMpin: String? = null
    /**
     * Only observeSharedData sets this to true, and nothing here resets it. onClick unwraps it
     * with !!, so it must stay non-null.
     */
    private var isRetDistSelected: Boolean? = false
    private lateinit var mSharedViewModel: FragSharedViewModel

    companion object {
        /**
         * Both limits are inclusive: 100 and 50000 pass, while 99 and 50001 are rejected.
         */
        private const val MAX_TOP_UP_BALANCE = 50000
        private const val MIN_TOP_UP_BALANCE = 100
    }

    //Listener
    internal var okButtonClickListener =
        DialogInterface.OnClickListener { _, _ ->
            if (activity != null && !requireActivity().isFinishing) {
                // After the request-sent dialog, this closes the host activity, but only while it
                // is attached and not already finishing.
                requireActivity().finish()
            }
        }

    /**
     * The retailer number comes from shared preferences. The distributor lookup shows a loading
     * dialog, which the success or error observer must dismiss.
     */
    private fun init() {
        binding.btnSubmit.setOnClickListener(this)
        binding.etAmount.addTextChangedListener(this)
        binding.tvRetailerNumber.text =
            APBSharedPrefrenceUtil.getString("mobileNo", null)

        //make API call to get Dist no.
        DialogUtil.showLoadingDialog(activity)
        mDistributorNumViewModel?.getDistributorNum()

    }

    private fun observeDistributerNumberData() {
        // This is registered in onCreate, so it is already observing before init starts the
        // request.
        mDistributorNumViewModel?.getDistributerNumLiveData()?.observe(this) { dto: DistributorNumResponseDTO.DataDTO? ->
            DialogUtil.dismissLoadingDialog()
            binding.tvDistNumber.text = dto?.distNumber
        }

        mDistributorNumViewModel?.getDistributerNumErrorLiveData()?.observe(this) { errorMsg: String? ->
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(errorMsg ?: getString(R.string.something_went_wrong))
        }
    }

    private fun observeRequestMoneyData() {
        mRequestMoneyViewModel?.getRequestMoneyLiveData()?.observe(this) { dto: RequestMoneyResponseDTO.DataDTO? ->
            DialogUtil.dismissLoadingDialog()
            // A remaining count below 2 picks the singular text, so 1 gives "single" and 3 gives
            // "multiple". A null dto falls through to the multiple text with a null argument.
            val msg =
                if (dto != null && dto.noOfRequestRemaining < 2) String.format(
                    getString(R.string.request_single_count_text),
                    dto.noOfRequestRemaining
                ) else String.format(
                    getString(R.string.request_multiple_count_text),
                    dto?.noOfRequestRemaining
                )
            // Pressing OK runs okButtonClickListener, which finishes the activity.
            DialogUtil.showHomeDialogWithIconWithTitle(
                activity,
                R.drawable.vector_tick_green,
                getString(R.string.request_sent_text),
                getString(R.string.awaiting_approval_text),
                msg,
                "OK",
                false,
                okButtonClickListener
            )
        }

        mRequestMoneyViewModel?.getRequestMoneyErrorLiveData()?.observe(this) { errorMsg: String? ->
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(errorMsg ?: getString(R.string.something_went_wrong))
        }
    }

    private fun observeSharedData() {
        // Because this view model is activity-scoped, another fragment can emit the value. Only
        // "RetDist" changes state; any other value leaves the screen as it is.
        mSharedViewModel.stringData.observe(viewLifecycleOwner) {
            if (it == "RetDist") {
                binding.etAmount.isEnabled = false
                binding.inputLayoutMpin.visibility = View.VISIBLE
                isRetDistSelected = true
            }
        }
    }

    private fun openAddBalanceOptions(amt: String) {
        val bundle = Bundle()
        bundle.putString("amount", amt)

        val fragment = FragmentAddBalMode()
        fragment.arguments = bundle

        // The new fragment is added on top rather than replacing this one, and it goes on the back
        // stack, so Back returns here.
        activity?.supportFragmentManager?.
                        beginTransaction()?.addToBackStack("")
            ?.add(R.id.frag_container, fragment)?.commit()
    }

    //request money from "RetDist"
    private fun requestMoney(amount: String) {
        DialogUtil.showLoadingDialog(activity)
        // mMpin must already be set; onClick assigns it just before calling this.
        mRequestMoneyViewModel?.requestTopUpMoney(amount, mMpin)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init needs binding, so it must run after onCreateView has inflated the views.
        init()
        observeSharedData()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_submit) {
            // In normal mode the amount is validated. In "RetDist" mode the amount field is
            // disabled, so only the mPIN is checked.
            if (!isRetDistSelected!!) {
                if (TextUtils.isEmpty(binding.etAmount.text)) {
                    Util.showToastS(getString(R.string.msg_enter_amt))
                } else if ((binding.etAmount.text.toString().toLongOrNull() ?: Long.MAX_VALUE) < MIN_TOP_UP_BALANCE) {
                    binding.etAmount.error = getString(R.string.min_top_up_amt)
                } else if ((binding.etAmount.text.toString().toLongOrNull() ?: Long.MAX_VALUE) > MAX_TOP_UP_BALANCE) {
                    binding.etAmount.error = getString(R.string.max_top_up_amt)
                } else {
                    openAddBalanceOptions(binding.etAmount.text.toString())
                }
            } else {
                //request Money from "RetDist" if "RetDist" is selected
                if (!Util.isValidInputTextFieldValue(
                        binding.inputLayoutMpin,
                        "Enter mPIN",
                        "Enter 4 digit mPIN",
                        4
                    )
                ) return

                mMpin = binding.inputLayoutMpin.editText?.text.toString()
                requestMoney(binding.etAmount.text.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Screen recording is disabled for the activity before any view is created.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        mRequestMoneyViewModel = ViewModelProvider(this).get(RequestMoneyViewModel::class.java)
        observeRequestMoneyData()

        mDistributorNumViewModel = ViewModelProvider(this).get(
            DistributorNumViewModel::class.java
        )
        observeDistributerNumberData()
        activity?.let {
            // Scoping to the activity shares this instance with the sibling fragments in the same
            // activity.
            mSharedViewModel =
                ViewModelProvider(it).get(
                    FragSharedViewModel::class.java
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragAddBalanceBinding.inflate(inflater,container,false)
        mView = binding.root
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops this fragment from holding destroyed views.
        _binding = null
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This gives live feedback while typing. Empty text leaves any earlier error in place.
        if (s != null && s.toString() != "") {
            var tempTopUpAmt: Long = 0
            try {
                // Text that cannot be parsed keeps 0, so it shows the minimum-amount error. For
                // example, "1a" leads to that message.
                tempTopUpAmt = s.toString().toLong()
            } catch (nfe: NumberFormatException) {
                LogUtils.debugLog(TAG, nfe.toString())
            }
            if (tempTopUpAmt < MIN_TOP_UP_BALANCE) {
                binding.etAmount.error = getString(R.string.min_top_up_amt)
            } else if (tempTopUpAmt > MAX_TOP_UP_BALANCE) {
                binding.etAmount.error = getString(R.string.max_top_up_amt)
            } else {
                binding.etAmount.error = null
            }
        }
    }

    /**
     * TextWatcher requires this method, but only onTextChanged does any work.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
