/*
 * Describes one uploaded document by name, type and number, parcelable so FormDetails can carry a
 * list of them.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadedDocumentInfo(
    private val name: String?,
    private val documentType: String?,
    private val documentNumber: String?
) : Parcelable
