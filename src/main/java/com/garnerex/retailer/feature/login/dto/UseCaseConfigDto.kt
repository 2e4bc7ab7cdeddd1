/*
 * Wraps a single nullable appId in a data class.
 */
package com.garnerex.retailer.feature.login.dto

data class  UseCaseConfigDto(val appId:String?)
