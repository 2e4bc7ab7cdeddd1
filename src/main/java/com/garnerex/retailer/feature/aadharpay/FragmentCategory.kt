/*
 * Runs a shop category form that ends in an application submission. onViewCreated registers three
 * response observers and then requests static data, which fills the category spinner and the
 * consent list. The Next button checks the category, the subcategory and the consents, and then
 * opens a PIN sheet. The sheet's Next sends the submit request, and a successful submit is chained
 * straight into the final enquiry, whose success opens FragmentSuccessApplication. One loading
 * dialog spans each network phase: it is shown before the static-data call and before submission,
 * and it is dismissed on static-data success, on any error and on final-enquiry success.
 */
package com.garnerex.retailer.feature.aadharpay

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentCategoryBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.garnerex.core.apbutil.splitHeader
import com.garnerex.retailer.core.utils.ApiResult
import com.garnerex.retailer.core.utils.VerticalSpaceItemDecoration
import com.garnerex.retailer.core.utils.WebUtils
import com.garnerex.retailer.feature.aadharpay.adapter.AadharPayAdapter
import com.garnerex.retailer.feature.aadharpay.adapter.ConsentAdapter
import com.garnerex.retailer.feature.aadharpay.dto.FinalEnquiryRequest
import com.garnerex.retailer.feature.aadharpay.dto.ShopCategory
import com.garnerex.retailer.feature.aadharpay.dto.StaticDataResponse
import com.garnerex.retailer.feature.aadharpay.dto.SubmitApplicationRequest
import com.garnerex.retailer.feature.aadharpay.viewmodel.CategorySubCategoryViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Acts as its own click listener, but only the form's btnNext is registered with it; the PIN
 * sheet's own Next button gets a separate lambda.
 */
class FragmentCategory : FragmentAPBBase(), View.OnClickListener {

    /**
     * Holds the binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentCategoryBinding? = null

    /**
     * Reassigned on every call to setupEditTexts, so it always refers to the fields of the PIN
     * sheet opened most recently; the backspace handler reads it to reach the previous field.
     */
    lateinit var editTexts: List<EditText?>

