/*
 * Shows a card for PWD proof with a radio group that reveals a details section, a document-type
 * picker, and front and back image icons. Picking a document writes its name into passwordField,
 * publishes the item through the LiveData and clears the type error. Tapping an image icon first
 * checks that passwordField is not empty, and only then passes an upload type and the view to the
 * listener set by the host. The host must call setEyeDisabilityView before setRepushData or
 * validatePwdImages, since both read that lateinit field. validatePwdImages looks for saved image
 * files in the app's files directory, not for any in-memory state.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import com.zalmevex.reverification.R
import com.zalmevex.reverification.databinding.LayoutEndUserPwdBinding
import com.zalmevex.reverification.enduserverification.model.ResultRepush
import com.zalmevex.reverification.extensionfun.clearError
import com.zalmevex.reverification.extensionfun.hide
import com.zalmevex.reverification.extensionfun.show
import com.zalmevex.reverification.extensionfun.showMessage
import com.zalmevex.reverification.model.revstaticdata.PwdDocListItem
import com.library.applicationcontroller.video.EyeDisabilityView
import java.io.File

class PWDCustomView @JvmOverloads constructor(
    context: Context, attrS: AttributeSet
) : CardView(context, attrS) {
    private var frontImageUploaded = false
    /**
     * Created on first access. onDocChangeObserver returns this same instance, so its observers
     * see every value set in onDocTypeSelected.
     */
    private val selectedPwdProof by lazy { MutableLiveData<PwdDocListItem>() }
    private var onViewClickListener: ((String, View) -> Unit)? = null
    val onDocChangeObserver: MutableLiveData<PwdDocListItem>
        get() = selectedPwdProof
    /**
     * Lateinit, so reading it before setEyeDisabilityView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eyeDisabilityView: EyeDisabilityView
    var binding: LayoutEndUserPwdBinding

    init {
        binding = LayoutEndUserPwdBinding.inflate(LayoutInflater.from(context), this, true)
        setupListeners()
    }

    private fun setupListeners() {
        binding.optionGroup.setOnCheckedChangeListener { group, checkedId ->
            toggleDetailsVisibility(group, checkedId)
        }

        binding.rightIcon.setOnClickListener { onFrontImageClick(it) }
        binding.leftIcon.setOnClickListener { onBackImageClick(it) }
    }

    private fun toggleDetailsVisibility(group: RadioGroup?, checkedId: Int) {

        // Only the r5 option shows the details section. Any other checked id hides it, including
        // -1 when the group is cleared.
        if (checkedId == R.id.r5) {
            binding.detailsCl.show()
        } else {
            binding.detailsCl.hide()
        }
    }

    private fun onFrontImageClick(view: View) {
        // The front icon reports upload type "104" and the back icon reports "105". The listener
        // receives this string together with the tapped view.
        notifyViewClick("104", view)
    }

    private fun onBackImageClick(view: View) {
        notifyViewClick("105", view)
    }


    private fun resetBackImage() {
        binding.leftIcon.resetImage()
    }

    private fun resetFrontImage() {
        binding.rightIcon.resetImage()
        frontImageUploaded = false
    }

    private fun onDocTypeSelected(
        item: Any?,
        position: Int,
        selected: Boolean
    ) {
        // Unchecked cast. setItems supplies only PwdDocListItem values, and any other item type
        // would throw ClassCastException.
        val docItem = item as PwdDocListItem
        binding.passwordField.setText(docItem.name)
        selectedPwdProof.value = docItem
        clearDocTypeError()
    }

    fun clearDocTypeError() {
        binding.pwdDocTypeContainer.clearError()
    }

    private fun notifyViewClick(uploadType: String, view: View) {
        // Nothing reaches the listener until a document type is chosen. If none is chosen,
        // validateDocType leaves an error on the container instead.
        if (validateDocType()) {
            view.requestFocusFromTouch()
            onViewClickListener?.invoke(uploadType, view)
        }
    }

    private fun validateDocType(): Boolean {
        // The picker's text serves as the selection state, since it stays empty until
        // onDocTypeSelected writes an item name.
        if (binding.passwordField.text.toString().isEmpty()){
            binding.pwdDocTypeContainer.error = "Please select PWD document type."
            return false
        }
        return true
    }

    fun hideDetails() {
        binding.detailsCl.visibility = View.GONE
    }

    fun showDetails() {
        binding.detailsCl.visibility = View.VISIBLE
    }

    fun setEyeDisabilityView(eyeDisabilityView: EyeDisabilityView) {
        this.eyeDisabilityView = eyeDisabilityView
    }

    fun setOnViewClickListener(onClicked: (String, View) -> Unit) {
        onViewClickListener = onClicked
    }
    
    fun setItems(items: List<PwdDocListItem>) {
        binding.passwordField.setItems(items)
        binding.passwordField.setOnItemSelectedListener { item, position, selected ->
            onDocTypeSelected(item, position, selected)
        }
    }

    fun setRepushData(repushData: ResultRepush?) {
        if (repushData != null) {
            val personalBean = repushData.personalBean
            if (personalBean != null) {
                // The eye flag is true if either formData.isPwd or hasEyeDisability is true, and a
                // null videoRequired becomes false. A null repushData or personalBean leaves the
                // eye view untouched.
                eyeDisabilityView.updateEyeProblem(
                    (repushData.formData?.isPwd == true || personalBean.hasEyeDisability == true),
                    personalBean.pwdType,
                    personalBean.pwdPercentage,
                    personalBean.videoRequired ?: false,
                )
            }
        }
    }

    fun resetUploads() {
        // Exceptions thrown while resetting are caught and discarded.
        try {
            resetFrontImage()
            resetBackImage()
        } catch (_: Exception) {
        }
    }

    fun validatePwdImages(): Boolean {
        // An image counts as uploaded when a file with one of these fixed names exists in
        // filesDir.
        val frontImage = File(binding.root.context?.filesDir, "pwd_front_image.jpg")
        val backImage = File(binding.root.context?.filesDir, "pwd_back_image.jpg")
        val isDisableDetailsValid = binding.secondaryRadio.isChecked
        // Checks run in order and stop at the first failure. For example, with an eye problem
        // selected, a front file present and no back file, only the back-image message shows and
        // the result is false. The document type is required only when secondaryRadio is checked.
        return when {
            eyeDisabilityView.isEyeProblemSelected() && !frontImage.exists() -> {
                context.showMessage("Please upload PWD Front image.")
                false
            }

            eyeDisabilityView.isEyeProblemSelected() && !backImage.exists() -> {
                context.showMessage("Please upload PWD Back image.")
                false
            }

            isDisableDetailsValid && !validateDocType() -> {
                false
            }

            else -> {
                true
            }
        }
    }
}
