/*
 * A referee address form that looks up city and state from a six-digit pin code. The inner
 * PinCodeTextWatcher passes each pin code edit to onPincodeChanged, which requests pin details
 * from the network with this view as the listener. onWebServiceSuccess fills the city spinner with
 * the returned entries behind a "Select City" placeholder and makes this view its selection
 * listener, so onItemSelected then copies the chosen entry's state name into the state field.
 * Failures empty and disable the spinner. getAddressBean and getFullRefrenceAddress read the
 * current field values into an address bean or into one comma-separated string.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.refereeDetails

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import com.android.postaid_jnk.R
import com.android.postpaid_jk.beans.PINBean
import com.android.postpaid_jk.network.IWebServiceListener
import com.android.postpaid_jk.network.NetworkController
import com.android.postpaid_jk.network.RequestConfig
import com.android.postpaid_jk.utils.LogUtils
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils
import com.library.applicationcontroller.validateUtils.CommonUtilities

class RefereeDetailsCustomView protected constructor() : LinearLayout(null),
    AdapterView.OnItemSelectedListener, IWebServiceListener {

    private lateinit var etHouseNo: EditText
    private lateinit var etStreetName: EditText
    private lateinit var etLocality: EditText
    private lateinit var etLandMark: EditText
    private lateinit var etDistrict: EditText
    private lateinit var etPinCode: EditText
    private lateinit var etState: EditText
    private lateinit var spinnerCity: Spinner
    private lateinit var pinPermList: ArrayList<PINBean>
    private lateinit var mActivity: Activity
    /**
     * Read and written only through getmPincode and setmPincode. Because it is lateinit, reading
     * it before the setter runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mPincode: String

    private var logTag: String? = null

    /**
     * Called on every text change, and only a length of exactly six starts a lookup. Typing
     * "11000" clears the state field. The next digit, making "110001", shows a progress dialog and
     * sends one request, whose result arrives in onWebServiceSuccess or onWebServiceFailed.
     * Exceptions are logged rather than rethrown, so they do not escape the text watcher.
     */
    private fun onPincodeChanged(s: String) {
        try {
            LogUtils.logDebug(
                "eCaf",
                "$logTag >> onTextChanged >> Pincode: $s",
                true
            )
            val length: Int = s.length

            if (length == 6) {
                LogUtils.logDebug(
                    "eCaf",
                    "$logTag >> onTextChanged >> Pincode: $s",
                    true
                )
                CoreProgressDialogUtils.showProgressDialog(mActivity)
                NetworkController(mActivity!!).requestPinDetails(
                    RequestConfig.PIN,
                    this,
                    s, "true", "Postpaid"
                )
            } else {
                etState.setText("")
            }
        } catch (e: Exception) {
            LogUtils.logError(
                "eCaf",
                "$logTag >> onTextChanged >> Exception: $e",
                true,
                e
            )
        }

    }

    /**
     * Returns the city spinner to its state before a lookup: an empty adapter, disabled, with the
     * state field cleared. Used when a request fails and when the error message's listener fires.
     */
    fun resetCitySpinner() {
        val emptyPinList = java.util.ArrayList<PINBean>()
        findViewById<Spinner>(R.id.i7)!!.adapter =
            com.android.postpaid_jk.customForm.adapter.PinButterflyAdapter(
                mActivity,
                android.R.layout.simple_spinner_item,
                emptyPinList
            )
        findViewById<View>(R.id.i7)!!.isEnabled = false
        findViewById<EditText>(R.id.e2)!!.setText("")
    }

    /**
     * Builds a new bean from trimmed field values, tagged with the "refree" type and key. The city
     * is taken only when the spinner's selection is a PINBean, so with no selection cityName is
     * left unset.
     */
    fun getAddressBean(): com.android.postpaid_jk.beans.AddressBean {
        val addressBean = com.android.postpaid_jk.beans.AddressBean()
        addressBean.addressType = "refree"
        addressBean.id =
            com.android.postpaid_jk.beans.AddressPKBean("refree")
        addressBean.houseNo = etHouseNo.getText().toString().trim()
        addressBean.streetName = etStreetName.getText().toString().trim()
        addressBean.locality = etLocality.getText().toString().trim()
        addressBean.landmark = etLandMark.getText().toString().trim()
        addressBean.district = etDistrict.getText().toString().trim()
        if (spinnerCity.selectedItem != null) {
            if (spinnerCity.selectedItem is PINBean) {
                val storedDetailBean =
                    spinnerCity.selectedItem as PINBean
                addressBean.cityName = storedDetailBean.cityName.toString().trim()
            }
        }
        addressBean.stateName = etState.getText().toString().trim()
        addressBean.pinCode = etPinCode.getText().toString().trim()
        return addressBean

    }

    fun getmPincode(): String {
        return mPincode
    }

    fun setmPincode(mPincode: String) {
        this.mPincode = mPincode
    }

    /**
     * Position 0 is the "Select City" placeholder added in onWebServiceSuccess, which carries only
     * a city name, so the state field is cleared instead of filled.
     */
    override fun onItemSelected(
        adapterView: AdapterView<*>?, view: View?, i: Int,
        l: Long
    ) {
        val pinBean =
            findViewById<Spinner>(R.id.i7)!!.adapter.getItem(
                i
            ) as PINBean
        if (i != 0) {
            findViewById<EditText>(R.id.e2)!!.setText(
                pinBean.stateName
            )
        } else {
            findViewById<EditText>(R.id.e2)!!.setText("")
        }

    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    /**
     * Joins each non-blank part, trimmed, with a comma after every part except the pin code. For
     * house "12", a blank street, locality "A", district "B", city "C", state "D" and pin
     * "411001", the result is "12,A,B,C,D,411001". The city cast requires the spinner to hold a
     * selected PINBean.
     */
    fun getFullRefrenceAddress(): String {
        val stringBuilder = StringBuilder()
        if (CommonUtilities.isNotBlank(etHouseNo.getText().toString())) {
            stringBuilder.append(etHouseNo.getText().toString().trim())
            stringBuilder.append(",")
        }
        if (CommonUtilities.isNotBlank(etStreetName.getText().toString())) {
            stringBuilder.append(etStreetName.getText().toString().trim())
            stringBuilder.append(",")
        }
        if (CommonUtilities.isNotBlank(etLocality.getText().toString())) {
            stringBuilder.append(etLocality.getText().toString().trim())
            stringBuilder.append(",")
        }
        if (CommonUtilities.isNotBlank(etLandMark.getText().toString())) {
            stringBuilder.append(etLandMark.getText().toString().trim())
            stringBuilder.append(",")
        }
        if (CommonUtilities.isNotBlank(etDistrict.getText().toString())) {
            stringBuilder.append(etDistrict.getText().toString().trim())
            stringBuilder.append(",")
        }

        if (CommonUtilities.isNotBlank((spinnerCity.selectedItem as PINBean).cityName.toString())) {
            stringBuilder.append((spinnerCity.selectedItem as PINBean).cityName.toString().trim())
            stringBuilder.append(",")
        }
        if (CommonUtilities.isNotBlank(etState.getText().toString())) {
            stringBuilder.append(etState.getText().toString().trim())
            stringBuilder.append(",")
        }

        if (CommonUtilities.isNotBlank(etPinCode.getText().toString())) {
            stringBuilder.append(etPinCode.getText().toString().trim())

        }

        return stringBuilder.toString().trim()

    }

    /**
     * Any failure resets the city spinner, so no city list from an earlier pin code stays
     * selectable.
     */
    override fun onWebServiceFailed(
        requestConfig: RequestConfig,
        errorCode: String,
        errorMessage: String
    ) {
        resetCitySpinner()
    }

    override fun onWebServiceSuccess(
        requestConfig: RequestConfig,
        jsonObject: Any
    ) {
        CoreProgressDialogUtils.dismissProgressDialog(mActivity)
        val responsePIN = jsonObject as com.android.postpaid_jk.beans.ResponsePIN
        // The placeholder goes at index 0 of the returned list, which is why onItemSelected treats
        // position 0 as no choice.
        if (responsePIN.error.errorCode.equals("Success", ignoreCase = true)) {
            pinPermList = responsePIN.result
            var pinBean = PINBean()
            pinBean.cityName = "Select City"
            pinPermList.add(0, pinBean)
            findViewById<View>(R.id.i7)!!.isEnabled = true
            val permanentDistrictSpinner =
                com.android.postpaid_jk.customForm.adapter.PinButterflyAdapter(
                    mActivity,
                    android.R.layout.simple_spinner_item,
                    pinPermList
                )
            findViewById<Spinner>(R.id.i7)!!.adapter = permanentDistrictSpinner
            findViewById<Spinner>(R.id.i7)!!.onItemSelectedListener = this
        } else {
            // The spinner is reset only when the message's listener fires, not when the message is
            // shown.
            CoreDialogUtils.showMessageWithListener(
                mActivity,
                responsePIN.error.errorMessage
            ) { dialogInterface, i -> resetCitySpinner() }
        }

    }


    /**
     * Only onTextChanged acts. It passes the whole current text, not just the changed range, to
     * onPincodeChanged.
     */
    private inner class PinCodeTextWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            onPincodeChanged(s.toString())
        }

    }
}
