/*
 * A flatMap step that ignores its input. On subscription it sets the tariff's removed flag and
 * emits the tariff.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource

internal class DraftOrderUseCaseMarkBBAsRemovedFromCurrentSiClosure(private val tariff: Tariff, private val removed: Boolean) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {
    override fun invoke(retailerLoginResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        return Observable.create<BaseResponse<Tariff>> {
            markBBAsRemoved(tariff, removed, it)
        }
    }

    private fun markBBAsRemoved(tariff: Tariff, removed: Boolean, it: ObservableEmitter<BaseResponse<Tariff>>) {
        // A forced-default tariff is left unchanged. The throw inside create reaches the
        // subscriber as onError.
        if (tariff.isForcedDefault)
            throw Throwable("Cannot remove this pack.")
        else {
            // Passing removed = false clears the flag, so this same step also restores a pack.
            tariff.isRemoved = removed
            it.onNext(BaseResponse(tariff))
            it.onComplete()
        }
    }
}
