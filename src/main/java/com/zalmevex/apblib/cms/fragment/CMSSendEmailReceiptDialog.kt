/*
 * Collects up to two recipient addresses for a money-transfer receipt and sends them in one
 * request. Addresses added with the icon build up in emailList, which EmailListAdapter shows. The
 * proceed button appends the address still in the input, passes the list to the
 * EmailReceiptInterface, and posts a SendEmailReceiptTask whose payload also carries the
 * label/value pairs of the parcelled CmsSendMoneyResponseDto. The result arrives on the Otto bus
 * in onSendEmailReceiptResponse, which closes the dialog and notifies EmailSentCallbackListener on
 * success, or removes the appended address on failure. onViewCreated must run init before any
 * click handler touches the lateinit views.
 */
package com.zalmevex.apblib.cms.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.cms.adapter.EmailListAdapter
import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto
import com.zalmevex.apblib.cms.interfaces.EmailReceiptInterface
import com.zalmevex.apblib.cms.response.SendEmailReceiptResponse
import com.zalmevex.apblib.cms.task.SendEmailReceiptTask
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.squareup.otto.Subscribe
import java.util.regex.Pattern

class CMSSendEmailReceiptDialog : DialogFragment(), View.OnClickListener,
    EmailListAdapter.ViewHolderClickListener {

    private var sendMoneyResponseDto: CmsSendMoneyResponseDto? = null
    private lateinit var rvEmailList: RecyclerView
    private lateinit var imgAddEmail: ImageView
    private lateinit var etEmail: EditText
    private lateinit var emailLayout: TextInputLayout
    private var mEmailReceiptInterface: EmailReceiptInterface? = null
    /**
     * Cap on recipients: the add icon lets the list hold at most MAX_EMAIL_COUNT - 1 addresses,
     * and the address left in the input becomes the last one on proceed.
     */
    private val MAX_EMAIL_COUNT = 2
    private var emailSentCallbackListener: EmailSentCallbackListener? = null
    /**
     * Anchored at both ends, so find() in isValidEmail only succeeds when the whole input matches.
     * That means a local part of word characters and the listed symbols with single dots between
     * runs, an @, one or more domain labels each ending in a dot, and a final label of two to six
     * letters.
     */
    private val EMAIL_PATTERN: String =
        "^[\\w!#$%&’*+/=?`{|}~^-]+(?:\\.[\\w!#$%&’*+/=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}\$"
    private val emailList: ArrayList<String> = arrayListOf()
    /**
     * Stored in the add icon's tag to mark delete mode; an empty tag means add mode.
     */
    private val imgDeleteTag: String = "Delete"
    private lateinit var emailListAdapter: EmailListAdapter

    /**
     * Binds views from the inflated layout and wires both dialog buttons; the text watcher clears
     * any validation error as soon as the user types. Nothing is bound if the view is null.
     */
    private fun init() {
        val view = view
        if (view != null) {
            rvEmailList = view.findViewById(R.id.rvEmailList)
            imgAddEmail = view.findViewById(R.id.imgAddEmail)
            etEmail = view.findViewById(R.id.etEmail)
            emailLayout = view.findViewById(R.id.emailLayout)
            view.findViewById<View>(R.id.btn_dialog_proceed).setOnClickListener(this)
            view.findViewById<View>(R.id.btn_dialog_cancel).setOnClickListener(this)
            etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    emailLayout.error = null
                    emailLayout.isErrorEnabled = false
                }

                override fun afterTextChanged(p0: Editable?) {

                }
            })
        }
    }

    /**
     * Checks the input in order: empty, then pattern mismatch, then an exact, case-sensitive
     * duplicate of a listed address. Each failure leaves its own message on emailLayout; only a
     * pass clears the error.
     */
    private fun isValidEmail(): Boolean {
        val email = etEmail.text.toString()
        return if (email.isNotEmpty()) {
            emailLayout.isErrorEnabled = true
            val pattern = Pattern.compile(EMAIL_PATTERN)
            val matcher = pattern.matcher(email)
            if (!matcher.find()) {
                emailLayout.error = getString(R.string.email_validation)
                false
            } else if (emailList.contains(email)) {
                emailLayout.error = getString(R.string.email_already_added)
                false
            } else {
                emailLayout.isErrorEnabled = false
                emailLayout.error = null
                true
            }
        } else {
            emailLayout.error = getString(R.string.enter_email_validation)
            false
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgAddEmail -> {
                // With the delete tag set, the icon moves the last added address back into the input
                if (imgAddEmail.tag == imgDeleteTag) {
                    if (emailList.isNotEmpty()) {
                        // Only reached when emailList holds one address, so its first and last
                        // entries are the same.
                        etEmail.setText(emailList.first())
                        emailList.removeAt(emailList.lastIndex)
                        emailListAdapter.setData(emailList)
                        imgAddEmail.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_add
                            )
                        )
                        imgAddEmail.tag = ""
                    }
                } else {
                    if (isValidEmail()) {
                        emailList.add(etEmail.text.toString())
                        emailListAdapter.setData(emailList)
                        etEmail.setText("")
                        // With MAX_EMAIL_COUNT of 2 this fires after the first add (size 1 == 2 -
                        // 1). It switches the icon to delete, so no second address can be listed.
                        if (emailList.size == MAX_EMAIL_COUNT - 1) {
                            imgAddEmail.tag = imgDeleteTag
                            imgAddEmail.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_cross
                                )
                            )
                        }
                    }
                }
            }
            R.id.btn_dialog_proceed -> {
                if (isValidEmail()) {
                    // Proceed needs a valid, non-duplicate address in the input. That text is
                    // appended as the last entry before the list is sent, so an empty field
                    // blocks proceed even when addresses are already listed. The dialog stays
                    // open until onSendEmailReceiptResponse.
                    emailList.add(etEmail.text.toString())
                    // The interface receives the same list instance, including the appended
                    // address, which onSendEmailReceiptResponse removes again on failure.
                    mEmailReceiptInterface?.setEmailList(emailList)
                    val requestObject = JsonObject()
                    val emailRecipient = JsonArray()
                    emailList.forEach { emailRecipient.add(it) }
                    requestObject.add("emailRecipient", emailRecipient)
                    // Each data entry becomes a top-level string property named by its label. With
                    // no parcelled dto, the request carries only the recipient array.
                    sendMoneyResponseDto?.data?.forEach { bean ->
                        requestObject.addProperty(bean.label, bean.value)
                    }
                    // The loading dialog is closed only in onSendEmailReceiptResponse, so the
                    // task's response event must reach this subscriber.
                    DialogUtil.showLoadingDialog(activity)
                    SendEmailReceiptTask(requestObject).request()
                }
            }
            R.id.btn_dialog_cancel -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: FragmentActivity = requireActivity()
        // Applied to the host activity, so the restriction covers the whole screen, not only this
        // dialog.
        ScreenRecordingDisable.screenRecordingDisable(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered here and unregistered in onDestroyView, so responses are delivered only while
        // the view exists for the snackbar and list.
        BusProvider.getInstance().register(this)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches do not dismiss the dialog. Only cancel or a successful
        // send closes it.
        isCancelable = false
        return inflater.inflate(R.layout.fragment_cms_send_email_receipt, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }

    @Subscribe
    fun onSendEmailReceiptResponse(response: SendEmailReceiptResponse) {
        DialogUtil.dismissLoadingDialog()
        if (response.isSuccessful()) {
            Util.showToastL(response.successMessage)
            emailSentCallbackListener?.emailSent()
            dismiss()
        } else {
            // Removes the address that proceed appended from the input, so a retry does not send
            // it twice. The input text is unchanged, so it matches that entry.
            emailList.remove(etEmail.text.toString())
            Util.showSnackBar(
                view,
                response.errorMessage ?: getString(R.string.server_error)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen width, with the height fitted to its
        // content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        imgAddEmail.setOnClickListener(this)
        arguments?.let {
            // Without this argument the dto stays null, and proceed then sends only the
            // recipients.
            sendMoneyResponseDto = it.getParcelable("EXTRA_CMS_RESULT_FORM")
        }
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvEmailList.layoutManager = linearLayoutManager

        // The adapter and the dialog share emailList; setData is still called after each change to
        // refresh the rows.
        emailListAdapter = EmailListAdapter(emailList, this)
        rvEmailList.adapter = emailListAdapter
    }

    /**
     * Called from a row's remove action in the adapter. It returns the icon to add mode so another
     * address can be listed. Addresses not in the list are ignored.
     */
    override fun removeEmail(emailId: String) {
        if (emailList.contains(emailId)) {
            emailList.remove(emailId)
            emailListAdapter.setData(emailList)
            etEmail.visibility = View.VISIBLE
            imgAddEmail.visibility = View.VISIBLE
            imgAddEmail.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_add
                )
            )
            imgAddEmail.tag = ""
        }
    }

    /**
     * Must be set before proceed for the list to reach the interface; otherwise that step is
     * skipped.
     */
    fun setEmailInterface(emailReceiptInterface: EmailReceiptInterface) {
        this.mEmailReceiptInterface = emailReceiptInterface
    }

    /**
     * Called only after a successful send, just before the dialog dismisses itself.
     */
    fun setEmailSentCallbackListener(listener: EmailSentCallbackListener) {
        this.emailSentCallbackListener = listener
    }

    interface EmailSentCallbackListener {
        fun emailSent()
    }
}
