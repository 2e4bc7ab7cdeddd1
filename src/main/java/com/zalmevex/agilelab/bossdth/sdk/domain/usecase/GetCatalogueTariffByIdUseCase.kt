/*
 * Keeps a map of offer packs keyed by operator and finds a tariff by its ID. getTariff searches
 * whatever map setOfferPacks last stored, so it returns null until a non-null map has been set.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.OfferPack
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff

class GetCatalogueTariffByIdUseCase {
    private  var offerPacks: HashMap<String, List<OfferPack>>? = null

    fun getTariff(tariffId: String): Tariff? {
            return findTariff(offerPacks, tariffId)
    }
    fun setOfferPacks(offerPacks: HashMap<String,List<OfferPack>>?)
    {
        this.offerPacks = offerPacks
    }

    fun findTariff(operatorMap: HashMap<String, List<OfferPack>>?, tariffId: String): Tariff? {
        if (operatorMap == null) {
            return null
        }
        // This is a linear search over every pack's tariffs, and the first match in the map's
        // iteration order is returned when IDs repeat.
        for ((operatorId, offerPacks) in operatorMap) {
            for (offerPack in offerPacks) {
                for (tariff in offerPack.tariffs) {
                    if (tariff.tarrifID == tariffId) {
                        return tariff
                    }
                }
            }
        }
        return null // Not found
    }
}
