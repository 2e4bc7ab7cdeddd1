/*
 * Collects proof-of-identity details in a card: a document type dropdown, the number, issue place,
 * issuing authority, issue and expiry dates, front and back image slots, and a yes/no choice that
 * hides the details form. A host fills the dropdown with setPoiItems and reacts to changes through
 * onDocChangeObserver. Picking a type also sets the number length range and the required-field
 * hints. Before submitting, the host calls validateProofData and then reads the entered values
 * with getPoaPoiData. Image taps are passed to the listener set with setOnViewClickListener,
 * tagged "100" for the front image and "101" for the back.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.databinding.LayoutPoiViewEndKycBinding
import com.zalmevex.reverification.enduserverification.shared.utils.DialogHandler
import com.zalmevex.reverification.extensionfun.*
import com.zalmevex.reverification.model.ProofDocumentData
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList
import java.io.File

/**
 * Needs an AttributeSet, so it is built from layout XML; the init block inflates the binding and
 * wires all listeners at construction.
 */
class PoiCustomView(context: Context, attrS: AttributeSet) : CardView(context, attrS) {

    var viewBinding: LayoutPoiViewEndKycBinding
    private var viewClickListener: ((imageID: String, view: View) -> Unit)? = null
    private var uploadClickListener: ((view: View) -> Unit)? = null
    /**
     * Holds the document type from the last dropdown pick or setSelected call; exposed read-only
     * in type through onDocChangeObserver.
     */
    private val selectedPoiProof by lazy { MutableLiveData<PoaPoiList>() }
    /**
     * Length bounds for the proof number, copied from the picked type; both stay 0 until a type is
     * picked in the dropdown, so any non-empty number fails isProofNumberValid until then.
     */
    private var minLength = 0
    private var maxLength = 0
    /**
     * True while the first radio option hides the details layout; set only by
     * updateDetailsVisibility.
     */
    private var sameAsPoa = false


    init {
        val inflater = LayoutInflater.from(context)
        viewBinding = LayoutPoiViewEndKycBinding.inflate(inflater, this, true)
        initViews()
    }

