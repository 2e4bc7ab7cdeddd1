/*
 * Shows a device's registration state in an inflated status layout and passes action-button clicks
 * to a caller-supplied communicator. The constructor inflates the layout into this view,
 * onFinishInflate looks up the child views, and bindData stores the response and communicator and
 * fills in the texts. onClick then reads the hasDevice flag set by bindData to choose between
 * remove and add.
 */
package com.zalmevex.agilelabs.obtevio.bmd.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDInfoResponse
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView

class BMDStatusView(
    context: Context?,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet), View.OnClickListener {

    private var noteView: RetailerTypefaceView? = null
    private var statusView: RetailerTypefaceView? = null
    private var actionButton: RetailerTypefaceView? = null

    private var communicator : BMDStatusViewCommunicator? = null
    private var infoResponse : BMDInfoResponse? = null

    /**
     * Set to true by bindData when deviceDetail is non-null; onClick uses it to pick the callback.
     */
    private var hasDevice = false

    init {
        inflateLayout(context)
    }



    private fun inflateLayout(context: Context?) {
        (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.divyashakti_statusview, this)
    }

    /**
     * The child views are only looked up here, so if bindData runs before onFinishInflate it finds
     * them null and its safe calls change nothing.
     */
    private fun bindViews() {
        noteView = findViewById(R.id.semiBoldNote)
        statusView = findViewById(R.id.semiBoldDeviceStatus)
        actionButton = findViewById(R.id.normalAddDevice)
        actionButton?.setOnClickListener(this)
    }

    fun bindData(bmdInfoResponse: BMDInfoResponse, bmdStatusViewCommunicator: BMDStatusViewCommunicator) {
        communicator = bmdStatusViewCommunicator
        infoResponse = bmdInfoResponse
        hasDevice = bmdInfoResponse.deviceDetail != null
        actionButton?.text = if(hasDevice) context?.getString(R.string.remove_device) else context?.getString(R.string.add_device)
        // A null note leaves any note text shown earlier; only the status text gets a default.
        bmdInfoResponse.deviceDetail?.note?.let {
            noteView?.text = it
        }
        // The fallback applies when either deviceDetail or its statusText is null.
        bmdInfoResponse.deviceDetail?.statusText?.let {
            statusView?.text = it
        } ?: kotlin.run { statusView?.text = "Status: No device registered" }

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.normalAddDevice -> {
                if(hasDevice) {
                    communicator?.onDeviceRemove()
                } else {
                    communicator?.onDeviceAdd()
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    interface BMDStatusViewCommunicator {
        fun onDeviceAdd()
        fun onDeviceRemove()
    }
}
