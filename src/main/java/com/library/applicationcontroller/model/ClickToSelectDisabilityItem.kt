package com.library.applicationcontroller.model

import com.library.applicationcontroller.utils.ClickToSelectEditText

/** A disability type in the dropdown of EyeDisabilityView; its condition says whether a video is needed. */
class ClickToSelectDisabilityItem(
    private val pwdType: String?,
    private val videoRequired: Boolean?
) : ClickToSelectEditText.Listable {
    override fun getLabel(): CharSequence? = pwdType

    fun getCondition(): Boolean = videoRequired == true
}
