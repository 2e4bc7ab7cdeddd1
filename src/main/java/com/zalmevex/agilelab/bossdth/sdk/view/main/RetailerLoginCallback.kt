/*
 * Handles a retailer login result on the main fragment. It hides the toolbar and opens the home
 * page. It then builds the drawer menu from the response's retailer actions, leaving out features
 * in the DTH feature map's blocked list, and fills the sidebar name and mobile fields.
 * openFeatureFromIntent runs last, after the menu and home page are ready.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.MenuItemVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.view.hideView

internal class RetailerLoginCallback(private val fragment: MainFragment) :
    (RetailerLoginResponseVO?) -> Unit {

    override fun invoke(responseVO: RetailerLoginResponseVO?) {
        onRetailerLoginResponse(responseVO)
    }

    private fun onRetailerLoginResponse(retailerLoginResponseVO: RetailerLoginResponseVO?) {
        fragment.requireBinding().toolbarLayout.toolbarLayout.hideView()
        fragment.openHomePage()
        val dthFeatureMap = MBossSDK.dthFeatureMap
        val blockedFeatures = dthFeatureMap?.blockedFeatures

        val menuItems = mutableListOf<MenuItemVO>()

        // The !! throws if the response, its clientMenu or retailerActions is null. Each action is
        // split into feature name, title, icon name and params.
        retailerLoginResponseVO?.clientMenu?.retailerActions!!.forEach {
            val (featureName, title, iconName, params) = it
            // The drawer adapter shows its default icon when this id is 0.
            val drawable = fragment.resourceUtil.getDrawableId(iconName)
            val mItem = MenuItemVO(featureName, title, drawable, params)
            // Features blocked by the feature map are left out of the menu
            if (blockedFeatures.isNullOrEmpty().not() && blockedFeatures?.contains(mItem.featureName) == false || blockedFeatures.isNullOrEmpty()) {
                menuItems.add(mItem)
            }
        }
        fragment.postDrawerList(menuItems)
        fragment.requireBinding().sidebarLayout.nameText.text = retailerLoginResponseVO?.name
        fragment.requireBinding().sidebarLayout.mobileText.text = retailerLoginResponseVO?.lapuNumber
        fragment.openFeatureFromIntent()
    }
}
