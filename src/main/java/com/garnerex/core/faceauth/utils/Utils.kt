/*
 * Builds the PidOptions XML that starts a face capture and supplies helper values for it.
 * createPidOptionForAuth and createPidOptionForKUA both fix the purpose to "auth". The KUA form
 * also embeds a wadh attribute, computed by hashing a fixed string of constants with SHA-256 and
 * encoding the digest in Base64. randomNumber gives a fresh eight-digit number on each read.
 */
package com.garnerex.core.faceauth.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.random.Random

/**
 * The private constructor keeps Utils from being instantiated; all members are reached through the
 * companion.
 */
class Utils private constructor() {
    companion object {
        val randomNumber: String
            get() {
                // Each read seeds a new generator with System.nanoTime(). nextInt(90000000) gives
                // 0 to 89,999,999, and adding 10,000,000 shifts that to 10,000,000 to 99,999,999,
                // so the string always has eight digits.
                val number1 = Random(System.nanoTime())
                return number1.nextInt(90000000).plus(10000000).toString()
            }


        /**
         * txnID, type and buildType are placed into attribute values as given, so they must not
         * contain double quotes or angle brackets. Every Opts attribute except pidVer is written
         * empty.
         */
        private fun createPidOptions(txnID: String, type: String, buildType: String): String {
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "\n" +
                    "<PidOptions ver=\"1.0\" env=\"$buildType\">" +
                    "\n" +
                    "   <Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\"  posh=\"\" />" +
                    "\n" +
                    "   <CustOpts>" +
                    "\n" +
                    "      <Param name=\"txnId\" value=\"$txnID\"/>" +
                    "\n" +
                    "      <Param name=\"purpose\" value=\"$type\"/>" +
                    "\n" +
                    "      <Param name=\"language\" value=\"en\"/>" +
                    "\n" +
                    "   </CustOpts>" +
                    "\n" +
                    "</PidOptions>"
        }

        /**
         * Same layout as createPidOptions, except that ts is written into the wadh attribute of
         * Opts.
         */
        private fun createPidOptionsKUA(
            txnID: String,
            type: String,
            ts: String,
            buildType: String
        ): String {

            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "\n" +
                    "<PidOptions ver=\"1.0\" env=\"$buildType\">" +
                    "\n" +
                    "   <Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\" wadh=\"$ts\" posh=\"\" />" +
                    "\n" +
                    "   <CustOpts>" +
                    "\n" +
                    "      <Param name=\"txnId\" value=\"$txnID\"/>" +
                    "\n" +
                    "      <Param name=\"purpose\" value=\"$type\"/>" +
                    "\n" +
                    "      <Param name=\"language\" value=\"en\"/>" +
                    "\n" +
                    "   </CustOpts>" +
                    "\n" +
                    "</PidOptions>"
        }


        fun createPidOptionForAuth(txnId: String, buildType: String): String {
            return (createPidOptions(txnId, "auth", buildType))
        }

        @Throws(NoSuchAlgorithmException::class)
        fun createPidOptionForKUA(txnId: String, buildType: String): String {
            return (createPidOptionsKUA(txnId, "auth", getWADH(), buildType))
        }

        /**
         * The SHA-256 digest is 32 bytes, which Base64 with NO_WRAP turns into a single
         * 44-character string with no newline.
         */
        @Throws(NoSuchAlgorithmException::class)
        private fun getWADHValue(version: String): String {
            var wadh: String?
            val messageDigest = MessageDigest.getInstance(Constants.SHA_256)
            wadh = Base64.encodeToString(
                messageDigest.digest(version.toByteArray()),
                Base64.NO_WRAP
            )
            return wadh
        }

        /**
         * The hashed input is "2.5" + "P" + "Y" + "NNN", which gives "2.5PYNNN". If no SHA-256
         * provider exists, NoSuchAlgorithmException propagates out to the caller of
         * createPidOptionForKUA.
         */
        @Throws(NoSuchAlgorithmException::class)
        fun getWADH(): String =
            getWADHValue(Constants.VERSION + Constants.RESIDENT_AUTHENTICATION_TYPE + Constants.RESIDENT_CONSENT + "NNN")


    }
}
