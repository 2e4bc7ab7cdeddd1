/*
 * Hosts the service request flows: it reads the requested AppFeature from the "keyFlow" extra and
 * asks an SRRouter to place account selection into fragmentContainer. Back handling goes through
 * onBackPressed for both the toolbar icon and the system back action.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.servicerequest

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.router.SRRouter
import com.zalmevex.agilelab.bossdth.sdk.view.BaseActivity
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel

class SRActivity: BaseActivity<BaseViewModel>() {

    companion object

    /**
     * The router is built with this activity during construction, before onCreate runs.
     */
    private var router: SRRouter = CustomDIHandler.createSRRouter(this)

    override fun getLayoutId(): Int {
        return R.layout.mboss_activity_sr
    }

    override fun setupViews() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackClicked(it) }

        // The non-null cast throws if the "keyFlow" extra is missing or is not an AppFeature.
        val feature = intent.getSerializableExtra("keyFlow") as AppFeature
        router.openAccountSelection(R.id.fragmentContainer,feature)
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1) {
            // Only one back stack entry left: let the app router react before going back
            appRouter.popFragment()
            super.onBackPressed();
        } else {
            super.onBackPressed()
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }
}
