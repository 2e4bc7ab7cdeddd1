/*
 * Load-result callback that makes the given ImageView visible only when the load succeeded;
 * failures change nothing.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main.view

import android.view.View
import android.widget.ImageView

internal class BannerVisibilityCallback(private val view: ImageView) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        if (loaded) view.visibility = View.VISIBLE
    }
}
