/*
 * Bundles an optional drawable and a text watcher, both null until assigned.
 */
package com.zalmevex.apblib.cms.dto

import android.graphics.drawable.Drawable
import android.text.TextWatcher

class EditTextTagData {
    var drawable: Drawable? = null
    var textWatcher: TextWatcher? = null
}
