package com.garnerex.retailer.core.listeners

import android.view.View
import com.garnerex.retailer.feature.myprofile.model.response.UploadedDocResponse

/**
 * Document rows of the profile: a tap, a tap with the picked image and its fields, and an edit of
 * an uploaded document.
 */
interface OnItemDocClickListeners {
    fun onItemClick(view: View, position: Int)

    fun onItemClick(view: View, position: Int, mapData: HashMap<String, String>, imagePathUrl: String, type: String)

    fun onItemClick(view: View, data: UploadedDocResponse.documentsListDto)
}
