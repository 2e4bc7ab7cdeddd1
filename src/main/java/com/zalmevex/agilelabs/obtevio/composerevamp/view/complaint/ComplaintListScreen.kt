/*
 * Shows a complaints screen built on a Hilt-provided ComplaintListViewModel. Its loadingState,
 * errorMessage and response states drive a loading bar, an optional centred message and a lazy
 * list. The list content comes from a builder closure that receives the current response, the host
 * activity and the view model. ListItem draws one complaint as a bordered, clickable card. Tapping
 * the card opens a confirmation dialog, and confirming sets a flag. On the next composition that
 * flag passes the complaint id and complaint type id to the supplied callback.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.complaint

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.complaints.bean.ComplaintItem
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.darkPrimary
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.sharedPrimaryVariant
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.sharedSecondary
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.white
import com.zalmevex.agilelabs.obtevio.composerevamp.navigation.navigationTitle
import com.zalmevex.agilelabs.obtevio.composerevamp.view.common.ComplaintAlertDialog
import com.zalmevex.agilelabs.obtevio.composerevamp.view.common.LoadingBar

@Composable
fun ComplaintsListScreen(
    navController: NavController
) {
    // The safe cast gives null when the composition's context is not an Activity; that null is
    // still passed to both closures below.
    val activity = LocalContext.current as? Activity
    val complaintListViewModel = hiltViewModel<ComplaintListViewModel>()
    val isLoading = remember {
        mutableStateOf(false)
    }
    // These are state holders rather than snapshots, so reading their value during composition
    // makes this screen recompose when the view model updates them.
    val complaintResponse = complaintListViewModel.response
    val titleState = complaintListViewModel.errorMessage
    val textStyle1 = TextStyle(color = Color.Black, fontSize = 18.sp)
    isLoading.value = complaintListViewModel.loadingState.value

    Scaffold(topBar = {
        TopAppBar(title = {
            Text(
                text =navigationTitle(navController),
                modifier = Modifier.offset(x = (-16).dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }, navigationIcon = {
            ComplaintListScreenComplaintsListScreenClosure1x2(activity)
        }, backgroundColor = Color.White, contentColor = Color.Black, elevation = 8.dp
        )
    }) { paddingValues ->
        Box(
            modifier = Modifier
                .background(darkPrimary)
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(Color.White)
            ) {

                // The loading bar is added above the message and list rather than replacing them,
                // so stale content stays visible while loading.
                if (complaintListViewModel.loadingState.value) {
                    LoadingBar()
                }

                // A null message adds no row at all; a non-null one is centred and weighted, so it
                // shares the column's leftover height with the list.
                titleState.value?.let { complainter ->
                    Text(
                        text = complainter,
                        modifier = Modifier
                            .weight(1f, true)
                            .padding(horizontal = 15.dp, vertical = 5.dp),
                        style = textStyle1,
                        textAlign = TextAlign.Center
                    )
                }

                // The response is read once per composition and handed to the list builder, so
                // every new response rebuilds the list content from that value.
                val complaintList = complaintResponse.value
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .padding(top = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = ComplaintListScreenComplaintsListScreenClosure2x1x1x2x1(
                        complaintList,
                        activity,
                        complaintListViewModel
                    )
                )
            }
        }
    }
}

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ListItem(
    data: ComplaintItem,
    onSubmitComplaintClick: (String, String) -> Unit
) {

    val secondaryColorTextStyle = TextStyle(color = sharedSecondary, fontSize = 14.sp)
    // Both flags are remembered per item, so they survive recomposition. One controls dialog
    // visibility; the other carries the dialog's confirmation back into composition.
    val showAlertDialog = remember { mutableStateOf(false) }
    val isSubmit = remember { mutableStateOf(false) }

    Card(
        onClick = { showAlertDialog.value = true },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = white,
        elevation = 0.dp,
        border = BorderStroke(width = 1.dp, color = sharedPrimaryVariant)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null name shows no text, but the arrow image is still drawn at the row's end.
            data.name?.let {
                Text(
                    text = it,
                    style = secondaryColorTextStyle,
                    textAlign = TextAlign.Start
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_forward_arrow),
                contentDescription = null,
                modifier = Modifier.padding(8.dp)
            )
        }
    }
    // The confirm action of the dialog sets the flag; submit once and reset it.
    if (isSubmit.value) {
        // This runs inside composition itself, not in a click handler. Clearing the flag on the
        // next line is what stops later recompositions from calling the callback again.
        onSubmitComplaintClick(data.id, data.complaintTypeVO.id)
        isSubmit.value = false
    }
    // Dismissing clears both flags, so closing the dialog without confirming can never trigger a
    // submission.
    if (showAlertDialog.value) {
        ComplaintAlertDialog(
            complaint = data.name,
            onDismissRequest = {
                showAlertDialog.value = false
                isSubmit.value = false
            }
        ){
            // Writing both states here schedules a recomposition. In that pass the dialog is gone
            // and the isSubmit block above performs the single submission.
            showAlertDialog.value = false
            isSubmit.value = true
        }
    }
}
