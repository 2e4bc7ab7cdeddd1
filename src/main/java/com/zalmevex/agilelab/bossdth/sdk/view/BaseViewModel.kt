/*
 * Publishes screen state to a fragment through one SingleLiveEvent of ViewState values. Helpers
 * post NONE, LOADING and ERROR states. createObserver wraps an Rx stream of BaseResponse so that
 * certain status codes become update or session states instead of reaching onResult. The post
 * helpers may run on any thread, while the loading helpers set the value directly and need the
 * main thread.
 */
package com.zalmevex.agilelab.bossdth.sdk.view

import androidx.lifecycle.ViewModel
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {
    val viewStateEvent: SingleLiveEvent<ViewState> = SingleLiveEvent<ViewState>()

    protected fun createObserver(
        onResult: (t: BaseResponse<*>) -> Unit,
        errorHandler: (t: Throwable) -> Unit = { t -> postError(t.message) }

    ): Observer<BaseResponse<*>> {
        return object : Observer<BaseResponse<*>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: BaseResponse<*>) {
                // Some server status codes ask for an app update or a new login instead of a result
                if (t.status == 4056) {
                    viewStateEvent.postValue(
                        ViewState(
                            viewStateType = ViewStateType.VERSION_MISMATCH,
                            message = t.message,
                            title = "Update Available",
                            metaData = t.metadata
                        )
                    )
                } else if (t.status == 4081 || t.status == 4083 || t.status == 4084) {
                    viewStateEvent.postValue(
                        ViewState(
                            viewStateType = ViewStateType.FORCE_UPDATE,
                            message = t.message,
                            title = "Update Available",
                            metaData = t.metadata
                        )
                    )
                } else if (t.status == 5003) {
                    viewStateEvent.postValue(
                        ViewState(
                            viewStateType = ViewStateType.SESSION_EXPIRED,
                            message = t.message,
                            title = "Session Expired"
                        )
                    )
                } else {
                    onResult(t)
                }
            }

            override fun onError(t: Throwable) {
                errorHandler(t)
            }
        }

    }

    fun postError(message: String?) {
        viewStateEvent.postValue(ViewState(ViewStateType.ERROR, message))
    }

    fun postErrorWithTitle(message: String?, title: String?) {
        viewStateEvent.postValue(ViewState(ViewStateType.ERROR, message, title))
    }

    protected fun showLoading() {
        showLoadingMessage("Loading...")
    }

    protected fun showLoadingMessage(message: String?) {
        // LiveData's setValue delivers the state at once but throws when called off the main
        // thread.
        viewStateEvent.value = ViewState(ViewStateType.LOADING, message)
    }

    protected fun showLoadingWithTitle(message: String?, title: String?) {
        viewStateEvent.value = ViewState(ViewStateType.LOADING, message, title)
    }

    fun resetState() {
        // NONE with an empty message makes the fragment call resetViewState and hide its progress
        // dialog.
        resetStateWithMessage("")
    }

    protected fun resetStateWithMessage(message: String?) {
        viewStateEvent.postValue(ViewState(ViewStateType.NONE, message))
    }

    enum class ViewStateType {
        NONE,
        LOADING,
        ERROR,
        FORCE_UPDATE,
        VERSION_MISMATCH,
        SESSION_EXPIRED
    }

    /**
     * The fragment reads an appUrl entry from metaData for its update prompts.
     */
    class ViewState(
        val viewStateType: ViewStateType,
        val message: String? = null,
        val title: String? = null,
        val metaData: HashMap<String, Any>? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewState) return false
            if (viewStateType != other.viewStateType) return false
            if (message != other.message) return false
            if (title != other.title) return false
            if (metaData != other.metaData) return false
            return true
        }

        override fun hashCode(): Int {
            // Each field is folded in with a multiplier of 31 and null counts as 0. For
            // ViewState(NONE), the three null fields each compute 31 * result + 0.
            var result = viewStateType.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (metaData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ViewState(viewStateType=$viewStateType, message=$message, title=$title, metaData=$metaData)"
        }
    }
}
