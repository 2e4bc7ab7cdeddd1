package com.zalmevex.reverification.enduserverification.inbox.ui

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.zalmevex.reverification.enduserverification.shared.utils.DialogHandler

// Dialog helper function for Fragment
fun Fragment.showDialog(
    title: String? = null,
    message: String?,
    cancelable: Boolean = false,
    positiveText: String? = null,
    negativeText: String? = null,
    positive: (Boolean) -> Unit = {}
): AlertDialog? = DialogHandler.showDialog(
    requireContext(),
    title,
    message,
    cancelable,
    positiveText,
    negativeText,
    positive
)
