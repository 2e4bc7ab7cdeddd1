/*
 * Shared labels: broadcast action names, result messages passed to SendSMSStatus, and column names
 * for the sent-messages provider. Every one is declared var, so it can be reassigned at runtime.
 */
package com.garnerex.core.simbinding

object SimConstant {
    var SMS_SENT = "SMS_SENT"
    var SMS_DELIVERED = "SMS_DELIVERED"
    var GENERIC_FAILURE = "Generic failure"
    var NO_SERVICE = "No service"
    var NULL_PDU = "Null PDU"
    var RADIO_OFF = "Radio off"
    var SMS_FAILED = "SMS Failed"
    var SMS_ON_DELIVERY = "sms_onDelivery"
    var SMS_NOT_DELIVERED = "SMS not delivered"
    var ADDRESS = "address"
    var BODY ="body"




}