    /**
     * Throws NullPointerException if read while _binding is null, such as in a callback that runs
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var categorySubCategoryViewModel: CategorySubCategoryViewModel

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.AADHAR_PAY

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.AADHAR_PAY


    /**
     * Checks run in a fixed order (category, then subcategory, then consents), and only the first
     * failing check shows its error. Position 0 in both spinners is the hint entry inserted in
     * observeStaticData and setSubCategory, so position 0 means nothing has been chosen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnNext -> {
                // With no category chosen, any subcategory error is cleared and its background
                // reset, so only the category error is visible.
                if (binding.spCategory.selectedItemPosition == 0) {
                    binding.spCategory.setBackgroundResource(R.drawable.ap_spinner_error_bg)
                    binding.txtCategoryError.visibility = View.VISIBLE
                    binding.txtErrorSubCategory.visibility = View.GONE
                    binding.spSubCategory.setBackgroundResource(R.drawable.ap_spinner_bg)
                } else {
                    if (binding.spSubCategory.selectedItemPosition == 0) {
                        binding.spSubCategory.setBackgroundResource(R.drawable.ap_spinner_error_bg)
                        binding.txtErrorSubCategory.visibility = View.VISIBLE
                    } else {
                        // The consent adapter is set only once static data arrives, so a tap
                        // before that takes the else branch, which shows the consent error
                        // without touching the missing adapter.
                        if (binding.recyclerConsent.adapter != null
                            && (binding.recyclerConsent.adapter as ConsentAdapter).areAllConsentsChecked()
                        ) {
                            showMPinSheetDialog()
                        } else {
                            binding.txtConsentError.visibility = View.VISIBLE
                            (binding.recyclerConsent.adapter as? ConsentAdapter)?.showError()

                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCategoryBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the fragment, while each observer below is bound to
        // viewLifecycleOwner, so observers are dropped with the view and registered again in the
        // next onViewCreated.
        categorySubCategoryViewModel =
            ViewModelProvider(this).get(CategorySubCategoryViewModel::class.java)
        binding.btnNext.setOnClickListener(this)
        observeStaticData()
        observeSubmitApplicationData()
        observeFinalEnquiryData()
        // Shown before the request; it is dismissed when static data loads successfully or when
        // the request returns an error.
        DialogUtil.showLoadingDialog(requireActivity())

        categorySubCategoryViewModel.getCategory()
    }

    private fun observeFinalEnquiryData() {
        // Handles only Success and Error; any other ApiResult is ignored.
        categorySubCategoryViewModel.finalEnquiryResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    DialogUtil.dismissLoadingDialog()
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "keyRetData",
                        it.data
                    )
                    (activity as AadharPayNavigationActivity).openFragment(
                        FragmentSuccessApplication(),
                        bundle,
                        getString(R.string.title_shop_category)
                    )
                }

                is ApiResult.Error -> {
                    DialogUtil.dismissLoadingDialog()
                    // toString turns a null message into the text "null" before splitHeader
                    // divides it into header and subheader.
                    showErrorBottomSheetDialog(it.message.toString())
                }

                else -> {}
            }
        }
    }

    private fun observeStaticData() {
        categorySubCategoryViewModel.staticDataResponse.observe(viewLifecycleOwner) {

            when (it) {
                is ApiResult.Success -> {
                    DialogUtil.dismissLoadingDialog()
                    // The cast needs a mutable ArrayList so the hint entry can be inserted at
                    // index 0. For example, a server list [A, B] becomes [hint, A, B], so spinner
                    // positions 1 and 2 map to A and B at the same indexes in this list. That
                    // match is what setCategory's listener depends on.
                    val list = it.data?.categoryList as ArrayList<StaticDataResponse.CategoryList>
                    list.add(0, StaticDataResponse.CategoryList(
                        getString(R.string.hint_shop_category), arrayListOf(
                            getString(R.string.hint_shop_sub_category)
                        )
                    )
                    )
                    setCategory(list)
                    // The consent adapter is set only when bankConsent is present; without it the
                    // adapter stays null and every Next tap past the spinners shows the consent
                    // error.
                    it.data?.consents?.bankConsent?.let { it1 -> setConsentAdapter(it1) }
                }

                is ApiResult.Error -> {
                    DialogUtil.dismissLoadingDialog()
                    showErrorBottomSheetDialog(it.message.toString())
                }

                else -> {}
            }
        }
    }

    private fun observeSubmitApplicationData() {
        categorySubCategoryViewModel.submitApplicationResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    // String templates turn a missing appId or acknowledgmentId into the text
                    // "null". The loading dialog is left showing here because finalEnquiry's
                    // observer dismisses it.
                    val request =
                        FinalEnquiryRequest(
                            "${it.data?.appId}",
                            "${it.data?.acknowledgmentId}"
                        )
                    categorySubCategoryViewModel.finalEnquiry(request)
                }

                is ApiResult.Error -> {
                    DialogUtil.dismissLoadingDialog()
                    showErrorBottomSheetDialog(it.message.toString())
                }

                else -> {}
            }
        }
    }

    /**
     * Opens the URL outside the app through WebUtils, using the fragment's context.
     */
    private fun openTermsAndConditions(url: String) {
        val context = requireContext()
        WebUtils.openLinkInBrowser(context, url)
    }

