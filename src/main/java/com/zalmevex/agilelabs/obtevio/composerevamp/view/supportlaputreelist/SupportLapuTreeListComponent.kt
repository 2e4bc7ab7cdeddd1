/*
 * Shows a tree list inside a scaffold whose top bar carries the navigation title and a back
 * button. The composable gets its view model from Hilt, scoped to the current store owner, and
 * starts a fetch for the app's parent user and the given source. It then draws the content box
 * from the model's state: a loading bar, the tree view, a centred error message and a
 * session-expired dialog. The dialog's button restarts the app at the splash screen.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material.IconButton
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import com.zalmevex.agilelabs.obtevio.composerevamp.view.complaint.ComplaintListScreenBackIcon
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.darkPrimary
import com.zalmevex.agilelabs.obtevio.composerevamp.navigation.navigationTitle
import com.zalmevex.agilelabs.obtevio.composerevamp.view.common.GenericAlertDialog
import com.zalmevex.agilelabs.obtevio.composerevamp.view.common.LoadingBar
import com.zalmevex.agilelabs.obtevio.login.SplashActivity

@Composable
fun SupportLapuTreeViewComponent(navController: NavController, source: String) {
    // The safe cast yields null when the context is not an Activity, and then both back navigation
    // and re-login do nothing.
    val mainActivity = LocalContext.current as? Activity
    // checkNotNull throws IllegalStateException with this message when no ViewModelStoreOwner is
    // provided, before Hilt is asked for the model.
    val model: SupportLapuTreeListViewModel =
        hiltViewModel(checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        })
    val isLoading = remember { mutableStateOf(false) }
    val lapuTreeList = model.lapuTrees
    val title = model.errorMessage
    val sessionExpiredMessage = model.unauthorizedMessage
    isLoading.value = model.loadingFlow.value
    // The user id comes from the application singleton, not from navigation arguments.
    val userId: String = BaseApp.getInstance().parentUserIdentifier

    // This call sits in the composable body, not in an effect, so it runs on the first composition
    // and again on every recomposition, with the same user id and source each time.
    model.fetchLapuTree(userId, source)

    //loading and session expiry
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = navigationTitle(navController),
                        modifier = Modifier.offset(x = (-16).dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                },
                navigationIcon = {
                    IconButton(
                        content = { ComplaintListScreenBackIcon() },
                        onClick = {
                            mainActivity?.onBackPressed()
                        }
                    )
                },
                backgroundColor = Color.White,
                contentColor = Color.Black,
                elevation = 8.dp
            )
        },
        content = {
            // Show content based on view model state
            Box(
                modifier = Modifier
                    .background(color = darkPrimary)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Each of the following blocks checks its own state on its own, so more than one
                // can draw in the same Box at once; later ones draw on top of earlier ones.
                if (model.loadingFlow.value) {
                    LoadingBar()
                }
                lapuTreeList.value?.let {
                    LapuTreeView(lapuTreeList = it, activity = mainActivity)
                }
                title.value?.let { message ->
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = message
                        )
                    }
                }
                // The dialog stays up for as long as the message is non-null; the secondary action
                // is empty and does nothing.
                sessionExpiredMessage.value?.let { message ->
                    GenericAlertDialog(
                        title = "Session Expired",
                        description = message,
                        primaryText = "re-login",
                        secondaryText = "",
                        onPrimaryEvent = {
                            if (mainActivity != null && !mainActivity.isFinishing) {
                                // Only builds the intent when there is a live Activity; one that
                                // is already finishing is skipped.
                                val intent = Intent(
                                    mainActivity,
                                    SplashActivity::class.java
                                )
                                // CLEAR_TASK works only together with NEW_TASK; combined, they
                                // drop the current task's activities, so the splash screen becomes
                                // the root and Back cannot return here.
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                            Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                                mainActivity.startActivity(intent)
                            }
                        },
                        onSecondaryEvent = {}
                    )
                }
            }
        }
    )
}
