/*
 * Collects a visit record for a BC agent (rating, visitor name, organization, designation, mobile,
 * employee id or free text, and feedback) and posts it through BCAgentVisitorViewModel.
 * onViewCreated seeds the organization list with a placeholder, requests organizations, wires the
 * text watchers and buttons, and subscribes to four LiveData streams in fetchData. Choosing an
 * organization requests its designations, and the observers rebuild each spinner from the shared
 * lists orgdataList and destdataList, which hold a select entry at index 0. The selection fields
 * and isOrgRelatedAirtel, set by the organization spinner, decide which id field is shown and
 * which branches validate checks before submit.
 */
package com.garnerex.retailer.feature.bcagent.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentBCAjentAddVisitorBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.core.customview.RegulerTextView
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.bcagent.adapter.BCDesignationSpinAdapter
import com.garnerex.retailer.feature.bcagent.adapter.BCOrgSpinAdapter
import com.garnerex.retailer.feature.bcagent.model.AgentVisitorRequest
import com.garnerex.retailer.feature.bcagent.model.BCAgentOrgResult
import com.garnerex.retailer.feature.bcagent.viewmodel.BCAgentVisitorViewModel

/**
 * Serves as its own click listener for submit and cancel and as the activity's back-press
 * listener, so both the cancel button and back go through showCancelDialog.
 */
