/*
 * Pairs the Aadhaar KYC reply's meta block with its authentication data, both nullable and
 * mutable.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class VerifyKycAadharResponseDTO(@SerializedName("meta") var meta: AadharKycMetaData?,
                                      @SerializedName("data") var data: AadharKycAuthData?)
