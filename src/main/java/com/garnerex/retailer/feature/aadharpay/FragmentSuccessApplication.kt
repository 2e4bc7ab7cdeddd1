/*
 * Shows a confirmation screen filled from a FinalEnquiryResponse.DataDTO that comes in the
 * fragment arguments under "keyRetData", and lets the user leave the host activity either plainly
 * or with a result that asks for the Aadhar Pay flow. onCreateView inflates the binding and hides
 * the host's toolbar. onViewCreated reads the argument, wires both buttons to onClick and fills
 * the text views. onDestroyView drops the binding, so views may only be touched between those two
 * callbacks.
 */
package com.garnerex.retailer.feature.aadharpay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentSubmitApplicationBinding
import com.garnerex.retailer.feature.aadharpay.dto.FinalEnquiryResponse
import com.garnerex.retailer.feature.aadharpay.viewmodel.CategorySubCategoryViewModel

class FragmentSuccessApplication : FragmentAPBBase(), View.OnClickListener {

    private lateinit var categorySubCategoryViewModel: CategorySubCategoryViewModel

    private var _binding: FragmentSubmitApplicationBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FragmentSubmitApplicationBinding
        get() = _binding!!

    private var retailerData: FinalEnquiryResponse.DataDTO? = null

    /**
     * A null field leaves the matching text view empty, but a null limit is joined by string
     * concatenation as the word null after the rupee symbol.
     */
    @SuppressLint("SetTextI18n")
    private fun updateData() {
        binding.txtMerchantName.text = retailerData?.merchantName
        binding.txtShopName.text = retailerData?.shopName
        binding.txtShopCategory.text = retailerData?.shopCategory
        binding.txtDailyLimit.text =
            getString(R.string.rupee_symbol) + " " + retailerData?.paymentsDailyLimit
        binding.txtYearlyLimit.text =
            getString(R.string.rupee_symbol) + " " + retailerData?.paymentsYearlyLimit
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.AADHAR_PAY
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.AADHAR_PAY
    }

    /**
     * Home finishes without calling setResult, so the caller gets the default cancelled result.
     * The Aadhar Pay button first sets RESULT_OK with KEY_GO_TO_AADHAR_PAY set to true, and that
     * call has to come before finish for the caller to receive it.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnHome -> {
                activity?.finish()
            }

            R.id.btnAadharPay -> {
                val intent = Intent()
                intent.putExtra("KEY_GO_TO_AADHAR_PAY", true)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The next line's cast requires the host to be AadharPayNavigationActivity; any other host
        // throws ClassCastException here.
        _binding = FragmentSubmitApplicationBinding.inflate(layoutInflater, container, false)
        (activity as AadharPayNavigationActivity).hideToolbar()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released while the fragment
        // instance itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categorySubCategoryViewModel = ViewModelProvider(this)[CategorySubCategoryViewModel::class.java]
        // API 33 and above use the typed getParcelable, and older versions fall back to the
        // deprecated untyped overload. Missing arguments or a missing key leave retailerData null.
        retailerData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "keyRetData", FinalEnquiryResponse.DataDTO::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("keyRetData")
        }
        binding.btnHome.setOnClickListener(this)
        binding.btnAadharPay.setOnClickListener(this)
        // Runs after the argument is read, so the views show the parcelled data.
        updateData()
    }
}
