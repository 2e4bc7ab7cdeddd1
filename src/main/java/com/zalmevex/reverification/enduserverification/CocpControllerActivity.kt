package com.zalmevex.reverification.enduserverification

import android.os.Bundle
import com.zalmevex.reverification.R
import com.zalmevex.reverification.router.AppFeature
import com.zalmevex.reverification.router.NavigationStackAction
import com.zalmevex.reverification.ui.ReverificationControllerActivity

/**
 * Host of the end-user (COCP) KYC journey. It fetches and checks the location as the re-verification host does, then
 * opens the feature that KycReverificationSDK.launchCocp passes (the number check, or the KYC mode for a repush) in
 * container D1, where the journey's screens follow one another.
 */
class CocpControllerActivity : ReverificationControllerActivity() {

    override fun openFeatureFragment(bundle: Bundle?, feature: AppFeature?) {
        appRouter.navigateInContainer(
            feature ?: return, R.id.D1, bundle, NavigationStackAction.REPLACE_CURRENT
        )
    }
}
