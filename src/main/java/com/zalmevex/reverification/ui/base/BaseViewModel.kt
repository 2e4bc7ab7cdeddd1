/*
 * Holds a single-delivery ViewState event that the base fragment observes, and turns network
 * response resources either into those states or into callbacks to the subclass. Loading uses
 * setValue while success and error use postValue; with LiveData semantics, showLoading must
 * therefore run on the main thread. The two response handlers differ in how they sort errors: one
 * reads the status code inside the response body, the other only the HTTP code.
 */
package com.zalmevex.reverification.ui.base

import androidx.lifecycle.ViewModel
import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.network.base.ResponseResource
import com.zalmevex.reverification.util.SingleLiveEvent

open class BaseViewModel : ViewModel() {

    /**
     * Private, so states can only be emitted through this class's methods, while getViewStateEvent
     * exposes it for observation.
     */
    private val viewStateEvent = SingleLiveEvent<ViewState>()

    fun showLoading() {
        showLoadingState("Loading...")
    }

    fun showSuccess() {
        // Success carries an empty message, which the fragment ignores because it only closes the
        // loader.
        showSuccessState("")
    }

    private fun showSuccessState(message: String?) {
        viewStateEvent.postValue(ViewState(viewStateType = ViewStateType.SUCCESS, message = message))
    }

    fun showErrorState(message: String?) {
        viewStateEvent.postValue(ViewState(viewStateType = ViewStateType.ERROR, message = message));
    }

    private fun showLoadingState(message: String?) {
        viewStateEvent.setValue(ViewState(viewStateType = ViewStateType.LOADING, message = message));
    }

    enum class ViewStateType {
        SUCCESS, LOADING, ERROR, SESSION_EXPIRED
    }

    /**
     * On ERROR, code 401 posts SESSION_EXPIRED. Otherwise, if the body's status code string starts
     * with "1" (for example "100"), an ERROR state with the response message and code is posted.
     * Any other code, or null data, goes to onErrorChild with a fixed message.
     */
    open fun <T> handleResponse(
        response: ResponseResource<T>,
        onNextChild: (T) -> Unit,
        onErrorChild: (Throwable) -> Unit
    ) {
        when (response.status) {
            ResponseResource.StatusType.ERROR -> {
                when {
                    response.code == 401 -> {
                        viewStateEvent.postValue(ViewState(viewStateType = ViewStateType.SESSION_EXPIRED, response.message, response.code));
                    }
                    else -> {
                        // The nullable cast lets null through, but data that is not a BaseResponse
                        // throws ClassCastException here.
                        val data = response.data as BaseResponse<*>?

                        if (data?.status?.code?.startsWith("1") == true) {
                            viewStateEvent.postValue(ViewState(viewStateType = ViewStateType.ERROR, message = response.message, code = response.code));

                        } else {
                            onErrorChild(Throwable("Something unexpected happened, please retry."))
                        }
                    }
                }
            }
            else -> {
                // Any status other than ERROR counts as success. Non-null data must be a
                // BaseResponse or the cast throws; null data calls nothing.
                response.data?.let {
                    it as BaseResponse<*>
                    onNextChild(it)
                }
            }
        }
    }

    /**
     * Sorts errors by HTTP code only: 401 posts SESSION_EXPIRED, 400 posts ERROR with the message
     * and code, and any other code, including null, goes to onErrorChild. Success data is passed
     * on without a cast, and null data is skipped.
     */
    open fun <T> handleResponseWithCode(
        response: ResponseResource<T>,
        onNextChild: (T) -> Unit,
        onErrorChild: (Throwable) -> Unit
    ) {

        when (response.status) {

            ResponseResource.StatusType.ERROR -> {
                when (response.code) {
                    401 -> {
                        viewStateEvent.postValue(
                            ViewState(
                                viewStateType = ViewStateType.SESSION_EXPIRED,
                                message =
                                response.message,
                                code = response.code
                            )
                        )
                    }
                    400 -> {
                        viewStateEvent.postValue(
                            ViewState(
                                viewStateType = ViewStateType.ERROR,
                                message =
                                response.message,
                                code = response.code
                            )
                        )
                    }
                    else -> {
                        onErrorChild(Throwable("Something unexpected happened, please retry."))
                    }
                }
            }
            else -> {
                response.data?.let {
                    onNextChild(it)
                }
            }
        }
    }

    fun getViewStateEvent(): SingleLiveEvent<ViewState> {
        return viewStateEvent
    }

    /**
     * Equality compares type, message and code. hashCode combines the same three fields with
     * multiplier 31, so equal states hash alike.
     */
    class ViewState(
        val viewStateType: ViewStateType,
        val message: String? = null,
        val code: Int? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewState) return false

            val viewState = other
            if (viewStateType != viewState.viewStateType) return false

            if (message != viewState.message) return false

            if (code != viewState.code) return false

            return true
        }

        override fun hashCode(): Int {
            var result = viewStateType.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (code?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ViewState(viewStateType=$viewStateType, message=$message, code=$code)"
        }


    }

}
