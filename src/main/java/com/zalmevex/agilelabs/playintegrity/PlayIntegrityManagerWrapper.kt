/*
 * Obtains Play Integrity standard tokens bound to a SHA-256 hash of an action, a data string and a
 * start time, and reports each request's outcome through LiveData. initTokenProvider prepares a
 * token provider ahead of time. getToken prepares a provider again, retrying failed preparations,
 * and then requests a token with it. A per-request BooleanRef and IntRef carry in-progress and
 * retry state across the asynchronous Task callbacks, and results are posted only while that flag
 * is set. Each step logs a Firebase Analytics event with latency measured from the request's start
 * time.
 */
package com.zalmevex.agilelabs.playintegrity

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.applicationcontroller.AppController
import com.library.applicationcontroller.BuildConfig
import java.security.MessageDigest
import kotlin.jvm.internal.Ref

/**
 * Simplified Play Integrity manager - nothing fancy, just what we need
 */
object PlayIntegrityManagerWrapper {

    private val liveData = MutableLiveData<Result>()
                     
    /**
     * Written by initTokenProvider and by each successful preparation in getToken, and read by
     * requestToken; while it is null, requestToken sends no request and posts nothing.
     */
    private var tokenProvider: StandardIntegrityTokenProvider? = null
    
    /**
     * Built on first use from the application context and throws IllegalStateException if that
     * context is null; a Kotlin lazy whose initializer throws stays uninitialized, so the next
     * access tries again.
     */
    private val standardIntegrityManagerLazy: Lazy<StandardIntegrityManager> = lazy {
        val context = AppController.getInstance().context
            ?: throw IllegalStateException("Context is null")
        IntegrityManagerFactory.createStandard(context)
    }

    private fun getStandardIntegrityManager(): StandardIntegrityManager {
        return standardIntegrityManagerLazy.value
    }

