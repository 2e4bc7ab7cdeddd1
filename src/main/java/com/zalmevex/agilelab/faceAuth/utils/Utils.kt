/*
 * Builds PidOptions XML request text for a transaction and makes an eight-digit random number
 * string. getPidOptions gives the plain form. getPidOptionsWithHash adds a wadh attribute holding
 * the Base64 SHA-256 digest of a fixed string.
 */
package com.zalmevex.agilelab.faceAuth.utils

import android.util.Base64
import java.security.MessageDigest
import kotlin.random.Random

class Utils {
    companion object {
        private fun buildPidOptions(txnId: String, buildType: String): String {
            // txnId and buildType are inserted without escaping, so they must not contain quotes,
            // ampersands or angle brackets.
            return """<?xml version="1.0" encoding="UTF-8"?>
<PidOptions ver="1.0" env="$buildType">
   <Opts format="0" pidVer="2.0" otp=""/>
   <CustOpts>
      <Param name="txnId" value="$txnId"/>
      <Param name="language" value="en"/>
   </CustOpts>
</PidOptions>"""
        }

        private fun buildPidOptionsWithWadh(txnId: String, wadhhash: String, buildType: String): String {
            return """<?xml version="1.0" encoding="UTF-8"?>
<PidOptions ver="1.0" env="$buildType">
   <Opts format="0" pidVer="2.0" otp="" wadh="$wadhhash"/>
   <CustOpts>
      <Param name="txnId" value="$txnId"/>
      <Param name="language" value="en"/>
   </CustOpts>
</PidOptions>"""
        }
        fun getPidOptions(txnId: String, buildType: String): String {
            return buildPidOptions(txnId, buildType)
        }
        private fun fixedSha256Digest(): String {
            return sha256Base64("2.5PYYN")
        }

        private fun sha256Base64(data: String): String {
            val digest = MessageDigest.getInstance("SHA-256")
                .digest(data.toByteArray(Charsets.UTF_8))
            // NO_WRAP keeps the Base64 digest on one line so it fits inside the attribute value.
            return Base64.encodeToString(digest, Base64.NO_WRAP)
        }

        fun getPidOptionsWithHash(txnId: String, buildType: String): String {
            return buildPidOptionsWithWadh(txnId, fixedSha256Digest(), buildType)
        }

        fun generateRandomNumber(): String {
            // nextInt(90000000) gives 0 to 89999999, so the result runs from 10000000 to 99999999
            // and always has eight digits.
            return ((10000000 + Random(System.nanoTime()).nextInt(90000000))).toString()
        }
    }
}
