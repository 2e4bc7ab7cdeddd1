/*
 * Callback that receives a captured image's Uri, request code and QR text.
 */
package com.android.postpaid_jk.utils.imgUtils

import android.net.Uri

interface IImageCallBack {
    fun onImageCaptured(imageUri: Uri?, requestCode: Int, qrData: String?)
}