    /**
     * Initialize the token provider
     */
    fun initTokenProvider() {
        // Every init event's latency is measured from this moment.
        val prepareStartTime = System.currentTimeMillis()
        //check if google play services are available..
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppController.getInstance().context) == ConnectionResult.SUCCESS
        ) {
            // Errors thrown synchronously end here and log no event, for example BUILD_ID not
            // parsing as a Long or the manager failing to build; asynchronous failures reach the
            // failure listener instead.
            try {
                logEvent(EventName.GooglePlayServicesAvailableDuringInit, "Success", prepareStartTime)
                getStandardIntegrityManager().prepareIntegrityToken(
                    StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                        .setCloudProjectNumber(BuildConfig.BUILD_ID.toLong())
                        .build()
                )
                    .addOnSuccessListener { provider ->
                        tokenProvider = provider
                        // The new provider replaces any earlier one in the shared field.
                        logEvent(
                            EventName.IntegrityTokenProviderInitSuccess,
                            "Success",
                            prepareStartTime
                        )
                    }
                    .addOnFailureListener { exception ->
                        logEvent(
                            EventName.IntegrityTokenProviderInitFailure,
                            "Failure",
                            prepareStartTime
                        )
                    }
            } catch (e: Exception) {
            }
        } else {
            // No provider preparation is attempted in this case.
            logEvent(
                EventName.GooglePlayServicesNotAvailableDuringInit,
                "Failure",
                prepareStartTime
            )
        }
    }

    /**
     * Request an integrity token
     */
    fun getToken(action: String, data: String): MutableLiveData<Result> {
        // The same value is the latency base for every event of this request and is also part of
        // the request hash.
        val startTime = System.currentTimeMillis()
        logEvent(EventName.TokenRequested, "IntegrityTokenRequested", startTime)
        
        // Each call gets its own LiveData and state refs, so separate requests never see each
        // other's results or retry counts.
        val resultLiveData = MutableLiveData<Result>()
        // shared between all attempts and callbacks of this request
        val isRequestInProgress = Ref.BooleanRef()
        // Counts retries only and starts at 0, so with maxRetries 3 the preparation runs at most
        // four times.
        val retryCount = Ref.IntRef()
        val maxRetries = 3

        return attemptGetToken(resultLiveData, startTime, action, data, isRequestInProgress, retryCount, maxRetries)
    }

    private fun attemptGetToken(
        resultLiveData: MutableLiveData<Result>,
        startTime: Long,
        action: String,
        headers: String,
        isRequestInProgress: Ref.BooleanRef,
        retryCount: Ref.IntRef,
        maxRetries: Int
    ): MutableLiveData<Result> {
        
        // Fails early with P113 before the integrity manager is touched.
        if (AppController.getInstance().context == null) {
                resultLiveData.postValue(Result.Failure(IllegalStateException("P113: Context is null")))
            return resultLiveData
        }

        // First ensure we have a token provider
        retryOnFailure(
            isRequestInProgress = isRequestInProgress,
            retryCount = retryCount,
            maxRetries = maxRetries,
            action = {
                logEvent(EventName.RetriesOnRequestFailed, "RetryOnFailure", startTime)
                getStandardIntegrityManager().prepareIntegrityToken(
                    PrepareIntegrityTokenRequest.builder()
                        .setCloudProjectNumber(BuildConfig.BUILD_ID.toLong())
                        .build()
                )
            },
            onSuccess = { provider ->
                tokenProvider = provider
                requestToken(action, headers, startTime, isRequestInProgress, resultLiveData)
            },
            onFailure = { exception ->
                logEvent(EventName.TokenRequested, exception.message.toString(), startTime)
                resultLiveData.postValue(Result.Failure(Exception("P114: Something went wrong")))
            }


        )

        // Returned at once; a value is posted later from the Task callbacks.
        return resultLiveData
    }

    private fun requestToken(
        action: String,
        headers: String,
        startTime: Long,
        isRequestInProgress: Ref.BooleanRef,
        result: MutableLiveData<Result>
    ): MutableLiveData<Result> {
        
        // Null only when hashing threw.
        val hash = generateRequestHash(action, headers, startTime)
        if (hash.isNullOrBlank()) {
            logEvent(EventName.TokenReceivedFailed, "IntegrityTokenFailed", startTime)
            // On the path from retryOnFailure's onSuccess the flag is still true, because only
            // failure paths clear it, so this failure is posted.
            if (isRequestInProgress.element)
                result.postValue(Result.Failure(Exception("P111: Something went wrong")))
            return result
        }
        
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(AppController.getInstance().context) == ConnectionResult.SUCCESS
        ) {
                logEvent(EventName.GooglePlayServicesAvailableDuringRequestToken, "Success", startTime)
                // If tokenProvider is null the safe calls skip everything, and the LiveData never
                // gets a value.
                tokenProvider?.request(
                    StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
                        .setRequestHash(hash)
                        .build()
                )?.addOnSuccessListener { integrityToken ->
                    if (isRequestInProgress.element) {
                        logEvent(EventName.TokenReceivedSuccess, "IntegrityTokenReceived", startTime)
                        // A null token becomes an empty string, and the hash is returned with it
                        // so the caller has both values.
                        result.postValue(Result.Success(integrityToken?.token() ?: "", hash))
                    }
                }
                    ?.addOnFailureListener { exception ->
                        onRequestTokenFailed(
                            isRequestInProgress,
                            result,
                            startTime,
                            exception
                        )
                   }
        }else{
            if (isRequestInProgress.element) {
                result.postValue(Result.Failure(Exception("Google Play Services is failed to connect")))
            }
            logEvent(EventName.GooglePlayServicesNotAvailableDuringRequestToken, "Failure", startTime)
        }
        
        return result
    }
    
    /**
     * Example: action "Login", data "abc" and start time 1000 hash the bytes of "Loginabc1000",
     * giving 64 lowercase hex characters.
     */
    private fun generateRequestHash(action: String, headers: String, startTime: Long): String? = try{
        // SHA-256 over action, data and timestamp, hex-encoded
        val bytes = (action + headers + startTime).toByteArray()
        // Java's formatter prints a negative Byte under %x as its unsigned value, so each of the
        // 32 bytes becomes exactly two digits.
        val hash = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        hash
    }catch (e: Exception){
        e.printStackTrace()
        // Called without a start time, so the latency recorded is the current time minus 0.
        logEvent(EventName.GenerateHashRequestFailed, e.message.toString())
        null
    }
    
    private fun onRequestTokenFailed(
        isRequestInProgress: Ref.BooleanRef,
        resultLiveData: MutableLiveData<Result>,
        startTime: Long,
        exception: Exception
    ) {

        // Drops the failure once the request is no longer marked in progress.
        if (!isRequestInProgress.element) return

        resultLiveData.postValue(Result.Failure(Exception("P112: Something went wrong")))
        logEvent(EventName.TokenReceivedFailed, "IntegrityTokenFailed", startTime)
    }
    
    /**
     * Simple retry handler
     */
    private fun <T> retryOnFailure(
        isRequestInProgress: Ref.BooleanRef,
        retryCount: Ref.IntRef,
        maxRetries: Int,
        action: () -> Task<T>,
        onSuccess: (T) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // Acts as a re-entry guard; getToken's fresh ref starts false, so the first attempt always
        // runs.
        if (isRequestInProgress.element) return
        isRequestInProgress.element = true
        
        // Each attempt calls action again, which starts a new prepareIntegrityToken call and logs
        // RetriesOnRequestFailed, the first attempt included.
        action()
            .addOnSuccessListener { value ->
                if (!isRequestInProgress.element) return@addOnSuccessListener
                onSuccess(value)
            }
            .addOnFailureListener { exception ->
                if (!isRequestInProgress.element) return@addOnFailureListener
                
                // Trace: a failure at count 0 raises it to 1 and retries; the failure at count 3
                // goes to onFailure.
                if (retryCount.element < maxRetries) {
                    retryCount.element++
                    isRequestInProgress.element = false
                    // The flag was cleared just before this call, because otherwise the guard at
                    // the top would return at once.
                    retryOnFailure(
                        isRequestInProgress = isRequestInProgress,
                        retryCount = retryCount,
                        maxRetries = maxRetries,
                        action = action,
                        onSuccess = onSuccess,
                        onFailure = onFailure
                    )
                } else {
                    // Cleared before onFailure so that any later callback for this request is
                    // ignored.
                    isRequestInProgress.element = false
                    onFailure(exception)
                }
            }
    }

    /**
     * A null startTime counts as 0, so the latency is then the raw current time in milliseconds.
     */
    fun logEvent(eventName: EventName, message: String, startTime: Long?  = 0) {
        try{
            // Any exception here, including a null context hitting the assertion, is caught, so
            // logging never throws to its caller.
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppController.getInstance().context!!)
            val bundle = Bundle()
            bundle.putString(eventName.name, message)
            bundle.putLong("latency", System.currentTimeMillis() - (startTime ?: 0))
            mFirebaseAnalytics.logEvent(eventName.name,bundle)
        }catch (ex: Exception){
            //do nothing
        }
    }
}
