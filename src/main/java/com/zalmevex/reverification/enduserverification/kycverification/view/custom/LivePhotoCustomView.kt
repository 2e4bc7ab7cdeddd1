/*
 * Shows a card with a live photo upload view, a country picker and a nationality picker that is
 * filled from the chosen country. The constructor inflates the binding, then wires the photo
 * click, reported with key "106", and the country selector. A country picked by hand is applied
 * only after a confirmation dialog from the listener's dialogUtils. Preselected picks are applied
 * directly and passed on through FnFntChangeListener. validateLivePhoto checks for a JPEG in
 * filesDir named after the upload view.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.databinding.LayoutLivePhotoViewEndKycBinding
import com.zalmevex.reverification.enduserverification.shared.utils.DialogHandler
import com.zalmevex.reverification.extensionfun.enable
import com.zalmevex.reverification.extensionfun.show
import com.zalmevex.reverification.model.ClickToSelectStringItem
import com.zalmevex.reverification.model.revstaticdata.Country
import com.zalmevex.reverification.ui.widgets.ProgressImageView
import com.zalmevex.reverification.util.DialogUtils
import com.zalmevex.reverification.util.Utils
import java.io.File

class LivePhotoCustomView : CardView {

    private var listener: FnFntChangeListener? = null
    private var selectedCountry: Country? = null

    private val context: Context
    /**
     * Set by selectCountryByName. While true, every country selection is applied without
     * confirmation and its name is written back to the field.
     */
    private var isPreselected: Boolean? = false
    private var onViewClickCallback: ((String, View) -> Unit)? = null
    private var validationFailedCallback: ((TextView) -> Unit)? = null

    private val binding: LayoutLivePhotoViewEndKycBinding

    /**
     * Implemented by the host to supply the dialog helper and receive country changes.
     */
    interface FnFntChangeListener {
        val dialogUtils: DialogUtils?
        fun onCountryChanged(country: Country?)
    }

    companion object {}

    /**
     * The context and binding are assigned before initViews and setupClicks, because both use the
     * binding.
     */
    constructor(context: Context, attrS: AttributeSet) : super(context, attrS) {
        this.context = context
        binding = LayoutLivePhotoViewEndKycBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        initViews(attrS)
        setupClicks()
    }
    private fun initViews(attrs: AttributeSet) {
        binding.livePhotoUploadView.show()
        // Both pickers start disabled until enableFields is called.
        binding.photoField.isEnabled = false
        binding.secondaryPhotoField.isEnabled = false
    }

    private fun setupClicks() {
        binding.livePhotoUploadView.setOnClickListener {
            it.requestFocusFromTouch()
            onViewClickCallback?.invoke("106", it)
        }
        setupCountrySelector()
    }

    /**
     * The country is stored even when it has no nationalities, but the early return then skips
     * filling the picker and notifying the listener. One nationality is filled in directly. With
     * several, the field is cleared and a click is simulated so the user can choose.
     */
    private fun selectCountry(l: Country) {
        selectedCountry = l
        if (l.nationality.isEmpty()) return

        val items = mutableListOf<ClickToSelectStringItem>()
        for (s: String in l.nationality) {
            items.add(ClickToSelectStringItem(s))
        }
        binding.secondaryPhotoField.setItems(items)
        if (l.nationality.size == 1) {
            binding.secondaryPhotoField.setText(l.nationality[0])
        } else {
            binding.secondaryPhotoField.setText("")
            binding.secondaryPhotoField.performClick()
        }
        listener?.onCountryChanged(selectedCountry)
    }

    private fun setupCountrySelector() {
        binding.photoField.setItems(KycReverificationSDK.getCustomerList())
        // The lambda's isPreSelected comes from the picker, while isPreselected is this view's
        // field, and the field is checked first.
        binding.photoField.setOnItemSelectedListener { selected, pos, isPreSelected ->
            val item = selected as Country
            if(isPreselected == true){
                this.selectCountry(item)
                binding.photoField.setText(this.selectedCountry?.countryName)
                return@setOnItemSelectedListener
            }
            if (isPreSelected) {
                this.selectCountry(item)
            } else {
                // Cancel restores the text of the previously applied country, so the field shows
                // the last confirmed choice.
                listener?.dialogUtils?.showCustomDialog(null,
                    "You have selected country as " + item.countryName + ". Please confirm your selection.",
                    "Confirm",
                    { di: DialogInterface?, i: Int ->
                        this.selectCountry(item)
                    },
                    "Cancel",
                    { di: DialogInterface?, i: Int ->
                        binding.photoField.setText(this.selectedCountry?.countryName)
                    })
            }
        }
    }

    fun validateLivePhoto(): Boolean {
        // The path is filesDir plus the name Utils.getViewResourceName returns for the upload
        // view, plus ".jpg". A missing file shows a dialog whose callback reports labelLiveImage.
        val file = File(context.filesDir, Utils.getViewResourceName(binding.livePhotoUploadView) + ".jpg")
        if (!file.exists()) {
            DialogHandler.showDialog(context, message = "Please upload live photo.") {
                validationFailedCallback?.invoke(binding.labelLiveImage)
            }
            return false
        }

        return true
    }

    val image: ProgressImageView
        get() = binding.livePhotoUploadView

    fun disableFields() {
        binding.photoField.isEnabled = false
        binding.secondaryPhotoField.isEnabled = false
    }

    fun enableFields() {
        binding.photoField.isEnabled = true
        binding.secondaryPhotoField.isEnabled = true
    }

    fun setFnFntListener(endUserDKYCCafFragment: FnFntChangeListener) {
        this.listener = endUserDKYCCafFragment
    }

    fun setLivePicIndicator(status: String) {
        binding.livePhotoUploadView.setIndicator(status)
    }

    fun setOnViewClickListener(onClicked: (String, View) -> Unit) {
        onViewClickCallback=onClicked
    }

    /**
     * Re-enables the upload view before clearing it, so a new photo can be taken.
     */
    fun clearImage() {
        binding.livePhotoUploadView.enable()
        binding.livePhotoUploadView.resetImage()
    }

    /**
     * Uses the first country whose name matches, ignoring case. The fallback 0 applies only when
     * getCustomerList returns null. Without a match, indexOfFirst yields -1, which is passed to
     * selectIndex as is.
     */
    fun selectCountryByName(countryName: String?, isPreselected: Boolean?) {
        this.isPreselected = isPreselected
        binding.photoField.setItems(KycReverificationSDK.getCustomerList())
        val index = KycReverificationSDK.getCustomerList()?.indexOfFirst {
            it.countryName.equals(countryName, ignoreCase = true)
        } ?: 0
        binding.photoField.selectIndex(index)
    }

}
