package com.zalmevex.agilelabs.obtevio.composerevamp.view.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zalmevex.agilelabs.obtevio.R

/** Progress shown in the middle of the screen while a screen's data loads. */
@Composable
fun LoadingBar() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * Dialog with a title, a description and up to two actions; an empty secondary text hides the
 * second button. Dismissing from outside does nothing, so one of the actions must be chosen.
 */
@Composable
fun GenericAlertDialog(
    title: String,
    description: String,
    primaryText: String,
    secondaryText: String,
    onPrimaryEvent: () -> Unit,
    onSecondaryEvent: () -> Unit
) {
    AlertDialog(
        onDismissRequest = {},
        title = { Text(text = title) },
        text = { Text(text = description) },
        confirmButton = {
            TextButton(onClick = onPrimaryEvent) { Text(text = primaryText) }
        },
        dismissButton = if (secondaryText.isEmpty()) null else {
            { TextButton(onClick = onSecondaryEvent) { Text(text = secondaryText) } }
        }
    )
}

/** Asks to confirm raising the named complaint; yes runs onConfirm, no or outside dismisses. */
@Composable
fun ComplaintAlertDialog(
    complaint: String?,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(text = complaint ?: "") },
        text = { Text(text = stringResource(R.string.alert_complaint_submission)) },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(text = stringResource(R.string.yes_n)) }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) { Text(text = stringResource(com.zalmevex.apblib.R.string.no)) }
        }
    )
}
