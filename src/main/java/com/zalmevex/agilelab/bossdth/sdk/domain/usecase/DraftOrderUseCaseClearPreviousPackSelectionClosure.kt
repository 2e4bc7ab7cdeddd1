/*
 * A flatMap step that empties the pack choices of the draft's current SI when subscribed, then
 * passes the incoming response through unchanged. The useCase field must be set before invoke.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import timber.log.Timber

internal class DraftOrderUseCaseClearPreviousPackSelectionClosure : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

    internal var useCase: DraftOrderUseCase? = null

    override fun invoke(retailerLoginResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        // The field is read at invoke time, so setting it later does not affect an observable
        // already returned.
        val useCase = this.useCase
        return Observable.create<BaseResponse<*>> {
            // If useCase is null, this throws inside create and the subscriber gets onError
            // instead of the response.
            clearSiContainer(useCase!!, it)
            it.onNext(retailerLoginResponse)
            it.onComplete()
        }
    }

    private fun clearSiContainer(
        draftOrderUseCase: DraftOrderUseCase,
        emitter: ObservableEmitter<*>
    ) {
        draftOrderUseCase
            .siContainers[draftOrderUseCase.currentSiIndex]?.apply {
                this.airtelBundle = null
                this.broadcasterBundles?.clear()
                this.aLaCartaBundles?.clear()
            }

        Timber.d("SI draft cleared")
    }
}
