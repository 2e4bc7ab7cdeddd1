package com.zalmevex.agilelab.bossdth.sdk.router

import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature

interface SRRouter: CustomerAccountSelectionRouter {

    /**
     * The type is a plain Int code, passed along with the feature that started the request.
     */
    fun openServiceRequest(type: Int, feature: AppFeature)
}
