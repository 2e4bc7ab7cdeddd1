/*
 * Shows a read-only Form 60 summary built from the AadhaarBlock in the arguments, then moves on to
 * FragmentOnBoardSummary. init reads the block and initViews applies fonts, fills each value label
 * and derives the PAN status text. It hides the date of birth and PAN acknowledgement rows when
 * their data is empty. The proceed button passes the same block onward and pushes the next screen
 * on top of this one without clearing the back stack, so back returns here. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.zalmevex.apblib.onboarding.fragment

import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.FragOnboardSummaryForm60Binding
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.util.Util.getMaskedString
import com.zalmevex.apblib.util.Util.getTondoBoldTypeFace
import com.zalmevex.apblib.util.Util.getTondoRegularTypeFace
import com.garnerex.core.apbutil.ScreenRecordingDisable
import java.util.Calendar
import java.util.Locale

class FragmentOnBoardSummaryForm60 : Fragment() {

    private var _binding: FragOnboardSummaryForm60Binding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView
     * clears it.
     */
    private val binding get() = _binding!!

    private var aadhaarBlock: AadhaarBlock? = null

    /**
     * Formats the current moment in the device time zone as day-month-year with two-digit day and
     * month, e.g. day 5 of month 3 gives "05-03-" followed by the four-digit year; only the
     * declaration text uses it.
     */
    private fun getDate(): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = System.currentTimeMillis()
        return DateFormat.format("dd-MM-yyyy", calendar).toString()
    }

    private fun init() {
        // With no argument the block stays null and every aadhaarBlock?. read below yields null.
        aadhaarBlock = arguments?.getParcelable("aadhaarBlock")
        initViews()
    }

    private fun initViews() {
        val tondoBoldTypeFace = getTondoBoldTypeFace(context)
        val tondoRegularTypeFace = getTondoRegularTypeFace(context)

        binding.tvFragOnboardFormSummaryTitle.apply {
            typeface = tondoBoldTypeFace
            // The title is a fixed English string, not a string resource.
            text = "Form 60 detail"
        }

        binding.btnOnboardEsignNext.typeface = tondoBoldTypeFace
        binding.form60TvName.typeface = tondoBoldTypeFace
        binding.form60TvFname.typeface = tondoBoldTypeFace
        binding.form60TvAge.typeface = tondoBoldTypeFace
        binding.form60TvAddress.typeface = tondoBoldTypeFace
        binding.form60TvMobileNo.typeface = tondoBoldTypeFace
        binding.form60TvAmount.typeface = tondoBoldTypeFace
        binding.form60TvAadhaarNo.typeface = tondoBoldTypeFace
        binding.form60TvPanStatus.typeface = tondoBoldTypeFace
        binding.form60TvPanAck.typeface = tondoBoldTypeFace
        binding.form60TvPanAckDate.typeface = tondoBoldTypeFace
        binding.tv1AgriculturalIncome.typeface = tondoBoldTypeFace
        binding.tv1OtherIncome.typeface = tondoBoldTypeFace

        binding.form60NameValue.apply {
            typeface = tondoRegularTypeFace
            text = aadhaarBlock?.custName
        }
        binding.form60TvFnameValue.apply {
            typeface = tondoRegularTypeFace
            text = aadhaarBlock?.fatherName
        }
        binding.form60TvAddressValue.apply {
            typeface = tondoRegularTypeFace
            text = Util.getPermanentAddress(aadhaarBlock)
        }
        binding.form60TvMobileNoValue.apply {
            typeface = tondoRegularTypeFace
            text = aadhaarBlock?.custMsisdn
        }
        binding.agriculturalIncome.apply {
            typeface = tondoRegularTypeFace
            // The amount_with_rupee format resource receives the raw income value as its argument;
            // other income and amount below are formatted the same way.
            text = getString(R.string.amount_with_rupee, aadhaarBlock?.agriculturalIncome)
        }
        binding.otherIncome.apply {
            typeface = tondoRegularTypeFace
            text = getString(R.string.amount_with_rupee, aadhaarBlock?.nonAgriculturalIncome)
        }
        binding.form60TvAmountValue.apply {
            typeface = tondoRegularTypeFace
            text = getString(R.string.amount_with_rupee, aadhaarBlock?.amount)
        }
        binding.form60TvAadhaarNoValue.apply {
            typeface = tondoRegularTypeFace
            text = getMaskedString(aadhaarBlock?.aadhaarId, 4)
        }
        binding.form60Declaration.apply {
            typeface = tondoRegularTypeFace
            // The declaration is filled with the customer name and getDate's result, so it shows
            // the day the screen was built.
            text = getString(
                R.string.before_signing_the,
                aadhaarBlock?.custName,
                getDate()
            )
        }
        binding.form60TvDobValue.apply {
            typeface = tondoRegularTypeFace
            text = aadhaarBlock?.dob
            // TextUtils.isEmpty is true for null as well as an empty string, so a missing date of
            // birth hides the row.
            visibility =
                if (TextUtils.isEmpty(aadhaarBlock?.dob)) View.GONE else View.VISIBLE
        }
        binding.form60TvPanStatusValue.apply {
            typeface = tondoRegularTypeFace
            // Status is No only when both the PAN acknowledgement number and date are empty; if
            // either is present it is Yes, e.g. an empty number with a non-empty date still gives
            // Yes.
            text =
            if (TextUtils.isEmpty(aadhaarBlock?.panAckNo))
                if (TextUtils.isEmpty(aadhaarBlock?.panAckDate))
                    getString(R.string.btn_no)
                else getString(R.string.btn_yes)
            else getString(R.string.btn_yes)
        }
        binding.form60TvPanAckValue.apply {
            typeface = tondoRegularTypeFace
            text = aadhaarBlock?.panAckNo
            // Uses the same emptiness test as the status, so a Yes status can appear with only one
            // of the two acknowledgement rows visible.
            visibility = if (TextUtils.isEmpty(aadhaarBlock?.panAckNo)) View.GONE else View.VISIBLE
        }
        binding.form60TvPanAckDateValue.apply {
            typeface = tondoRegularTypeFace
            text = aadhaarBlock?.panAckDate
            // Null or empty acknowledgement date hides this row independently of the number row
            // above.
            visibility =
                if (TextUtils.isEmpty(aadhaarBlock?.panAckDate)) View.GONE else View.VISIBLE
        }
        binding.form60Note.typeface = tondoRegularTypeFace
        binding.form60NoteContent.typeface = tondoRegularTypeFace

        binding.btnOnboardEsignNext.setOnClickListener { onProceedClicked() }
    }

    /**
     * No back-stack entries are popped first, unlike the POI screen, so back from the summary
     * returns to this fragment; the block travels under the same "aadhaarBlock" key.
     */
    private fun onProceedClicked() {
        val fragment = FragmentOnBoardSummary()
        val bundle = Bundle()
        bundle.putParcelable("aadhaarBlock", aadhaarBlock)
        fragment.arguments = bundle

        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // The same string is both back-stack name and fragment tag, matching the POI screen.
        transaction.addToBackStack("backRestrictFragmentsTag")
        transaction.replace(R.id.frag_container, fragment, "backRestrictFragmentsTag")
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied to the host activity as soon as the fragment is created.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragOnboardSummaryForm60Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not retained; binding reads after this throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are filled here, once the binding exists.
        init()
    }
}
