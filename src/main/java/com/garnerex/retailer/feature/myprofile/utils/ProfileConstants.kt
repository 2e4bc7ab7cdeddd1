/*
 * String keys shared by the profile screens: a dialog tag, a bundle key, input type tags, document
 * review statuses, UDYAM prefixes and the yyyy-MM-dd date pattern.
 */
package com.garnerex.retailer.feature.myprofile.utils

object ProfileConstants {
    const val DIALOG_TAG = "DialogMpin"
    const val GET_DATA = "DATA"
    const val CALENDER_TAG = "calendar"
    const val TEXT_TAG = "text"
    const val NUMBER_TAG = "number"
    const val DOC_UPLOAD_TAG = "DOC_UPLOAD"
    const val APPROVED_TAG = "APPROVED"
    const val REJETCED_TAG = "REJECTED"
    const val PENDING_TAG = "PENDING"
    const val UDYAM_DASH_TAG = "UDYAM-"
    const val UDYAM_TAG = "UDYAM"
    const val DATE_FORMATE ="yyyy-MM-dd"
}
