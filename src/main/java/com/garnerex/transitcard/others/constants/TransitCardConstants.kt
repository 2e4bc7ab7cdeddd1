/*
 * Holds the string keys, header names, response codes, barcode format names and an endpoint path
 * shared across the transit card code. They sit in a companion object as compile-time constants,
 * so callers import each one by name.
 */
package com.garnerex.transitcard.others.constants

class TransitCardConstants {

    companion object {
        const val WEB_VIEW_URL = "web_view_url"
        const val PH_WEB_DATA = "phWebData"
        const val TRANSIT_TO_PH_DATA = "dataToPh"
        const val PH_TRANSIT_URL = "PHTransitUrl"

        const val KEY_SESSION_EXPIRED = "tc_mitra_session_expired"

        /**
         * Meta code that, together with status CODE_STATUS_FAILED, marks an expired session. It is
         * also the error code returned for that case.
         */
        const val CODE_MITRA_SESSION_EXPIRED = "999998"
        const val CODE_STATUS_FAILED = "1"
        const val X_DEVICE_ID = "X-Device-Id"
        /**
         * Keys used to parse response JSON. META names the nested object, and STATUS, CODE and
         * TOKEN are read from inside it. DESCRIPTION is read at the top level by getMessage.
         */
        const val KEY_STATUS = "status"
        const val KEY_CODE = "code"
        const val KEY_DESCRIPTION = "description"
        const val KEY_META = "meta"
        const val KEY_TOKEN = "token"

        // Barcode Formats
        const val QR_CODE = "QR_CODE"
        const val CODE_128 = "CODE_128"
        const val CODE_39 = "CODE_39"
        const val CODE_93 = "CODE_93"
        const val EAN_8 = "EAN_8"
        const val UPC_A = "UPC_A"
        const val UPC_E = "UPC_E"
        const val EAN_13 = "EAN_13"
        const val ITF = "ITF"
        const val PDF_417 = "PDF_417"
        const val DATA_MATRIX = "DATA_MATRIX"
        const val AZTEC = "AZTEC"
        const val CODABAR = "CODABAR"
        const val MAXICODE = "MAXICODE"
        const val RSS_EXPANDED = "RSS_EXPANDED"
        const val RSS_14 = "RSS_14"

        const val HOME_SCREEN_CONFIG = "card-management/retailer/homescreen-config"
    }

}
