/*
 * Lists a nullable name as a selectable entry, labelled by that name or empty text when null.
 */
package com.zalmevex.reverification.model.revstaticdata

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification

class PwdDocListItem(var name: String?) : ClickToSelectEditTextReverification.Listable {

    override fun getLabel(): CharSequence = name ?: ""
}
