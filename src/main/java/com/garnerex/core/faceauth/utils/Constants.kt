/*
 * Holds the shared constants of the face authentication code. These include the element and
 * attribute names that FacePIdParser compares against the capture XML, the values Utils joins and
 * hashes into the wadh, and the keys, intent names and request codes used to start a capture and
 * read its result.
 */
package com.garnerex.core.faceauth.utils

class Constants {

    //General Constant
    companion object {
        const val CUST_OPTS = "CustOpts"
        const val PARAM = "Param"
        const val NAME = "name"
        const val VALUE = "value"
        const val RESP = "Resp"
        const val DEVICEINFO = "DeviceInfo"
        const val SKEY = "Skey"
        const val HMAC = "Hmac"
        const val DATA = "Data"
        /**
         * ERRFTYPE holds the same text as FTYPE. The parser uses ERRFTYPE to read the fType
         * attribute of Resp.
         */
        const val ERRFTYPE = "fType"
        const val PIDDATA = "PidData"

        const val DC = "dc"
        const val DPID = "dpId"
        const val RDSID = "rdsId"
        const val RDSVER = "rdsVer"
        const val MI = "mi"
        const val MC = "mc"

        const val ERRCODE = "errCode"
        const val ERRINFO = "errInfo"
        const val FTYPE = "fType"


        //Params
        const val VERSION = "2.5"
        /**
         * VERSION, RESIDENT_AUTHENTICATION_TYPE and RESIDENT_CONSENT are joined in Utils.getWADH,
         * so changing any of them changes the wadh hash written into KUA options.
         */
        const val RESIDENT_CONSENT = "Y"
        const val PRINT_FORMAT = "N"
        const val LOCAL_LANGUAGE_IR = "N"
        /**
         * Matches the language value that Utils writes literally into the options XML.
         */
        const val LANGUAGE = "en"
        const val WADH = "wadh"
        const val SHA_256 = "SHA-256"
        const val DECRYPTION = "N"
        const val STAGING = "S"
        const val PRODUCTION = "P"
        const val PRE_PRODUCTION = "PP"

        const val FACE_RD_ERROR_CODE = "FACE_RD_ERROR_CODE"
        const val FACE_RD_ERROR_MESSAGE = "FACE_RD_ERROR_MESSAGE"
        const val FACE_RD_FAILURE = "FACE_RD_FAILURE"
        const val FACE_RD_SUCCESS = "FACE_RD_SUCCESS"


        const val RESIDENT_AUTHENTICATION_TYPE = "P"

        const val CAPTURE_INTENT = "in.gov.uidai.rdservice.face.CAPTURE"
        const val CAPTURE_INTENT_REQUEST = "request"
        const val CAPTURE_INTENT_RESPONSE_DATA = "response"
        const val INSTALL_APP = 103
        const val UPGRADE_APP = 850
        const val RE_INSTALL_APP = 860

        private const val PACKAGE = "in.gov.uidai.facerd"
        const val FACE_RD_MARKET_LINK = "market://details?id=$PACKAGE"
        const val PLAY_STORE_LINK =
            "https://play.google.com/store/apps/details?id=$PACKAGE"
    }

}
