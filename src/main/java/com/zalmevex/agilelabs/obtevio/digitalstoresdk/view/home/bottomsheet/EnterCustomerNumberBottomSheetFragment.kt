/*
 * Shows a bottom-sheet dialog that collects a customer's mobile number, typed by hand, prefilled
 * or picked from contacts, and passes a checked number to a listener. Callers create it with
 * newInstance and call configure before the view is built, because initView reads the prefilled
 * number once and submission reports only through the stored listener. onCreateView inflates and
 * wires the view, then onViewCreated arranges for the sheet to expand when the dialog shows and
 * focuses the input. Prefills and picker results both go through showNumber, which fills the field
 * or shows an error toast when given null.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatButton
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.contactpicker.ContactPicker
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.DSUtils
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.detail.DsUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class EnterCustomerNumberBottomSheetFragment : AppCompatDialogFragment() {

    private var rootView: View? = null
    private var closeIcon: ImageView? = null
    private var phoneInput: TextInputEditText? = null
    private var submitButton: AppCompatButton? = null
    private var inputLayout: TextInputLayout? = null
    /**
     * Set only by configure; nothing here writes this or prefilledNumber to the instance state, so
     * a fragment recreated by the system starts with both null, prefilling nothing and reporting
     * to no listener.
     */
    private var listener: EnterCustomerNumberListener? = null
    private var prefilledNumber: String? = null

    companion object {
        fun newInstance() = EnterCustomerNumberBottomSheetFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that the theme read in onCreateDialog is already this
        // one.
        setStyle(STYLE_NORMAL, R.style.a)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        return bottomSheetDialog
    }

    fun configure(number: String?, enterCustomerNumberListener: EnterCustomerNumberListener) {
        this.listener = enterCustomerNumberListener
        this.prefilledNumber = number
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflateView(inflater, container)
        initView(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expansion waits for the show event because expandOnShow needs the view's parent, which
        // exists only once the dialog has attached the content.
        dialog?.setOnShowListener { dialog -> expandOnShow(view, dialog) }
        // With ADJUST_RESIZE the window shrinks for the keyboard, so the focused input is not
        // covered.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        phoneInput?.requestFocus()
    }

    fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootView =
            inflater.inflate(R.layout.bottom_sheet_enter_customer_number, container, false)
        rootView?.setBackgroundResource(R.drawable.b)
        // rootView was assigned from inflate just above, so the non-null assertion holds here.
        return rootView!!
    }

    private fun initView(view: View) {
        closeIcon   =   view.findViewById(R.id.X)
        phoneInput  =   view.findViewById(R.id.G)
        submitButton=   view.findViewById(R.id.d)
        inputLayout =   view.findViewById(R.id.z0)
        inputLayout?.apply {
            defaultHintTextColor = createHintColorList()
            setEndIconOnClickListener(::onContactPickClick)
        }
        closeIcon?.setOnClickListener(::onCloseClick)
        submitButton?.setOnClickListener(::onSubmitClick)

        // The prefill runs after the click listeners are wired and goes through showNumber, which
        // for a non-null value only sets the text.
        prefilledNumber?.let {
            showNumber(it)
        }

    }
    private fun onContactPickClick(view: View) {
        // When newInstance returns null nothing is picked and nothing is shown; the failure
        // callback passes null, which makes showNumber show the error toast.
        ContactPicker.newInstance(requireActivity(), {
            showNumber(DsUtils.normalizeMobileNumber(it.number))
        },{
            showNumber(null)
        })?.pickContact()

    }

    /**
     * null stands for a failed pick and shows a toast; any other value replaces the field's text.
     */
    private fun showNumber(normalizeMobileNumber: String?) {
        if (normalizeMobileNumber == null) {
            Toast.makeText(activity, getString(R.string.h), Toast.LENGTH_LONG).show()
        } else {
            phoneInput?.setText(normalizeMobileNumber)
        }
    }


    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * The text must be exactly 10 characters after trimming and pass DSUtils.isValidMobileNumber; the
     * trimmed value is what reaches the listener. Every other case falls through to the error
     * toast.
     */
    private fun onSubmitClick(view: View) {
            // For example, "123456789" has 9 characters after trimming, so it goes straight to the
            // toast without DSUtils being called.
            if (phoneInput?.text != null) {
                if (phoneInput?.text.toString().trim().length == 10) {
                    if(DSUtils.isValidMobileNumber(phoneInput?.text.toString())){
                        listener?.onNumberEntered(phoneInput?.text.toString().trim())
                        // The dialog closes only after the listener has run;
                        // dismissAllowingStateLoss does not throw when the state has already been
                        // saved.
                        dismissAllowingStateLoss()
                        return
                    }
                }
            }
            Toast.makeText(activity, getString(R.string.o), Toast.LENGTH_LONG).show()

    }

    /**
     * ColorStateList uses the first entry whose states match, so the hint is red while the field
     * has focus and grey otherwise.
     */
    private fun createHintColorList(): ColorStateList {
        val states = arrayOfNulls<IntArray>(2)
        states[0] = intArrayOf(android.R.attr.state_focused)
        states[1] = intArrayOf(-android.R.attr.state_focused)
        val colors = IntArray(2)
        colors[0] = Color.RED
        colors[1] = Color.rgb(168, 168, 168)
        return ColorStateList(states, colors)
    }

    private fun expandOnShow(view: View, dialog: DialogInterface) {
            // BottomSheetBehavior.from is applied to the view's parent, the container that holds
            // the sheet's behavior, not to the inflated view itself.
            val parent = view.parent as View
            val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
	}

    /**
     * Implemented by the caller of configure, whose onNumberEntered receives the trimmed
     * 10-character number.
     */
    interface EnterCustomerNumberListener {
        fun onNumberEntered(mobile: String)
    }



}
