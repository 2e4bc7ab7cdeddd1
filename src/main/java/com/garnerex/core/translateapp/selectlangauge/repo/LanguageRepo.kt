/*
 * Turns the callback-based GetLanguageTask request into an RxJava Single. getLanguageList builds a
 * listener bound to the Single's emitter, and whichever callback fires completes the Single, so
 * subscribers receive failures as a response value rather than an error signal.
 */
package com.garnerex.core.translateapp.selectlangauge.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.core.translateapp.selectlangauge.model.LanguageResponseDto
import com.garnerex.core.translateapp.selectlangauge.task.GetLanguageTask
import io.reactivex.Single
import io.reactivex.SingleEmitter

class LanguageRepo {
    // Errors are also delivered through onSuccess, wrapped in the common response
    private fun handleGetLanguageResponse(emitter: SingleEmitter<APBCommonRestResponse<LanguageResponseDto.LanguageList>>): BaseVolleyResponseListener<LanguageResponseDto> {
        return object : BaseVolleyResponseListener<LanguageResponseDto> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(
                    APBCommonRestResponse(
                        error
                    )
                )
            }

            /**
             * A null response is passed into the wrapper as-is rather than being turned into an
             * error.
             */
            override fun onResponse(response: LanguageResponseDto?) {
                emitter.onSuccess(
                    APBCommonRestResponse(
                        response
                    )
                )
            }
        }
    }

    fun getLanguageList(): Single<APBCommonRestResponse<LanguageResponseDto.LanguageList>> {
        // The request starts only when the Single is subscribed, and runs again for each new
        // subscription.
        return Single.create { singleEmitter ->
            GetLanguageTask(handleGetLanguageResponse(singleEmitter)).request()
        }
    }
}
