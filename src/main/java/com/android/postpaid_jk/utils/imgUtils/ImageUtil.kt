/*
 * Runs a CaptureSdk camera capture into a named JPEG file, shows the result in a preview dialog,
 * and reports the accepted image to an IImageCallBack. startImageCapture stores the request in
 * fields, maps the card type, then calls startCapture, which builds the target file from the
 * folder and the stored name. A failed capture or a rejected preview calls startCapture again with
 * the same arguments, so the loop ends only on acceptance. One instance holds one request at a
 * time, so a new startImageCapture call replaces the name, callback and request code that any
 * pending capture will later read.
 */
package com.android.postpaid_jk.utils.imgUtils

import android.app.Activity
import android.net.Uri
import com.zalmevex.agilelabs.listners.CaptureCallback
import com.zalmevex.agilelabs.listners.CaptureSdk
import com.library.applicationcontroller.constants.TypeCard
import com.library.applicationcontroller.model.DeviceOCRBean
import java.io.File

class ImageUtil(private val pictureSaveFolderPath: File, private val activity: Activity) {

    private var imageUri: Uri? = null
    private var imageName: String? = null
    private var callback: IImageCallBack? = null
    private var qrString: String? = null
    private var imageType: String? = null
    private var previewShown = false
    private var captureFlag = false

    /**
     * Stays 1001 until the first startImageCapture call, which is the only place that sets it.
     */
    var requestCode: Int = 1001
        private set

    fun startImageCapture(
        requestCode: Int,
        imageName: String,
        imageType: String,
        qrString: String?,
        cardType: String?,
        callback: IImageCallBack?
    ) {
        this.imageType = imageType
        // The caller passes a bare name, for example "pan_front" becomes "pan_front.jpg".
        this.imageName = imageName + ".jpg"
        this.qrString = qrString
        this.callback = callback
        this.requestCode = requestCode

        // Identity document captures pass the detected card type to the SDK; all others use OTHER
        when (requestCode) {
            302 -> {
                val cardType = toCardType(cardType)
                startCapture(imageType, cardType, this.qrString)
            }
            303 -> {
                val cardType = toCardType(cardType)
                startCapture(imageType, cardType, this.qrString)
            }
            304 -> {
                val cardType = toCardType(cardType)
                startCapture(imageType, cardType, this.qrString)
            }
            305 -> {
                val cardType = toCardType(cardType)
                startCapture(imageType, cardType, this.qrString)
            }

            else -> {
                // Here the cardType argument is ignored for every request code outside 302 to 305.
                startCapture(imageType, TypeCard.OTHER, qrString)
            }
        }
    }

    /**
     * The flag is read each time startCapture runs, so setting it before startImageCapture, or
     * before a retry, changes the last argument sent to the SDK.
     */
    fun setCaptureFlag(flag: Boolean) {
        captureFlag = flag
    }

    /**
     * Matching ignores case, so "PASSPORT" gives PASSPORT, and both Aadhaar spellings give
     * AADHAAR_CARD, while null or any unlisted text gives OTHER.
     */
    private fun toCardType(cardType: String?): TypeCard {
        return cardType?.let {
            when {
                "Uid Card (Adhaar Card)".equals(cardType, true) -> {
                    TypeCard.AADHAAR_CARD
                }
                "Aadhar Card".equals(cardType, true) -> {
                    TypeCard.AADHAAR_CARD
                }
                "Income Tax Pan Card".equals(cardType, true) -> {
                    TypeCard.PAN_CARD
                }
                "Passport".equals(cardType, true) -> {
                    TypeCard.PASSPORT
                }
                "Voter Id Card".equals(cardType, true) -> {
                    TypeCard.VOTER_CARD
                }
                "Driving License".equals(cardType, true) -> {
                    TypeCard.DRIVING_LICENSE
                }
                else -> {
                    TypeCard.OTHER
                }
            }
        } ?: TypeCard.OTHER
    }

    private fun startCapture(imageType: String, cardType: TypeCard, initialQrString: String?) {
        try {

            // Reads the imageName field rather than a parameter, so startImageCapture must have
            // set it first, and each retry writes to the same file.
            val fileSave = File(pictureSaveFolderPath, imageName)
            imageUri = Uri.fromFile(fileSave)
            // The boolean is true only when imageType contains "front_image".
            CaptureSdk.startCapture(
                activity, cardType, imageType.contains("front_image"), Uri.fromFile(fileSave),
                object : CaptureCallback {
                    override fun onCaptureCancelled() {
                    }

                    override fun onCaptureResult(
                        success: Boolean,
                        qrString: String,
                        result: DeviceOCRBean?
                    ) {
                        if (success) {
                            // The path is built by joining strings, and it must name the same file
                            // as fileSave for the preview to show the saved capture.
                            val preview = ShowPreviewDialog(
                                activity, pictureSaveFolderPath.path + "/" + imageName,
                                false,
                                false
                            ) {
                                if (it) {
                                    // Reports the QR text returned by the SDK, not the qrString
                                    // passed to startImageCapture.
                                    callback!!.onImageCaptured(imageUri, requestCode, qrString)
                                } else {
                                    // Preview rejected: capture the image again
                                    startCapture(imageType, cardType, initialQrString)
                                }
                            }
                            preview.show()
                        } else {
                            // An unsuccessful result restarts capture with no retry limit.
                            startCapture(imageType, cardType, initialQrString)
                        }
                    }

                },
                false,
                captureFlag
            )

        } catch (e: Exception) {

        }
    }

    companion object {
        private var maxDimension = 1024f
    }
}
