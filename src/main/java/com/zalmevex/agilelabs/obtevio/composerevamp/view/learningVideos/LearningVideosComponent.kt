/*
 * Draws a screen listing learning videos from a view model supplied by Hilt, under a white top bar
 * whose back icon hands off to the host activity. The view model's loading, response and error
 * states are read during composition, so a change in any of them redraws the screen. Inside one
 * Box, the loading bar, the video list and the centred error text each show on their own
 * condition, so more than one can appear at once, stacked in that order.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.learningVideos

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.darkPrimary
import com.zalmevex.agilelabs.obtevio.composerevamp.navigation.navigationTitle
import com.zalmevex.agilelabs.obtevio.composerevamp.view.common.LoadingBar

@Composable
fun LearningVideosComponent(
    navController: NavController
){
    val context = LocalContext.current
    // A context that is not an Activity gives null here. The back button then does nothing and no
    // video card is drawn, since both go through activity?.
    val activity: Activity? = if (context is Activity) context else null
    // hiltViewModel ties the instance to the current navigation entry, so it survives
    // recomposition rather than being created again on each pass.
    val model : LearningVideosViewModel = hiltViewModel()
    var isRetry by remember { mutableStateOf(false) }
    // Reading through the delegate subscribes this composable to the response state. While it is
    // null, no list is drawn.
    val responseState by model.responseState
    val error = model.errorState
    isRetry = model.loading.value

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(
                    text = navigationTitle(navController),
                    modifier = Modifier.offset(x = (-16).dp),
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                ) },
                backgroundColor = Color.White,
                contentColor = Color.Black,
                elevation = 8.dp,
                navigationIcon = { IconButton(onClick = {
                    activity?.onBackPressed()
                }) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                } }
            )
        }
    ) { paddingValues ->
        Box(modifier = Modifier
            .background(color = darkPrimary).fillMaxSize()) {

            if (model.loading.value) {
                LoadingBar()
            }
            responseState?.let { response ->
                LazyColumn(modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(16.dp)) {
                    // A null responseObject list becomes empty here, giving a list with no rows
                    // instead of a crash.
                    items(response.responseObject.orEmpty()) { responseObject ->
                        activity?.let {
                            YoutubeVideoCard(
                                activity = it,
                                learningVideoItem = responseObject
                            )
                        }
                    }
                }
            }

            // Drawn last inside the Box, the error text lies above the list and the loading bar
            // when they show at the same time.
            error.value?.let { errorMsg ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = errorMsg)
                }
            }
        }
    }
}
