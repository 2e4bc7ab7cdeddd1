package com.library.applicationcontroller.model

import com.library.applicationcontroller.utils.ClickToSelectEditText

/** A plain text entry of a ClickToSelectEditText dropdown. */
class ClickToSelectStringItem(private val name: String?) : ClickToSelectEditText.Listable {
    override fun getLabel(): CharSequence? = name
}