    private fun initViews() {
        viewBinding.radioGroup.visible()
        viewBinding.sameAsPoaTv.visible()
        // Each text watcher clears its field's error as soon as the user types, so errors from
        // validateProofData do not linger after an edit.
        viewBinding.proofNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.proofNumberTil.clearError()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        viewBinding.issuePlaceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.issuePlaceTil.clearError()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        viewBinding.issueAuthorityEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.issueAuthorityTil.clearError()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Both date fields open a picker on tap rather than taking typed input, and clear their
        // error first.
        viewBinding.issueDateEt.setOnClickListener {
            viewBinding.issueDateTil.clearError()
            viewBinding.issueDateEt.showDatePicker(0)
        }

        viewBinding.expiryDateEt.setOnClickListener {
            viewBinding.expiryDateTil.clearError()
            viewBinding.expiryDateEt.showDatePicker(maxDate = 0)
        }

        // Image uploads are blocked until a type is chosen; otherwise a dialog asks for it, and
        // its callback passes the type field to the upload listener.
        viewBinding.secondProgressView.setOnClickListener {
            if (hasPoiTypeSelected())
                viewClickListener?.invoke("100", it)
            else
                DialogHandler.showDialog(
                    context,
                    message = "Please select POI type and POI number."
                ) { uploadClickListener?.invoke(viewBinding.proofTypeEt) }
        }

        viewBinding.progressView.setOnClickListener {
            if (hasPoiTypeSelected())
                viewClickListener?.invoke("101", it)
            else
                DialogHandler.showDialog(
                    context,
                    message = "Please select POI type and POI number."
                ) { uploadClickListener?.invoke(viewBinding.proofTypeEt) }
        }

        // Choosing the first option hides the details form and the second shows it; other ids are
        // ignored.
        viewBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.s5 -> {
                    updateDetailsVisibility(true)
                }
                R.id.x2 -> {
                    updateDetailsVisibility(false)
                }
            }
        }
    }

    /**
     * Clears the five text inputs and both image indicators; the chosen type, the radio choice and
     * copyData are kept.
     */
    fun resetFields() {
        viewBinding.issueDateEt.clearText()
        viewBinding.proofNumberEt.clearText()
        viewBinding.issuePlaceEt.clearText()
        viewBinding.issueAuthorityEt.clearText()
        viewBinding.expiryDateEt.clearText()
        resetFrontPicIndicator()
        resetBackPicIndicator()
    }

    val onDocChangeObserver get() = selectedPoiProof

    fun setItemAtIndex(index: Int) {
        viewBinding.proofTypeEt.selectIndex(index)
    }

    /**
     * Records the hidden state in sameAsPoa so isSameAsPoaChecked can report it without reading
     * the layout.
     */
    private fun updateDetailsVisibility(isVisible: Boolean) {
        sameAsPoa = isVisible
        if (isVisible) {
            viewBinding.detailsLayout.gone()
        } else {
            viewBinding.detailsLayout.visible()
        }
    }

    /**
     * Returns a new snapshot of the six text fields, each trimmed; it reads the fields even when
     * the details layout is hidden.
     */
    fun getPoaPoiData(): ProofDocumentData {
        val data = ProofDocumentData()
        with(data) {
            proofNumber = viewBinding.proofNumberEt.text.toString().trim()
            proofType = viewBinding.proofTypeEt.text.toString().trim()
            proofExpiryDate = viewBinding.expiryDateEt.text.toString().trim()
            proofIssuedDate = viewBinding.issueDateEt.text.toString().trim()
            issuingAuthority = viewBinding.issueAuthorityEt.text.toString().trim()
            proofIssuedLocation = viewBinding.issuePlaceEt.text.toString().trim()

        }
        return data
    }

    /**
     * True if either the details were hidden through the radio group or the yes button is checked.
     */
    fun isSameAsPoaChecked(): Boolean {
        return sameAsPoa || viewBinding.yesRadioBtn.isChecked
    }

    /**
     * Stores a fresh copy of the six fields in copyData, so later changes to poaData's fields do
     * not reach it; nothing is written into the visible fields.
     */
    fun setSameAsPoa(poaData: ProofDocumentData) {
        copyData = ProofDocumentData().apply {
            proofNumber = poaData.proofNumber
            proofType = poaData.proofType
            proofExpiryDate = poaData.proofExpiryDate
            proofIssuedDate = poaData.proofIssuedDate
            issuingAuthority = poaData.issuingAuthority
            proofIssuedLocation = poaData.proofIssuedLocation
        }
    }

    var copyData: ProofDocumentData? = null
        private set

    /**
     * Publishes doc to the observer even when no matching entry is found in consentList.
     */
    fun setSelected(doc: PoaPoiList?) {
        // A missing doc matches no entry, so index is -1 and no item is selected; a null
        // consentList gives 0 and selects the first item.
        val index = KycReverificationSDK.consentList?.indexOfFirst {
            (doc?.name.equals(it.name, true))
        } ?: 0

        selectedPoiProof.value = doc
        if (index > -1) {
            viewBinding.proofTypeEt.selectIndex(index)
        }
    }

    fun setOnViewClickListener(onClicked: ((imageID: String, view: View) -> Unit)) {
        viewClickListener = onClicked
    }

    /**
     * Inclusive range check on the trimmed length; for example with minLength 8 and maxLength 10,
     * "AB1234567" (9 characters) passes and "AB12345" (7) fails.
     */
    private fun isProofNumberValid(): Boolean {
        val length = viewBinding.proofNumberEt.text.toString().trim().length
        return length in minLength..maxLength
    }

    fun setPoiItems(list: List<PoaPoiList>) {
        viewBinding.proofTypeEt.setItems(list)
        // On each pick: show the label, publish the item, load its length bounds, prefill the
        // issuing authority, and mark the passport-only fields as required in their hints.
        viewBinding.proofTypeEt.setOnItemSelectedListener { item, _, _ ->
            item as PoaPoiList
            viewBinding.proofTypeEt.setText(item.label)
            selectedPoiProof.value = item
            minLength = selectedPoiProof.value?.minLength ?: 0
            maxLength = selectedPoiProof.value?.maxLength ?: 0
            viewBinding.issueAuthorityEt.setText(item.issueAuthority)
            // Matched ignoring case here, while validateProofData compares its type argument with
            // "PASSPORT" exactly.
            if (selectedPoiProof.value?.name.equals("PASSPORT", true)) {
                addAsteriskToHints()
            } else {
                removeAsteriskFromHints()
            }
        }
    }

    private fun addAsteriskToHints() {
        val issueDateHint = viewBinding.issueDateTil.hint.toString()
        val expiryDateHint = viewBinding.expiryDateTil.hint.toString()
        val issuePlaceHint = viewBinding.issuePlaceTil.hint.toString()

        // Uses the non-short-circuit or, so all three hints are read; if any lacks an asterisk,
        // one is appended to each of the three.
        if (!viewBinding.issueDateTil.hint.toString().contains("*")
            or !viewBinding.expiryDateTil.hint.toString()
                .contains("*") or !viewBinding.issuePlaceTil.hint.toString().contains("*")
        ) {
            viewBinding.issueDateTil.hint = "$issueDateHint*"
            viewBinding.expiryDateTil.hint = "$expiryDateHint*"
            viewBinding.issuePlaceTil.hint = "$issuePlaceHint*"
        }

    }

    /**
     * Strips one trailing asterisk from each hint; hints without one are set back unchanged.
     */
    private fun removeAsteriskFromHints() {
        val issueDateHint = viewBinding.issueDateTil.hint.toString().removeSuffix("*")
        val expiryDateHint = viewBinding.expiryDateTil.hint.toString().removeSuffix("*")
        val issuePlaceHint = viewBinding.issuePlaceTil.hint.toString().removeSuffix("*")

        viewBinding.issueDateTil.hint = issueDateHint
        viewBinding.expiryDateTil.hint = expiryDateHint
        viewBinding.issuePlaceTil.hint = issuePlaceHint
    }

    /**
     * A null or false value checks the no button; in both cases the two buttons are enabled.
     */
    fun setSameAsPoaSelection(isRequired: Boolean?) {
        if (isRequired == true) {
            viewBinding.yesRadioBtn.isChecked = true
            viewBinding.yesRadioBtn.enable()
            viewBinding.noRadioBtn.enable()
        } else {
            viewBinding.noRadioBtn.isChecked = true
            viewBinding.yesRadioBtn.enable()
            viewBinding.noRadioBtn.enable()
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure, putting the error on that field or
     * showing a dialog, so only one problem is reported per call. The passport fields are checked
     * only when type equals "PASSPORT" exactly.
     */
    fun validateProofData(type: String): Boolean {
        // Check if proof type is selected
        if (viewBinding.proofTypeEt.text.toString().trim().isEmpty()) {
            viewBinding.proofTypeTil.setError("Please select POI type")
            return false
        }

        // Check if proof number is valid
        if (viewBinding.proofNumberEt.text.toString().trim().isEmpty() || !isProofNumberValid()) {
            viewBinding.proofNumberTil.setError("Please enter POI number")
            return false
        }

        // Check if passport-specific fields are filled when passport is selected
        if (type == "PASSPORT") {
            if (viewBinding.issuePlaceEt.text.toString().trim().isEmpty()) {
                viewBinding.issuePlaceTil.setError("Please enter issue place")
                return false
            }
            if (viewBinding.issueAuthorityEt.text.toString().trim().isEmpty()) {
                viewBinding.issueAuthorityTil.setError("Please enter issue authority")
                return false
            }
            if (viewBinding.issueDateEt.text.toString().trim().isEmpty()) {
                viewBinding.issueDateTil.setError("Please enter issue date")
                return false
            }
            if (viewBinding.expiryDateEt.text.toString().trim().isEmpty()) {
                viewBinding.expiryDateTil.setError("Please enter expiry date")
                return false
            }

        }



        //Check if images are uploaded

        val frontImageFile = File(context.filesDir, "poi_front_image.jpg")
        val backImageFile = File(context.filesDir, "poi_back_image.jpg")

        if (!frontImageFile.exists()) {
            DialogHandler.showDialog(
                context,
                message = "Please upload POI front image."
            ) { uploadClickListener?.invoke(viewBinding.uploadPoiTv) }
            return false
        } else if (!backImageFile.exists()) {
            DialogHandler.showDialog(
                context,
                message = "Please upload POI back image."
            ) { uploadClickListener?.invoke(viewBinding.uploadPoiTv) }
            return false
        } else {
            return true
        }


    }

    /**
     * Only re-enables the type dropdown; its text and the published selection stay as they are.
     */
    fun clearProofType() {
        viewBinding.proofTypeEt.enable()
    }


    /**
     * Removes the error text from all six input layouts, including the type field, which no text
     * watcher clears.
     */
    fun clearInputErrors() {
        viewBinding.issueDateTil.clearError()
        viewBinding.expiryDateTil.clearError()
        viewBinding.issuePlaceTil.clearError()
        viewBinding.proofNumberTil.clearError()
        viewBinding.proofTypeTil.clearError()
        viewBinding.issueAuthorityTil.clearError()
    }


    /**
     * Used to gate the image taps; it trims, while getSelectedPoiProofType returns the raw text.
     */
    private fun hasPoiTypeSelected(): Boolean {
        return viewBinding.proofTypeEt.text.toString().trim().isNotEmpty()
    }

    fun getSelectedPoiProofType(): String {
        return viewBinding.proofTypeEt.text.toString()
    }

    /**
     * The second progress view is the front image slot and progressView the back, matching the
     * "100" and "101" tags sent on tap.
     */
    fun setFrontPicIndicator(status: String) {
        viewBinding.secondProgressView.setIndicator(status)
    }

    fun setBackPicIndicator(status: String) {
        viewBinding.progressView.setIndicator(status)
    }

    /**
     * Fills the form from only the first document in the list; a null or empty list leaves every
     * field untouched.
     */
    fun populateFromDocuments(list: List<DocumentDetailsBean>?, isSameAsPoa: Boolean?) {
        if(!list.isNullOrEmpty()) {
            list.firstOrNull().run {
                // Matches the type name case-sensitively, unlike setSelected; no match gives -1
                // and skips the selection, while a null consentList gives 0 and selects the first
                // item.
                val index = KycReverificationSDK.consentList?.indexOfFirst { it.name.equals(this?.poiType) } ?: 0
                if(index > -1) {
                    viewBinding.proofTypeEt.selectIndex(index)
                }
                // Text is set directly, without going through the dropdown listener, so the length
                // bounds and hints are not updated here.
                viewBinding.proofNumberEt.setText(this?.poiNumber)
                viewBinding.issueDateEt.setText(this?.poiIssueDate)
                viewBinding.issueAuthorityEt.setText(this?.poiIssueAuthority)
                viewBinding.issuePlaceEt.setText(this?.poiPlace)
                viewBinding.expiryDateEt.setText(this?.poiExpiryDate)
            }
        }
    }

    /**
     * Called only from resetFields, together with the back indicator reset.
     */
    private fun resetFrontPicIndicator() {
        viewBinding.secondProgressView.resetImage()
    }

    private fun resetBackPicIndicator() {
        viewBinding.progressView.resetImage()
    }

    /**
     * Applied to both buttons together; setSameAsPoaSelection enables both again.
     */
    fun disableSameAsPoaOptions() {
        viewBinding.yesRadioBtn.lockButton()
        viewBinding.noRadioBtn.lockButton()
    }


}
