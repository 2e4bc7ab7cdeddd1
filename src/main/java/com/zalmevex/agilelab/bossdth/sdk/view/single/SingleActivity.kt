/*
 * Hosts a single feature screen chosen by the launching intent. setupViews reads an AppFeature and
 * an optional Parcelable from the extras under the companion's keys, then asks appRouter to place
 * that feature in container D2 with arguments built for that feature. The listed features are
 * added with ADD_TO_TOP, and any other feature is routed with ADD_TO_ORIGIN and gets the full
 * extras. The toolbar back button and the system back both go through onBackPressed.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.single

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.dthtrainingvideos.DTHTrainingVideosResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.view.BaseActivity
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINUpdateFragment

class SingleActivity : BaseActivity<SingleViewModel>() {

    private var feature: AppFeature? = null
    private var featureData: Any? = null

    override fun setupViews() {
        val btnBack = findViewById<ImageView>(R.id.z)
        val toolbar = findViewById<Toolbar>(R.id.M5)
        val mbossBottomNav = findViewById<CardView>(R.id.G2)

        // The toolbar icon goes through onBackPressed, so it follows the same one-entry rule as
        // the system back button.
        btnBack?.setOnClickListener(View.OnClickListener {
            this@SingleActivity.onBackClicked(
                it
            )
        })
        setSupportActionBar(toolbar)

        // Without extras nothing is navigated and the container stays empty.
        val extras = intent.extras
        if (extras != null) {
            feature =
                extras.getSerializable(getFragmentFeatureKey()) as AppFeature?
            featureData =
                extras.getParcelable<Parcelable>(getFragmentFeatureDataKey())
            // A missing feature key also leaves the screen empty, and a value of another type
            // makes the cast above throw.
            if (feature == null) return
            when (feature) {
                // HD_UPGRADE and HEAVY_REFRESH get a fresh bundle instead of the intent extras.
                // Both placeholder flags are off, and only that feature's own flow flag is set.
                AppFeature.HD_UPGRADE -> {
                    val bundle = Bundle()
                    bundle.putBoolean("isNewAccountPlaceholderRequired", false)
                    bundle.putBoolean("isNewServiceInstancePlaceholderRequired", false)
                    bundle.putBoolean("isHDUpgradeFlow", true)
                    appRouter.navigateToContainer(AppFeature.HD_UPGRADE, R.id.D2, bundle, NavigationStackAction.ADD_TO_TOP)
                }
                AppFeature.HEAVY_REFRESH -> {
                    val bundle = Bundle()
                    bundle.putBoolean("isNewAccountPlaceholderRequired", false)
                    bundle.putBoolean("isNewServiceInstancePlaceholderRequired", false)
                    bundle.putBoolean("isHeavyRefreshFlow", true)
                    appRouter.navigateToContainer(AppFeature.HEAVY_REFRESH, R.id.D2, bundle, NavigationStackAction.ADD_TO_TOP)
                }
                // MINI_STATEMENT forwards the intent extras unchanged, including the two key
                // entries read above.
                AppFeature.MINI_STATEMENT -> appRouter.navigateToContainer(feature!!, R.id.D2, extras, NavigationStackAction.ADD_TO_TOP)
                AppFeature.LEAFLET -> {
                    // The bottom nav is hidden only for LEAFLET and DTH_TRAINING_VIDEO, and the ?.
                    // call skips this when the layout has no G2 view.
                    mbossBottomNav?.hide()
                    appRouter.navigateToContainer(AppFeature.LEAFLET, R.id.D2, null, NavigationStackAction.ADD_TO_TOP)
                }
                // MPIN_FORGOT and MPIN_RESET differ only in the flag under
                // MPINUpdateFragment.getIsChangeKey, which is true here and false for reset. Both
                // drop the other extras.
                AppFeature.MPIN_FORGOT -> {
                    val updateBundle = Bundle()
                    updateBundle.putBoolean(MPINUpdateFragment.getIsChangeKey(), true)
                    appRouter.navigateToContainer(feature!!, R.id.D2, updateBundle, NavigationStackAction.ADD_TO_TOP)
                }
                AppFeature.MPIN_RESET -> {
                    val resetBundle = Bundle()
                    resetBundle.putBoolean(MPINUpdateFragment.getIsChangeKey(), false)
                    appRouter.navigateToContainer(feature!!, R.id.D2, resetBundle, NavigationStackAction.ADD_TO_TOP)
                }
                AppFeature.DTH_TRAINING_VIDEO -> {
                    mbossBottomNav?.hide()
                    // Only a DTHTrainingVideosResponse payload is forwarded, repacked under the
                    // same feature-data key. Any other or missing payload opens the screen with
                    // null arguments.
                    if (featureData is DTHTrainingVideosResponse) {
                        val dthTrainingVideosBundle = Bundle()
                        dthTrainingVideosBundle.putParcelable(
                            getFragmentFeatureDataKey(), featureData as Parcelable?
                        )
                        appRouter.navigateToContainer(
                            AppFeature.DTH_TRAINING_VIDEO,
                            R.id.D2,
                            dthTrainingVideosBundle,
                            NavigationStackAction.ADD_TO_TOP
                        )
                    } else {
                        appRouter.navigateToContainer(
                            AppFeature.DTH_TRAINING_VIDEO, R.id.D2, null,
                            NavigationStackAction.ADD_TO_TOP
                        )
                    }
                }
                else -> appRouter.navigateToContainer(feature!!, R.id.D2, extras, NavigationStackAction.ADD_TO_ORIGIN)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.mboss_activity_single
    }

    override fun createViewModel(): SingleViewModel {
        return ViewModelProvider(this).get(SingleViewModel::class.java)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * When one back-stack entry remains, the router pops it before the default back handling, so
     * the screen closes instead of showing an empty container.
     */
    override fun onBackPressed() {
        // With two or more entries only the default handling runs, which pops one fragment and
        // keeps the activity open.
        if (supportFragmentManager.backStackEntryCount == 1) {
            appRouter.popFragment()
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Launchers must put the feature and its data under these keys. The data key is also
         * reused for the training-video fragment's bundle.
         */
        private val fragmentFeatureKey = "key_fragment_feature"
        private val fragmentFeatureDataKey = "key_fragment_feature_data"

        fun getFragmentFeatureKey(): String {
            return fragmentFeatureKey
        }

        fun getFragmentFeatureDataKey(): String {
            return fragmentFeatureDataKey
        }
    }
}
