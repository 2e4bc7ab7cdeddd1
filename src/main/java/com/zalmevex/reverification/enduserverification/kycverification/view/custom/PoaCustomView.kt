/*
 * Collects proof-of-address details in a card: a document type picked from a selector, a number,
 * issue place, authority, dates and front and back images. The host passes the type list to
 * setPoaItems, and each pick fills the type text, sets the number length range and issue
 * authority, toggles required-field hints, and publishes the pick through the LiveData from
 * getOnDocChangeObserver. Image tiles do not capture anything themselves; they report a code and
 * the tapped view to the listener from setOnViewClickListener. The host then uses validate before
 * getPoaData, and validate reads the images as files in the app's files directory. setRepushData
 * can prefill the form from earlier submitted details.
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
import com.zalmevex.reverification.extensionfun.clearError
import com.zalmevex.reverification.extensionfun.clearText
import com.zalmevex.reverification.extensionfun.dismissSelector
import com.zalmevex.reverification.extensionfun.gone
import com.zalmevex.reverification.extensionfun.showDatePicker
import com.zalmevex.reverification.extensionfun.showSelector
import com.zalmevex.reverification.extensionfun.visible
import com.zalmevex.reverification.model.ProofDocumentData
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList
import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification
import java.io.File

class PoaCustomView : CardView {
    /**
     * Inclusive number length range copied from the selected type in onPoaSelected. It stays 0..0
     * until a type is picked, and a null limit on the type also becomes 0.
     */
    private  var minLength : Int = 0
    private var maxLength: Int = 0
    var viewBinding: LayoutPoiViewEndKycBinding
    /**
     * Receives "102" for the front tile or "103" for the back tile, plus the tapped view; nothing
     * happens while it is null.
     */
    private var onViewClickListener: ((docType: String, view: View) -> Unit)? = null
    /**
     * Holds the last picked type. Created on first use, so getOnDocChangeObserver and
     * onPoaSelected share the same instance.
     */
    private val selectedPoaProof: MutableLiveData<PoaPoiList> by lazy {
        MutableLiveData()
    }
    private var proofTypeListener: ((ClickToSelectEditTextReverification<*>) -> Unit)? = null

    /**
     * The binding is inflated with attachToRoot true, so the layout becomes this card's child.
     * initViews must run after it, because it reads viewBinding.
     */
    constructor(context: Context, attrS: AttributeSet) : super(context, attrS) {
        viewBinding =
            LayoutPoiViewEndKycBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    /**
     * Strips one trailing "*" from each of the three hints; a hint without one is left as it is.
     */
    private fun removeRequiredHints() {
        val schemeExpiry = viewBinding.issueDateTil.hint.toString()
        val voterEpic = viewBinding.expiryDateTil.hint.toString()
        val aadhaarNumber = viewBinding.issuePlaceTil.hint.toString()
        viewBinding.issueDateTil.hint = schemeExpiry.removeSuffix("*")
        viewBinding.expiryDateTil.hint = voterEpic.removeSuffix("*")
        viewBinding.issuePlaceTil.hint = aadhaarNumber.removeSuffix("*")
    }

    /**
     * Appends "*" to all three hints when at least one of them lacks it.
     */
    private fun addRequiredHints() {
        val schemeExpiry = viewBinding.issueDateTil.hint.toString()
        val voterEpic = viewBinding.expiryDateTil.hint.toString()
        val aadhaarNumber = viewBinding.issuePlaceTil.hint.toString()
        if (viewBinding.issueDateTil.hint.toString().contains("*").not() or
            viewBinding.expiryDateTil.hint.toString().contains("*").not() or
            viewBinding.issuePlaceTil.hint.toString().contains("*").not()
        ) {
            viewBinding.issueDateTil.hint = "$schemeExpiry*"
            viewBinding.expiryDateTil.hint = "$voterEpic*"
            viewBinding.issuePlaceTil.hint = "$aadhaarNumber*"
        }
    }

    /**
     * The POI layout is reused for POA by hiding the radio group and the "same as" text and
     * relabelling the title, upload text and hints.
     */
    private fun initViews() {
        viewBinding.apply {
            radioGroup.gone()
            sameAsPoaTv.gone()
            detailsLayout.visible()
            titleText.text = context.getString(R.string.d1)
            uploadPoiTv.text = context.getString(R.string.z1)

            proofTypeTil.hint = "POA Document Type" + "*"
            proofNumberTil.hint = "POA number" + "*"

            // Each watcher clears its field's error as soon as the user types, so a message set by
            // validate disappears on edit.
            proofNumberEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewBinding.proofNumberTil.clearError()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            issuePlaceEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewBinding.issuePlaceTil.clearError()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            issueAuthorityEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewBinding.issueAuthorityTil.clearError()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            issueDateEt.setOnClickListener { onIssueDateClicked(it) }
            expiryDateEt.setOnClickListener { onExpiryDateClicked(it) }
            // secondProgressView acts as the front image tile and progressView as the back tile,
            // matching the reset and indicator methods below.
            secondProgressView.setOnClickListener { onFrontImageClicked(it) }
            progressView.setOnClickListener { onBackImageClicked(it) }
        }
    }

    /**
     * Length is counted after trimming. Example: with minLength 10 and maxLength 12, "AB12345678"
     * has length 10 and passes, while a 9-character entry fails.
     */
    private fun isProofNumberLengthValid(): Boolean {
        val text = viewBinding.proofNumberEt.text.toString().trim()
        return text.length in minLength..maxLength
    }

    private fun isProofTypeSelected() =
        viewBinding.proofTypeEt.text.toString().trim().isNotEmpty()

    private fun onIssueDateClicked(view: View) {
        viewBinding.issueDateTil.clearError()
        viewBinding.issueDateEt.showDatePicker(0)
    }

    private fun onExpiryDateClicked(view: View) {
        viewBinding.expiryDateTil.clearError()
        viewBinding.expiryDateEt.showDatePicker(maxDate = 0)
    }

    /**
     * Images are gated on a chosen type. Without one, a dialog asks for it, and proofTypeListener
     * is handed proofTypeEt through the dialog's trailing lambda.
     */
    private fun onFrontImageClicked(view: View) {
        if (isProofTypeSelected()) {
            // "102" identifies the POA front image to the click listener
            onViewClickListener?.invoke("102", view)
        } else {
            DialogHandler.showDialog(
                context,
                message = "Please select POA type."
            ) {
                proofTypeListener?.invoke(viewBinding.proofTypeEt)
            }
        }
    }

    private fun onBackImageClicked(view: View) {
        if (isProofTypeSelected()) {
            // "103" identifies the POA back image to the click listener
            onViewClickListener?.invoke("103", view)
        } else {
            DialogHandler.showDialog(
                context,
                message = "Please select POA type."
            ) {
                proofTypeListener?.invoke(viewBinding.proofTypeEt)
            }
        }
    }

    private fun resetBackPic() {
        viewBinding.progressView.resetImage()
    }

    private fun resetFrontPic() {
        viewBinding.secondProgressView.resetImage()
    }

    /**
     * Clears the text fields and both images but keeps the chosen type, its length range, hints
     * and any shown errors.
     */
    fun resetFields() {
        viewBinding.apply {
            issueDateEt.clearText()
            proofNumberEt.clearText()
            issuePlaceEt.clearText()
            issueAuthorityEt.clearText()
            expiryDateEt.clearText()
            resetFrontPic()
            resetBackPic()
        }
    }

    fun showProofTypeSelector() {
        viewBinding.proofTypeEt.showSelector()
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one field error or
     * dialog appears per call. The passport-only checks follow the type argument, not the selected
     * type text. Images count as uploaded only if the named files exist in context.filesDir.
     */
    fun validate(type: String): Boolean {
        if (viewBinding.proofTypeEt.text.toString().trim().isEmpty()) {
            viewBinding.proofTypeTil.error = context.getString(R.string.p1)
            return false
        }

        // Fails when the trimmed number is empty or outside minLength..maxLength. For example,
        // with the range still 0..0 before a type is chosen, any non-empty number fails.
        if (viewBinding.proofNumberEt.text.toString().trim().isEmpty() || !isProofNumberLengthValid()) {
            viewBinding.proofNumberTil.error = context.getString(R.string.x)
            return false
        }

        if (type.equals("PASSPORT", true)) {
            if (viewBinding.issuePlaceEt.text.toString().trim()
                    .isEmpty()
            ) {
                viewBinding.issuePlaceTil.error = "Please enter issue place"
                return false
            }

            if (viewBinding.issueAuthorityEt.text.toString().trim()
                    .isEmpty()
            ) {
                viewBinding.issueAuthorityTil.error = "Please enter issue authority"
                return false
            }

            if (viewBinding.issueDateEt.text.toString()
                    .trim().isEmpty()
            ) {
                viewBinding.issueDateTil.error = context.getString(R.string.o1)
                return false
            }


            if (viewBinding.expiryDateEt.text.toString()
                    .trim().isEmpty()
            ) {
                viewBinding.expiryDateTil.error = context.getString(R.string.n1)
                return false
            }

        }

        if (File(context.filesDir, "poa_front_image.jpg").exists().not()) {
            DialogHandler.showDialog(context, message = "Please upload POA front image.")
            return false
        }

        if (File(context.filesDir, "poa_back_image.jpg").exists().not()) {
            DialogHandler.showDialog(context, message = "Please upload POA back image.")
            return false
        }

        return true
    }

    fun setFrontPicIndicator(status: String) {
        viewBinding.secondProgressView.setIndicator(status)
    }

    /**
     * Only the first bean is used, and a null or empty list leaves the form untouched. The type is
     * selected by matching the bean's poaType against KycReverificationSDK.reverifyList names.
     */
    fun setRepushData(data: List<DocumentDetailsBean>?) {
        data?.takeIf { it.isNotEmpty() }?.let {
            val item = it.firstOrNull()
            // indexOfFirst gives -1 when no entry's name matches poaType, and then the type is
            // left unselected. When reverifyList itself is null the index falls back to 0, so the
            // first entry is selected.
            val index =
                KycReverificationSDK.reverifyList?.indexOfFirst { iten -> iten.name == item?.poaType }
                    ?: 0
            // setText with a null bean field is passed through as is, so the other fields are
            // filled independently of each other.
            viewBinding.proofNumberEt.setText(item?.poaNumber)
            // A successful match goes through selectIndex, which is expected to raise the selector
            // listener set in setPoaItems and so reach onPoaSelected, which would overwrite
            // issueAuthorityEt. The authority is therefore written after this line so the saved
            // value stays.
            if (index > -1) viewBinding.proofTypeEt.selectIndex(index)
            viewBinding.issueDateEt.setText(item?.poaIssueDate)
            viewBinding.issueAuthorityEt.setText(item?.poaIssueAuthority)
            viewBinding.issuePlaceEt.setText(item?.poaPlace)
            viewBinding.expiryDateEt.setText(item?.poaExpiryDate)
        }
    }

    fun setBackPicIndicator(status: String) {
        viewBinding.progressView.setIndicator(status)
    }

    /**
     * Returns the same LiveData each time, so observers see every later pick.
     */
    fun getOnDocChangeObserver() = selectedPoaProof

    fun setOnViewClickListener(onClicked: (docType: String, view: View) -> Unit) {
        this.onViewClickListener = onClicked
    }

    /**
     * Selects by position in the list given to setPoaItems.
     */
    fun setItemAtIndex(index: Int) {
        viewBinding.proofTypeEt.selectIndex(index)
    }

    fun getSelectedPOAType() = viewBinding.proofTypeEt.text.toString().trim()

    /**
     * Each value is trimmed, and an empty field yields an empty string. Images are not part of the
     * result and are tracked only as files.
     */
    fun getPoaData(): ProofDocumentData {
        return ProofDocumentData().apply {
            this.proofNumber = viewBinding.proofNumberEt.text.toString().trim()
            this.proofType = viewBinding.proofTypeEt.text.toString().trim()
            this.proofExpiryDate =
                viewBinding.expiryDateEt.text.toString().trim()
            this.proofIssuedDate =
                viewBinding.issueDateEt.text.toString().trim()
            this.issuingAuthority =
                viewBinding.issueAuthorityEt.text.toString().trim()
            this.proofIssuedLocation =
                viewBinding.issuePlaceEt.text.toString().trim()
        }
    }

    fun clearErrors() {
        viewBinding.apply {
            issueDateTil.clearError()
            issuePlaceTil.clearError()
            expiryDateTil.clearError()
            proofNumberTil.clearError()
            proofTypeTil.clearError()
            issueAuthorityTil.clearError()
        }
    }

    /**
     * The selector hands items as Any, so a non-PoaPoiList item throws ClassCastException here.
     * The index and isNew arguments do not affect the result.
     */
    private fun onPoaSelected(
        item: Any,
        index: Int,
        isNew: Boolean
    ) {
        item as PoaPoiList
        viewBinding.proofTypeEt.setText(item.label)
        // Setting value directly requires the main thread, which holds for a UI selection
        // callback.
        selectedPoaProof.value = item
        // The limits are read back from the LiveData just set. Example: a type with minLength 12
        // and maxLength 12 accepts only 12-character numbers in validate.
        minLength = selectedPoaProof.value?.minLength ?: 0
        maxLength = selectedPoaProof.value?.maxLength ?: 0
        viewBinding.issueAuthorityEt.setText(item.issueAuthority)
        // Passport needs issue date, expiry date and issue place, so those hints get a required marker
        if (selectedPoaProof.value?.name.equals("PASSPORT", true)) {
            addRequiredHints()
        } else {
            removeRequiredHints()
        }
    }

    /**
     * Must be called before any pick or setItemAtIndex, since it supplies the list and registers
     * the callback that updates the length range, hints and LiveData.
     */
    fun setPoaItems(items: List<PoaPoiList>?) {
        viewBinding.proofTypeEt.setItems(items)
        viewBinding.proofTypeEt.setOnItemSelectedListener { item, index, isNew ->
            onPoaSelected(item, index, isNew)
        }
    }

    fun dismissProofTypeSelector() {
        viewBinding.proofTypeEt.dismissSelector()
    }
}
