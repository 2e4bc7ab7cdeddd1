/*
 * Shows one protection plan alongside a new debit card and collects a nominee. onCreateView reads
 * the card cost and plan list from the arguments, picks a plan, fills in the price, total and
 * terms, and wires the date pickers that show or hide the guardian section. onProceed validates
 * the form and submits NomineeStoreTask to a single-thread executor. onNomineeStored is subscribed
 * on the bus from onCreate until onDestroyView; it closes the loading dialog and then either opens
 * DebitCardOtpFragment or shows the error in a toast.
 */
package com.zalmevex.apblib.debitcard.fragment

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.databinding.FragmentSurakshaIssuanceBinding
import com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse.NomineeStoreRequest
import com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse.NomineeStoreResponse
import com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse.SurakshaPlansDTO
import com.zalmevex.apblib.debitcard.task.NomineeStoreTask
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.squareup.otto.Subscribe
import java.util.Calendar
import java.util.Locale

/**
 * The Suraksha protection plan offered with a new debit card: the plan, its price and the card
 * charges, the nominee (and a guardian for a minor nominee) and the two consents. Proceed stores
 * the nominee and then goes on to the card's OTP screen with the same arguments.
 */
class SurakshaIssuance : FragmentAPBBase() {

    private var _binding: FragmentSurakshaIssuanceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if the view is read outside
     * that window.
     */
    private val binding get() = _binding!!
    private var plan: SurakshaPlansDTO.AccountType? = null
    /**
     * Empty when the argument is missing, which the total then treats as 0.
     */
    private var cardCost: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusProvider.getInstance().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSurakshaIssuanceBinding.inflate(inflater, container, false)
        cardCost = arguments?.getString("cardCost") ?: ""
        // If the plan list is missing or empty, plan stays null, the price shows 0 and no terms
        // appear. A plan without a priority ranks last, and among equal priorities the first in
        // the list wins.
        val plans = arguments?.getParcelable<SurakshaPlansDTO>("surakshaplansDto")
        // The plan with the lowest priority number is the one offered.
        plan = plans?.data?.accountType?.minByOrNull { it.priority ?: Int.MAX_VALUE }
        binding.textView16.text = plans?.data?.heading1
        binding.textView17.text = plans?.data?.heading2
        plans?.data?.buttonText?.let { binding.buttonProceed.text = it }
        setPlan()
        setNominee()
        binding.buttonProceed.setOnClickListener { onProceed() }
        return binding.root
    }

    private fun setPlan() {
        val price = plan?.price ?: "0"
        binding.tvSurakshaPrice.text = getString(R.string.rupee_rs) + " " + price
        // Text that is not a number counts as 0.0. For example, cardCost "150" and price "99" give
        // 249.0, shown after the rupee string; an empty cardCost gives 99.0.
        val total = (cardCost.toDoubleOrNull() ?: 0.0) + (price.toDoubleOrNull() ?: 0.0)
        binding.tvCharges.text = getString(R.string.rupee_rs) + " " + total
        plan?.information?.forEach { line ->
            binding.llInfolayout.addView(TextView(context).apply { text = line })
        }
        binding.tvChargeBreakup.setOnClickListener {
            val dialog = SurakshaPriceBreakupDialog()
            dialog.setSurakshaValues(price, cardCost, total.toString())
            dialog.show(childFragmentManager, "SurakshaPriceBreakup")
        }
        setClickableText(binding.tvRBInsConsent, plan?.tnc, plan?.tncLink)
        setClickableText(binding.tvRBSiConsent, plan?.tncSI, plan?.tncSILink)
    }

    /** Shows the terms; a tap on them opens their page when the plan gives one. */
    private fun setClickableText(view: TextView, text: String?, link: String?) {
        if (text.isNullOrEmpty()) return
        val spannable = SpannableString(text)
        if (!link.isNullOrEmpty()) {
            // The span covers the whole text, so a tap anywhere on it opens the link through
            // ACTION_VIEW.
            spannable.setSpan(SurakshaIssuanceSetClickableTextClickableSpanClosure {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView ignores taps on the span; it is set only
            // when there is a link.
            view.movementMethod = LinkMovementMethod.getInstance()
        }
        view.text = spannable
    }

    private fun setNominee() {
        binding.etNomineeRelationship.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.spinner_nominee_relation))
        binding.etGuardianRelation.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.spinner_guardian_relation))
        // Hidden until a picked nominee date makes the nominee a minor; picking an adult date
        // later hides it again.
        binding.gurdianCons.visibility = View.GONE
        binding.etNomineeDateOfBirth.setOnClickListener {
            pickDate(binding.etNomineeDateOfBirth) {
                // A minor nominee needs a guardian.
                binding.gurdianCons.visibility = if (isMinorNominee()) View.VISIBLE else View.GONE
            }
        }
        binding.etGuardianDateOfBirth.setOnClickListener { pickDate(binding.etGuardianDateOfBirth) {} }
    }

    private fun pickDate(target: TextView, onPicked: () -> Unit) {
        val today = Calendar.getInstance()
        val picker = DatePickerDialog(requireContext(), { _, year, month, day ->
            target.text = String.format(Locale.ENGLISH, "%02d-%02d-%04d", day, month + 1, year)
            onPicked()
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        picker.datePicker.maxDate = today.timeInMillis
        picker.show()
    }

    private fun isMinorNominee(): Boolean {
        val age = Util.getAge(binding.etNomineeDateOfBirth.text.toString())
        // Age 17 counts as a minor and 18 does not; any value outside 0..17 is treated as an
        // adult.
        return age in 0..17
    }

    private fun onProceed() {
        val nomineeName = binding.editTextText2.text.toString().trim()
        val nomineeDob = binding.etNomineeDateOfBirth.text.toString()
        // The checks run in this order and only the first failure is shown. The SI consent is not
        // required; it is only sent as a flag. The guardian checks apply only to a minor nominee.
        val error = when {
            !binding.rBInsConsent.isChecked -> getString(R.string.message_accept_terms_condition)
            nomineeName.isEmpty() -> getString(R.string.message_error_empty_nominee_name)
            nomineeDob.isEmpty() -> getString(R.string.message_error_empty_nominee_dob)
            isMinorNominee() && binding.etGuardianName.text.toString().trim().isEmpty() -> getString(R.string.message_error_empty_guardian_name)
            isMinorNominee() && binding.etGuardianDateOfBirth.text.toString().isEmpty() -> getString(R.string.message_error_empty_guardian_dob)
            else -> null
        }
        if (error != null) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
            return
        }
        // Computed once after validation; for an adult nominee the guardian values are sent empty
        // even if the guardian fields were filled earlier.
        val minor = isMinorNominee()
        // The arguments are positional, so their order must match NomineeStoreRequest's
        // constructor. The request id comes from the stored "suraksharequestid" value, and the
        // mobile number and session id come from the arguments; each is empty when absent.
        val request = NomineeStoreRequest(
            nomineeName, nomineeDob, binding.etNomineeRelationship.selectedItem?.toString() ?: "",
            binding.rBSiConsent.isChecked, true,
            APBSharedPrefrenceUtil.getString("suraksharequestid", ""),
            arguments?.getString("Mobile_No") ?: "", arguments?.getString("feSessionId") ?: "",
            "RAPP", DeviceUtils.getAPBVersionName(),
            if (minor) binding.etGuardianName.text.toString().trim() else "",
            if (minor) binding.etGuardianRelation.selectedItem?.toString() ?: "" else "",
            if (minor) binding.etGuardianDateOfBirth.text.toString() else ""
        )
        DialogUtil.showLoadingDialog(context)
        ThreadUtils.getSingleThreadedExecutor().submit(NomineeStoreTask(request))
    }

    @Subscribe
    fun onNomineeStored(response: NomineeStoreResponse) {
        DialogUtil.dismissLoadingDialog()
        val dto = response.getResponseDTO()
        // Success needs both status 0 and isDetailsSaved true; anything else, including a null
        // DTO, leads to the toast.
        if (dto?.meta?.status == 0 && dto.data?.isDetailsSaved == true) {
            val fragment = DebitCardOtpFragment()
            // The OTP screen receives this fragment's arguments, so the mobile number, session id
            // and card values carry over; the replace has no addToBackStack.
            fragment.arguments = arguments
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.frag_container, fragment, "BC Agent Visit Register")?.commit()
        } else {
            // Falls back to the response's messageText when the DTO or its description is null.
            Toast.makeText(context, dto?.meta?.description ?: response.messageText, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the subscription made in onCreate, so replies posted after this point are not
        // handled here.
        BusProvider.getInstance().unregister(this)
        _binding = null
    }

    override fun getEventScreenName(): FirebaseScreenName? = FirebaseScreenName.WELCOME_KIT

    override fun getEventJourneyName(): FirebaseJourneyName? = FirebaseJourneyName.DEBIT_CARD
}
