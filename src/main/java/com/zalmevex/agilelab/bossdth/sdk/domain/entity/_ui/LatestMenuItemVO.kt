/*
 * Gson-mapped Serializable pair of a menu item list, read from the JSON key MenuItemVO, and an
 * optional hamburger update message.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LatestMenuItemVO(
    @SerializedName("MenuItemVO") val menuItems: List<MenuItemVO>,
    @SerializedName("hamburgerUpdateMessage") val hamburgerUpdateMessage: String?
) : Serializable
