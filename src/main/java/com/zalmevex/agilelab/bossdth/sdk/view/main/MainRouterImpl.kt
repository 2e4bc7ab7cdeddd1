/*
 * Carries out the main-screen navigation by starting SingleActivity from the given activity. The
 * chosen AppFeature is stored as an extra under the key from
 * SingleActivity.getFragmentFeatureKey().
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity

class MainRouterImpl(private val activity: AppCompatActivity) : MainRouter {

    override fun openMpinForgot() {
        Intent(activity, SingleActivity::class.java).run {
            val feature = AppFeature.MPIN_FORGOT
            putExtra(SingleActivity.getFragmentFeatureKey(), feature)
            activity.startActivity(this)
        }
    }

    override fun openMiniStatement(mpin: String) {
        val bundle = Bundle()
        // The MPIN is sent as a string extra named "mpin". It goes into the same intent as the
        // feature extra.
        bundle.putString("mpin", mpin)
        Intent(activity, SingleActivity::class.java).run {
            val feature = AppFeature.MINI_STATEMENT
            putExtra(SingleActivity.getFragmentFeatureKey(), feature)
            putExtras(bundle)
            activity.startActivity(this)
        }
    }
}
