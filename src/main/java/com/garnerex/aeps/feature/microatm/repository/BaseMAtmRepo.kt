/*
 * Gives repositories shared Retrofit services, a lazily opened database, a dispatcher provider and
 * request-header builders. Each header builder reads the access token, login location and "imei"
 * preference when it is called, and creates a new FE_SESSION_ID each time. The builders differ in
 * whether they add a Bearer AUTHORIZATION header, a HASH header or reader-device details.
 */
package com.garnerex.aeps.feature.microatm.repository

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmApiInterface
import com.garnerex.aeps.feature.microatm.api.NetworkManager
import com.garnerex.aeps.feature.microatm.db.DbManager
import com.garnerex.aeps.feature.microatm.db.MicroAtmDatabase
import com.garnerex.aeps.feature.microatm.dispatcher.RealCoroutineDispatcherProvider
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils

import java.util.UUID

abstract class BaseMAtmRepo : BaseApiResponse() {
    val apiService: MAtmApiInterface =
        NetworkManager.getMicroAtmInterface()
    /**
     * Same interface as apiService, but built on the activity-log OkHttp client, so requests sent
     * through it use that client's settings.
     */
    val activityLogApiService: MAtmApiInterface =
        NetworkManager.getMicroAtmInterface(NetworkManager.getActivityLogOkHttpClient())
    /**
     * Lazy, so DbManager.microAtmDb is first touched only when a subclass first uses the database.
     */
    protected val microAtmDb: MicroAtmDatabase by lazy { DbManager.microAtmDb }
    protected val coroutineDispatcherProvider: RealCoroutineDispatcherProvider =
        RealCoroutineDispatcherProvider()

