/*
 * Shows a read-only bottom sheet with the details of one recharge: amount, mobile number,
 * transaction id and commission. The data comes as a parcelable under "RECHARGE_DETAIL_DATA" in
 * the fragment arguments. onViewCreated reads it, looks up the views, then fills each value into
 * its row and hides the row when the value is missing. When no data arrives at all, a toast says
 * so and the sheet stays open, showing the layout as inflated.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bottomsheet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.RechargeDetailData
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@StabilityInferred(parameters = 8)
class ViewRechargeDetailBottomSheet : BottomSheetDialogFragment() {

    /**
     * Null when the arguments are missing or hold nothing under the key, and setData then only
     * shows the toast.
     */
    private var rechargeDetailData: RechargeDetailData? = null

    private var closeButton: ImageView? = null

    private var rechargeAmountText: RetailerTypefaceView? = null
    private var mobileNumberText: RetailerTypefaceView? = null
    private var txnIdText: RetailerTypefaceView? = null
    private var commissionText: RetailerTypefaceView? = null

    /**
     * A row is hidden as a whole when its value is missing, so no empty line is left, while the
     * text fields above are written only when a value exists.
     */
    private var rechargeAmountRow: RelativeLayout? = null
    private var mobileNumberRow: RelativeLayout? = null
    private var txnIdRow: RelativeLayout? = null
    private var commissionRow: RelativeLayout? = null


    companion object {
        fun newInstance(args: Bundle?): ViewRechargeDetailBottomSheet {
            val instance = ViewRechargeDetailBottomSheet()
            instance.arguments = args
            return instance
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.RetailerBottomSheetDialog_Theme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.layout_bottom_sheet_view_recharge_details, container, false)
        // Outside touches do not dismiss the sheet, so the close button is the dismiss path this
        // class provides.
        dialog?.setCanceledOnTouchOutside(false)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rechargeDetailData =
            arguments?.getParcelable("RECHARGE_DETAIL_DATA")
        // init must run before setData, because setData writes into the views that init looks up;
        // if the two were swapped, every view field would still be null and the null-checked calls
        // would skip all updates without an error.
        init(view)
        setData()
    }

    private fun init(view: View) {
        closeButton = view.findViewById(R.id.close_button)

        rechargeAmountRow = view.findViewById(R.id.rechargeAmountRow)
        mobileNumberRow = view.findViewById(R.id.mobileNumberRow)
        txnIdRow = view.findViewById(R.id.txnIdRow)
        commissionRow = view.findViewById(R.id.commissionRow)

        rechargeAmountText = view.findViewById(R.id.rechargeAmountText)
        mobileNumberText = view.findViewById(R.id.mobileNumberText)
        txnIdText = view.findViewById(R.id.txnIdText)
        commissionText = view.findViewById(R.id.commissionText)

        closeButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun setData() {
        val data = rechargeDetailData
        if (data == null) {
            showToast("No data available, please try again later")
            return
        }

        // Each field follows the same rule: a non-null value goes into its text view, and a null
        // value hides its row.
        data.txnId?.let {
            txnIdText?.text = it
        } ?: kotlin.run {
            txnIdRow?.visibility = View.GONE
        }

        data.customerMobileNumber?.let {
            mobileNumberText?.text = it
        } ?: kotlin.run {
            mobileNumberRow?.visibility = View.GONE
        }

        // Commission is also hidden when it is empty: "" hides the row, while "12.50" is shown as
        // given.
        data.commissionAmount?.let {
            if (it.isNotEmpty()) {
                commissionText?.text = it
            } else {
                commissionRow?.visibility = View.GONE
            }
        } ?: kotlin.run {
            commissionRow?.visibility = View.GONE
        }

        data.rechargeAmount?.let {
            rechargeAmountText?.text = it
        } ?: kotlin.run {
            rechargeAmountRow?.visibility = View.GONE
        }
    }

    /**
     * Built from the application context, so the toast does not hold onto this fragment; it shows
     * with a 600-pixel vertical offset.
     */
    private fun showToast(message: String) {
        val toast = Toast.makeText(
            BaseApp.getInstance().applicationContext,
            message, Toast.LENGTH_LONG
        )
        toast.setGravity(Gravity.TOP or Gravity.CENTER, 0, 600)
        toast.show()
    }

}
