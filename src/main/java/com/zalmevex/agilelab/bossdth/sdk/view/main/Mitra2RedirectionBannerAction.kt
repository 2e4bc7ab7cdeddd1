/*
 * Banner action that counts the banner, opens the link with an ACTION_VIEW intent, then closes the
 * host activity.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

import android.content.Intent
import android.net.Uri

internal class Mitra2RedirectionBannerAction(
    private val fragment: MainFragment,
    private val pair: Pair<*, String>
)
    : () -> Unit {

    override fun invoke() {
        fragment.bannerCount = fragment.bannerCount + 1
        // The pair's second value is the redirection URL
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(pair.second)
        )
        fragment.startActivity(intent)
        // The activity can be null, and then finish is skipped.
        fragment.activity?.finish()
    }
}
