/*
 * Activity whose whole screen is the Compose RootComponent, set up from two intent extras.
 * NAVIGATION supplies a navigation string, or an empty one when absent. SOURCE defaults to
 * "PREPAID".
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import com.zalmevex.agilelabs.obtevio.composerevamp.view.RootComponent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class ComposeBaseActivity : Hilt_ComposeBaseActivity() {

    private val viewModel: ComposeBaseActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is composed from the intent each time onCreate runs, including after recreation.
        setContent {
            intent?.let { intent1 ->
                val navigation = intent1.getStringExtra("NAVIGATION")
                val source = intent1.getStringExtra("SOURCE")
                // For example, an intent with no extras produces RootComponent("", "PREPAID"), and
                // SOURCE "X" alone gives RootComponent("", "X").
                if (navigation != null) {
                    RootComponent(navigation, source ?: "PREPAID")
                } else {
                    RootComponent("", source ?: "PREPAID")
                }
            }

        }

    }
}
