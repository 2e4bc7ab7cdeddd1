/*
 * A LinearLayout that inflates the postpaid customer-info layout and lets the user pick a country,
 * confirm it in a dialog, and then choose from that country's nationalities in a spinner. Country
 * data comes from the MyApplication LOV map when it is present, otherwise from the ListController
 * country list. Each confirmed country is passed to an IFnFntUpdateView listener together with its
 * CountryDetailsBean. Hosts must call setActivityAndListener first, because activity is lateinit
 * and updateListener is dereferenced with !!. The view also shows the live photo held in
 * TransactionBean and stores the transaction id returned by a successful image-sync call.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.customerInfo

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.android.postaid_jnk.R
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.CountryDetailsBean
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.network.IWebServiceListener
import com.android.postpaid_jk.network.RequestConfig
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.adapter.NationalityAdapter
import com.android.postpaid_jk.other.ListController
import com.android.postpaid_jk.other.utils.AppUtils
import com.android.postpaid_jk.utils.ClickToSelectEditTextBtr
import com.android.postpaid_jk.utils.CommonUtilities
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils

/**
 * Acts as the IWebServiceListener for an image-sync request, so the web-service callbacks below
 * run against this view's activity.
 */
class CustomerInfoCustomViewBtr @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IWebServiceListener {



    private lateinit var view: View
    /**
     * Assigned in setupCountrySelector during init, so the !! dereferences after construction find
     * it set.
     */
    private var countryInput: ClickToSelectEditTextBtr<String>? = null
    private lateinit var spinner_nationality: Spinner
    private var selectedNationality: String? = null
    private var livePhotoUri: String? = null
    /**
     * Overwritten on every call to getCountryList or getMasterlovCountryList, so it always
     * reflects whichever source was read last.
     */
    private var masterCountryList: Map<String, CountryDetailsBean>? = null
    /**
     * Used to dismiss the progress dialog and to show the photo validation message, so it must be
     * set through setActivityAndListener before those run.
     */
    private lateinit var activity: Activity
    private var updateListener: IFnFntUpdateView? = null



    //Video upload For EYe problem
    var videoCaptureSection: LinearLayout? = null
    var eye_problem_section: LinearLayout? = null
    var btnRecordVideo: Button? = null
    var videoStatusText: TextView? = null
    var videoStatusIcon: ImageView? = null
    var videoRecorded = false
    var eyeProblemYes : RadioButton? = null
    var eyeProblemNo: RadioButton? = null

    /**
     * Stays null until the home-country radio group changes or updateHomeCountryVisibility syncs
     * it with the Yes button.
     */
    var comingFromHomeCountry: Boolean? = null
    var containerQuestionHomeCountry: View
    var radioGroupHomeCountry: RadioGroup
    var videoFilePath: String? = null
    var radioButtonYes: RadioButton
    var radioButtonNo: RadioButton
    var eyeProblemRadioGroup: RadioGroup? = null
    var hasEyeProblem = false
    /**
     * While true, setNationality skips notifying the listener, which prevents a second
     * notification right after setCountryAndNationality has already sent one.
     */
    var dataLoaded = false
    val MAX_VIDEO_SIZE_MB = 20
    val VIDEO_DURATION_SECONDS = 5
    var localDocAllowed = false


    init {
        view = LayoutInflater.from(context).inflate(R.layout.postpaid_customer_info, this, true)
        containerQuestionHomeCountry =
            view.findViewById(R.id.d1)
        radioGroupHomeCountry = view.findViewById(R.id.w6)
        radioButtonYes = view.findViewById(R.id.U5)
        radioButtonNo = view.findViewById(R.id.T5)


        eyeProblemRadioGroup = view.findViewById(R.id.K3)
        eyeProblemYes = view.findViewById(R.id.M3)
        eyeProblemNo = view.findViewById(R.id.J3)
        videoCaptureSection= view.findViewById(R.id.vb)
        eye_problem_section= view.findViewById(R.id.L3)
        btnRecordVideo= view.findViewById(R.id.U)
        videoStatusText= view.findViewById(R.id.wb)
        // The metadata flag is read from the application master LOV first and falls back to
        // ListController; if neither has metadata, localDocAllowed stays false.
        if (MyApplication.getInstance().masterLov != null && MyApplication.getInstance().masterLov.metaData != null) {
            val metaData = MyApplication.getInstance().masterLov.metaData
            localDocAllowed = metaData.isLocalDocAllowed()
        } else if (ListController.getInstance().metaData != null) {
            val metaData = ListController.getInstance().metaData
            localDocAllowed = metaData.isLocalDocAllowed()
        }



        setupRadioListener()

        // This must run inside init because it assigns the lateinit spinner_nationality that later
        // public methods use.
        setupCountrySelector()
    }

