package com.library.applicationcontroller.camera

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Stops the recording once the maximum duration has passed, if it is still running.
internal class VideoCaptureActivityStartRecordingClosure2x1(
    private val activity: VideoCaptureActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The delay is cancelled with the scope, so an ended scope never stops the recording.
        delay(activity.maxDuration)
        if (activity.isRecording) {
            activity.stopRecording()
        }
    }
}
