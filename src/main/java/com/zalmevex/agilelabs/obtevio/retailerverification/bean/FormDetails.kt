/*
 * Carries a consent value and uploaded document entries as one parcelable object.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FormDetails(private val consent: String?, private val documents: ArrayList<UploadedDocumentInfo>?) :
    Parcelable
