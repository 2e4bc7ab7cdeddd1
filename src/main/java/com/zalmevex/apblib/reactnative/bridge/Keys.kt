/*
 * Defines, as companion constants, the string keys that the bridge uses in JS maps, request
 * payloads, activity extras and the encrypted-key JSON. Keeping both sides on one set of names
 * here avoids mismatched lookups.
 */
package com.zalmevex.apblib.reactnative.bridge

interface Keys {
    companion object {
        val feSessionId = "feSessionId"
        val customerId = "customerId"
        val actorId = "actorId"
        val customerName = "customerName"
        val geoCode = "geoCode"
        val postalCode = "postalCode"
        val agentId = "agentId"
        val reqType = "reqType"
        val bbpsChannel = "bbpsChannel"
        /**
         * The property is named isProduction, but the key JS sees is "production".
         */
        val isProduction = "production"


        val latitude = "latitude"
        val longitude = "longitude"
        val retailerBalance = "retailerBalance"
        val bbpsRefNo="bbpsRefNo"
        val voltTxnId="voltTxnId"
        val txnDateTime="txnDateTime"
        val isBBPS="isBBPS"
        val billerName="billerName"
        val customerMobileNo="customerMobileNo"
        /**
         * Its value equals the literal "billAmount" that createUtilityBundle also writes, so both
         * bundle writes land on one key.
         */
        val billAmount="billAmount"
        val conFee="conFee"
        val ccf1Label="ccf1Label"
        val ccf2Label="ccf2Label"
        val ccf1Value="ccf1Value"
        val ccf2Value="ccf2Value"
        val reference1="reference1"
        val reference2="reference2"
        val reference3="reference3"
        val reference4="reference4"
        val reference5="reference5"
        val note1="note1"
        val note2="note2"
        val bbpsRefNumber="bbpsRefNumber"
        val txnId="txnId"
        val isSuccess="isSuccess"
        val ccf="ccf"
        val dueAmount="dueAmount"

        val isTimeOut="isTimeOut"
        /**
         * The ref*Label keys carry the name of a reference field, such as "reference1", as
         * createUtilityBundle stores them.
         */
        val ref1Label="ref1Label"
        val ref5Label="ref5Label"
        val ref2Label="ref2Label"
        val ref3Label="ref3Label"
        val ref4Label="ref4Label"
        val ref1Value="ref1Value"
        val ref2Value="ref2Value"
        val ref3Value="ref3Value"
        val ref4Value="ref4Value"
        val ref5Value="ref5Value"

        val terminalId="terminalId"

        /**
         * aesKey and aesIv name the fields of the JSON that is RSA-encrypted in aesGcmEncrypt.
         */
        val AESKEY = "aesKey"
        val AESIV = "aesIv"

        val PARAM_DATA ="data"
        val PARAM_KEY ="key"
    }
}
