/*
 * Adapts a nullable name into a ClickToSelectEditText list entry, whose label falls back to an
 * empty string when the name is null.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata

import com.library.applicationcontroller.utils.ClickToSelectEditText

class PwdDocListItem : ClickToSelectEditText.Listable {
    var name: String? = null
    constructor(
        name: String?
    ) {
        this.name = name
    }
    override fun getLabel(): CharSequence {
        return name ?: ""
    }


}
