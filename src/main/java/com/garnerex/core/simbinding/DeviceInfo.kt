/*
 * Bundles device, SIM slot and subscription identifiers with screen, OS, platform and IP details,
 * all stored as strings.
 */
package com.garnerex.core.simbinding

data class DeviceInfo(
    val imei: String,
    val simId: String,
    val slotId: String,
    val deviceMake: String,
    val deviceModel: String,
    val screenHeight: String,
    val screenWidth: String,
    val osVersion: String,
    val platform: String,
    val ip: String,
    val deviceIdentifier: String,
    val subscriptionId: String
)
