/*
 * A fragment that offers two actions: it opens a card inventory screen, or it asks for a 4-digit
 * MPIN in a full-screen dialog and submits it on a single-threaded executor. The result arrives
 * through an Otto bus subscription, registered in onCreate and unregistered in onDestroy. On
 * status 0 it replaces the container with IssuenceDebitcard and passes the stored session id; any
 * other result shows a toast. init runs from onActivityCreated and saves the id from
 * Util.sessionId() under "id_key" in private preferences, where both the submit handler and the
 * response handler read it back.
 */
package com.zalmevex.apblib.debitcard.fragment

import com.zalmevex.apblib.util.NetworkUtils
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zalmevex.apblib.R
import com.zalmevex.apblib.debitcard.dto.DebitMpinResponse
import com.zalmevex.apblib.debitcard.dto.MPinRequest
import com.zalmevex.apblib.debitcard.task.MPinDebitCardTask
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.aeps.feature.microatm.others.dialog.MPinDialog
import com.garnerex.aeps.feature.microatm.others.dialog.ProgressDialog
import com.chaos.view.PinView
import com.squareup.otto.Subscribe

class DebitMainFragment : Fragment(), View.OnClickListener {

    /**
     * Holds the MPIN dialog from showMPinDialog, so the cancel button and a status 0 response can
     * both close it.
     */
    var dialog: Dialog? = null
    private lateinit var fesessionid: String
    /**
     * Set from the PIN view on each submit and read by PostMPinData to build the request.
     */
    private var mPin: String? = null
    lateinit var sharedPreference: SharedPreferences
    /**
     * Created on first access by showProgressDialog, so every later call reuses the same instance.
     */
    private val progressDialog: ProgressDialog by lazy { ProgressDialog() }
    lateinit var sharedIdValue: String

    /**
     * Shows the shared loading dialog, then runs the request on the executor off the main thread;
     * mPinDebitCardData dismisses the loading dialog when a DebitMpinResponse event is delivered.
     */
    private fun PostMPinData() {
        DialogUtil.showLoadingDialog(context)
        val mPinRequest = MPinRequest()
        mPinRequest.mpin = mPin
        ThreadUtils.getSingleThreadedExecutor().submit(MPinDebitCardTask(mPinRequest))

    }

