/*
 * Navigation callbacks for tariff info, pack offers, segmented tariffs and back.
 */
package com.zalmevex.agilelab.bossdth.sdk.router

interface PacksRouter {
    fun openTariffInfo()
    fun openPackOffer()
    fun openSegmentedTariffInfo()
    fun goBack()
}
