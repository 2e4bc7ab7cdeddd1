/*
 * Builds a referee address form whose city choices come from a pincode lookup. When the text
 * handed to the pincode watcher reaches six characters, a request is sent through
 * NetworkController with this view as the listener. A successful reply fills the city spinner with
 * a "Select City" placeholder first, and picking a real city copies its state name into the form.
 * A failed lookup, or an error reply once its dialog is clicked, empties and disables the spinner
 * again. The getters later read the fields back into an AddressBean or a comma-joined address
 * string.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.refereeDetails

import android.app.Activity
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner

import com.android.postaid_jnk.R
import com.android.postpaid_jk.beans.AddressBean
import com.android.postpaid_jk.beans.AddressPKBean
import com.android.postpaid_jk.beans.PINBean
import com.android.postpaid_jk.beans.ResponsePIN
import com.android.postpaid_jk.customForm.adapter.PinButterflyAdapter
import com.android.postpaid_jk.network.IWebServiceListener
import com.android.postpaid_jk.network.NetworkController
import com.android.postpaid_jk.network.RequestConfig
import com.android.postpaid_jk.utils.LogUtils
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils
import com.library.applicationcontroller.validateUtils.CommonUtilities

/**
 * Serves as its own spinner listener and web-service listener, so lookup replies and city picks
 * both come back into this one instance.
 */
