/*
 * Builds the presentation-layer VideoManager from a context, for the wrapper's lazy manager.
 */
package com.library.applicationcontroller.video

import android.content.Context
import com.library.applicationcontroller.video.presentation.VideoManager as VideoPresentationManager

object VideoManagerFactory {

    fun create(context: Context): VideoPresentationManager {
        return VideoPresentationManager(context)
    }
}
