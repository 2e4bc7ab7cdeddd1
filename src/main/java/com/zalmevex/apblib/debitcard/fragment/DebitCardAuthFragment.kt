/*
 * Polls a debit card transaction's status by order ID every three seconds while a loading dialog
 * shows, and moves to TransactionSuccessFragment once the status is settled as done. A Timer
 * thread submits EnqueryTask requests on a single-threaded executor, and EnqueryResponceDto
 * replies posted on the bus reach onDebitCardEnquerySuccess. The timer, count and orderID are
 * shared between that thread and the bus handler. Polling stops on success, on a final failure
 * status, after the poll limit, or when the fragment is destroyed.
 */
package com.zalmevex.apblib.debitcard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalmevex.apblib.R
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragmentTransactionSuccessPBinding
import com.zalmevex.apblib.debitcard.dto.EnqueryRequest
import com.zalmevex.apblib.debitcard.dto.EnqueryResponse.Data
import com.zalmevex.apblib.debitcard.dto.EnqueryResponse.EnqueryResponceDto
import com.zalmevex.apblib.debitcard.dto.EnqueryResponse.Meta
import com.zalmevex.apblib.debitcard.task.EnqueryTask
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.facebook.react.bridge.UiThreadUtil
import com.squareup.otto.Subscribe
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class DebitCardAuthFragment :Fragment() {

    private var _binding: FragmentTransactionSuccessPBinding? = null

    private var orderID: String? =null

    /**
     * Number of enquiries submitted so far; ticks spent offline do not raise it.
     */
    private var count = 0

    /**
     * One Timer serves the whole fragment, and once cancelled it cannot be scheduled again.
     */
    val timer = Timer()
    var isRepeated = AtomicBoolean(true)

    val initialWaitInMs = 500.0
    val exponentialDegree = 2.0
    val maxWaitTimeInMs = 60000.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable
            .screenRecordingDisable(requireActivity())
        BusProvider.getInstance().register(this)
        val bundle = this.arguments
        // Calling toString on the nullable result gives the text null when no orderId argument
        // exists, so orderID is not null after this line.
        orderID =  bundle?.getString("orderId").toString()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentTransactionSuccessPBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        DialogUtil.showLoadingDialog(activity)
    }

    private fun init() {
            // Runs on the Timer's own thread, so UI work goes through runOnUiThread. Count is
            // checked before transactionEnquiry raises it, so requests go out for count 0 through
            // 60. That makes 61 polls, about three minutes when online. While offline the count
            // never moves, so polling and its toasts go on.
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    val orderId = orderID
                    if (orderId != null) {
                        if (count <= 60) {
                            if (isConnectedToInternet) {
                                transactionEnquiry(orderId)
                            } else {
                                UiThreadUtil.runOnUiThread {
                                    // The fragment may be detached by the time this runs, leaving
                                    // no context.
                                    val ctx = context ?: return@runOnUiThread
                                    Toast.makeText(
                                        ctx,
                                        ctx.getString(R.string.internet_connection),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        } else {
                            timer.cancel()
                            UiThreadUtil.runOnUiThread {
                                // getString in showError needs an attached fragment.
                                if (isAdded) showError()
                            }
                        }
                    }
                    UiThreadUtil.runOnUiThread {
                    }
                }
            }
            // The first tick runs at once, then every 3000 ms at a fixed rate.
            timer.scheduleAtFixedRate(timerTask, 0, 3000)
    }

    /**
     * Also cancels the timer and dismisses the dialog, so it ends polling for good.
     */
    private fun showError() {
        val error = this.getString(R.string.something_went_wrong)
        showToast(error)
        timer.cancel()
        DialogUtil.dismissLoadingDialog()
    }


    private fun showToast(message: String) {
        val activity: FragmentActivity = activity ?: return
        Toast.makeText(
            activity,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }
    /**
     * Connectivity is checked again because it can change after the tick's own check. Count rises
     * only when a request is actually submitted.
     */
    private fun transactionEnquiry(orderId: String) {
        val enqueryRequest = EnqueryRequest()
        enqueryRequest.setOrderId(orderId)
        if (isConnectedToInternet) {
            count++
            ThreadUtils.getSingleThreadedExecutor()
                .submit(EnqueryTask(enqueryRequest))
        } else {
            Toast.makeText(requireContext(), getString(R.string.internet_connection), Toast.LENGTH_LONG).show()
        }
    }


    val isConnectedToInternet: Boolean
        get() = NetworkUtils.isConnected()

    /**
     * Status 0 or 1 moves on to the success screen, and 2 or 3 leaves the timer polling. Any other
     * status ends polling, with a toast only for code AH004. A missing meta goes to showError.
     */
    @Subscribe
    fun onDebitCardEnquerySuccess(response: EnqueryResponceDto) {
        val meta: Meta? = response.responseDTO?.getMeta()
        val data: Data? = response.responseDTO?.getData()
        if (meta != null) {
            if (meta.getStatus() == 0 || meta.getStatus() == 1) {
                val transactionSuccessFragment = TransactionSuccessFragment()
                val bundle = Bundle()
                // Stopped before navigating so no further enquiry races the screen change.
                timer.cancel()
                if (data != null) {

                    bundle.putString("status", meta.getStatus().toString())
                    bundle.putString("orderId", data.orderId)
                    bundle.putString("mobileNumber", data.mobileNumber)
                    bundle.putString("amount", data.amount)
                    bundle.putString("customerName", data.customerName)
                    bundle.putString("transactionTimeStamp", data.transactionTimeStamp)
                    bundle.putString("message", data.message)
                    bundle.putString("prId",data.prId?.toString())
                    // A null eligibility falls back to Constants.DebitCard.FALSE_VALUE, and no
                    // Suraksha text is put in the bundle.
                    if (data.surakshaEligible != null){
                        bundle.putBoolean("optSuraksha",data.surakshaEligible!!)
                        bundle.putString("surakshaMessageText",data.surakshaText)
                    }else{
                        bundle.putBoolean("optSuraksha", Constants.DebitCard.FALSE_VALUE)
                    }
                    // Only status 1 passes the meta description on as metaMessageText.
                    if(meta.getStatus() == 1){
                        bundle.putString("metaMessageText",meta.getDescription())
                    }
                }
                DialogUtil.dismissLoadingDialog()
                // If the fragment has no activity, no transaction is made, but the dialog is still
                // dismissed.
                activity?.supportFragmentManager?.beginTransaction()?.let {
                    it.replace(R.id.frag_container, transactionSuccessFragment.also {
                        it.arguments = bundle
                    }, "BC Agent Visit Register")
                    it.commit()
                }
            } else if (meta.getStatus() == 2 || meta.getStatus() == 3) {
                // Still pending: keep polling
                return
            } else {

                if (meta.getCode().equals("AH004")) {
                    Toast.makeText(
                        activity, response.responseDTO!!
                            .getMeta()!!.getDescription(), Toast.LENGTH_SHORT
                   ).show()
                }
            }
            // Reached by the success path as well as the failure path. A second cancel on a Timer
            // has no effect.
            timer.cancel()
            DialogUtil.dismissLoadingDialog()
        } else {
            showError()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in onCreate but ends here, so replies that arrive after the view is
        // gone are not delivered, while the timer runs until onDestroy.
        BusProvider.getInstance().unregister(this)
    }

    override fun onDestroy() {
        // Ends polling when the fragment itself goes away.
        timer.cancel()
        super.onDestroy()
    }
}
