/*
 * Supplies a composable back-arrow button that, when tapped, asks the held activity to handle a
 * back press, and does nothing if no activity was given.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.complaint

import android.app.Activity
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

class ComplaintListScreenComplaintsListScreenClosure1x2(private val activity: Activity?) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        IconButton(onClick = { activity?.onBackPressed() }) {
            // With a null content description, accessibility services get no label for this icon.
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
    }

}
