/*
 * Base view model that turns network results into ViewState events and tracks per-API failure
 * counts for four flows: login, send OTP, verify OTP and create PIN. handleResponse and
 * handleApiResponse inspect the result and either publish a classified state or hand control to
 * the subclass callbacks. mapResponse applies most of the same classification but returns a
 * rewrapped result instead of publishing anything. The handle*Retry methods compare a per-flow
 * counter with a limit taken from the app flow configuration, defaulting to 3. Below the limit
 * they post an error; once it is reached they also log an analytics event.
 */
package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.ViewModel
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.normevio.view.SingleLiveEvent

open class BaseViewModel : ViewModel() {

    /**
     * Every state this class emits goes through this one event, and all emitters except
     * setLoadingState use postValue.
     */
    val viewStateEvent = SingleLiveEvent<ViewState>()

    // Retry counts
    private var loginRetryCount = 0
    private var sendOtpRetryCount = 0
    private var verifyOtpRetryCount = 0
    /**
     * Each counter starts at 0 for every view model instance. It is raised by incrementRetryCount,
     * called from handleApiResponse, and by the matching handle*Retry method. Only the protected
     * setters lower it again.
     */
    private var createPinRetryCount = 0

    // Blocking checks for the retry flows; none of them blocks at present.
    private fun isLoginBlocked(): Boolean {
        // Because all four checks return false, the early returns in handleApiResponse never skip
        // its error handling.
        return false
    }

    private fun isSendOtpBlocked(): Boolean {
        return false

    }

    private fun isVerifyOtpBlocked(): Boolean {
        return false
    }

    private fun isCreatePinBlocked(): Boolean {
        return false
    }

    /**
     * code holds the HTTP code for most states, but the parsed error code for SPECIAL_ERROR;
     * params is forwarded from the response error, except for plain ERROR where it is null.
     */
    data class ViewState(
        val viewStateType: ViewStateType,
        val message: String? = null,
        val code: Int? = null,
        val params: HashMap<String, String>? = null
    )

    enum class ViewStateType {
        SUCCESS,
        LOADING,
        ERROR,
        FORCE_UPDATE,
        SESSION_EXPIRED,
        SPECIAL_ERROR,
        FALLBACK_ERROR
    }

    /**
     * Produces the same ERROR state as postError; the retry handlers call it only after the limit
     * is reached, together with an analytics event.
     */
    private fun postErrorState(message: String) {
        viewStateEvent.postValue(ViewState(ViewStateType.ERROR, message))
    }

    /**
     * Assigns value directly instead of posting, so unlike the other emitters the update is
     * applied synchronously on the calling thread.
     */
    private fun setLoadingState(title: String?) {
        viewStateEvent.value = ViewState(ViewStateType.LOADING, message = title)
    }

    private fun postSuccessState(message: String?) {
        viewStateEvent.postValue(ViewState(ViewStateType.SUCCESS, message = message))

    }

    // Increment retry count
    private fun incrementRetryCount(api: String) {
        // The api string must match one of these four literals exactly; any other string, for
        // example "LOGIN_API", changes no counter.
        when (api) {
            "LOGIN_V3_API" -> loginRetryCount++
            "SEND_OTP_API" -> sendOtpRetryCount++
            "VERIFY_OTP_API" -> verifyOtpRetryCount++
            "CREATE_PIN_API" -> createPinRetryCount++
        }
    }

    /**
     * ERROR results are checked in a fixed order: HTTP 401 first, then status code "2", "1" and
     * "101". So a 401 whose body carries code "2" becomes SESSION_EXPIRED, not FORCE_UPDATE. If
     * none of these match, onErrorChild receives a generic Throwable. Any other status forwards
     * the body to onNextChild.
     */
    open fun handleResponse(
        response: ResponseResource<*>,
        onNextChild: ((BaseResponse<*>?) -> Unit),
        onErrorChild: ((Throwable) -> Unit)
    ) {
        when (response.status) {
            ResponseResource.StatusType.ERROR -> {
                // response.data must be null or a BaseResponse, otherwise this cast throws
                // ClassCastException. With null data, every status code comparison is false, so a
                // non-401 error falls through to onErrorChild.
                val data = response.data as BaseResponse<*>?

                if (response.code == 401) {
                    viewStateEvent.postValue(
                        ViewState(ViewStateType.SESSION_EXPIRED, response.message, response.code,
                            data?.status?.error?.params)
                    )
                } else if (data?.status?.code.equals("2")) {
                    viewStateEvent.postValue(
                        ViewState(ViewStateType.FORCE_UPDATE, response.message, response.code,
                            data?.status?.error?.params)
                    )

                } else if (data?.status?.code.equals("1")) {
                    viewStateEvent.postValue(
                        ViewState(ViewStateType.ERROR, response.message, response.code, null)

                    )
                } else if (data?.status?.code.equals("101")) {
                    // The message and code come from the error object rather than from the
                    // response, unlike the other branches.
                    viewStateEvent.postValue(
                        ViewState(ViewStateType.SPECIAL_ERROR, data?.status?.error?.description,
                            data?.status?.error?.code?.toInt(), data?.status?.error?.params,)

                    )
                } else {
                    onErrorChild.invoke(Throwable("Something unexpected happened, please retry."))
                }
            }

            else -> {
                val data = response.data as BaseResponse<*>?
                if (data != null) {
                    // With null data, neither callback runs and no state is posted.
                    onNextChild.invoke(data)
                }
            }
        }
    }

