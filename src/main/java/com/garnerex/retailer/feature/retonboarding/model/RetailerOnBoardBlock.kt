/*
 * Holds one record of customer identity, consent flags, home and shop address parts, and session,
 * language, circle and distributor values. Every property is a mutable var with a default, so an
 * instance can be built with no arguments and filled in field by field.
 */
package com.garnerex.retailer.feature.retonboarding.model

/**
 * Equality, hashCode, toString and copy cover every constructor property. PAN and address fields
 * default to null, while most other optional strings default to empty, so checks must handle both.
 */
data class RetailerOnBoardBlock (
    var kuaConsent:Boolean=false,
    var custName:String?="",
    var custMsisdn:String="",
    var aadhaarId:String="",
    var dob:String?="",
    var careOf:String?="",
    var aadhaarNumType:String?="",
    var email:String?="",
    var photo:String?="",
    var pan:String?=null,
    var panAckNo:String?=null,
    var panAckDate:String?=null,
    var custType:String?="",
    var isPanProvided:Boolean=false,
    var house:String?=null,
    var street:String?=null,
    var landMark:String?=null,
    var locality:String?=null,
    var city:String?=null,
    var subDistrict:String?=null,
    var district:String?=null,
    var state:String?=null,
    var gender:String?="",
    var pinCode:String?="",
    var shopAddressLine1:String?=null,
    var shopAddressLine2:String?=null,
    var shopName:String?=null,
    var shopVillage:String?=null,
    var shopPin:String?=null,
    var shopDistrict:String?=null,
    var shopCity:String?=null,
    var shopState:String?=null,
    var isShopAddrSameAsLocalAddr:Boolean?=false,
    var feSessionId:String="",
    var auaConsent:Boolean=false,
    var entityType:String="",
    var language:String="",
    var circle:String?="",
    var distributor_no:String?=null

)
