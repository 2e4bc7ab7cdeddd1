/*
 * Compose navigation for the revamped screens. A NavHost maps three route strings to their
 * screens, starting at the route the caller supplies. Two helpers read the current back-stack
 * entry: one returns the route without its argument suffix, and the other maps that route to a
 * localized title. The route strings are repeated as literals in both places, so they have to
 * change together.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.composerevamp.view.complaint.ComplaintsListScreen
import com.zalmevex.agilelabs.obtevio.composerevamp.view.learningVideos.LearningVideosComponent
import com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist.SupportLapuTreeViewComponent

@Composable
fun Navigation(
    navController: NavHostController,
    destination: String,
    source: String,
    modifier: Modifier
) {
    // startDestination must equal one of the three route strings registered below.
    NavHost(
        navController = navController,
        startDestination = destination,
        modifier = modifier
    ) {
        composable("support_lapu_tree_home") {
            // Only the support tree screen receives source; the other screens get just the
            // controller.
            SupportLapuTreeViewComponent(navController, source)
        }
        composable("learning_videos") {
            LearningVideosComponent(navController)
        }

        composable("complaint_List") {
            ComplaintsListScreen(navController)
        }
    }
}

@Composable
fun currentRoute(navController: NavController): String? {
    // Reading the back stack as State makes callers recompose whenever navigation changes the top
    // entry.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Anything from the first slash onward is dropped, so "complaint_List/42" becomes
    // "complaint_List". A route with no slash is returned whole, and the result is null before any
    // entry exists.
    return navBackStackEntry?.destination?.route?.substringBefore("/")
}

@Composable
fun navigationTitle(navController: NavController): String {
    // Matching is exact and case-sensitive against the NavHost routes. A null or unknown route
    // yields an empty title.
    return when (currentRoute(navController)) {
        "support_lapu_tree_home" -> stringResource(R.string.compose_support_and_lapu_tree)
        "learning_videos" -> stringResource(R.string.compose_learning_videos)
        "complaint_List" -> stringResource(R.string.complaint_list)
        else -> ""
    }
}
