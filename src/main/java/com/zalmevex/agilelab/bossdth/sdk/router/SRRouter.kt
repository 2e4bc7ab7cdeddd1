package com.zalmevex.agilelab.bossdth.sdk.router

import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature

interface SRRouter: CustomerAccountSelectionRouter {

    /**
     * Opens account selection in the container with this id, for the feature that started the
     * request.
     */
    fun openAccountSelection(containerId: Int, selectedAppFeature: AppFeature)
    fun onLoadingChanged(isLoading: Boolean)
    fun onRetry()
    fun onStateChanged(isActive: Boolean, isVisible: Boolean)
    fun onOptionsChanged(isEnabled: Boolean, isVisible: Boolean)
}
