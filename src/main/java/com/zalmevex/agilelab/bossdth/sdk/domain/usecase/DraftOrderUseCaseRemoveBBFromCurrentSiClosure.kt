/*
 * A flatMap step that, when subscribed, takes the tariff out of the current SI's broadcaster
 * bundles and emits it.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource

internal class DraftOrderUseCaseRemoveBBFromCurrentSiClosure(private val tariff: Tariff, private val useCase: DraftOrderUseCase) :
    (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

    override fun invoke(retailerLoginResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        return Observable.create<BaseResponse<Tariff>> {
            removeBBFromCurrentSi(tariff, useCase, it)
        }
    }

    private fun removeBBFromCurrentSi(tariff: Tariff, useCase: DraftOrderUseCase, it: ObservableEmitter<BaseResponse<Tariff>>) {
        // Forced-default tariffs stay in place, and the subscriber receives onError.
        if (tariff.isForcedDefault)
            throw Throwable("Cannot remove this pack.")
        else {
            // If the container or its bundle list is null, !! throws and ends in onError. Removal
            // uses Tariff equality. A tariff that is not in the list is still emitted, even though
            // nothing was removed.
            useCase.siContainers[useCase.currentSiIndex]?.broadcasterBundles!!.remove(tariff)
            it.onNext(BaseResponse(tariff))
            it.onComplete()
        }
    }
}