    /**
     * Looks up views with requireView, so it must run after onCreateView has inflated the layout.
     */
    private fun init() {
        var llOrdeCards = requireView().findViewById<LinearLayout>(R.id.ordercard)
        var llIssuesCards = requireView().findViewById<LinearLayout>(R.id.issues_cards)
        llOrdeCards.setOnClickListener(this)
        llIssuesCards.setOnClickListener(this)
        // The !! throws if the fragment has no context at this point.
        sharedPreference = context?.getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)!!
        // The id goes into preferences rather than only into the field, so the response handler
        // can read it back under "id_key".
        fesessionid = Util.sessionId()
        if (sharedPreference != null) {
            val editor: SharedPreferences.Editor = sharedPreference.edit()
            editor.putString("id_key", fesessionid)
            editor.apply()
        }
    }

    /**
     * Called through the bus registered in onCreate. Example routes: status 0 opens
     * IssuenceDebitcard; code -1 shows the generic toast; status 1 shows the server description; a
     * null responseDTO or any other status shows the generic toast.
     */
    @Subscribe
    fun mPinDebitCardData(response: DebitMpinResponse) {
        DialogUtil.dismissLoadingDialog()
        // Falls back to an empty string when no session id has been saved.
        sharedIdValue = sharedPreference.getString("id_key", "").toString()

        if (response.responseDTO != null) {
            if (response.responseDTO?.meta != null) {
                if (response.responseDTO?.meta?.status != null) {
                    // Status 0 is the only success path; adding the transaction to the back stack
                    // lets Back return to this screen.
                    if (response.responseDTO?.meta?.status == 0) {
                        try {
                            val fragment = IssuenceDebitcard()
                            if (activity != null) {
                                val manager = activity?.supportFragmentManager
                                val fragmentTransaction = manager?.beginTransaction()
                                val arguments = Bundle()
                                // Passes the id read from preferences under the argument key
                                // "feSessionId".
                                arguments.putString("feSessionId", sharedIdValue)
                                fragment.arguments = arguments
                                fragmentTransaction?.addToBackStack("BC Agent Visit Register")
                                fragmentTransaction?.replace(R.id.frag_container, fragment, "BC Agent Visit Register")
                                fragmentTransaction?.commit()
                            }
                            // The MPIN dialog is closed only on success, so after a failure it
                            // stays open for another attempt.
                            dialog?.cancel()
                            return
                        } catch (e: Exception) {
                            e.message
                            return
                        }
                    }
                }
            }
        }

        if (activity != null) {
            // This is checked before status, so a code of -1 gives the generic message even when
            // status is 1.
            if (response.code == -1) {
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT)
                        .show()
            } else {
                // For example, status 1 with a description shows that text, while status 2 or a
                // null status shows the generic string.
                if (response.responseDTO?.meta?.status != null && response.responseDTO?.meta?.status == 1) {
                    if (activity != null) {
                        Toast.makeText(activity, response.responseDTO?.meta?.description, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    if (activity != null) {
                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens DebitCardInventoryFragment with an empty argument bundle, using the same
            // back-stack name and tag as the issue flow.
            R.id.ordercard -> {
                var fragment: Fragment?
                fragment = DebitCardInventoryFragment()
                val manager = activity?.supportFragmentManager
                val fragmentTransaction = manager?.beginTransaction()
                val arguments = Bundle()
                fragment.setArguments(arguments)
                fragmentTransaction?.addToBackStack("BC Agent Visit Register")
                fragmentTransaction?.replace(R.id.frag_container, fragment, "BC Agent Visit Register")
                fragmentTransaction?.commit()
            }
            R.id.issues_cards -> {
                // Issuing a card first requires the MPIN.
                showMPinDialog()
            }
        }
    }

    /**
     * Storing the result lets cancel and the response handler reach the current dialog; opening it
     * again replaces the reference.
     */
    private fun showMPinDialog() {
        dialog = showFullMPinDialog(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy ties the subscription to the fragment's
        // whole lifetime, not to its view.
        BusProvider.getInstance().register(this)
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_debit_main, container, false)
    }

    fun showFullMPinDialog(context: Activity): Dialog {
        // Full-screen theme without a title bar.
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar)
        val view = context.layoutInflater.inflate(R.layout.dialog_mpin_cards, null)
        val otpView = view.findViewById<PinView>(R.id.pin_view)
        val tvAvailable = view.findViewById<TextView>(R.id.tv_toolbar_available)
        val tvBalance = view.findViewById<TextView>(R.id.tv_toolbar_balance)
        otpView!!.setPasswordHidden(true)
        otpView.requestFocus()
        val showText = view.findViewById<TextView>(R.id.show_text)
        val hideText = view.findViewById<TextView>(R.id.hide_text)
        // Press-and-hold reveal: the digits show while the label is pressed and hide on release,
        // and returning true consumes the touch.
        showText.setOnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                otpView!!.setPasswordHidden(false)
                showText.text = "Hide"
            } else if (event.action == MotionEvent.ACTION_UP) {
                otpView!!.setPasswordHidden(true)
                showText.text = "Show"
            }
            true
        }
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel_m_pin)
        btnCancel.setOnClickListener { v: View? ->
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard before closing, so it does not stay open over the fragment.
            imm.hideSoftInputFromWindow(otpView.windowToken, 0)
            // Cancels the dialog stored on the fragment, not the local one
            this@DebitMainFragment.dialog?.cancel()
        }
        val btnSubmit = view.findViewById<Button>(R.id.btn_submit_m_pin)
        btnSubmit.setOnClickListener { v: View? ->
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mPin = otpView.text.toString()
            // Requires exactly 4 characters; for example "123" or an empty entry shows the
            // enter-MPIN toast instead.
            if (mPin!!.isNotEmpty() && mPin!!.length == 4) {
                sharedIdValue = sharedPreference.getString("id_key", "").toString()
                // The request is sent only when connected; otherwise a long toast asks the user to
                // fix the connection.
                if (NetworkUtils.isConnected()) {
                    PostMPinData()
                } else {
                    Toast.makeText(
                            requireContext(),
                            getString(R.string.please_fix_internet_connection),
                            Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Toast.makeText(context, context.getString(R.string.enter_retailers_mpin), Toast.LENGTH_LONG).show()
            }
        }
        // Fills the toolbar's available and balance views via MPinDialog.
        MPinDialog.setToolBarBalance(context, tvAvailable, tvBalance)
        // Being cancelable lets Back close the dialog.
        dialog.setCancelable(true)
        dialog.setContentView(view)
        dialog.show()
        return dialog
    }

    /**
     * If the dialog is already showing, only its text changes, and the call returns early if
     * tvText is null; otherwise a new dialog is built with the message and shown.
     */
    fun showProgressDialog(message: String = getString(R.string.apb_loading)) {
        if (progressDialog.dialog != null && progressDialog.dialog!!.isShowing) {
            val text = progressDialog.tvText ?: return
            text.text = message
            return
        }
        progressDialog.dialog = progressDialog.setProgressDialog(requireActivity(), message)
        progressDialog.dialog?.show()
        // Sizes the window to the full screen width and a fixed 300 pixels in height.
        progressDialog.dialog?.window?.setLayout(resources.displayMetrics.widthPixels, 300)
    }

}
