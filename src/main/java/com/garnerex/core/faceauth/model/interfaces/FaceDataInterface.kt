/*
 * Callback contract that receives a parsed CaptureResponse, or null, with an error code and
 * message, and logs named analytics events.
 */
package com.garnerex.core.faceauth.model.interfaces

import android.os.Bundle
import com.garnerex.core.faceauth.model.CaptureResponse

interface FaceDataInterface {
    fun onFaceDataResult(
        pIDDataParserResponse: CaptureResponse?,
        errorCode: Int,
        errorMessage: String?
    )

    fun logFirebaseEvent(eventName: String, params: Bundle)
}
