/*
 * Hosts the app's Compose navigation in a full-screen Box. It passes destination and source
 * unchanged to Navigation, along with a NavController that rememberNavController keeps across
 * recompositions.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.zalmevex.agilelabs.obtevio.composerevamp.navigation.Navigation

@Composable
fun RootComponent(destination:String,source:String) {
    val navController = rememberNavController()

    Box(modifier = Modifier.fillMaxSize()) {
        Navigation(
            navController = navController,
            destination = destination,
            source = source,
            modifier = Modifier
        )
    }
}
