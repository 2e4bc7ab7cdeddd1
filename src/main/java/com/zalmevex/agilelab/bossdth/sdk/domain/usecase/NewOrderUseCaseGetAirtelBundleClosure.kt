/*
 * Flattens the tariff lists of every genre in a PackResponse into one list and wraps it in a new
 * BaseResponse.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.PackResponse

object NewOrderUseCaseGetAirtelBundleClosure : Function1<BaseResponse<*>, BaseResponse<*>> {
    override fun invoke(packResponse: BaseResponse<*>): BaseResponse<*> {
        val ovmTariffs: ArrayList<Any?> = ArrayList()
        var packs = (packResponse.data as PackResponse).genres
        // Entries follow the map's key iteration order, and a null list for a key throws.
        for (key in packs.keys) {
            ovmTariffs.addAll(packs[key]!!)
        }

        return BaseResponse(ovmTariffs)
    }
}
