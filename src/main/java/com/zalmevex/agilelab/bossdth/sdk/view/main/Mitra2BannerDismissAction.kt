/*
 * Banner dismiss action that only adds one to the fragment's bannerCount.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

internal class Mitra2BannerDismissAction(private val fragment: MainFragment):
    () -> Unit {
    override fun invoke() {
        fragment.bannerCount = fragment.bannerCount + 1
    }
}