class RefereeDetailsCustomViewBtr protected constructor() : LinearLayout(null),
    AdapterView.OnItemSelectedListener, IWebServiceListener {
    private lateinit var etHouseNo: EditText
    private lateinit var etStreetName: EditText
    private lateinit var etLocality: EditText
    private lateinit var etLandMark: EditText
    private lateinit var etDistrict: EditText
    private lateinit var etPinCode: EditText
    private lateinit var etState: EditText
    private lateinit var spinnerCity: Spinner
    /**
     * Holds the latest successful lookup result, with the placeholder inserted at index 0 so that
     * real cities start at position 1.
     */
    private lateinit var pinPermList: ArrayList<PINBean>
    private lateinit var mActivity: Activity
    /**
     * Being lateinit, reading this through getmPincode before setmPincode has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPincode: String
    private var mLogTag: String

    /**
     * Forwards each text change to handlePincodeInput, so every keystroke is checked, not only the
     * final value.
     */
    private inner class PinCodeTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            handlePincodeInput(charSequence.toString())
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    // Looks up city and state once a complete six-digit pincode has been entered
    private fun handlePincodeInput(s: String) {
        try {
            LogUtils.logDebug(
                "eCaf",
                "$mLogTag >> onTextChanged >> Pincode: $s", true
            )
            val length = s.length
            // Only an exact length of six starts a request; for example "11000" clears the state
            // field and "110001" shows the progress dialog and asks for pin details.
            if (length == 6) {
                LogUtils.logDebug(
                    "eCaf",
                    "$mLogTag >> onTextChanged >> Pincode: $s", true
                )
                CoreProgressDialogUtils.showProgressDialog(mActivity)
                val mController = NetworkController(mActivity)
                mController.requestPinDetails(RequestConfig.PIN, this, s, "true", "Postpaid")
            } else {
                etState.setText("")
            }
        } catch (ex: Exception) {
            LogUtils.logError("eCaf", "$mLogTag >> onTextChanged >> Exception: $ex", true, ex)
        }
    }

    /**
     * Replaces the spinner adapter with an empty list and disables the spinner, so no city from an
     * earlier lookup can stay selectable.
     */
    fun resetCityAndState() {
        val spinnerCity = findViewById<Spinner>(R.id.i7)!!
        val pinBeans = ArrayList<PINBean>()
        val adapter = PinButterflyAdapter(mActivity, android.R.layout.simple_spinner_item, pinBeans)
        spinnerCity.adapter = adapter
        findViewById<View>(R.id.i7)!!.isEnabled = false
        (findViewById<View>(R.id.e2) as EditText).setText("")
    }

    /**
     * Builds a new bean on each call, trimming every text field; the address type and key are both
     * fixed to "refree".
     */
    fun getAddressBean(): AddressBean {
        val refreeAddressBean = AddressBean()
        refreeAddressBean.addressType = "refree"
        refreeAddressBean.id = AddressPKBean("refree")
        refreeAddressBean.houseNo = etHouseNo.text.toString().trim()
        refreeAddressBean.streetName =
            etStreetName.text.toString().trim()
        refreeAddressBean.locality = etLocality.text.toString().trim()
        refreeAddressBean.landmark = etLandMark.text.toString().trim()
        refreeAddressBean.district = etDistrict.text.toString().trim()
        // When nothing is selected, or the selected item is not a PINBean, cityName is left at
        // whatever AddressBean sets by default.
        if (spinnerCity.selectedItem != null) if (spinnerCity.selectedItem is PINBean) {
            val refreePinBean = spinnerCity.selectedItem as PINBean
            refreeAddressBean.cityName = refreePinBean.cityName.toString().trim()
        }
        refreeAddressBean.stateName = etState.text.toString().trim()
        refreeAddressBean.pinCode = etPinCode.text.toString().trim()
        return refreeAddressBean
    }

    /**
     * Joins the non-blank parts in a fixed order with commas and no spaces; for example house
     * "12", a blank street and locality "MG Road" give "12,MG Road," before the later parts are
     * appended.
     */
    fun getFullRefrenceAddress(): String {
        val fullAddress = StringBuilder()
        if (CommonUtilities.isNotBlank(etHouseNo.text.toString())) {
            fullAddress.append(etHouseNo.text.toString().trim())
            fullAddress.append(",")
        }
        if (CommonUtilities.isNotBlank(etStreetName.text.toString())) {
            fullAddress.append(etStreetName.text.toString().trim())
            fullAddress.append(",")
        }
        if (CommonUtilities.isNotBlank(etLocality.text.toString())) {
            fullAddress.append(etLocality.text.toString().trim())
            fullAddress.append(",")
        }
        if (CommonUtilities.isNotBlank(etLandMark.text.toString())) {
            fullAddress.append(etLandMark.text.toString().trim())
            fullAddress.append(",")
        }
        if (CommonUtilities.isNotBlank(etDistrict.text.toString())) {
            fullAddress.append(etDistrict.text.toString().trim())
            fullAddress.append(",")
        }
        // Unlike getAddressBean, this casts the selected item without a type or null check.
        val pinBean = spinnerCity.selectedItem as PINBean
        if (CommonUtilities.isNotBlank(pinBean.cityName.toString())) {
            val pinBeanNew = spinnerCity.selectedItem as PINBean
            fullAddress.append(pinBeanNew.cityName.toString().trim())
            fullAddress.append(",")
        }
        if (CommonUtilities.isNotBlank(etState.text.toString())) {
            fullAddress.append(etState.text.toString().trim())
            fullAddress.append(",")
        }
        if (CommonUtilities.isNotBlank(etPinCode.text.toString())) {
            fullAddress.append(etPinCode.text.toString().trim())
        }
        // The final trim only strips surrounding whitespace.
        return fullAddress.toString().trim()
    }

    fun getmPincode(): String {
        return mPincode
    }

    fun setmPincode(mPincode: String) {
        this.mPincode = mPincode
    }

    /**
     * Dismisses the progress dialog before checking the reply, so it closes on both the success
     * and the error branch.
     */
    override fun onWebServiceSuccess(iSvcCode: RequestConfig?, updatedObj: Any?) {
        CoreProgressDialogUtils.dismissProgressDialog(mActivity)
        val responsePinDetails = updatedObj as ResponsePIN
        // The error code is compared case-insensitively, so "SUCCESS" and "success" both count as
        // success.
        if (responsePinDetails.error.errorCode.equals("Success", ignoreCase = true)) {
            pinPermList = responsePinDetails.result
            val pin = PINBean()
            pin.cityName = "Select City"
            // Puts the placeholder first so that the first item shown is "Select City";
            // onItemSelected relies on this to treat position 0 as no choice.
            pinPermList.add(0, pin)
            findViewById<View>(R.id.i7)!!.isEnabled = true
            val adapter = PinButterflyAdapter(mActivity, android.R.layout.simple_spinner_item, pinPermList)
            findViewById<Spinner>(R.id.i7)!!.adapter = adapter
            // The listener is set after the adapter, and onItemSelected looks items up in this
            // same adapter.
            findViewById<Spinner>(R.id.i7)!!.onItemSelectedListener = this
        } else {
            // The city and state are reset only when the user clicks the dialog, not when it is
            // shown.
            CoreDialogUtils.showMessageWithListener(
                mActivity,
                responsePinDetails.error.errorMessage,
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> resetCityAndState() }
            )
        }
    }

    override fun onWebServiceFailed(iSvcCode: RequestConfig?, strErrMsg: String?, strErrCode: String?) {
        resetCityAndState()
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val spinnerCity_Issue = findViewById<Spinner>(R.id.i7)!!
        val selectedPin_Issue = spinnerCity_Issue.adapter.getItem(position) as PINBean
        // Position 0 is the placeholder, so it clears the view with id e2 instead of copying a
        // state name.
        if (position != 0) {
            (findViewById<View>(R.id.e2) as EditText).setText(selectedPin_Issue.stateName)
        } else (findViewById<View>(R.id.e2) as EditText).setText("")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Sets the tag prefixed to every log line from this class to the runtime class's simple name.
     */
    init {
        mLogTag = javaClass.simpleName
    }
}
