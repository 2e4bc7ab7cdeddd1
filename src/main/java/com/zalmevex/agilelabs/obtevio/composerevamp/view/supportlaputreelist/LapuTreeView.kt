/*
 * Renders a scrolling list of tree entries and turns each row's call and message taps into
 * platform actions. LapuTreeView passes each entry's fields to LapuTreeRowDesign along with two
 * callbacks. Those callbacks route the row's number either to makeCall, which dials directly once
 * the call permission is held, or to sendGreetingMessage, which passes it to RetailerUtils. Both
 * helpers do nothing when the activity is null.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.data.bean.LapuTreeResponse
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils

@Composable
fun LapuTreeView(lapuTreeList: List<LapuTreeResponse>, activity: Activity?) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp)
    ) {
        itemsIndexed(lapuTreeList) { index, lapuTree ->
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Null fields become empty strings; the flag is true only for a title equal to
                // "RET" in any case, and a null title gives false.
                LapuTreeRowDesign(
                    lapuTree.title ?: "",
                    lapuTree.name ?: "",
                    lapuTree.displayTitle ?: "",
                    lapuTree.activeService,
                    lapuTree.number ?: "",
                    lapuTree.title.equals("RET", ignoreCase = true),
                    onCallClick = { mobileNumber ->
                        makeCall(activity,mobileNumber)
                    },
                    onWhatsappClick = { mobileNumber ->
                        sendGreetingMessage(activity, mobileNumber)
                    }
                )
                if (index != lapuTreeList.size - 1){  //To show chain icon to all except last element in list
                    // With a null content description, accessibility services skip this purely
                    // decorative icon.
                    Image(
                        painter = painterResource(id = R.drawable.ic_chain),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.CenterHorizontally)
                    )
                }
            }
        }
    }
}

fun makeCall(activity : Activity?, mobileNumber: String) {
    if (activity != null) {
        // When permission is missing, this tap only asks for it and places no call, so the user
        // must tap again after granting.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:$mobileNumber")
            activity.startActivity(intent)
        } else {
            // The result comes back through the activity's permission callback with this request
            // code.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), 123)
        }
    }
}

fun sendGreetingMessage(activity : Activity?, mobileNumber: String) {
    if (activity != null) {
        // The number is sent with a fixed prefix and a fixed greeting text.
        RetailerUtils.tryShareViaWhatsApp(
            activity,
            "91$mobileNumber",
            "Hi"
        )
    }
}
