/*
 * Subclasses post ViewState values to viewStateEvent, and DSBaseFragment observes it and maps each
 * ViewStateType to dialog behaviour.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.base

import androidx.lifecycle.ViewModel

import com.normevio.view.SingleLiveEvent

/**
 * base view model of all the viewmodels
 * default view states are handles
 */
open class DSBaseViewModel : ViewModel() {
    val viewStateEvent = SingleLiveEvent<ViewState>()

    /**
     * All fields are private and are read through getters, except metaData, which has none; the
     * generated equals still compares all four.
     */
    data class ViewState(
        private var viewStateType: ViewStateType,
        private var message: String? = null,
        private var title: String? = null,
        private var metaData: HashMap<*, *>? = null
    ) {
        fun getMessage(): String? {
            return message
        }

        fun getTitle(): String? {
            return title
        }

        fun getViewStateType(): ViewStateType {
            return viewStateType
        }
    }

    enum class ViewStateType {
        NONE, LOADING, ERROR, SESSION_EXPIRED
    }
}