    /**
     * Names are collected in list order, so a spinner position indexes categoryList directly.
     */
    private fun setCategory(categoryList: List<StaticDataResponse.CategoryList>?) {
        val categoryNameList = ArrayList<String>()
        categoryList?.forEach { category ->
            categoryNameList.add(category.categoryName)
        }
        val adapter = AadharPayAdapter(
            requireActivity(), R.layout.item_ap_spinner, false,
            categoryNameList
        )
        adapter.setDropDownViewResource(R.layout.item_ap_spinner)
        binding.spCategory.adapter = adapter
        binding.spCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>, view: View?, position: Int, l: Long
            ) {
                // A real category shows the subcategory controls and replaces the subcategory
                // adapter with that category's list, at the same position in categoryList.
                if (position > 0) {
                    binding.txtCategoryError.visibility = View.GONE
                    binding.spCategory.setBackgroundResource(R.drawable.ap_spinner_bg)
                    binding.lblSubCategory.visibility = View.VISIBLE
                    binding.spSubCategory.visibility = View.VISIBLE
                    setSubCategory(categoryList?.get(position)?.subcategoryList as ArrayList<String>)
                } else {
                    // Choosing the hint hides the subcategory controls and clears both error
                    // labels.
                    binding.lblSubCategory.visibility = View.GONE
                    binding.spSubCategory.visibility = View.GONE
                    binding.txtErrorCategory.visibility = View.GONE
                    binding.txtErrorSubCategory.visibility = View.GONE
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }

        }
    }

    /**
     * Each item gets the same link action, which opens the fixed terms URL. Ticking a consent runs
     * consentCallBack, which hides the shared consent error.
     */
    private fun setConsentAdapter(bankConsentList: List<String>) {
        val horizontalSpaceItemDecoration =
            VerticalSpaceItemDecoration(12, false, true)
        binding.recyclerConsent.addItemDecoration(horizontalSpaceItemDecoration)
        binding.recyclerConsent.adapter = ConsentAdapter(
            bankConsentList,
            { openTermsAndConditions("https://terms.example/mtnc") },
            consentCallBack = {
                binding.txtConsentError.visibility = View.GONE
            }
        )
    }

    /**
     * Paints all four fields alike: the error background when isError is true, otherwise the
     * normal one. Null fields are skipped.
     */
    internal fun setMPinBg(
        pin1: EditText?, pin2: EditText?, pin3: EditText?, pin4: EditText?,
        isError: Boolean
    ) {
        pin1?.setBackgroundResource(if (isError) R.drawable.ap_error_bg else R.drawable.bg_common_et)
        pin2?.setBackgroundResource(if (isError) R.drawable.ap_error_bg else R.drawable.bg_common_et)
        pin3?.setBackgroundResource(if (isError) R.drawable.ap_error_bg else R.drawable.bg_common_et)
        pin4?.setBackgroundResource(if (isError) R.drawable.ap_error_bg else R.drawable.bg_common_et)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupEditTexts(
        pin1: EditText?,
        pin2: EditText?,
        pin3: EditText?,
        pin4: EditText?
    ) {
        // Each sheet opening replaces the list and adds fresh listeners to that sheet's new
        // fields; index i below is the field's position, 0 to 3.
        editTexts = listOf(pin1, pin2, pin3, pin4)

        for (i in editTexts.indices) {
            // Null fields are skipped, but they keep their slot, so indexes stay aligned with pin1
            // to pin4.
            val editText = editTexts[i] ?: continue

            // Masks the entered characters as password dots.
            editText.transformationMethod = PasswordTransformationMethod.getInstance()

            // One listener per field gets its own index plus all four fields, so it can act on the
            // neighbouring fields.
            editText.addTextChangedListener(
                FragmentCategorySetupEditTextsLambdaInlinedDoAfterTextChangedClosure8x1(
                    i, this,
                    pin1, pin2, pin3, pin4
                )
            )
            editText.setOnKeyListener { _, keyCode, event ->
                // Handle backspace key press
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    // Backspace in an empty field moves back one field and clears it. For example,
                    // DEL in an empty third field (i = 2) focuses and clears the second field. The
                    // first field (i = 0) has nowhere to go.
                    if (editText.text?.isEmpty() == true && i > 0) {
                        editTexts[i - 1]?.apply {
                            requestFocus()
                            setText("")
                        }
                    }
                    // Both branches return false, so the key event still reaches the field's
                    // default handling.
                    false
                } else {
                    false
                }
            }
        }
    }

    private fun setSubCategory(subCategoryList: ArrayList<String>) {
        // Copies the list so that inserting the hint does not change the category data: [X, Y]
        // becomes [hint, X, Y] for display only.
        val subCategoryNameList = ArrayList(subCategoryList)
        subCategoryNameList.add(0, getString(R.string.hint_shop_sub_category))
        val adapter = AadharPayAdapter(
            requireActivity(),
            R.layout.item_ap_spinner,
            true,
            subCategoryNameList
        )

        adapter.setDropDownViewResource(R.layout.item_ap_spinner)
        binding.spSubCategory.adapter = adapter
        binding.spSubCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                l: Long
            ) {
                // Only clears the error; choosing the hint again does not bring the error back,
                // because onClick checks for that.
                if (position != 0) {
                    binding.spSubCategory.setBackgroundResource(R.drawable.ap_spinner_bg)
                    binding.txtErrorSubCategory.visibility = View.GONE
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }

        }
    }

    /**
     * Builds a new sheet for each error. splitHeader's first part becomes the header and its
     * second part the subheader.
     */
    private fun showErrorBottomSheetDialog(message: String) {
        val bottomSheetDialog =
            BottomSheetDialog(requireActivity(), R.style.APBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(R.layout.error_bottom_sheet_dialog)
        val txtWarningHeader = bottomSheetDialog.findViewById<TextView>(R.id.txtWarningHeader)
        val txtWarningSubHeader = bottomSheetDialog.findViewById<TextView>(R.id.txtWarningSubHeader)

        val llClickRbi = bottomSheetDialog.findViewById<LinearLayoutCompat>(R.id.ll_clk_rbi)
        val headerPair = message.splitHeader()
        txtWarningHeader?.text = headerPair.first
        txtWarningSubHeader?.text = headerPair.second
        bottomSheetDialog.show()
        bottomSheetDialog.setOnCancelListener { bottomSheetDialog.cancel() }
        // The !! requires the layout to contain ll_clk_rbi, otherwise it throws; tapping it
        // cancels the sheet.
        llClickRbi!!.setOnClickListener { bottomSheetDialog.cancel() }
        bottomSheetDialog.setOnShowListener {
            val bottomSheet =
                bottomSheetDialog.window
            bottomSheet?.setDimAmount(0.5f)
        }
    }

    /**
     * Builds a new PIN sheet each time the form passes validation; the four fields are found by ID
     * and may be null.
     */
    private fun showMPinSheetDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(requireActivity(), R.style.APBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(R.layout.mpin_bottom_sheet_dialog)
        val pin1 = bottomSheetDialog.findViewById<EditText>(R.id.pin1)
        val pin2 = bottomSheetDialog.findViewById<EditText>(R.id.pin2)
        val pin3 = bottomSheetDialog.findViewById<EditText>(R.id.pin3)
        val pin4 = bottomSheetDialog.findViewById<EditText>(R.id.pin4)

        val llClose = bottomSheetDialog.findViewById<LinearLayoutCompat>(R.id.llClose)
        val btnNext = bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnNext)

        setupEditTexts(pin1, pin2, pin3, pin4)
        bottomSheetDialog.show()
        bottomSheetDialog.setOnCancelListener { bottomSheetDialog.cancel() }

        llClose?.setOnClickListener { bottomSheetDialog.cancel() }
        btnNext?.setOnClickListener {
            // Any empty field marks all four as errors. A null field counts as not empty, because
            // the safe call yields null and null is not equal to true.
            if (pin1?.text?.isEmpty() == true || pin2?.text?.isEmpty() == true ||
                pin3?.text?.isEmpty() == true || pin4?.text?.isEmpty() == true
            ) {
                setMPinBg(pin1, pin2, pin3, pin4, true)
            } else {
                setMPinBg(pin1, pin2, pin3, pin4, false)
                // Cancels the sheet before showing the loading dialog, which stays up until the
                // submit or final enquiry result arrives.
                bottomSheetDialog.cancel()
                DialogUtil.showLoadingDialog(requireActivity())
                // Joins the fields in order, so fields holding 1, 2, 3 and 4 give "1234".
                val mPin: String =
                    "${pin1?.text}${pin2?.text}${pin3?.text}${pin4?.text}"
                // The app ID and mobile number are read from shared preferences. The category and
                // subcategory are the displayed texts of the spinners' current selections, read
                // through binding when the button is tapped.
                val submitApplicationRequest = SubmitApplicationRequest(
                    APBSharedPrefrenceUtil.getString("aadharPayAppId", ""), true,
                    APBSharedPrefrenceUtil.getString("mobileNo", ""), mPin,
                    ShopCategory(
                        binding.spCategory.selectedItem.toString(),
                        binding.spSubCategory.selectedItem.toString()
                    )
                )
                categorySubCategoryViewModel.submitApplication(submitApplicationRequest)
            }
        }
        bottomSheetDialog.setOnShowListener {
            val bottomSheet =
                bottomSheetDialog.window
            // Dims the window behind the sheet to half opacity.
            bottomSheet?.setDimAmount(0.5f)
        }

    }

}