    /**
     * Returns the map keys in the map's own iteration order; if both sources return null,
     * masterCountryList!! throws a NullPointerException.
     */
    private fun getCountryList(): ArrayList<String>? {
        if (MyApplication.getInstance().getLovMap() != null) {
            masterCountryList = MyApplication.getInstance().getLovMap() as Map<String, CountryDetailsBean>?
        } else {
            masterCountryList = ListController.getInstance().getCountryListLov()
        }
        var countryList = ArrayList<String>()
        for ((key, countryDetailsBean) in masterCountryList!!) {
            countryList.add(key)
        }
        return countryList
    }

    /**
     * Returns true only when the request's Nepal/Bhutan postpaid flag and localDocAllowed are both
     * true.
     */
    private fun isNepalBhutanEnabled(): Boolean? {
        return ((MyApplication.getInstance().posPaidRequest.isEnableNepalBhutanPostpaid
                )&& localDocAllowed)
    }

    private fun setupRadioListener() {
        // Both answers record the choice and resend the current country to the listener, so the
        // listener can react to the new home-country answer; nothing is sent if no country is
        // selected or ListController has no entry for it.
        radioGroupHomeCountry.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.U5 -> { // YES
                    comingFromHomeCountry = true
                    selectedNationality.let {
                        if (it != null) {
                            ListController.getInstance().countryListLov[it]?.let { countryDetailsBean ->
                                updateListener?.updateFnFnt(it, countryDetailsBean)
                            }
                        }
                    }

                }
                R.id.T5 -> { // NO
                    comingFromHomeCountry = false
                    selectedNationality.let {
                        if (it != null) {
                            ListController.getInstance().countryListLov[it]?.let { countryDetailsBean ->
                                updateListener?.updateFnFnt(it, countryDetailsBean)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Both buttons share one listener, and only the positive button applies the country through
     * setNationality.
     */
    private fun showConfirmDialog(selectedCountry: String) {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setMessage("You have selected country as $selectedCountry. Please confirm your selection.")

        val clickListener = DialogInterface.OnClickListener { dialogInterface, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                setNationality(selectedCountry)
            }
        }

        dialogBuilder.setPositiveButton("YES", clickListener)
        dialogBuilder.setNegativeButton("NO", clickListener)

        val dialog = dialogBuilder.create()
        dialog.show()
    }


    // Shows the home-country question only when the selected country is listed in the metadata
    fun updateHomeCountryVisibility() {

        // Reads metadata from ListController only, without the MyApplication fallback used in
        // init.
        val metaData = ListController.getInstance().getMetaData()

        if (metaData.getCountries() != null) {

            for (country in metaData.getCountries()) {
                // The match ignores case, so a selected "nepal" matches a metadata country named
                // "Nepal".
                if (country.getName().equals(selectedNationality, true)) {

                    // A group with no Yes selection yields false here, so the flag is never left
                    // null once the question is shown.
                    comingFromHomeCountry = radioButtonYes.isChecked
                    containerQuestionHomeCountry.setVisibility(View.VISIBLE)

                    return
                }
            }
        }

        containerQuestionHomeCountry.setVisibility(View.GONE)
    }



    fun disableCountryInput() {
        countryInput!!.setEnabled(false)
        spinner_nationality.setEnabled(false)
    }

    /**
     * Targets the same live-photo ImageView that loadLivePhoto and refreshLivePhoto fill.
     */
    fun disableVideoStatusIcon() {
        val videoStatusIcon: ImageView = view.findViewById(R.id.L4)
        videoStatusIcon.setEnabled(false)
    }


    fun getCountryName(): String {
        return countryInput!!.getText().toString()
    }

    /**
     * Uses the same source order as getCountryList but returns the map itself, and throws if
     * neither source has one.
     */
    fun getMasterlovCountryList(): Map<String, CountryDetailsBean> {
        if (MyApplication.getInstance().getLovMap() != null) {
            masterCountryList = MyApplication.getInstance().getLovMap() as Map<String, CountryDetailsBean>?
        } else {
            masterCountryList = ListController.getInstance().getCountryListLov()
        }
        return masterCountryList!!
    }

    fun getNationalityName(): String {
        return spinner_nationality.getSelectedItem().toString()
    }

    /**
     * The as-cast throws ClassCastException if getNationalities returns a list that is not an
     * ArrayList.
     */
    private fun setNationalitySpinner(countryDetailsBean: CountryDetailsBean) {
        val adapter = NationalityAdapter(
            context,
            android.R.layout.simple_spinner_item,
            countryDetailsBean.getNationalities() as ArrayList<String>
        )
        spinner_nationality.setAdapter(adapter)
    }

    /**
     * Returns the index of the first entry that contains name as a substring, or 0 when nothing
     * matches or the list is empty. For example, "Indian" in ["Nepali", "Indian"] gives 1, and
     * "Ind" would also match "Indian".
     */
    fun findIndexOfLov(name: String, commonLovList: List<String>): Int {
        var lovIndex = 0
        for (i in commonLovList.indices) {
            if (commonLovList[i].contains(name)) {
                lovIndex = i
                break
            }
        }
        return lovIndex
    }

    /**
     * Clears both the bitmap and the URI in TransactionBean and resets the ImageView to its
     * placeholder drawable.
     */
    fun clearVideoCapture() {
        TransactionBean.getInstance().setUpload_live_phot_bitMap(null)
        TransactionBean.getInstance().setLivephotoUri(null)
        view.findViewById<ImageView>(R.id.L4).setImageBitmap(null)
        view.findViewById<ImageView>(R.id.L4).setBackgroundResource(R.drawable.f)
    }

    fun setupCountrySelector() {
        // 1) Initialize views from your XML
        countryInput  = view.findViewById(R.id.Z6)
        spinner_nationality = view.findViewById(R.id.v7)

        // 2) Ensure master list is available
        if (getCountryList() != null) {
            // 3) Set items and listen for selection
            countryInput!!.setItems(getCountryList()
            )
            // A user pick only opens the confirmation dialog; the country is applied only if the
            // dialog is confirmed.
            countryInput!!.setOnItemSelectedListener(object :
                ClickToSelectEditTextBtr.OnItemSelectedListener<String> {
                override fun onItemSelected(selected: String, position: Int, fromUser: Boolean) {
                    showConfirmDialog(selected)

                }
            })

            countryInput!!.setEnabled(true)
            spinner_nationality.setEnabled(true)
        } else {
            countryInput!!.setEnabled(false)
        }

        // Once the eligibility check has passed, the country field stays locked whatever the enable above.
        if (AppUtils.getCheckPassed()) countryInput!!.setEnabled(false)
    }

    /**
     * Must be called before any country confirmation, web-service callback or photo validation.
     */
    fun setActivityAndListener(activity: Activity, listener: IFnFntUpdateView){
        this.activity = activity
        this.updateListener = listener
    }

    fun setCountryAndNationality(country: String?, nationality: String?) {
        // Raised before the field is filled, so any setNationality call during the next 2000 ms
        // does not notify the listener again.
        dataLoaded = true

        // Default values handle karo
        val selectedCountry = country ?: "India"
        val selectedNationality = nationality ?: "Indian"

        // Country select karo
        countryInput!!.setText(selectedCountry)
        spinner_nationality = view.findViewById(R.id.v7)

        // Nationality spinner setup
        val countryDetails = getMasterlovCountryList().get(selectedCountry)!!
        val adapter = NationalityAdapter(
            context,
            android.R.layout.simple_spinner_item,
            countryDetails.getNationalities() as ArrayList<String>
        )
        spinner_nationality.setAdapter(adapter)

        // Country details map se nationality index find karo
        val countryDetailsMap = ListController.getInstance().getCountryListLov()
        // The nationality index is looked up in ListController's list, which can differ from the
        // source the adapter was built from; getValue throws NoSuchElementException if the country
        // is absent.
        val nationalities: List<String> = countryDetailsMap.getValue(selectedCountry).getNationalities()

        // Nationality set karo
        val nationalityIndex = findIndexOfLov(selectedNationality, nationalities)
        spinner_nationality.setSelection(nationalityIndex)

        // Repush ya non-India case me field disable karo
        if (AppUtils.isRepushJourney() || selectedCountry != "India") {
            countryInput!!.setEnabled(false)
        }

        // Flow continue karo
        updateListener!!.updateFnFnt(
            selectedCountry,
            ListController.getInstance().getCountryListLov().get(selectedCountry) as CountryDetailsBean
        )

        // Data loaded flag reset after 2000ms
        postDelayed({
            dataLoaded = false
        }, 2000)
    }



    /**
     * Shows the TransactionBean bitmap only when one exists and then disables the image view; any
     * exception is swallowed and leaves the view unchanged.
     */
    fun refreshLivePhoto() {
        try {
            if (TransactionBean.getInstance().getUpload_live_phot_bitMap() != null) {
                view.findViewById<ImageView>(R.id.L4).setImageBitmap(
                    TransactionBean.getInstance().getUpload_live_phot_bitMap()
                )
                view.findViewById<ImageView>(R.id.L4).setEnabled(false)
            }
        } catch (ex: Exception) {
            //ignored
        }
    }


    /**
     * A failure only dismisses the progress dialog, so no transaction id is stored.
     */
    override fun onWebServiceFailed(config: RequestConfig, requestID: String?, errorMessage: String?) {
        CoreProgressDialogUtils.dismissProgressDialog(activity)
    }

    override fun onWebServiceSuccess(reqConfig: RequestConfig, result: Any?) {
        CoreProgressDialogUtils.dismissProgressDialog(activity)
        // The result is cast to ImageSyncResponseBean, and the transaction id is saved only when
        // the status code equals "Success", ignoring case.
        val imageSyncResponseBean = result as ImageSyncResponseBean
        if (imageSyncResponseBean.getStatus().getCode().equals("Success", ignoreCase = true)) {
            TransactionBean.getInstance()
                .setTransactionIdParam(imageSyncResponseBean.getResult().getTransactionId())
        }
    }

    /**
     * The image view is updated only when a URI exists, but the decode result is written back to
     * TransactionBean in every case.
     */
    fun loadLivePhoto() {
        livePhotoUri = TransactionBean.getInstance().getLivephotoUri()
        if (livePhotoUri != null) {
            view.findViewById<ImageView>(R.id.L4).setImageBitmap(
                AppUtils.decodeBase64Bitmap(
                    livePhotoUri
                )
            )
        }
        TransactionBean.getInstance().setUpload_live_phot_bitMap(
            AppUtils.decodeBase64Bitmap(
                livePhotoUri
            )
        )
    }

    /**
     * Stores the confirmed country in selectedNationality, locks the field, shows the home-country
     * question when enabled, notifies the listener unless dataLoaded is set, and then rebuilds the
     * nationality spinner for that country.
     */
    fun setNationality(item: String) {
        selectedNationality = item

        countryInput!!.setText(selectedNationality)
        // Throws if the confirmed country has no entry in the master map.
        val countryDetailsBean = getMasterlovCountryList().get(selectedNationality!!)!!

        // After the country is confirmed
        countryInput!!.setEnabled(false)



        if (isNepalBhutanEnabled() == true) {
            updateHomeCountryVisibility()
        }

        if (!dataLoaded) {
            updateListener!!.updateFnFnt(selectedNationality!!, countryDetailsBean)
        }

        setNationalitySpinner(countryDetailsBean)

    }

    /**
     * Returns false and shows a message when TransactionBean has no live photo URI, or a blank
     * one; otherwise it returns true.
     */
    fun validatePhoto(): Boolean {
        if (!CommonUtilities.isNotBlank(TransactionBean.getInstance().getLivephotoUri())) {
            CoreDialogUtils.showMessage(activity, "Please capture Customer photo")
            return false
        }
        return true
    }
}