    /**
     * Classifies errors in the same order as handleResponse, and also raises the counter for api
     * on each of the four classified branches, but not when falling through to onErrorChild. A
     * failure that a subclass then also passes to the matching handle*Retry method advances that
     * counter twice.
     */
    open fun handleApiResponse(
        api: String,
        response: ResponseResource<*>,
        onNextChild: ((BaseResponse<*>?) -> Unit),
        onErrorChild: ((Throwable) -> Unit)
    ) {
        when (response.status) {
            ResponseResource.StatusType.ERROR -> {

                // An api string outside these four skips the block checks, but is still classified
                // normally.
                when (api) {
                    "VERIFY_OTP_API" -> if (isVerifyOtpBlocked()) return
                    "SEND_OTP_API" -> if (isSendOtpBlocked()) return
                    "CREATE_PIN_API" -> if (isCreatePinBlocked()) return
                    "LOGIN_V3_API" -> if (isLoginBlocked()) return
                }

                val data = response.data as BaseResponse<*>?

                if (response.code == 401) {
                    // Increment retry count and show session expired view state
                    incrementRetryCount(api)
                    viewStateEvent.postValue(
                        ViewState(ViewStateType.SESSION_EXPIRED, response.message, response.code,
                            data?.status?.error?.params)
                    )
                } else if (data?.status?.code.equals("2")) {
                    // Increment retry count and show forced update view state
                    incrementRetryCount(api)
                    viewStateEvent.postValue(
                        ViewState(ViewStateType.FORCE_UPDATE, response.message, response.code,
                            data?.status?.error?.params)
                    )
                } else if (data?.status?.code.equals("1")) {
                    // Increment retry count and show error view state
                    incrementRetryCount(api)
                    viewStateEvent.postValue(
                        ViewState(ViewStateType.ERROR, response.message, response.code, null)
                    )
                } else if (data?.status?.code.equals("101")) {
                    // Increment retry count and show special error view state
                    incrementRetryCount(api)
                    viewStateEvent.postValue(
                        ViewState(ViewStateType.SPECIAL_ERROR, data?.status?.error?.description,
                            data?.status?.error?.code?.toInt(), data?.status?.error?.params)
                    )
                } else {
                    onErrorChild.invoke(Throwable("Something unexpected happened, please retry."))
                }
            }

            else -> {
                val data = response.data as BaseResponse<*>?
                if (data != null) {
                    onNextChild.invoke(data)
                }
            }
        }
    }

    /**
     * A 401 is rewrapped as session expired, status code "2" as force update and "101" as special
     * error, each keeping the original message, data and code. Status code "1", any other error
     * and every non-error status return the same response object unchanged. The same cast
     * precondition as handleResponse applies.
     */
    fun mapResponse(response: ResponseResource<*>): ResponseResource<*> {

        when (response.status) {
            ResponseResource.StatusType.ERROR -> {
                val data = response.data as BaseResponse<*>?

                if (response.code == 401) {
                    return ResponseResource.sessionExpired(
                        response.message,
                        response.data,
                        response.code
                    )
                } else if (data?.status?.code.equals("2")) {
                    return ResponseResource.forceUpdate(
                        response.message,
                        response.data,
                        response.code
                    )
                } else if (data?.status?.code.equals("101")) {
                    return ResponseResource.specialError(
                        response.message,
                        response.data,
                        response.code
                    )
                }
            }

            else -> {}
        }
        return response
    }

    /**
     * The limit comes from the app flow's retryCountCreatePinApi, or 3 when that is null. With a
     * limit of 3 and a counter at 0, the first three calls post ERROR and raise the counter to 3.
     * Every later call logs the fallback event and posts ERROR without changing the counter, until
     * setCreatePinRetryCount lowers it. A limit of 0 sends the very first call to the fallback
     * branch.
     */
    protected fun handleCreatePinRetry(message: String) {
        val retryCountCreatePinApi =
            BaseApp.getInstance().getMitraAppFlow()?.retryCountCreatePinApi

        retryCountCreatePinApi?.let { count ->
            // Use the fetched count directly if available
            if (createPinRetryCount < count.toInt()) {
                createPinRetryCount++ // Increment createPinRetryCount retry count
                postError(message)
            } else {
                MitraAnalytics.logEvent("mitra2_fallback_event_create_pin")
                postErrorState(message) // Show error state
            }
        } ?: run {
            // Fallback to default count if not available
            if (createPinRetryCount < "3".toInt()) {
                createPinRetryCount++ // Increment createPinRetryCount retry count
                postError(message)
            } else {
                MitraAnalytics.logEvent("mitra2_fallback_event_create_pin")
                postErrorState(message) // Show error state
            }
        }
    }

