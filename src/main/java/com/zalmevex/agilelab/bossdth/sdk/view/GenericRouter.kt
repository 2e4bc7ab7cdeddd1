/*
 * Single-method contract for opening an AppFeature; implementations choose the navigation.
 */
package com.zalmevex.agilelab.bossdth.sdk.view

import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature

interface GenericRouter {
    fun openFeature(feature: AppFeature)
}