class BCAgentAddVisitorFragment : FragmentAPBBase(), View.OnClickListener,
    APBActivity.OnBackPressedListener {
    /**
     * _binding is set in onCreateView and cleared in onDestroy; reading binding outside that span
     * throws.
     */
    private var _binding: FragmentBCAjentAddVisitorBinding? = null
    private val binding get() = _binding!!
    private lateinit var bcAgentVisitorViewModel: BCAgentVisitorViewModel

    /**
     * True when the chosen organization takes an employee id, false for OTHERS, RBI and Customer;
     * validate uses it to decide whether etEmpoid or etOthers is checked.
     */
    private var isOrgRelatedAirtel = false
    /**
     * Backs the organization spinner; index 0 is the select placeholder added in onViewCreated and
     * kept when the list is refreshed.
     */
    private val orgdataList = ArrayList<BCAgentOrgResult>()
    /**
     * Backs the designation spinner; it is reset to a lone select entry each time a real
     * organization is chosen, then filled by the designation response.
     */
    private val destdataList = ArrayList<String>()

    /**
     * Set by the spinners; validate compares selectedOrg and selectedDest with the select string
     * to tell whether a real choice was made, and selectedOrgId is the key for the designation
     * request.
     */
    private var selectedOrg = ""
    private var selectedOrgId = ""
    private var selectedDest = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen recording is blocked for the host activity as soon as this fragment is created.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBCAjentAddVisitorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData outlive a recreated view but
        // not the fragment.
        bcAgentVisitorViewModel =
            ViewModelProvider(this).get(BCAgentVisitorViewModel::class.java)
        (activity as APBActivity).setScenerioBackPressedListener(this)
        binding.tvFragMyInfoTitle.setText("BC Agent Visit Register")
        // The shop name is appended after a dash, e.g. feedback label plus "-" plus the stored
        // shop name; with the empty default the label ends in a bare dash.
        var shopName = APBSharedPrefrenceUtil.getString("bcShopName", "")
        if (shopName != null) {
            binding.tvFeedbackLable.setText(getString(R.string.bc_feedback) + "-" + shopName)
        }
        // The placeholder with id 00 sits at position 0, which the spinner listener treats as no
        // organization chosen.
        val selectObj = BCAgentOrgResult("00", getString(R.string.select))
        orgdataList.add(selectObj)
        // The request goes out before fetchData subscribes; the result still arrives, since
        // LiveData hands its latest value to a newly active observer.
        bcAgentVisitorViewModel.getAjentVisitorsOrg()
        setFocus()
        setListeners()
        fetchData()
    }

    override fun getEventScreenName(): FirebaseScreenName =
            FirebaseScreenName.ADD_NEW_AGENT

    override fun getEventJourneyName(): FirebaseJourneyName =
            FirebaseJourneyName.BC_AGENT

    private fun fetchData() {

        // Each response observer first dismisses the loading dialog, then updates the lists or the
        // UI.
        bcAgentVisitorViewModel.visitorOrganozationResponseData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            if (it != null && it.organizationList != null) {
                // Everything after the placeholder is replaced, so a repeated delivery of the
                // organization response does not list the organizations twice.
                orgdataList.subList(1, orgdataList.size).clear()
                orgdataList.addAll(it.organizationList)
                setupOrgSpinner()
            }
        }

        // Any value on the submit stream is treated as success; its content is not inspected.
        bcAgentVisitorViewModel.visitorSubmitResponseData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            showSuccessDialog();
        }

        bcAgentVisitorViewModel.visitorDestinationResponseData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            if (it != null && it.designationList != null) {
                // Appends after the select entry that the organization listener put in place, then
                // rebuilds the designation adapter from the whole list.
                destdataList.addAll(it.designationList)
                setupDestSpinner()
            }
        }

        bcAgentVisitorViewModel.errorMutableData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            // A null error falls back to the generic server error text.
            val message = if (it == null) getString(R.string.server_error) else it
            Util.showToastS(message)
        }
    }

    /**
     * Installs text watchers that clear errors and enable later fields as the user types, so the
     * form opens up in steps: a name enables mobile, and an accepted id or free text enables
     * feedback and submit.
     */
    private fun setFocus() {
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Util.isConsecutive(s.toString())
                // Mobile stays disabled while the name is empty; any character clears the name
                // error and enables it.
                if (s.toString().isNotEmpty()) {
                    binding.etName.error = null
                    binding.etBcMobile.isEnabled = true
                } else {
                    binding.etBcMobile.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })


        binding.etBcMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    binding.etBcMobile.error = null
                } else {
                    binding.etBcMobile.error = ""
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.etEmpoid.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only the first character is tested: a leading digit or special character, as
                // CommonUtils judges them, disables feedback and submit and flags the id, e.g.
                // "7AB" is refused while "A7B" passes. Emptying the field skips the block and
                // leaves the previous state.
                if (s != null && s.isNotEmpty()) {
                    val charCode = s[0]
                    val isRepeating = (s.toString().isNotEmpty() && (CommonUtils.isInteger(charCode.toString()) || CommonUtils.isSpecialChar(
                        charCode.toString()
                    )))

                    if (!isRepeating) {
                        binding.etFeedback.error = null
                        binding.etFeedback.isEnabled = true
                        binding.btnBcSubmit.isEnabled = true
                    } else {
                        binding.etFeedback.isEnabled = false
                        binding.btnBcSubmit.isEnabled = false
                        binding.etEmpoid.error = getString(R.string.empty_empo_id)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.etOthers.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Same first-character rule as the employee id field, applied to the free text
                // shown for OTHERS, RBI and Customer.
                if (s != null && s.isNotEmpty()) {

                    val charCode = s[0]
                    val isRepeating = (s.toString().isNotEmpty() && (CommonUtils.isInteger(charCode.toString()) || CommonUtils.isSpecialChar(
                        charCode.toString()
                    )))
                    if (!isRepeating) {
                        binding.etFeedback.error = null
                        binding.etFeedback.isEnabled = true
                        binding.btnBcSubmit.isEnabled = true
                    } else {
                        binding.etFeedback.isEnabled = false
                        binding.btnBcSubmit.isEnabled = false
                        binding.etOthers.error = getString(R.string.empty_specify)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only clears the error once text exists; the minimum feedback length is enforced
                // in validate.
                if (s.toString().isNotEmpty()) {
                    binding.etFeedback.error = null
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    private fun setListeners() {
        // Both buttons share onClick, which dispatches on the view id.
        binding.btnBcSubmit.setOnClickListener(this)
        binding.btnBcCancel.setOnClickListener(this)
    }

    private fun setupDestSpinner() {
        if (binding.orgSpin != null) {

            // A new adapter and listener are installed on every designation response, replacing
            // the previous ones.
            val adapter = BCDesignationSpinAdapter(
                requireContext(), destdataList
            )
            binding.bcSpinDesgnation.adapter = adapter
            binding.bcSpinDesgnation.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>, view: View?, position: Int, id: Long
                    ) {
                        // Position 0 is the select entry: selectedDest then holds the select
                        // string, which validate rejects, and feedback stays disabled until a real
                        // designation is picked.
                        selectedDest = destdataList[position]
                        if (position != 0) {
                            binding.etFeedback.isEnabled = true
                        } else {
                            binding.etFeedback.isEnabled = false
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {

                    }
                }
        }
    }


    private fun setupOrgSpinner() {

        if (binding.orgSpin != null) {

            val adapter = BCOrgSpinAdapter(
                requireContext(), orgdataList
            )
            binding.orgSpin.adapter = adapter
            binding.orgSpin.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long
                ) {
                    // Both fields are updated for every position, including the placeholder, so
                    // going back to position 0 sets selectedOrg to the select string again.
                    selectedOrg = orgdataList[position].name
                    selectedOrgId = orgdataList[position].id
                    if (position != 0) {
                        binding.bcSpinDesgnation.isEnabled = true
                        binding.etBcMobile.isEnabled = true
                        // Employee id applies to all organizations except OTHERS, RBI and Customer
                        if (selectedOrg.equals("OTHERS", ignoreCase = true) || selectedOrg.equals(
                                "RBI", true
                            ) || selectedOrg.equals("Customer", true)
                        ) {
                            // For these three organizations the employee id field is hidden and
                            // emptied and the free text field takes its place, so an old id is not
                            // sent; the else branch does the reverse for every other organization.
                            binding.etEmpoid.visibility = View.GONE
                            binding.etOthers.visibility = View.VISIBLE
                            binding.tvEmpid.text = getString(R.string.othres)
                            binding.etEmpoid.setText("")
                            isOrgRelatedAirtel = false
                        } else {
                            binding.etEmpoid.visibility = View.VISIBLE
                            binding.tvEmpid.text = getString(R.string.empo_id)
                            binding.etOthers.visibility = View.GONE
                            binding.etOthers.setText("")
                            isOrgRelatedAirtel = true
                        }
                        // The designation list is reset before asking for the new organization's
                        // designations, so entries from a previous organization are dropped; the
                        // spinner is rebuilt when the response arrives.
                        destdataList.clear()
                        destdataList.add(getString(R.string.select))
                        bcAgentVisitorViewModel.getAgentVisitorsDestination(selectedOrgId)
                    } else {
                        // Going back to the placeholder disables mobile and designation but leaves
                        // what they already hold.
                        binding.etBcMobile.isEnabled = false
                        binding.bcSpinDesgnation.isEnabled = false
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_bc_submit -> {

                // The submit event is logged before validation, so it is recorded even when
                // validation fails.
                eventClick(FirebaseEventType.SUBMIT.name)
                if (validate()) {
                    // The loading dialog appears only after validation passes and is dismissed by
                    // the submit or error observer.
                    DialogUtil.showLoadingDialog(activity)
                    val name = binding.etName.text.toString()
                    val mobile = binding.etBcMobile.text.toString()
                    val empoId = binding.etEmpoid.text.toString()
                    val feedback = binding.etFeedback.text.toString()
                    val others = binding.etOthers.text.toString()
                    val rating = binding.ratingBar.rating
                    // bcNumber comes from the stored mobileNo preference and can be null.
                    val bcNumber = APBSharedPrefrenceUtil.getString("mobileNo", null)

                    // Arguments are positional; empoId and others are both sent, and selecting an
                    // organization empties whichever of the two fields is hidden.
                    val request = AgentVisitorRequest(
                        "",
                        rating,
                        name,
                        selectedOrg,
                        selectedDest,
                        mobile,
                        bcNumber,
                        empoId,
                        others,
                        feedback
                    )
                    bcAgentVisitorViewModel.postAgentVisitorsData(request)
                }
            }

            R.id.btn_bc_cancel -> showCancelDialog()
        }
    }

    /**
     * Builds a custom dialog without a title; Yes logs the cancel event and pops the back stack,
     * No only dismisses.
     */
    private fun showCancelDialog() {
        val dialog = AlertDialog.Builder(requireContext()).create()
        val inflater = LayoutInflater.from(requireContext())
        val dialogView = inflater.inflate(R.layout.dialog_bc_agent_cancel, null)
        // The !! makes a view missing from the dialog layout fail at once with an exception.
        val btnYes = dialogView.findViewById<AppCompatButton>(R.id.btn_bc_yes)!!
        val btnNo = dialogView.findViewById<RegulerTextView>(R.id.btn_bc_no)!!

        btnYes.setOnClickListener {
            eventClick(FirebaseEventType.CANCEL.name)
            dialog.dismiss()
            // The fragment manager pops the back stack when the user confirms leaving the form.
            activity?.supportFragmentManager?.popBackStack()
        }
        btnNo.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setView(dialogView)
        // A window feature has to be requested before the dialog is shown, so this call must stay
        // ahead of show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    /**
     * Shown on a submit response; OK dismisses it and pops back to the previous screen.
     */
    private fun showSuccessDialog() {
        val dialog = AlertDialog.Builder(requireContext()).create()
        val inflater = LayoutInflater.from(requireContext())
        val dialogView = inflater.inflate(R.layout.dialog_success, null)
        val btnOk = dialogView.findViewById<AppCompatButton>(R.id.btn_bc_ok)!!
        btnOk.setOnClickListener {
            dialog.dismiss()
            // Navigate back
            activity?.supportFragmentManager?.popBackStack()
        }
        dialog.setView(dialogView)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, reporting it as a field error
     * or a long toast; the order decides which message the user sees when several fields are
     * wrong. Each later branch restates conditions that earlier branches already guarantee.
     */
    private fun validate(): Boolean {
        val rating = binding.ratingBar.rating
        val name = binding.etName.text.toString()
        val mobile = binding.etBcMobile.text.toString()
        val feedBack = binding.etFeedback.text.toString()
        val empoId = binding.etEmpoid.text.toString()
        val others = binding.etOthers.text.toString()

        // The rating must be at least 1, e.g. 0.5 fails and 1.0 passes.
        if (rating < 1) {
            Toast.makeText(requireContext(), getString(R.string.valid_rating), Toast.LENGTH_LONG)
                .show()
            return false
        } else if (name.isEmpty()) {
            binding.etName.error = getString(R.string.empty_name)
            return false
        } else if (name.isNotEmpty() && Util.isConsecutive(name)) {
            binding.etName.error = getString(R.string.empty_name)
            return false
        } else if (name.isNotEmpty() && !Util.isConsecutive(name) && name.length < 3) {
            binding.etName.error = getString(R.string.empty_name)
            return false
        } else if (name.isNotEmpty() && selectedOrg.equals(getString(R.string.select), true)) {
            Toast.makeText(requireContext(), getString(R.string.select_org), Toast.LENGTH_LONG)
                .show()
            return false
        } else if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select), true
            ) && mobile.isEmpty()
        ) {
            binding.etBcMobile.error = getString(R.string.empty_mobile_no)
            return false
        } else if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select), true
            ) && mobile.isNotEmpty() && selectedDest.equals(getString(R.string.select), true)
        ) {
            Toast.makeText(requireContext(), getString(R.string.select_dest), Toast.LENGTH_LONG)
                .show()
            return false
        } else if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select), true
            ) && mobile.isNotEmpty() && isOrgRelatedAirtel && empoId.isEmpty()
        ) {
            binding.etEmpoid.error = getString(R.string.empty_empo_id)
            return false
        } else if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select), true
            ) && mobile.isNotEmpty() && isOrgRelatedAirtel && empoId.isNotEmpty() && empoId.length < 3
        ) {
            binding.etEmpoid.error = getString(R.string.empty_empo_id)
            return false
        } else if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select), true
            ) && mobile.isNotEmpty() && !selectedDest.equals(
                getString(R.string.select), true
            ) && !isOrgRelatedAirtel && others.isEmpty()
        ) {
            binding.etOthers.error = getString(R.string.empty_specify)
            return false
        } else if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select), true
            ) && mobile.isNotEmpty() && !selectedDest.equals(
                getString(R.string.select), true
            ) && !isOrgRelatedAirtel && others.isNotEmpty() && others.length < 3
        ) {
            binding.etOthers.error = getString(R.string.empty_specify)
            return false
        } else if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select), true
            ) && mobile.isNotEmpty() && !selectedDest.equals(
                getString(R.string.select), true
            ) && feedBack.isEmpty()
        ) {
            binding.etFeedback.error = getString(R.string.empty_feedback)
            return false
        } else if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select), true
            ) && mobile.isNotEmpty() && !selectedDest.equals(
                getString(R.string.select), true
            ) && feedBack.isNotEmpty() && feedBack.length < 50
        ) {
            binding.etFeedback.error = getString(R.string.empty_feedback)
            return false
        }
        return true
    }

    /**
     * A back press shows the same confirmation as the cancel button instead of leaving at once.
     */
    override fun doBack() {
        showCancelDialog()
    }

    /**
     * Unregisters this fragment as the back listener and drops the binding, so binding must not be
     * read after this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as APBActivity).setScenerioBackPressedListener(null)
        _binding = null
    }

}
