/*
 * Lays out a form for a POA document and a POI document: spinner1 chooses the POA type and
 * spinner2 the POI type, text fields hold each proof's number, dates, place and issuing authority,
 * and four image views show front and back photos. The spinner lists come from MyApplication when
 * set there and otherwise from ListController, with a "Select" entry put first. Choosing a POA
 * type fills its issuing authority and sets the minimum number length. It also decides, through
 * the checkbox, whether the POI section is hidden and the POA proof also serves as POI. Photos
 * arrive through onActivityResult, which decodes URIs held in the TransactionBean singleton and
 * stores the bitmaps back there, so validateInputs, restoreImages and clearImage all work on that
 * shared bean. Callers must pass an Activity through setAdditionalParams before validateInputs or
 * a web service callback runs, and they read the result through POIPOABeanList, which also records
 * the checkbox state in TransactionEcafButterflyBean.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.poiPoaDetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import com.jalvono.airtel.ocr_library.model.OcrResponse
import com.android.postaid_jnk.R
import com.android.postaid_jnk.databinding.CustomviewFormPoiPoaDetailsBtrBinding
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.CommonLov
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean
import com.android.postpaid_jk.customForm.adapter.SpinnerCommonLovButterflyAdapter
import com.android.postpaid_jk.network.IWebServiceListener
import com.android.postpaid_jk.network.RequestConfig
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PoaPoiBean
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ScannedAadhaarData
import com.android.postpaid_jk.other.ListController
import com.android.postpaid_jk.other.utils.AppUtils
import com.android.postpaid_jk.utils.CommonUtilities
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils
import com.google.android.material.textfield.TextInputLayout

class PoiPoaDetailsCustomViewbTR @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener, IWebServiceListener {


    /**
     * Points at the POA number layout once init runs; validateInputs puts its blank-number error
     * here, and the private setter keeps outside code from replacing it.
     */
    var textInputLayout: TextInputLayout? = null
        private set

    /**
     * Set only by setAdditionalParams; validateInputs and both web service callbacks use it, and
     * Kotlin throws UninitializedPropertyAccessException if any of them runs first.
     */
    private lateinit var activity: Activity
    private lateinit var uploadBackPoaUri: Uri
    private lateinit var uploadFrontPoaUri: Uri
    /**
     * Hold the bitmaps last decoded by onActivityResult for each slot, so the next capture for the
     * same slot can recycle them; the Uri fields only keep the last URI read from TransactionBean.
     */
    private var backPoaBitmap: Bitmap? = null
    private var frontPoaBitmap: Bitmap? = null
    private lateinit var uploadFrontPoiUri: Uri
    private var backPoiBitmap: Bitmap? = null
    private lateinit var uploadBackPoiUri: Uri
    private var frontPoiBitmap: Bitmap? = null
    /**
     * Supplies the country; while it is null, spinner1's listener always hides the passport expiry
     * field.
     */
    private var additionalDataListener: AdditionalDataListener? = null
    /**
     * Set by the spinner listeners on each selection; poaType and poiType throw
     * UninitializedPropertyAccessException if read before the matching spinner has reported a
     * selection.
     */
    private lateinit var selectedPoaType: CommonLov
    private lateinit var selectedPoiType: CommonLov
    /**
     * Minimum number lengths copied from the selected LOV entries; validateInputs skips the length
     * check while the value is 0 or 1, so the initial 0 means no limit until a selection arrives,
     * and poiMinLength starts from that same 0.
     */
    private var poaMinLength: Short? = 0
    private var poiMinLength = poaMinLength
    /**
     * Set to true only inside populateProofs; spinner1's listener leaves the checkbox alone when
     * it reads true.
     */
    private var programmaticUpdate: Boolean? = false
    private val binding: CustomviewFormPoiPoaDetailsBtrBinding
    /**
     * Keys that clearImage compares case-insensitively; init gives them fixed defaults, and the
     * POA/POI image properties let callers replace them.
     */
    private var poiFrontImage: String
    private var poiBackImage: String
    private var poaFrontImage: String
    private var poaBackImage: String

    /**
     * The binding has to be inflated before setUpLovSpinners() runs, because setUpLovSpinners() wires the spinners through it.
     * Any exception thrown by setUpLovSpinners() is swallowed, so the view is still built even when a list lookup
     * fails.
     */
    init {
        // attachToRoot is true, so the inflated layout becomes this LinearLayout's child without a
        // separate addView.
        binding = CustomviewFormPoiPoaDetailsBtrBinding.inflate(LayoutInflater.from(getContext()), this, true)
        textInputLayout = binding.textInputLayoutAddress
        try {
            setUpLovSpinners()
        } catch (e: Exception) {
        }
        // The key fields have no initializer, so init must assign them; they are set after the
        // spinners, which do not read them.
        poiFrontImage = "poi_front_image"
        poiBackImage = "poi_back_image"
        poaFrontImage = "poa_front_image"
        poaBackImage = "poa_back_image"
    }

    /**
     * The POA issuing authority field; spinner1's listener overwrites it with the selected entry's
     * default on every POA selection.
     */
    val issueAuthority: EditText
        get() = binding.etPoaIssueAuthority

    /**
     * Throws if spinner1 has no selected item, since the cast is to a non-null CommonLov.
     */
    val POAAddressName: String
        get() {
            val commonLov = binding.spinner1.selectedItem as CommonLov
            return commonLov.name
        }

    /**
     * Reads the POA number field's current text untrimmed; validateInputs and POIPOABeanList both
     * rely on it.
     */
    val POANumber: String
        get() = java.lang.String.valueOf(binding.etPoaProofOfAddress.text)

    var POA_BACK_IMAGE: String
        get() = poaBackImage
        set(poaBackImage) {
            this.poaBackImage = poaBackImage
        }

    var POA_FRONT_IMAGE: String
        get() = poaFrontImage
        set(poaFrontImage) {
            this.poaFrontImage = poaFrontImage
        }

    val POIAddressName: String
        get() {
            // When the checkbox is checked the POI name is the POA spinner's name; otherwise it
            // is the POI spinner's name.
            return if (this.isPoiSameAsPoa === true) {
                val commonLov = binding.spinner1.selectedItem as CommonLov
                commonLov.name
            } else {
                val commonLov = binding.spinner2.selectedItem as CommonLov
                commonLov.name
            }
        }

    /**
     * Text of textInput10, the field that populateProofs, fillFromOcr and fillFromAadhaar fill
     * with the POI number.
     */
    val POINumber: String
        get() = java.lang.String.valueOf(binding.textInput10.text)

    var POI_BACK_IMAGE: String
        get() = poiBackImage
        set(poiBackImage) {
            this.poiBackImage = poiBackImage
        }

    var POI_FRONT_IMAGE: String
        get() = poiFrontImage
        set(poiFrontImage) {
            this.poiFrontImage = poiFrontImage
        }

    /**
     * Returns the entry stored by spinner1's listener, not spinner1's live selection.
     */
    val poaType: CommonLov
        get() = selectedPoaType

    val poiType: CommonLov
        get() = selectedPoiType

    /**
     * Builds a fresh two-item list on each read, with the POA bean first and the POI bean second,
     * each tagged by proofType. Dates come from the date fields' tags, which populateProofs sets
     * to the raw values, not from their displayed text, so a field whose tag is null gives no
     * date.
     */
    val POIPOABeanList: List<PoaPoiBean>
        get() {
            val poaPoiBeans = ArrayList<PoaPoiBean>()
            val poiBean = PoaPoiBean()
            val poaBean = PoaPoiBean()

            val poaDocumentName: String = (binding.spinner1.selectedItem as CommonLov).name

            poaBean.proofName = poaDocumentName
            poaBean.proofNumber = POANumber
            if (binding.etPoaIssueDate.tag != null) {
                poaBean.issuingDate = binding.etPoaIssueDate.tag.toString()
            }

            if (binding.etPoaExpiryDate.tag != null) {
                poaBean.expiryDate = binding.etPoaExpiryDate.tag.toString()
            }
            poaBean.placeOfIssue = placeOfIssue.text.toString()
            poaBean.issueAuthority = issueAuthority.text.toString()
            poaBean.proofType = "POA"
            poaPoiBeans.add(poaBean)
            // With the checkbox checked, the POI bean repeats every POA value except proofType;
            // otherwise it reads spinner2 and the POI fields textInput10, textInput9 and
            // textInput7.
            when (binding.checkBox.isChecked) {
                true -> {
                    val poiDocumentName: String = (binding.spinner1.selectedItem as CommonLov).name
                    poiBean.proofName = poiDocumentName
                    poiBean.proofNumber = POANumber
                    if (binding.etPoaIssueDate.tag != null) {
                        poiBean.issuingDate = binding.etPoaIssueDate.tag.toString()

                    }
                    if (binding.etPoaExpiryDate.tag != null) {
                        poiBean.expiryDate = binding.etPoaExpiryDate.tag.toString()

                    }
                    poiBean.placeOfIssue = placeOfIssue.text.toString()
                    poiBean.issueAuthority = issueAuthority.text.toString()
                    poiBean.proofType = "POI"
                }
                else -> {
                    val poiDocumentName: String = (binding.spinner2.selectedItem as CommonLov).name
                    poiBean.proofName = poiDocumentName
                    poiBean.proofNumber = POINumber
                    if (binding.etPoiIssueDate.tag != null) {
                        poiBean.issuingDate = binding.etPoiIssueDate.tag.toString()
                    }
                    if (binding.etPoiExpiryDate.tag != null) {
                        poiBean.expiryDate = binding.etPoiExpiryDate.tag.toString()

                    }
                    poiBean.placeOfIssue = binding.textInput9.text.toString()
                    poiBean.issueAuthority = binding.textInput7.text.toString()
                    poiBean.proofType = "POI"
                }
            }
            poaPoiBeans.add(poiBean)
            // Side effect: each read also stores the checkbox state in the
            // TransactionEcafButterflyBean singleton.
            TransactionEcafButterflyBean.getInstance().isPoaPoiChecked = binding.checkBox.isChecked
            return poaPoiBeans
        }
    /**
     * The POA place-of-issue field, which setUpLovSpinners makes enabled and clickable.
     */
    val placeOfIssue: EditText
        get() = binding.etPoaPlaceOfIssue

    val poaExpiryDate: EditText
        get() = binding.etPoaExpiryDate

    val poaIssueDate: EditText
        get() = binding.etPoaIssueDate

    val poaAddressNum: EditText
        get() = binding.etPoaProofOfAddress

    val poiExpiryDate: EditText
        get() = binding.etPoiExpiryDate

    val poiIssueDate: EditText
        get() = binding.etPoiIssueDate

    /**
     * Prefers MyApplication's boosterList and falls back to ListController's POA list. When
     * AppUtils.getCheckPassed() is true it returns a new list holding only entries with
     * isAllowedForFnCustomer; otherwise it returns the source list object itself.
     */
    internal val poalist: List<CommonLov>
        get() {
            val poaList = if (MyApplication.getInstance().boosterList != null) {
                MyApplication.getInstance().boosterList
            } else {
                ListController.getInstance().poaList
            }
            if (AppUtils.getCheckPassed()) {
                val commonLovs: MutableList<CommonLov> = ArrayList<CommonLov>()
                var i = 0
                val len = poaList.size
                while (i < len) {
                    if (poaList.get(i).isAllowedForFnCustomer) {
                        commonLovs.add(poaList.get(i))
                    }
                    i++
                }
                return commonLovs
            }
            return poaList
        }

    /**
     * Same rule as poalist, with packageList tried first and ListController's POI list as the
     * fallback.
     */
    internal val poilist: List<CommonLov>
        get() {
            val poiList = if (MyApplication.getInstance().packageList != null) {
                MyApplication.getInstance().packageList
            } else {
                ListController.getInstance().poiList
            }


            if (AppUtils.getCheckPassed()) {
                val commonLovs: MutableList<CommonLov> = ArrayList<CommonLov>()
                var i = 0
                val len = poiList.size
                while (i < len) {
                    if (poiList.get(i).isAllowedForFnCustomer) {
                        commonLovs.add(poiList.get(i))
                    }
                    i++
                }
                return commonLovs
            }
            return poiList
        }

    /**
     * Same filtering rule, with freebieList tried first and the country's document list from
     * ListController as the fallback; populateProofs uses it to place the combined proof.
     */
    private fun getPoiLovList(country: String): List<CommonLov> {
        val poiLovList = if (MyApplication.getInstance().freebieList != null) {
            MyApplication.getInstance().freebieList
        } else {
            ListController.getInstance().getDocumentList(country)
        }
        if (AppUtils.getCheckPassed()) {
            val commonLovs: MutableList<CommonLov> = ArrayList<CommonLov>()
            var i = 0
            val len = poiLovList.size
            while (i < len) {
                if (poiLovList.get(i).isAllowedForFnCustomer) {
                    commonLovs.add(poiLovList.get(i))
                }
                i++
            }
            return commonLovs
        }
        return poiLovList
    }

    /**
     * Returns the index of the first entry whose name contains the given name, case-sensitively,
     * or 0 when none does. For example, "PAN" in [Select, PAN Card, Passport] gives 1, while
     * "Voter" gives 0, which is the Select entry when one was inserted first.
     */
    fun findLovIndex(name: String, commonLovList: List<CommonLov>): Int {
        var foundIndex = 0
        var i = 0
        val len = commonLovList.size
        while (i < len) {
            if (commonLovList.get(i).name.contains(name)) {
                foundIndex = i
                break
            }
            i++
        }
        return foundIndex
    }

    /**
     * Reads the checkbox live; POIAddressName uses it to pick which spinner names the POI.
     */
    val isPoiSameAsPoa: Boolean
        get() = binding.checkBox.isChecked

    /**
     * Matches imageType against the four current keys, ignoring case, and clears that slot's
     * bitmap in TransactionBean and resets its image view; an unknown key changes nothing. Only
     * the bean is cleared, not this view's own bitmap fields.
     */
    fun clearImage(imageType: String) {
        when {
            imageType.equals(poiFrontImage, ignoreCase = true) -> {
                TransactionBean.getInstance().upload_front_poi_bitMap = null
                binding.imageView4.setImageResource(R.drawable.f)
            }
            imageType.equals(poiBackImage, ignoreCase = true) -> {
                TransactionBean.getInstance().upload_back_poi_bitMap = null
                binding.imageView2.setImageResource(R.drawable.f)
            }
            imageType.equals(poaFrontImage, ignoreCase = true) -> {
                TransactionBean.getInstance().upload_front_poa_bitMap = null
                binding.imageView3.setImageResource(R.drawable.f)
            }
            imageType.equals(poaBackImage, ignoreCase = true) -> {
                // The POA back bitmap lives in the bean field named upload_back_poa_back, unlike
                // the other three slots.
                TransactionBean.getInstance().upload_back_poa_back = null
                binding.imageView1.setImageResource(R.drawable.f)
            }
        }
    }

    /**
     * Runs from init and may be called again; it makes the place-of-issue field editable, fills
     * both spinners and attaches the checkbox and spinner listeners. The listeners are attached
     * after the try block, so they are set even when filling a spinner fails.
     */
    fun setUpLovSpinners() {

        binding.etPoaPlaceOfIssue.isEnabled = true
        binding.etPoaPlaceOfIssue.isClickable = true

        (try {
            (if (MyApplication.getInstance().boosterList == null) {
                var commonLovs: MutableList<CommonLov> = ListController.getInstance().poaList
                val commonLov = CommonLov()
                commonLov.name = "Select"
                commonLov.id = "Select"

                // Inserts the Select entry into the shared source list itself, and only when its
                // first entry is not already named Select, so repeated calls add it once. On an
                // empty list get(0) throws and the catch below ends the whole block, so spinner2
                // is left unfilled too.
                if (commonLovs != null && commonLovs.get(0) != null && commonLovs.get(0).name != null && !commonLovs.get(
                        0
                    ).name.equals("Select")
                ) commonLovs.add(0, commonLov)
                binding.spinner1.setAdapter(
                    SpinnerCommonLovButterflyAdapter(
                        context,
                        android.R.layout.simple_spinner_item,
                        commonLovs
                    )
                )
            } else {
                // Same steps on MyApplication's boosterList, which then keeps the Select entry at
                // index 0 for every later reader.
                var commonLovs: MutableList<CommonLov> = MyApplication.getInstance().boosterList
                val commonLov = CommonLov()
                commonLov.name = "Select"
                commonLov.id = "Select"

                if (commonLovs != null && commonLovs.get(0) != null && commonLovs.get(0).name != null && !commonLovs.get(
                        0
                    ).name.equals("Select")
                ) commonLovs.add(0, commonLov)
                binding.spinner1.setAdapter(
                    SpinnerCommonLovButterflyAdapter(
                        context,
                        android.R.layout.simple_spinner_item,
                        commonLovs
                    )
                )
            })

            (if (MyApplication.getInstance().packageList == null) {
                // The POI spinner follows the same rule, using packageList when set and
                // ListController's POI list otherwise.
                var commonLovs: MutableList<CommonLov> = ListController.getInstance().poiList
                val commonLov = CommonLov()
                commonLov.name = "Select"
                commonLov.id = "Select"

                if (commonLovs != null && commonLovs.get(
                        0
                    ) != null && commonLovs.get(0).name != null && !commonLovs.get(0).name.equals("Select")
                ) commonLovs.add(0, commonLov)
                binding.spinner2.setAdapter(
                    SpinnerCommonLovButterflyAdapter(
                        context,
                        android.R.layout.simple_spinner_item,
                        commonLovs
                    )
                )
            } else {
                var commonLovs: MutableList<CommonLov> = MyApplication.getInstance().packageList
                val commonLov = CommonLov()
                commonLov.name = "Select"
                commonLov.id = "Select"

                if (commonLovs != null && commonLovs.get(
                        0
                    ) != null && commonLovs.get(0).name != null && !commonLovs.get(0).name.equals("Select")
                ) commonLovs.add(0, commonLov)
                binding.spinner2.setAdapter(
                    SpinnerCommonLovButterflyAdapter(
                        context,
                        android.R.layout.simple_spinner_item,
                        commonLovs
                    )
                )
            })
        } catch (ignored: Exception) {
        })

        // Registers this view, so onCheckedChanged runs both for user taps and for every
        // programmatic isChecked change.
        binding.checkBox.setOnCheckedChangeListener(this)

        binding.spinner2.setSelection(0)
        // Each POI selection stores the entry as selectedPoiType, copies its issuing authority
        // into textInput7 and sets poiMinLength; any exception, such as from a non-CommonLov item,
        // is dropped.
        binding.spinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int, id: Long,
            ) {


                try {
                    if (programmaticUpdate != null) {
                        if (programmaticUpdate == true) {
                        }
                    }

                    val commonLov =
                        binding.spinner2.adapter.getItem(position) as CommonLov
                    selectedPoiType = commonLov
                    binding.textInput7.setText(commonLov.issuingAuthority)
                    poiMinLength = commonLov.minLength
                } catch (ignored: Exception) {
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) = Unit
        }

        binding.spinner1.setSelection(0)
        // Each POA selection drives the rest of the form: issuing authority, passport expiry
        // visibility, minimum length, selected type, checkbox state and scan button visibility.
        binding.spinner1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int, id: Long,
            ) {


                try {
                    val item = binding.spinner1.adapter.getItem(position)
                    val commonLov: CommonLov = item as CommonLov
                    issueAuthority.setText(commonLov.issuingAuthority)

                    // Expiry is hidden with no listener or when the country equals India, ignoring
                    // case; a null country falls through to the id test. Otherwise it shows only
                    // when the id contains passport in upper, title or lower case, so with country
                    // Nepal an id containing "Passport" shows the field and any other id hides it.
                    if (additionalDataListener == null || additionalDataListener?.country.equals(
                            "India",
                            ignoreCase = true
                        )
                    ) {
                        setVisibilityOfPassportExpiry(false)
                    } else if (!commonLov.id.contains("PASSPORT") && !commonLov.id.contains("Passport") && !commonLov.id.contains(
                            "passport"
                        )
                    ) {
                        setVisibilityOfPassportExpiry(false)
                    } else {
                        setVisibilityOfPassportExpiry(true)
                    }
                    poaMinLength = commonLov.minLength
                    selectedPoaType = commonLov

                    // Skipped when programmaticUpdate is true. Otherwise an entry eligible for
                    // both proofs checks and enables the checkbox and hides the POI section, and
                    // any other entry unchecks and disables it and shows the section.
                    if (programmaticUpdate == null || programmaticUpdate == false) {
                        if (commonLov.isEligibleForBoth) {
                            binding.checkBox.isChecked = true
                            binding.checkBox.isEnabled = true
                            binding.relativeLayout.visibility = GONE
                        } else {
                            binding.checkBox.isChecked = false
                            binding.checkBox.isEnabled = false
                            binding.relativeLayout.visibility = VISIBLE
                        }
                    }
                    // The scan button shows when the entry allows either OCR scan or scanning.
                    if (commonLov.isOcrScan || commonLov.isScannable) {
                        binding.button.visibility = VISIBLE
                    } else {
                        binding.button.visibility = GONE
                    }
                } catch (ignored: Exception) {
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) = Unit
        }
    }

    /**
     * Runs only when a POA front bitmap is in TransactionBean; then all four views are set from
     * the bean, and a null bitmap there empties that view.
     */
    fun restoreImages() {
        try {
            if (TransactionBean.getInstance().upload_front_poa_bitMap != null) {
                binding.imageView3.setImageBitmap(TransactionBean.getInstance().upload_front_poa_bitMap)
                binding.imageView1.setImageBitmap(TransactionBean.getInstance().upload_back_poa_back)
                binding.imageView4.setImageBitmap(TransactionBean.getInstance().upload_front_poi_bitMap)
                binding.imageView2.setImageBitmap(TransactionBean.getInstance().upload_back_poi_bitMap)
            }
        } catch (ignored: Exception) {
        }
    }

    // Request codes: 302 POA front, 303 POA back, 304 POI front, 305 POI back
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        // Each result code decodes the URI stored in the shared bean, scaled to the view's width
        // in both dimensions. It recycles the previously decoded bitmap for that slot first, except
        // that codes 302 and 304 recycle it only after a new bitmap has been decoded and shown. Codes
        // 303 and 305 write the decoded bitmap to the bean even when it is null, which clears a
        // previous capture. Codes 302 and 304 keep the old bean value when decoding fails.
        when (requestCode) {
            302 -> {
                uploadFrontPoaUri = TransactionBean.getInstance().upload_front_poa_uri
                // width is this view's current width, which is 0 before the view has been laid
                // out.
                val decodedFrontPoa = AppUtils.decodeUriBitmap(uploadFrontPoaUri, width, width)
                if (null != decodedFrontPoa) {
                    val previousFrontPoa = frontPoaBitmap
                    frontPoaBitmap = decodedFrontPoa
                    TransactionBean.getInstance().upload_front_poa_bitMap = frontPoaBitmap
                    binding.imageView3.setImageBitmap(frontPoaBitmap)
                    previousFrontPoa?.let { AppUtils.recycleBitmapSafely(it) }
                }
            }
            303 -> {
                uploadBackPoaUri = TransactionBean.getInstance().upload_back_poa_uri
                backPoaBitmap?.let { AppUtils.recycleBitmapSafely(it) }
                backPoaBitmap = AppUtils.decodeUriBitmap(uploadBackPoaUri, width, width)
                if (null != backPoaBitmap) {
                    binding.imageView1.setImageBitmap(backPoaBitmap)
                }
                TransactionBean.getInstance().upload_back_poa_back = backPoaBitmap
            }
            304 -> {
                uploadFrontPoiUri = TransactionBean.getInstance().upload_front_poi_uri
                val decodedFrontPoi = AppUtils.decodeUriBitmap(uploadFrontPoiUri, width, width)
                if (null != decodedFrontPoi) {
                    val previousFrontPoi = frontPoiBitmap
                    frontPoiBitmap = decodedFrontPoi
                    TransactionBean.getInstance().upload_front_poi_bitMap = frontPoiBitmap
                    binding.imageView4.setImageBitmap(frontPoiBitmap)
                    previousFrontPoi?.let { AppUtils.recycleBitmapSafely(it) }
                }
            }
            305 -> {
                uploadBackPoiUri = TransactionBean.getInstance().upload_back_poi_uri
                backPoiBitmap?.let { AppUtils.recycleBitmapSafely(it) }
                backPoiBitmap = AppUtils.decodeUriBitmap(uploadBackPoiUri, width, width)
                TransactionBean.getInstance().upload_back_poi_bitMap = backPoiBitmap
                if (null != backPoiBitmap) {
                    binding.imageView2.setImageBitmap(backPoiBitmap)
                }
            }
        }
    }

    private var selectedPoaName: String? = null
    /**
     * Checking hides the POI section (relativeLayout) and remembers spinner1's current name;
     * unchecking shows the section again. syncPoiCheckState and spinner1's listener set the same
     * visibility for each state, so every path ends with the same layout.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.relativeLayout.visibility = GONE
            selectedPoaName = (binding.spinner1.selectedItem as CommonLov).name

        } else {
            binding.relativeLayout.visibility = VISIBLE
        }
    }

    /**
     * Only closes the progress dialog; the error message and code are neither shown nor stored.
     */
    override fun onWebServiceFailed(
        requestConfig: RequestConfig?, errorMessage: String?, errorCode: String?,
    ) {
        CoreProgressDialogUtils.dismiss(activity)
    }

    /**
     * Expects an ImageSyncResponseBean; when its status code equals Success, ignoring case, the
     * returned transaction id is stored in TransactionBean, and any other status leaves it
     * unchanged.
     */
    override fun onWebServiceSuccess(requestConfig: RequestConfig?, model: Any?) {
        CoreProgressDialogUtils.dismiss(activity)
        val imageSyncResponseBean = model as ImageSyncResponseBean
        val statusCode = imageSyncResponseBean.status.code
        if (statusCode.equals("Success", ignoreCase = true)) {
            TransactionBean.getInstance().transactionIdParam = imageSyncResponseBean.result.transactionId
        }
    }

    /**
     * Copies the OCR proof number into the POA number field when isPoa is true, else into the POI
     * number field; a null number leaves the field as it is.
     */
    fun fillFromOcr(
        ocrResponse: OcrResponse,
        isPoa: Boolean,
    ) {
        if (isPoa) {
            if (ocrResponse.proofIdNumber != null) {
                binding.etPoaProofOfAddress.setText(ocrResponse.proofIdNumber)
            }
        } else {
            if (ocrResponse.proofIdNumber != null) {
                binding.textInput10.setText(ocrResponse.proofIdNumber)
            }
        }
    }

    /**
     * Restores saved proofs into the form. A non-null poiPoaBean fills only the POA side and takes
     * precedence over poaBean and poiBean; otherwise each non-null bean fills its own side.
     * Spinner positions come from findLovIndex, so an unmatched name selects position 0. Displayed
     * dates go through AppUtils.convertDateFormat, while the raw value is kept in the tag for
     * POIPOABeanList.
     */
    fun populateProofs(
        poaBean: PoaPoiBean?,
        poiBean: PoaPoiBean?,
        poiPoaBean: PoaPoiBean?,
        mCountry: String,
        checkBox: Boolean,
    ) {
        programmaticUpdate = true
        if (poiPoaBean != null) {
            // The index is computed in getPoiLovList(mCountry) and applied to spinner1's adapter
            // as a position.
            binding.spinner1.setSelection(
                findLovIndex(
                    poiPoaBean.proofName,
                    getPoiLovList(mCountry)
                )
            )
            binding.etPoaProofOfAddress.setText(poiPoaBean.proofNumber)
            binding.etPoaIssueDate.setText(AppUtils.convertDateFormat(poiPoaBean.issuingDate))
            binding.etPoaIssueDate.tag = poiPoaBean.issuingDate
            // A failure while converting or setting the expiry date is dropped, and the method
            // still goes on to place and authority.
            try {
                binding.etPoaExpiryDate.setText(AppUtils.convertDateFormat(poiPoaBean.expiryDate))
                binding.etPoaExpiryDate.tag = poiPoaBean.expiryDate
            } catch (ignored: Exception) {
            }
            binding.etPoaPlaceOfIssue.setText(poiPoaBean.placeOfIssue)
            binding.etPoaIssueAuthority.setText(poiPoaBean.issueAuthority)

        } else {
            if (poaBean != null) {
                binding.spinner1.setSelection(findLovIndex(poaBean.proofName, this.poalist))
                binding.etPoaProofOfAddress.setText(poaBean.proofNumber)
                binding.etPoaIssueDate.setText(AppUtils.convertDateFormat(poaBean.issuingDate))
                binding.etPoaIssueDate.tag = poaBean.issuingDate
                try {
                    binding.etPoaExpiryDate.setText(AppUtils.convertDateFormat(poaBean.expiryDate))
                    binding.etPoaExpiryDate.tag = poaBean.expiryDate
                } catch (ignored: java.lang.Exception) {
                }
                binding.etPoaPlaceOfIssue.setText(poaBean.placeOfIssue)
                binding.etPoaIssueAuthority.setText(poaBean.issueAuthority)
            }
            if (poiBean != null) {
                binding.spinner2.setSelection(findLovIndex(poiBean.proofName, this.poilist))
                binding.textInput10.setText(poiBean.proofNumber)
                binding.etPoiIssueDate.setText(AppUtils.convertDateFormat(poiBean.issuingDate))
                binding.etPoiIssueDate.tag = poiBean.issuingDate
                try {
                    binding.etPoiExpiryDate.setText(AppUtils.convertDateFormat(poiBean.expiryDate))
                    binding.etPoiExpiryDate.tag = poiBean.expiryDate
                } catch (ignored: java.lang.Exception) {
                }
                binding.textInput9.setText(poiBean.placeOfIssue)
                binding.textInput7.setText(poiBean.issueAuthority)
            }
        }
        // The checkbox value is applied about one second later through the view's message queue,
        // after programmaticUpdate has been reset to false below; setting it then also runs
        // onCheckedChanged.
        binding.checkBox.postDelayed(Runnable { syncPoiCheckState(checkBox) }, 1000)
        programmaticUpdate = false

    }

    /**
     * Sets the checkbox and the POI section visibility together; checked hides the section.
     */
    private fun syncPoiCheckState(isChecked: Boolean) {
        binding.checkBox.isChecked = isChecked
        if (isChecked) {
            binding.relativeLayout.visibility = GONE
        } else {
            binding.relativeLayout.visibility = VISIBLE
        }
    }

    /**
     * Request code 103 puts the scanned uid into the POA number field and any other code into the
     * POI number field; a null uid changes nothing.
     */
    fun fillFromAadhaar(
        scannedAadhaarData: ScannedAadhaarData,
        requestCode: Int,
    ) {
        if (requestCode == 103) {
            if (scannedAadhaarData.uid != null) {
                binding.etPoaProofOfAddress.setText(scannedAadhaarData.uid)
            }
        } else {
            if (scannedAadhaarData.uid != null) {
                binding.textInput10.setText(scannedAadhaarData.uid)
            }
        }
    }

    /**
     * Its country decides passport expiry visibility from the next POA selection on.
     */
    fun setAdditionalData(additionalDataListener: AdditionalDataListener) {
        this.additionalDataListener = additionalDataListener
    }

    /**
     * Must be called before validateInputs or any web service callback, since they show or dismiss
     * dialogs on this activity.
     */
    fun setAdditionalParams(activity: Activity) {
        this.activity = activity
    }


    /**
     * Gives the country that spinner1's listener compares with India.
     */
    interface AdditionalDataListener {
        val country: String?
    }

    fun setCity(city: String) = Unit

    /**
     * Trims the proof number and removes every space when it is not blank, so " 1234 5678 9012 "
     * becomes "123456789012"; a blank value is written unchanged. The POA layout is highlighted
     * only when the application's posPaidRequest reports autofilled data.
     */
    fun setDataFetchedFromOCR(
        proofNumber: String,
    ) {


        var value: String = proofNumber
        if (CommonUtilities.isNotBlank(proofNumber)) {
            value = proofNumber.trim().replace(Regex(" "), "")
        }

        binding.etPoaProofOfAddress.setText(value)
        if (MyApplication.getInstance().posPaidRequest.autoFilledData()) {
            highlightLayout(binding.textInputLayoutAddress, value)
        }

    }

    /**
     * Sets only the text, not the tag that POIPOABeanList reads; a null date empties the field.
     */
    fun setPassportExpiry(expiryDate: String?) {
        binding.etPoaExpiryDate.setText(expiryDate ?: "")
    }

    /**
     * Writes the uid as the POA number as given, without trimming or highlighting.
     */
    fun setUidData(uid: String,) {
        binding.etPoaProofOfAddress.setText(uid)
    }

    /**
     * Toggles textInputLayout3, the POA expiry layout; validateInputs requires an expiry only
     * while it is VISIBLE.
     */
    fun setVisibilityOfPassportExpiry(
        toBeVisible: Boolean,
    ) {
        if (toBeVisible) {
            binding.textInputLayout3.visibility = VISIBLE

        } else {
            binding.textInputLayout3.visibility = GONE
        }
    }

    /**
     * Like setUpLovSpinners(), but when isFNCustomer is true the adapters get filtered copies. "Select" survives
     * the filter only if its default isAllowedForFnCustomer is true. If exactly one POA entry
     * survives, the checkbox and its labels are hidden, which leaves the user no choice to make.
     */
    fun populateLovSpinners(
        isFNCustomer: Boolean,
    ) {
        try {
            val poaList: MutableList<CommonLov>
            val poaAdapter: SpinnerCommonLovButterflyAdapter
            val poiList: MutableList<CommonLov>
            val poiAdapter: SpinnerCommonLovButterflyAdapter

            if (MyApplication.getInstance().boosterList == null) {
                poaList = ListController.getInstance().poaList
                val poaSelect = CommonLov()
                poaSelect.name = "Select"
                poaSelect.id = "Select"

                // Same insert-if-missing rule as setUpLovSpinners, again changing the shared
                // source list before any filtering copies it.
                if (poaList != null && poaList[0] != null && poaList[0].name != null && poaList[0].name != "Select")
                    poaList.add(0, poaSelect)

                if (isFNCustomer) {
                    val filteredPoa: MutableList<CommonLov> = mutableListOf()
                    for (i in poaList.indices) {
                        if (poaList[i].isAllowedForFnCustomer)
                            filteredPoa.add(poaList[i])
                    }
                    // INVISIBLE hides textView2, checkBox and textView while keeping their space
                    // in the layout.
                    if (filteredPoa.size == 1) {
                        binding.textView2.visibility = INVISIBLE
                        binding.checkBox.visibility = INVISIBLE
                        binding.textView.visibility = INVISIBLE
                    }
                    poaAdapter = SpinnerCommonLovButterflyAdapter(
                        context,
                        android.R.layout.simple_spinner_item,
                        filteredPoa
                    )
                } else {
                    poaAdapter = SpinnerCommonLovButterflyAdapter(
                        context,
                        android.R.layout.simple_spinner_item,
                        poaList
                    )
                }
                binding.spinner1.setAdapter(poaAdapter)
            } else {
                poaList = MyApplication.getInstance().boosterList
                val poaSelect = CommonLov()
                poaSelect.name = "Select"
                poaSelect.id = "Select"

                if (poaList != null && poaList[0] != null && poaList[0].name != null && poaList[0].name != "Select")
                    poaList.add(0, poaSelect)

                if (isFNCustomer) {
                    val filteredPoa: MutableList<CommonLov> = mutableListOf()
                    for (i in poaList.indices) {
                        if (poaList[i].isAllowedForFnCustomer)
                            filteredPoa.add(poaList[i])
                    }
                    if (filteredPoa.size == 1) {
                        binding.textView2.visibility = INVISIBLE
                        binding.checkBox.visibility = INVISIBLE
                        binding.textView.visibility = INVISIBLE
                    }
                    poaAdapter = SpinnerCommonLovButterflyAdapter(
                        context,
                        android.R.layout.simple_spinner_item,
                        filteredPoa
                    )
                } else {
                    poaAdapter = SpinnerCommonLovButterflyAdapter(
                        context,
                        android.R.layout.simple_spinner_item,
                        poaList
                    )
                }
                binding.spinner1.setAdapter(poaAdapter)
            }

            // The POI side follows the same steps but never hides the checkbox, whatever the
            // filtered count.
            if (MyApplication.getInstance().packageList == null) {

                poiList = ListController.getInstance().poiList

                val poiSelect = CommonLov()
                poiSelect.name = "Select"
                poiSelect.id = "Select"

                if (poiList != null && poiList[0] != null && poiList[0].name != null && poiList[0].name != "Select")
                    poiList.add(0, poiSelect)

                if (isFNCustomer) {
                    val filteredPoi: MutableList<CommonLov> = mutableListOf()
                    for (i in poiList.indices) {
                        if (poiList[i].isAllowedForFnCustomer)
                            filteredPoi.add(poiList[i])
                    }
                    poiAdapter = SpinnerCommonLovButterflyAdapter(
                        context,
                        android.R.layout.simple_spinner_item,
                        filteredPoi
                    )
                } else {
                    poiAdapter = SpinnerCommonLovButterflyAdapter(
                        context,
                        android.R.layout.simple_spinner_item,
                        poiList
                    )
                }
                binding.spinner2.setAdapter(poiAdapter)
            } else {
                poiList = MyApplication.getInstance().packageList
                val poiSelect = CommonLov()
                poiSelect.name = "Select"
                poiSelect.id = "Select"

                if (poiList != null && poiList[0] != null && poiList[0].name != null && poiList[0].name != "Select")
                    poiList.add(0, poiSelect)

                if (isFNCustomer) {
                    val filteredPoi: MutableList<CommonLov> = mutableListOf()
                    for (i in poiList.indices) {
                        if (poiList[i].isAllowedForFnCustomer)
                            filteredPoi.add(poiList[i])
                    }
                    poiAdapter = SpinnerCommonLovButterflyAdapter(
                        context,
                        android.R.layout.simple_spinner_item,
                        filteredPoi
                    )
                } else {
                    poiAdapter = SpinnerCommonLovButterflyAdapter(
                        context,
                        android.R.layout.simple_spinner_item,
                        poiList
                    )
                }
                binding.spinner2.setAdapter(poiAdapter)
            }
        } catch (ie: Exception) {
        }

    }

    /**
     * Acts only when freebieList is set: inserts a Select entry marked isEligibleForBoth, copies
     * every entry without filtering into a new list for spinner1, and hides the checkbox and its
     * two labels unconditionally. Because Select is eligible for both, selecting it outside
     * populateProofs makes spinner1's listener check the checkbox and hide the POI section.
     */
    fun populateEligibleSpinner() {
        try {
            if (MyApplication.getInstance().freebieList != null) {
                var commonLovs: MutableList<CommonLov> = MyApplication.getInstance().freebieList
                val commonLov = CommonLov()
                commonLov.isEligibleForBoth = true
                commonLov.name = "Select"
                commonLov.id = "Select"

                if (commonLovs != null && commonLovs[0] != null && commonLovs[0].name != null && commonLovs[0].name != "Select")
                    commonLovs.add(0, commonLov)

                val filtereList: MutableList<CommonLov> = mutableListOf()
                for (i in commonLovs.indices) {
                    filtereList.add(commonLovs[i])
                }

                binding.textView2.visibility = INVISIBLE
                binding.checkBox.visibility = INVISIBLE
                binding.textView.visibility = INVISIBLE

                binding.spinner1.setAdapter(
                    SpinnerCommonLovButterflyAdapter(
                        context,
                        android.R.layout.simple_spinner_item,
                        filtereList
                    )
                )

            }
        } catch (ie: java.lang.Exception) {
        }
    }

    /**
     * Sets a fixed background color only when data is not blank and is not the literal text null,
     * ignoring case; otherwise the background stays as it was.
     */
    fun highlightLayout(layout: TextInputLayout, data: String) {
        if (CommonUtilities.isNotBlank(data) && !"null".equals(data, ignoreCase = true)) {
            layout.setBackgroundColor(Color.parseColor("#2000ff00"))
        }
    }

    /**
     * Checks run in order and stop at the first failure. The POA type, number, expiry and length
     * are checked first, then the POI fields when the checkbox is unchecked, then the POA images,
     * then the POI images. textInputLayout is set to the POA number layout in init, so the POA
     * number error shows there.
     */
    fun validateInputs(): Boolean {
        // Throws if spinner1 has no selected item; the first check compares the name with the
        // inserted Select entry.
        var commonLov = binding.spinner1.selectedItem as CommonLov
        val poaAddress = commonLov.name
        var poiAddress: String? = null
        if (poaAddress == "Select") {
            CoreDialogUtils.showMessage(activity, "Please select proof of address")
            return false
        }

        // Blank-number and date errors are shown on the field layouts with focus moved there,
        // while type, length and image errors use a dialog on activity.
        if (AppUtils.isBlank(POANumber)) {
            if (textInputLayout != null) textInputLayout!!.error = "Please enter your Proof of Address"
            if (textInputLayout != null) textInputLayout!!.requestFocus()

            return false
        } else if (binding.textInputLayout3.visibility == VISIBLE && !CommonUtilities.isNotBlank(
                poaExpiryDate.text.toString())
        ) {
            // An expiry is required only while the passport expiry layout is visible, which
            // spinner1's listener decides.
            binding.textInputLayout3.error = "POA Expiry Date can't be empty"
            binding.textInputLayout3.requestFocus()
            return false
        } else if (CommonUtilities.isNotBlank(
                poaExpiryDate.getText().toString()) && !AppUtils.areDatesEqual(
                poaIssueDate.getText().toString(),
                poaExpiryDate.getText().toString())
        ) {
            // When an expiry is given, AppUtils.areDatesEqual must accept the issue and expiry
            // texts; otherwise the error is shown on textInputLayout4.
            if (binding.textInputLayout4 != null) binding.textInputLayout4.error =
                "POA Expiry Date can't be less than Issue Date"
            if (binding.textInputLayout4 != null) binding.textInputLayout4.requestFocus()
            return false
        }

        val documentLength: Int = POANumber.length

        // A minimum of 0 or 1 turns the check off. With a minimum of 10, an 8-character number
        // fails with a message naming 10, while a 10-character one passes.
        if (poaMinLength!! > 1 && documentLength < poaMinLength!!) {
            CoreDialogUtils.showMessage(
                activity,
                "Length of Proof of Address should be greater or equal to $poaMinLength"
            )
            return false
        }


        // The POI fields are checked only when the POI section is in use, that is, when the
        // checkbox is unchecked.
        if (binding.checkBox.isChecked == false) {
            commonLov = binding.spinner2.selectedItem as CommonLov
            poiAddress = commonLov.name
            if (poiAddress == "Select") {
                CoreDialogUtils.showMessage(activity, "Please select proof of identity")
                return false
            } else {
                if (AppUtils.isBlank(POINumber)) {
                    if (binding.textInputLayout8 != null) binding.textInputLayout8.error =
                        "Please enter your Proof of Identity"
                    if (binding.textInputLayout8 != null) binding.textInputLayout8.requestFocus()
                    return false
                }
            }
            // The POI dates use the same areDatesEqual test but report through a dialog, and the
            // POI length check runs only once the dates pass.
            if (CommonUtilities.isNotBlank(
                    poiExpiryDate.getText().toString()) && !AppUtils.areDatesEqual(
                    poiIssueDate.getText().toString(),
                    poiExpiryDate.getText().toString())
            ) {
                CoreDialogUtils.showMessage(activity, "POI Expiry Date can't be less than Issue Date")
                return false
            } else if (poiMinLength!! > 1 && POINumber.length < poiMinLength!!) {
                CoreDialogUtils.showMessage(
                    activity,
                    "Length of Proof of Identity address should be greater or equal to $poiMinLength"
                )
                return false
            }
        }


        // Both POA photos are always required, front before back; on a missing one the view is
        // reset and then emptied, because setImageBitmap(null) replaces the drawable set just
        // before.
        if (null == TransactionBean.getInstance().upload_front_poa_bitMap) {
            CoreDialogUtils.showMessage(activity, "Please upload POA Front photo")

            TransactionBean.getInstance().upload_front_poa_bitMap = null
            binding.imageView3.setImageResource(R.drawable.f)
            binding.imageView3.setImageBitmap(null)
            return false
        } else if (null == TransactionBean.getInstance().upload_back_poa_back) {
            CoreDialogUtils.showMessage(activity, "Please upload POA BACK photo")

            TransactionBean.getInstance().upload_back_poa_back = null
            binding.imageView1.setImageResource(R.drawable.f)
            binding.imageView1.setImageBitmap(null)
            return false
        }


        // POI photos are required only when the checkbox is unchecked; the front photo is checked
        // before the back.
        if (binding.checkBox.isChecked == false) {
            if (null == TransactionBean.getInstance().upload_front_poi_bitMap) {
                CoreDialogUtils.showMessage(activity, "Please upload POI Front photo")

                TransactionBean.getInstance().upload_front_poi_bitMap = null
                binding.imageView4.setImageResource(R.drawable.f)
                binding.imageView4.setImageBitmap(null)
                return false
            } else if (null == TransactionBean.getInstance().upload_back_poi_bitMap) {
                CoreDialogUtils.showMessage(activity, "Please upload POI Back photo")
                TransactionBean.getInstance().upload_back_poi_bitMap = null
                binding.imageView2.setImageResource(R.drawable.f)
                binding.imageView2.setImageBitmap(null)
                return false
            }
        }

        // Reaching here means every check that applies to the current checkbox state has passed.
        return true
    }
}