    /**
     * Both defaults are worked out on each call: a new random request ID, and the token read from
     * the two-factor-authentication preference, which is sent as "Bearer <token>" in
     * AUTHORIZATION.
     */
    fun getSessionHeaderMap(
        requestId: String = UUID.randomUUID().toString(),
        token: String = APBSharedPrefrenceUtil.getMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN, "")
    ): Map<String, String> {
        return mapOf(
            "x-access-token" to APBSharedPrefrenceUtil.getToken(),
            MAtmConstants.VER to MAtmConstants.VER_VALUE,
            MAtmConstants.FE_SESSION_ID to UUID.randomUUID()
                .toString(),
            MAtmConstants.X_REQUEST_ID to requestId,
            MAtmConstants.ACCESS_CHANNEL to MAtmConstants.DEFAULT_CHANNEL,
            MAtmConstants.LOCATION_RET to (APBSharedPrefrenceUtil.getLoginLocation()),
            MAtmConstants.UUID to APBSharedPrefrenceUtil.getString(
                "imei",
                ""
            ),
            MAtmConstants.AUTHORIZATION to "Bearer $token"
        )
    }

    /**
     * Same headers as getSessionHeaderMap, except that the caller must supply the Bearer token
     * instead of it being read from preferences.
     */
    fun getVerifyHeaderMap(
        token: String,
        requestId: String = UUID.randomUUID().toString()
    ): Map<String, String> {
        return mapOf(
            "x-access-token" to APBSharedPrefrenceUtil.getToken(),
            MAtmConstants.VER to MAtmConstants.VER_VALUE,
            MAtmConstants.FE_SESSION_ID to UUID.randomUUID()
                .toString(),
            MAtmConstants.X_REQUEST_ID to requestId,
            MAtmConstants.ACCESS_CHANNEL to MAtmConstants.DEFAULT_CHANNEL,
            MAtmConstants.LOCATION_RET to (APBSharedPrefrenceUtil.getLoginLocation()),
            MAtmConstants.UUID to APBSharedPrefrenceUtil.getString("imei",
                ""),
            MAtmConstants.AUTHORIZATION to "Bearer $token"
        )
    }

    /**
     * Adds HASH to the session-style headers. hash has no default, and requestId defaults to a new
     * random UUID, so a caller that needs X_REQUEST_ID to match a value it used earlier must pass
     * that value in.
     */
    protected fun getTransactionHeaderMap(
        requestId: String = UUID.randomUUID().toString(),
        hash: String,
        token: String = APBSharedPrefrenceUtil.getMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN, ""),
    ): Map<String, String> {
        return mapOf(
            "x-access-token" to APBSharedPrefrenceUtil.getToken(),
            MAtmConstants.VER to MAtmConstants.VER_VALUE,
            MAtmConstants.FE_SESSION_ID to UUID.randomUUID()
                .toString(),
            MAtmConstants.X_REQUEST_ID to requestId,
            MAtmConstants.HASH to hash,
            MAtmConstants.ACCESS_CHANNEL to MAtmConstants.DEFAULT_CHANNEL,
            MAtmConstants.LOCATION_RET to (APBSharedPrefrenceUtil.getLoginLocation()),
            MAtmConstants.UUID to APBSharedPrefrenceUtil.getString("imei",
                ""),
            MAtmConstants.AUTHORIZATION to "Bearer $token"
        )
    }

    protected fun generateHash(
        terminalId: String,
        xRequestId: String,
        tranType: String,
        maskCardNo: String,
        amount: String,
        salt: String
    ): String {
        // Joins the six fields with '#' in a fixed order before hashing; e.g. "T1", "R1", "CW",
        // "XXXX1234", "100" and "s" become "T1#R1#CW#XXXX1234#100#s". Changing the order or the
        // separator changes the hash.
        val hashedMTI = MAtmUtils.stringToHash("$terminalId#$xRequestId#$tranType#$maskCardNo#$amount#$salt")
        // Throws NullPointerException if stringToHash returns null.
        return hashedMTI!!
    }

    /**
     * Has no AUTHORIZATION header; the map is mutable so that optional reader-device preferences
     * can be added below.
     */
    fun getBiometricHeaderMap(): Map<String, String> {

        val headers = mutableMapOf(
            "x-access-token" to APBSharedPrefrenceUtil.getToken(),
            MAtmConstants.VER to MAtmConstants.VER_VALUE,
            MAtmConstants.FE_SESSION_ID to UUID.randomUUID().toString(),
            MAtmConstants.X_REQUEST_ID to UUID.randomUUID().toString(),
            MAtmConstants.ACCESS_CHANNEL to MAtmConstants.DEFAULT_CHANNEL,
            MAtmConstants.LOCATION_RET to APBSharedPrefrenceUtil.getLoginLocation(),
            MAtmConstants.UUID to APBSharedPrefrenceUtil.getString(
                "imei",
                ""
            )
        )

        // deviceDetails is added only when both rdProviderCode and rdModelID are stored, e.g. "P1"
        // and "M2" give "P1/M2"; if either is missing, the header is left out.
        APBSharedPrefrenceUtil.getString("rdProviderCode", null)?.let { providerCode ->
            APBSharedPrefrenceUtil.getString("rdModelID", null)?.let { modelId ->
                headers["deviceDetails"] = "$providerCode/$modelId"
            }
        }

        // Each of the remaining reader fields is added on its own, and only if its preference
        // exists.
        APBSharedPrefrenceUtil.getString("rdServiceID", null)?.let { rdServiceId ->
            headers["rdServiceID"] = rdServiceId
        }
        APBSharedPrefrenceUtil.getString("rdServiceVersion", null)
            ?.let { rdServiceVersion ->
                headers["rdServiceVersion"] = rdServiceVersion
            }
        APBSharedPrefrenceUtil.getString("rdCode", null)?.let { rdCode ->
            headers["rdCode"] = rdCode
        }

        return headers
    }

    /**
     * Basic headers with no AUTHORIZATION or HASH header; the request ID and the session ID are
     * both new random UUIDs on each call.
     */
    fun getHeaderMap(): Map<String, String> {
        return mapOf(
            "x-access-token" to APBSharedPrefrenceUtil.getToken(),
            MAtmConstants.VER to MAtmConstants.VER_VALUE,
            MAtmConstants.FE_SESSION_ID to UUID.randomUUID()
                .toString(),
            MAtmConstants.X_REQUEST_ID to UUID.randomUUID().toString(),
            MAtmConstants.ACCESS_CHANNEL to MAtmConstants.DEFAULT_CHANNEL,
            MAtmConstants.LOCATION_RET to (APBSharedPrefrenceUtil.getLoginLocation()),
            MAtmConstants.UUID to APBSharedPrefrenceUtil.getString(
                "imei",
                ""
            )
        )
    }
}
