/*
 * Callback that runs only when the flag is true. It then starts MBossSplashActivity from the
 * fragment's activity and finishes the current activity.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

import android.content.Intent
import com.zalmevex.agilelab.bossdth.sdk.view.splash.MBossSplashActivity

internal class SplashRedirectCallback(private val fragment: MainFragment): (Boolean) -> Unit {

    override fun invoke(isRedirect: Boolean) {
        if (isRedirect) {
            fragment.activity?.startActivity(
                Intent(
                    fragment.requireActivity(),
                    MBossSplashActivity::class.java
                )
            )
            fragment.activity?.finish()
        }
    }
}
