/*
 * Shows the filled back-arrow icon, with the fixed content description "backIcon" for
 * accessibility services.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.complaint

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
fun ComplaintListScreenBackIcon() {
    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "backIcon")
}
