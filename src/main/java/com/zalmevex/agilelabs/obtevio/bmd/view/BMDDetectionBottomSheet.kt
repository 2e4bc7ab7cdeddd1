/*
 * Bottom sheet that watches FingerCapture device detection and shows the vendor, model and serial
 * of a connected device for the user to confirm. init shows the scanning layout and observes the
 * LiveData from detectDevice. A connected GlobalSetting.Vendor.VALDATOR device switches to the
 * result layout, and other connected vendors get an unsupported message and a delayed close. A
 * confirm with a usable serial builds a BMDInfoResponse and hands it to the listener given to
 * setInteractionListener. Confirm and close taps always dismiss the sheet, so the listener must be
 * set before the user confirms or the result is lost.
 */
package com.zalmevex.agilelabs.obtevio.bmd.view

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.repo.model.DeviceModel
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDInfoResponse
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BMDDetectionBottomSheet : BottomSheetDialogFragment() {
    private var progressBar: ProgressBar? = null
    private var closeImage: ImageView? = null
    private var vendorText: RetailerTypefaceView? = null
    private var modelText: RetailerTypefaceView? = null
    private var serialText: RetailerTypefaceView? = null
    private var deviceNameText: RetailerTypefaceView? = null
    private var confirmButton: AppCompatButton? = null
    private var statusText: RetailerTypefaceView? = null
    private var resultLayout: ConstraintLayout? = null
    private var scanLayout: ConstraintLayout? = null
    /**
     * Optional; when it is null, a confirm only dismisses the sheet.
     */
    private var interactionListener: BMDRegistrationInteractionListener? = null
    /**
     * Written only by showDeviceDetails. It holds the trimmed serial or the "not found" marker
     * that onConfirmClick checks.
     */
    private var serialNumber: String? = null
    private var deviceModel: DeviceModel? = null

    interface BMDRegistrationInteractionListener {
        fun onInfoResponse(response: BMDInfoResponse)
    }

    fun setInteractionListener(listener: BMDRegistrationInteractionListener) {
        this.interactionListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style applies when the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BMDDetectionBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window feature is requested before any content is set on the dialog, which Android
        // requires.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_detect_devices, container, false)
        // Tapping outside does not cancel; the sheet closes through the close image, confirm, or
        // the delayed dismiss.
        dialog?.setCanceledOnTouchOutside(false)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Full width with height wrapping the content; set in onStart, when the dialog window
        // exists.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    private fun init(view: View) {
        bindViews(view)
        showScanning()
        // Events that are null, name no vendor or are not connected keep the scanning layout, and
        // the observer waits for later events.
        FingerCapture.getInstance().detectDevice(requireContext(), false)
            .observe(this, Observer { deviceModel ->
                if (deviceModel != null) {
                    if (deviceModel.device != GlobalSetting.Vendor.NONE && deviceModel.isConnected) {
                        progressBar?.visibility = View.GONE
                        // Only a ValdaTor device shows details that can be confirmed. Any other
                        // vendor is reported as unsupported and the sheet closes itself.
                        if (deviceModel.device ==
                            GlobalSetting.Vendor.VALDATOR
                        ) {
                            showDeviceDetails(deviceModel)
                        } else {
                            showDetectedDevice(deviceModel)
                        }
                    }
                }
            })
    }

    private fun showDetectedDevice(deviceModel: DeviceModel) {
        val device: GlobalSetting.Vendor? = deviceModel.device
        if (device != null) {
            if (deviceNameText != null) {
                // The message is formatted with the enum name of the detected vendor.
                deviceNameText?.text = String.format(context?.getString(R.string.bmd_unsupported_device)!!, device.name)
            }
        } else deviceNameText?.text = context?.getString(R.string.bmd_unsupported_device)
        statusText?.text = context?.getString(R.string.bmd_show_detected_unsupported_message)
        // Leaves the unsupported message on screen for 2000 ms, then tries to close the sheet on
        // the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ dismissDelayed() }, 2000)

    }

    private fun dismissDelayed() {
        // The sheet may already be closed when the delay ends, so it is dismissed only while still
        // attached and visible.
        if (isAdded && isVisible)
            dismissAllowingStateLoss()
    }

    private fun showDeviceDetails(deviceModel: DeviceModel) {
        this.deviceModel = deviceModel
        scanLayout?.visibility = View.GONE
        resultLayout?.visibility = View.VISIBLE
        // The caller passes only VALDATOR devices, so device is non-null here.
        vendorText?.text = deviceModel.device!!.name
        modelText?.text = deviceModel.deviceModelNumber?.trim() ?: "not found"
        // A missing serial becomes the "not found" marker, which blocks confirmation later.
        this.serialNumber = deviceModel.deviceSerialNumber?.trim() ?: "not found"
        serialText?.text = serialNumber
    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.loaderProgress)
        closeImage = view.findViewById(R.id.closeImage)
        confirmButton = view.findViewById(R.id.confirmButton)
        deviceNameText = view.findViewById(R.id.deviceNameText)
        statusText = view.findViewById(R.id.statusText)
        scanLayout = view.findViewById(R.id.resultScanningLayout)
        resultLayout = view.findViewById(R.id.resultAvailableLayout)
        vendorText = view.findViewById(R.id.vendorText)
        modelText = view.findViewById(R.id.modelText)
        serialText = view.findViewById(R.id.serialText)
        closeImage?.setOnClickListener { onCloseClick(it) }
        confirmButton?.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View?) {
        // The comparison is case-sensitive, so only the exact marker shows the connection error
        // instead of forwarding a result.
        if ("not found".equals(serialNumber, false)) {
            Toast.makeText(context, context?.resources?.getString(R.string.bmd_valdator_connectionError), Toast.LENGTH_SHORT).show()
        } else {
            // Sends the untrimmed model and serial from deviceModel and the vendor's toString, not
            // the trimmed strings shown on screen.
            val deviceDetail = BMDDeviceDetail(
                null, null, deviceModel?.device.toString(), deviceModel?.deviceModelNumber, null, deviceModel?.deviceSerialNumber, null, null
            )
            val infoResponse = BMDInfoResponse(deviceDetail)
            interactionListener?.onInfoResponse(infoResponse)
        }
        // Runs in both branches, so an error toast also closes the sheet.
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun showScanning() {
        scanLayout?.visibility = View.VISIBLE
        resultLayout?.visibility = View.GONE
    }
}
