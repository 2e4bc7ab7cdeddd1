/*
 * Converts a PackResponse with useCase.toOvmPacks and collects the tariff from every wrapper in
 * each tariffMap entry into one list, wrapped in a new BaseResponse.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.PackResponse

class NewOrderUseCaseGetOttVasBundleClosure : Function1<BaseResponse<*>, BaseResponse<*>> {

    /**
     * This must be assigned before invoke, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var useCase: NewOrderUseCase
    override fun invoke(response: BaseResponse<*>): BaseResponse<*> {
        val genresResponse = response.data
        val packList = useCase.toOvmPacks(genresResponse as PackResponse)
        val ovmTariffs: ArrayList<Any?> = ArrayList()
        for (key in packList.tariffMap.keys) {
            val tariff = packList.tariffMap[key]
            // A null map entry throws here.
            for (tariffWrapper: NewOrderUseCase.TariffWrapper in (tariff!!.tariffs)) {
                ovmTariffs.add(tariffWrapper.tariff)
            }
        }

        return BaseResponse(ovmTariffs)
    }

}
