/*
 * Holds appId, imei and platform as nullable values in one data class.
 */
package com.garnerex.retailer.feature.login.dto

data class TokenRegisterDto(val appId:String?,val imei:String?,val platform:String?)
