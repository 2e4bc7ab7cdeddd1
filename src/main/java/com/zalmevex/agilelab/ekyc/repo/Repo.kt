/*
 * Sends the app's network requests on background coroutines and hands each result back to the
 * caller. The auth, eKYC and repush calls share one pattern: get a service from RestClient with
 * the caller's magic number, call the endpoint, and post the response body, or null on any
 * exception, to a caller-owned MutableLiveData. The language and date-of-birth calls report
 * through callbacks on the main thread instead. The language call also stores its error texts in
 * the FaceCapture and FingerCapture singletons. submitDob makes its own UUID and encrypted header
 * rather than taking them from the caller.
 */
package com.zalmevex.agilelab.ekyc.repo

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData
import com.zalmevex.agilelab.ekyc.repo.model.Attributes
import com.zalmevex.agilelab.ekyc.repo.model.DOBResponseData
import com.zalmevex.agilelab.ekyc.repo.model.EkycRequestData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest
import com.zalmevex.agilelab.ekyc.repo.network.RestClient
import com.zalmevex.agilelab.ekyc.repo.security.SecurityCrypt
import com.zalmevex.agilelab.faceAuth.FaceCapture
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private val dateOfBirthAttributes: List<Attributes> = listOf(
    Attributes(
        "DATE OF BIRTH", "", "1999", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "", "w123", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "", "11/12/1999", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "", "1876", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "", "1764", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "", "1/2/1954", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "", "12/10/1910", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "", "1456", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "2002", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "1990", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "D123", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "23/12/1987", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "15/3/1975", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "2002", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "2001", true, true
    ),
    Attributes(
        "DATE OF BIRTH", "",
        "1990", true, true
    ),
)

object Repo {

    // Gives a new random value on every call, so each submitDob request gets its own UUID for both
    // the service and the header.
    private fun createUuid(): String {
        return UUID.randomUUID().toString()
    }

    // Encrypts "<uuid>$$<current time in millis>" for the security header.
    private fun encryptWithTimestamp(uuid: String): String {
        // With uuid "abc" and a clock of 12345 ms, the plain text is "abc$$12345". The same UUID
        // always gives a different string because the time is part of it.
        val format = String.format("%s$$%s", uuid, System.currentTimeMillis())

        return SecurityCrypt.encrypt(format)
    }


    // The caller builds securityField itself. Its result arrives only through authLiveData, after
    // this method has already returned.
    fun requestAuth(
        authToken: String,
        appName: String,
        eKyc: EkycRequestData,
        securityField: String,
        magicNumber: String,
        authLiveData: MutableLiveData<AuthResponseData?>
    ) {
        // The coroutine runs off the main thread, so postValue is used; setValue would throw here.
        GlobalScope.launch {
            try {
                val service = RestClient.getService(true, magicNumber)

                val response =
                    service.auth(authToken, appName, securityField, eKyc)
                authLiveData.postValue(response.body())
            } catch (e: Exception) {
                // Observers get null both when an exception is thrown and when the response has no
                // body, so the two cases look the same.
                authLiveData.postValue(null)
            }
        }

    }

    // Same flow as requestAuth, but it calls the ekyc endpoint and posts an EkycResponseData.
    fun requestEKyc(
        authToken: String,
        appName: String,
        eKyc: EkycRequestData,
        securityField: String,
        magicNumber: String,
        eKycLiveData: MutableLiveData<EkycResponseData?>
    ) {
        GlobalScope.launch {
            try {
                val service = RestClient.getService(true, magicNumber)

                val response =
                    service.ekyc(authToken, appName, securityField, eKyc)
                eKycLiveData.postValue(response.body())
            } catch (e: Exception) {
                eKycLiveData.postValue(null)
            }
        }

    }

    // Unlike the LiveData requests, it passes false and an empty string to getService.
    fun requestLanguage(authToken: String, lob: String, languageCallback: FingerCapture.LanguageCallback) {
        GlobalScope.launch {
            try {
                val service = RestClient.getService(false, "")
                val response = service.language(authToken, lob)
                // The callbacks and the singleton writes below run on the main thread.
                withContext(Dispatchers.Main) {
                    // Only exactly 200 counts as success; any other code, such as 201, goes to
                    // onFail with the response message or the default text.
                    if (response.code() != 200) {
                        var errorMsg = response.message()
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = "There was an error please try again"
                        }
                        languageCallback.onFail(errorMsg)
                    } else {
                        // If the body or its result is null, neither onSuccess nor onFail runs.
                        // The two fields below are then set to null.
                        response.body()?.result?.also {
                            languageCallback.onSuccess(it)
                        }
                        // These fields are set after onSuccess returns, so code inside onSuccess
                        // still sees their previous values.
                        FaceCapture.getInstance().errorPrefix = response.body()?.result?.faceAuthErrorMsg
                        FingerCapture.getInstance().deviceInfo = response.body()?.result?.bmdErrorMsg
                    }
                }
            } catch (e: Exception) {
               // This catch runs on the background thread, so onFail is switched to the main
               // thread here.
               withContext(Dispatchers.Main) {
                   languageCallback.onFail("There was an error please try again")
               }
                // The stack trace is printed only after onFail has been queued on the main thread.
                e.printStackTrace()
            }
        }
    }

    // Same flow as requestEKyc, but it calls repushEkyc. It can share the same LiveData type with
    // requestEKyc.
    fun requestRepushEKyc(
        authToken: String,
        appName: String,
        eKyc: EkycRequestData,
        securityField: String,
        magicNumber: String,
        eKycLiveData: MutableLiveData<EkycResponseData?>
    ) {
        GlobalScope.launch {
            try {
                val service = RestClient.getService(true, magicNumber)

                val response =
                    service.repushEkyc(authToken, appName, securityField, eKyc)
                eKycLiveData.postValue(response.body())
            } catch (e: Exception) {
                eKycLiveData.postValue(null)
            }
        }

    }

    // Results are delivered through activity.runOnUiThread. If activity is null, neither onSuccess
    // nor onFail is ever called.
    fun submitDob(activity: Activity?, authToken: String, appName: String, updateDobRequest: UpdateDOBRequest, updateDOBCallback: FingerCapture.UpdateDOBCallback) {
        GlobalScope.launch {
            try {
                val uuid = createUuid()
                // The UUID must be made first, because the same value goes to getService and into
                // the encrypted header.
                val service = RestClient.getService(true, uuid)
                val securityHeader = encryptWithTimestamp(uuid)

                val response = service.updateDob(authToken, appName, securityHeader, updateDobRequest)

                if (response.body() != null) {
                    // The check is a substring match. A code of "200" passes, and so would any
                    // code containing "200". A null status becomes "", which fails and leads to
                    // onFail with the status message or the default text.
                    if ((response.body() as DOBResponseData).status?.code.orEmpty().contains("200")) {
                        activity?.runOnUiThread {
                            updateDOBCallback.onSuccess()
                        }
                    } else {
                        activity?.runOnUiThread {
                            updateDOBCallback.onFail(
                                (response.body() as DOBResponseData).status?.message ?: "Error in validating DOB with ekyc server, please restart journey"
                            )
                        }
                    }
                } else {

                    activity?.runOnUiThread {
                        updateDOBCallback.onFail(
                            "Error in validating DOB with ekyc server, please restart journey"
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception, including one thrown by encryption or getService, gives the same
                // message as a missing body.
                activity?.runOnUiThread {
                    updateDOBCallback.onFail(
                        "Error in validating DOB with ekyc server, please restart journey"
                    )
                }
            }
        }
    }


}
