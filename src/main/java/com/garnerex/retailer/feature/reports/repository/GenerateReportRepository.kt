/*
 * Wraps the report request in an RxJava Single: each subscription builds a GenerateReportTask with
 * the given filters and a listener bound to that subscription's emitter, then sends it. Both
 * outcomes are delivered through onSuccess, so the Single carries failures inside the response
 * wrapper rather than as errors.
 */
package com.garnerex.retailer.feature.reports.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.reports.model.GenerateReportRespDto
import com.garnerex.retailer.feature.reports.task.GenerateReportTask
import io.reactivex.Single
import io.reactivex.SingleEmitter

class GenerateReportRepository {

    private fun generateReportResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<GenerateReportRespDto.DataDTO>>): BaseVolleyResponseListener<GenerateReportRespDto> {
        return object : BaseVolleyResponseListener<GenerateReportRespDto> {


            /**
             * Network failures are wrapped, not raised, so subscribers must check the wrapper
             * instead of relying on onError.
             */
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse<GenerateReportRespDto.DataDTO>(error))
            }

            override fun onResponse(response: GenerateReportRespDto) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }


        }
    }

    fun generateReport(
        category: String?,
        startDate: String?,
        endDate: String?,
        pageNo: Int,
        pageSize: Int
    ): Single<APBCommonRestResponse<GenerateReportRespDto.DataDTO>>? {
        // Nothing is sent until subscription; subscribing twice sends two requests.
        return Single.create {
            GenerateReportTask(
                category,
                startDate,
                endDate,
                pageNo,
                pageSize,
                generateReportResponseHandler(it)
            ).request()
        }
    }
}
