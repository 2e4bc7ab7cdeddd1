/*
 * Request payload that wraps a single string, str.
 */
package com.garnerex.retailer.feature.myprofile.model.dto

data class UploadDocRequest(
    val str: String
)
