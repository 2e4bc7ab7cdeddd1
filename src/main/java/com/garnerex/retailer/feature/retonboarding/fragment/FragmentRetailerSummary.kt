/*
 * Shows a read-only summary of the retailer onboarding request and makes the user pick a category
 * before moving on to e-sign registration. On view creation it registers the static-data observer,
 * shows a loading dialog and requests the data. The observer closes the dialog and fills the
 * spinner with category names. Each spinner selection stores the position and the comma-stripped
 * label. The verify button then clears the whole back stack and opens
 * FragmentRetailerESignRegister with that label as an argument.
 */
package com.garnerex.retailer.feature.retonboarding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragRetailerSummaryBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.retonboarding.dto.data.StaticDataResponseDTO
import com.garnerex.retailer.feature.retonboarding.viewmodel.StaticDataViewModel

class FragmentRetailerSummary : FragmentBaseRetOnboard(), View.OnClickListener {
    private val mStaticDataViewModel: StaticDataViewModel by viewModels()
    /**
     * Holds -1 while no spinner entry is selected, and onClick refuses to continue in that state.
     */
    private var categoryNamePosition = -1
    private var selectedCategory: String? = null

    private var _binding: FragRetailerSummaryBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private fun initView() {
        binding.btnDetailsVerify.setOnClickListener(this)
        // Only the static-data observer dismisses this dialog, which is why onViewCreated
        // registers the observer before calling initView.
        DialogUtil.showLoadingDialog(requireContext())
        mStaticDataViewModel.getStaticData()
    }

    private fun observeStaticResponse() {
        mStaticDataViewModel.getMstaticLiveData().observe(viewLifecycleOwner) { dto ->
            DialogUtil.dismissLoadingDialog()
            // A null dto or an empty category list still closes the dialog but leaves the spinner
            // empty, so categoryNamePosition stays -1 and verify shows the error.
            if (dto != null) {
                if (dto.coposCategory.isNotEmpty()) {
                    setupCategory(dto.coposCategory)
                }
            }
        }
    }

    private fun openEsignFlow() {
        val bundle = Bundle()
        // The key is this literal text, so the receiving fragment must read exactly the same
        // string.
        bundle.putString("Constants.WHICH", selectedCategory)
        val fragment: Fragment = FragmentRetailerESignRegister()
        fragment.arguments = bundle

        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back stack entry, so
        // pressing back from the e-sign screen does not return here.
        activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val transactionBranch = activity?.supportFragmentManager?.beginTransaction()
        transactionBranch?.replace(
            R.id.frag_container_login, fragment,
            "backRestrictFragmentsTag"
        )
        transactionBranch?.commit()
    }

    private fun populateData() {
        // mRetailerOnBoardBlock comes from FragmentBaseRetOnboard and holds the details entered on
        // earlier onboarding screens.
        val mRetailerOnBoardRequest = mRetailerOnBoardBlock

        binding.tvOnboardName.text = mRetailerOnBoardRequest.custName
        binding.tvOnboardMobile.text = mRetailerOnBoardRequest.custMsisdn
        binding.tvOnboardGender.text = mRetailerOnBoardRequest.gender
        binding.tvOnboardDob.text = mRetailerOnBoardRequest.dob
        binding.tvOnboardPan.text = mRetailerOnBoardRequest.pan
        binding.tvOnboardDist.text = APBSharedPrefrenceUtil.getDistNumber()
        binding.tvRetOnboardName.text = mRetailerOnBoardRequest.shopName
        binding.tvOnboardPaddress.text = Util.getLocalAddress(mRetailerOnBoardRequest)
        // The !! throws a NullPointerException if this flag was never set on the request.
        if (mRetailerOnBoardRequest.isShopAddrSameAsLocalAddr!!) {
            binding.tvOnboardAddress.text = Util.getLocalAddress(mRetailerOnBoardRequest)
        } else {
            binding.tvOnboardAddress.text = Util.getShopAddress(mRetailerOnBoardRequest)
        }
    }

    private fun setupCategory(coposCategory: ArrayList<StaticDataResponseDTO.CoposCategory>) {
        binding.spinnerCategory.isEnabled = true
        binding.spinnerCategory.isClickable = true
        val categoryList: MutableList<String?> = ArrayList(coposCategory.size)
        for (reasonType: StaticDataResponseDTO.CoposCategory? in coposCategory) {
            // Category names are added in response order, so spinner position n maps to
            // coposCategory[n].
            categoryList.add(reasonType!!.categoryName)
        }
        val lapuUserTypeDataAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.spinner_item, categoryList
        )
        binding.spinnerCategory.adapter = lapuUserTypeDataAdapter
        // Preselecting index 1 is reported through onItemSelected, which stores the position and
        // label, so verify can succeed without a manual choice.
        binding.spinnerCategory.setSelection(1)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_details_verify -> {
                // categoryNamePosition stays -1 until onItemSelected stores a position, so a click
                // before any category is loaded stops here.
                if (categoryNamePosition == -1) {
                    binding.spinnerCategory.error = "Enter category name"
                    return
                }
                openEsignFlow()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragRetailerSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here stops it from outliving the destroyed view, and any later
        // binding access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeStaticResponse()
        initView()
        binding.spinnerCategory.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // For example, picking the third entry stores 2, and selectItemValue then
                    // reads that entry's label.
                    categoryNamePosition = position
                    selectItemValue()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    categoryNamePosition = -1
                }
            }
        populateData()
    }

    /**
     * Reads the label at the stored position and strips every comma, so "Kirana, General" becomes
     * "Kirana General". Nothing changes while the position is -1.
     */
    fun selectItemValue() {
        if (categoryNamePosition != -1) {
            LogUtils.debugLog("selectedCategory", "Name $categoryNamePosition")
            selectedCategory =
                binding.spinnerCategory.getItemAtPosition(categoryNamePosition).toString()
                    .replace(",", "")
            LogUtils.debugLog("selectedCategory", "selectedCategory$selectedCategory")
        }
    }

    /**
     * Both overrides return null, so this screen supplies no journey or screen name to the base
     * class.
     */
    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }

}
