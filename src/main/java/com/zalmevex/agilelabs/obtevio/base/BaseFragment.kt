package com.zalmevex.agilelabs.obtevio.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.prepaid.utils.FusedLocationWrapper
import com.google.android.gms.common.GoogleApiAvailability
import com.zalmevex.agilelabs.obtevio.home.BaseActivity
import com.zalmevex.agilelabs.obtevio.login.SplashActivity
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.prepaid.utils.DialogUtil
import com.zalmevex.agilelabs.obtevio.recharge.bean.LocationData
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils

/**
 * The shell's base screen. Its layout (getLayoutResId) sits inside a container that also holds
 * the loading, error, network-error (with retry and settings buttons) and empty views; setStatus
 * shows one of them or the content view (getStatusContentId). As a web-service listener it hands
 * responses to onDataReceived and errors to onErrorMessage; a gateway error status is handled
 * here (session expiry, app update, dialogs).
 */
abstract class BaseFragment : Fragment(), View.OnClickListener, OnwebServiceListener<Any?>,
    FusedLocationWrapper.FusedListener {

    enum class STATUS { STATUS_LOADING, STATUS_SUCCESS, STATUS_ERROR, STATUS_NETWORK_ERROR, STATUS_EMPTY }

    enum class HTTP_STATUS { SUCCESS, ERROR, SPECIAL_ERROR, SPECIAL_HTTP_CODES }

    private val responseHandler = BaseResponseHandler()

    /** The last dialog shown by showAlertDialog or showCustomDialog. */
    var dialog: Dialog? = null

    /** Set by RechargeLocationUtils: the capture timeout, the fix taken, the pending feature code and its permissions. */
    var countDownTimer: CountDownTimer? = null
    var locationData: LocationData? = null
    var locationCode: Int = 0
    var permissions: Array<String>? = null

    /** The signed-in retailer's profile, read once the screen is attached. */
    @JvmField
    protected var appVo: RetailerApplicationVo? = null

    /** Set by screens that show gateway error statuses in a dialog rather than inline. */
    @JvmField
    protected var fallbackToDialog: Boolean = false

    /** The screen's gateway client and dialog helper, created by the screens that use them. */
    @JvmField
    protected var networkController: GatewayNetworkController? = null

    @JvmField
    protected var dialogUtil: DialogUtil? = null

    protected abstract fun getLayoutResId(): Int

    /** The view of the layout that is shown for STATUS_SUCCESS and hidden otherwise. */
    protected abstract fun getStatusContentId(): Int

    /** Called when retry is pressed: the screen reloads; the returned id is not used. */
    protected abstract fun getActionButtonId(): Int

    protected abstract fun initViews(view: View, savedInstanceState: Bundle?)

    protected abstract fun onDataReceived(data: Any?)

    protected abstract fun onErrorMessage(message: String?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.base_fragment_view_container, container, false)
        val holder = root.findViewById<ViewGroup>(R.id.subFragmentViewContainer)!!
        holder.removeAllViews()
        holder.addView(inflater.inflate(getLayoutResId(), holder, false))
        // Retry and settings do the base's work, whatever the screen's own onClick tells apart
        root.findViewById<Button>(R.id.btnRetry)?.setOnClickListener { getActionButtonId() }
        root.findViewById<Button>(R.id.btnSettings)?.setOnClickListener { startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 0) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content shows first; the screen switches to another status view when it needs one.
        updateStatusView(STATUS.STATUS_SUCCESS, null)
        initViews(view, savedInstanceState)
    }

    /** The screen's own taps (the status view's retry and settings have their listeners above). */
    override fun onClick(v: View) {
    }

    // ---- web service results ----

    override fun onSuccess(response: Any?) = onResponse(response)

    override fun onFailure(errorMessage: String?) = onError(errorMessage)

    /** A gateway error response goes to the error handling; anything else to onDataReceived. */
    open fun onResponse(response: Any?) {
        if (view == null) {
            RetailerDialogUtils.dismissProgress()
            return
        }
        try {
            if (response is GatewayResponseVO) {
                val status = response.status
                if (status?.status != null && status.message != null) {
                    handleError(status.status, status.message)
                } else {
                    handleError("network error", "error")
                }
                return
            }
            onDataReceived(response)
        } catch (e: Exception) {
            setStatus(STATUS.STATUS_NETWORK_ERROR, 0)
            Toast.makeText(activity, getString(R.string.mInternalServerError), Toast.LENGTH_SHORT).show()
        }
    }

    /** Errors that arrive after the view is gone are dropped. */
    open fun onError(error: String?) {
        if (view != null) {
            onErrorMessage(error)
        }
    }

    open fun onWebServiceResponse(response: Any?) = onResponse(response)

    open fun onWebResponse(response: Any?) = onResponse(response)

    // ---- status views ----

    fun setStatus(state: STATUS, messageId: Int) {
        updateStatusView(state, if (messageId == 0) null else getString(messageId))
    }

    fun setStatusWithMessage(state: STATUS, message: String?) {
        updateStatusView(state, message)
    }

    /** Shows exactly one of loading, content, error text, network error or empty views. */
    fun updateStatusView(state: STATUS, message: String?) {
        val root = view ?: return
        val progress = root.findViewById<ProgressBar>(R.id.progressOne)
        val content = root.findViewById<View>(getStatusContentId())
        val networkError = root.findViewById<View>(R.id.containerErrorDisplay)
        val empty = root.findViewById<View>(R.id.tvNoContentAvailable)
        val errorText = root.findViewById<TextView>(R.id.tvErrorTextVal)
        val retry = root.findViewById<View>(R.id.btnRetry)
        val settings = root.findViewById<View>(R.id.btnSettings)
        progress?.visibility = if (state == STATUS.STATUS_LOADING) View.VISIBLE else View.GONE
        content?.visibility = if (state == STATUS.STATUS_SUCCESS) View.VISIBLE else View.GONE
        val offline = state == STATUS.STATUS_NETWORK_ERROR
        networkError?.visibility = if (offline) View.VISIBLE else View.GONE
        retry?.visibility = if (offline) View.VISIBLE else View.GONE
        settings?.visibility = if (offline) View.VISIBLE else View.GONE
        empty?.visibility = if (state == STATUS.STATUS_EMPTY) View.VISIBLE else View.GONE
        errorText?.visibility = if (state == STATUS.STATUS_ERROR) View.VISIBLE else View.GONE
        if (state == STATUS.STATUS_ERROR && message != null) {
            errorText?.text = message
        }
    }

    // ---- error handling ----

    fun handleResponseStatus(status: ResponseResource.StatusType, message: String?): HTTP_STATUS =
        responseHandler.handleStatus(activity, status, message)

    /** The message, or the generic one when it is null or empty. */
    fun orDefaultMessage(message: String?): String =
        if (message.isNullOrEmpty()) getString(R.string.something_went_wrong) else message

    /**
     * Reacts to a gateway status: token errors log out, update statuses show the update dialog,
     * "network error" the server error text, and any other status shows its message inline.
     */
    open fun handleErrorStatus(status: String?, errorMessage: String?) {
        val host = activity ?: return
        RetailerDialogUtils.dismissProgress()
        when {
            status.equals("ERR_TOKEN_INVALID", true) || status.equals("ERR_TOKEN_EXPIRED", true) ||
                    status.equals("APP_VERSION_FORCE_UPDATE", true) || status.equals("APP_VERSION_OPTIONAL_UPDATE", true) ||
                    status.equals("network error", true) || status.equals("volley error", true) ->
                RetailerUtils.getInstance().showErrorDialog(host, if (status.equals("volley error", true)) "network error" else status, errorMessage)
            fallbackToDialog -> showErrorMessage(errorMessage)
            else -> updateStatusView(STATUS.STATUS_ERROR, errorMessage)
        }
    }

    fun handleError(status: String?, errorMessage: String?) = handleErrorStatus(status, errorMessage)

    fun showProgressDialog(status: String?, errorMessage: String?) = handleErrorStatus(status, errorMessage)

    fun onErrorStatus(status: String?, errorMessage: String?) = handleErrorStatus(status, errorMessage)

    fun handleSessionExpired(message: String?) {
        val host = activity ?: return
        RetailerUtils.getInstance().showErrorDialog(host, "ERR_TOKEN_EXPIRED", message)
    }

    /** Ends the session: clears the stored login and restarts the app at the splash screen. */
    fun logoutAndRedirect() {
        val host = activity ?: return
        val editor = BaseApp.getInstance().getPreferences().edit()
        editor.putBoolean("isLoginEnabled", false)
        editor.putString("userIdentifier", "")
        editor.apply()
        val intent = Intent(host, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    fun hideLoader() {
        RetailerDialogUtils.dismissProgress()
    }

    fun showErrorMessage(message: String?) {
        CommonUtilities.showAlertDialog(activity, orDefaultMessage(message), null as View.OnClickListener?)
    }

    fun setToolbarTitle(title: String?) {
        (activity as? BaseActivity)?.setToolbarTitle(title)
    }

    // ---- dialogs ----

    fun showAlertDialog(
        context: Context?, message: String?, positiveWord: String?, negativeWord: String?, cancelable: Boolean,
        textColor: Int, bgColor: Int, listener: View.OnClickListener?
    ) = showCustomDialog(context, message, positiveWord, negativeWord, cancelable, textColor, bgColor, listener, false)

    /**
     * A message with one button (two when cancelable); both buttons close it and call the listener,
     * which tells them apart by id (btnFirst, btnSecond). The colour arguments may name a colour or a
     * background drawable: a drawable becomes the background and the colour then the text colour.
     */
    fun showCustomDialog(
        context: Context?, message: String?, positiveWord: String?, negativeWord: String?, cancelable: Boolean,
        textColor: Int, bgColor: Int, listener: View.OnClickListener?, showTermAndCondition: Boolean
    ) {
        if (view == null || context == null || (context as? Activity)?.isFinishing == true) return
        val newDialog = Dialog(context)
        try {
            newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (ignored: Exception) {
        }
        newDialog.setContentView(R.layout.mpin_reset_dialog_view)
        val container = newDialog.findViewById<View>(R.id.containerMessage)
        val messageView = newDialog.findViewById<TextView>(R.id.tvErrorMessage)
        val tncView = newDialog.findViewById<TextView>(R.id.tvTermNCondition)
        val first = newDialog.findViewById<Button>(R.id.btnFirst)
        val second = newDialog.findViewById<Button>(R.id.btnSecond)
        val firstIsDrawable = isDrawable(context, textColor)
        val textRes = if (firstIsDrawable) bgColor else textColor
        val backgroundRes = if (firstIsDrawable) textColor else bgColor
        if (textRes != 0 && !isDrawable(context, textRes)) {
            val color = ContextCompat.getColor(context, textRes)
            messageView?.setTextColor(color)
            tncView?.setTextColor(color)
        }
        if (backgroundRes != 0) {
            if (isDrawable(context, backgroundRes)) container?.setBackgroundResource(backgroundRes)
            else container?.setBackgroundColor(ContextCompat.getColor(context, backgroundRes))
        }
        messageView?.text = message
        first?.text = positiveWord
        if (cancelable) {
            second?.text = negativeWord
            second?.visibility = View.VISIBLE
        } else {
            second?.visibility = View.GONE
        }
        tncView?.visibility = if (showTermAndCondition) View.VISIBLE else View.GONE
        first?.setOnClickListener { newDialog.dismiss(); listener?.onClick(it) }
        second?.setOnClickListener { newDialog.dismiss(); listener?.onClick(it) }
        dialog = newDialog
        newDialog.show()
    }

    /** Location services are off while the capture flow needs them: offers the location settings. */
    open fun showLocationDisabled() {
        RetailerDialogUtils.dismissProgress()
        val host = activity ?: return
        if (host.isFinishing) return
        AlertDialog.Builder(host)
            .setTitle(R.string.location_alert)
            .setMessage(R.string.gps_is_disabled)
            .setPositiveButton(R.string.open_location_settings) { d, _ ->
                d.dismiss()
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(R.string.gps_disbled_cancel_button_text) { d, _ -> d.dismiss() }
            .show()
    }

    open fun handleLocationFlow() = showLocationDisabled()

    /** The location callbacks of RechargeLocationUtils' capture: services off as showLocationDisabled. */
    override fun onProvidersDisabled() = showLocationDisabled()

    /** No fix can be had: the capture ends now, as on its timeout. */
    override fun onLocationUnavailable() = endLocationCapture()

    override fun onError(e: Exception?) = endLocationCapture()

    override fun onPlayServicesUnavailable(isUserResolvable: Boolean, errorCode: Int, availability: GoogleApiAvailability?) {
        val host = activity
        if (isUserResolvable && availability != null && host != null) {
            availability.getErrorDialog(host, errorCode, 9000)?.show()
        }
        endLocationCapture()
    }

    private fun endLocationCapture() {
        countDownTimer?.cancel()
        countDownTimer?.onFinish()
    }

    open fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun isDrawable(context: Context, resId: Int): Boolean = try {
        resId != 0 && context.resources.getResourceTypeName(resId) == "drawable"
    } catch (e: Exception) {
        false
    }

    fun showInfoDialog(title: String?, message: String?, receiptId: String?, callback: () -> Unit) =
        showResultDialog(title, message, receiptId, callback)

    fun showWarningDialog(title: String?, message: String?, receiptId: String?, callback: () -> Unit) =
        showResultDialog(title, message, receiptId, callback)

    fun showErrorDialog(title: String?, message: String?, receiptId: String?, callback: () -> Unit) =
        showResultDialog(title, message, receiptId, callback)

    /** Title, message and the receipt id when there is one; OK closes it and runs the callback. */
    private fun showResultDialog(title: String?, message: String?, receiptId: String?, callback: () -> Unit) {
        val host = activity ?: return
        if (host.isFinishing) return
        val text = if (receiptId.isNullOrEmpty()) message else "$message\n\nReceipt ID: $receiptId"
        AlertDialog.Builder(host)
            .setTitle(title)
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { d, _ ->
                d.dismiss()
                callback()
            }
            .show()
    }
}