    /**
     * Same counting rule as handleCreatePinRetry, but using loginRetryCount, the app flow's
     * retryCountLoginApi and the login fallback event.
     */
    protected fun handleLoginRetry(message: String) {
        val retryCountLoginApi =
            BaseApp.getInstance().getMitraAppFlow()?.retryCountLoginApi

        if (retryCountLoginApi != null) {
            retryCountLoginApi.let { count ->
                // Use the fetched count directly if available
                if (loginRetryCount < count.toInt()) {
                    loginRetryCount++ // Increment login retry count
                    postError(message)
                } else {
                    MitraAnalytics.logEvent("mitra2_fallback_event_login")
                    postErrorState(message) // Show error state
                }
            }
        } else {
            // Fallback to default count if not available
            if (loginRetryCount < "3".toInt()) {
                loginRetryCount++ // Increment login retry count
                postError(message)
            } else {
                MitraAnalytics.logEvent("mitra2_fallback_event_login")
                postErrorState(message) // Show error state
            }
        }
    }

    /**
     * Same counting rule as handleCreatePinRetry, but using sendOtpRetryCount,
     * retryCountSendOtpApi and the send OTP fallback event.
     */
    protected fun handleSendOtpRetry(message: String) {
        val retryCountSendOtpApi =
            BaseApp.getInstance().getMitraAppFlow()?.retryCountSendOtpApi

        if (retryCountSendOtpApi != null) {
            retryCountSendOtpApi.let { count ->
                // Use the fetched count directly if available
                if (sendOtpRetryCount < count.toInt()) {
                    sendOtpRetryCount++ // Increment sendOtp retry count
                    postError(message)
                } else {
                    MitraAnalytics.logEvent("mitra2_fallback_event_send_otp")
                    postErrorState(message) // Show error state
                }
            }
        } else {
            // Fallback to default count if not available
            if (sendOtpRetryCount < "3".toInt()) {
                sendOtpRetryCount++ // Increment sendOtp retry count
                postError(message)
            } else {
                MitraAnalytics.logEvent("mitra2_fallback_event_send_otp")
                postErrorState(message) // Show error state
            }
        }
    }

    /**
     * Same counting rule as handleCreatePinRetry, but using verifyOtpRetryCount,
     * retryCountVerifyOtpApi and the verify OTP fallback event.
     */
    protected fun handleVerifyOtpRetry(message: String) {
        val retryCountVerifyOtpApi =
            BaseApp.getInstance().getMitraAppFlow()?.retryCountVerifyOtpApi

        if (retryCountVerifyOtpApi != null) {
            retryCountVerifyOtpApi.let { count ->
                // Use the fetched count directly if available
                if (verifyOtpRetryCount < count.toInt()) {
                    verifyOtpRetryCount++ // Increment verifyOtp retry count
                    postError(message)
                } else {
                    MitraAnalytics.logEvent("mitra2_fallback_event_verify_otp")
                    postErrorState(message) // Show error state
                }
            }
        } else {
            // Fallback to default count if not available
            if (verifyOtpRetryCount < "3".toInt()) {
                verifyOtpRetryCount++ // Increment verifyOtp retry count
                postError(message)
            } else {
                MitraAnalytics.logEvent("mitra2_fallback_event_verify_otp")
                postErrorState(message) // Show error state
            }
        }
    }

    /**
     * Accepts a null message, unlike the retry handlers, and posts ERROR with no code or params.
     */
    protected fun postError(message: String?) {
        viewStateEvent.postValue(ViewState(ViewStateType.ERROR, message = message))
    }

    protected fun showLoading() {
        setLoadingState("Loading...")
    }

    /**
     * Posts SUCCESS with an empty message rather than null.
     */
    protected fun showSuccess() {
        postSuccessState("")
    }

    // Setter methods for retry counts
    protected fun setCreatePinRetryCount(count: Int) {
        // The handlers compare the counter with a strict less-than check, so setting 0 restores
        // the full allowance, while any value at or above the limit goes straight to the fallback
        // branch.
        createPinRetryCount = count
    }

    protected fun setLoginRetryCount(count: Int) {
        loginRetryCount = count
    }

    protected fun setSendOtpRetryCount(count: Int) {
        sendOtpRetryCount = count
    }

    protected fun setVerifyOtpRetryCount(count: Int) {
        verifyOtpRetryCount = count
    }
}
