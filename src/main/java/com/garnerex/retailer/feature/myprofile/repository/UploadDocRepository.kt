/*
 * Exposes four document calls as cold RxJava Singles: static reference data, the already uploaded
 * documents, a raw file upload and the final detail submission. Each public method creates its
 * task only when subscribed. It passes the task a listener built by a matching private handler,
 * which turns the success or error callback into one APBCommonRestResponse. Failures are wrapped
 * and emitted through onSuccess, never onError, so callers must inspect the wrapper to tell a
 * result from an error. The class holds no fields, so nothing is shared between calls.
 */
package com.garnerex.retailer.feature.myprofile.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.myprofile.model.dto.UploadFinalDocRequest
import com.garnerex.retailer.feature.myprofile.model.response.StaticDataUploadDocResponse
import com.garnerex.retailer.feature.myprofile.model.response.UploadFileResponse
import com.garnerex.retailer.feature.myprofile.model.response.UploadFinalDocDetailsResponse
import com.garnerex.retailer.feature.myprofile.model.response.UploadedDocResponse
import com.garnerex.retailer.feature.myprofile.task.GetStaticDataTask
import com.garnerex.retailer.feature.myprofile.task.GetUploadedDocTask
import com.garnerex.retailer.feature.myprofile.task.UploadFileDocTask
import com.garnerex.retailer.feature.myprofile.task.UploadFinalDocDetailsTask
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.File

class UploadDocRepository {

    /**
     * Builds the listener for the static-data request; either callback resolves the Single exactly
     * through onSuccess.
     */
    private fun staticDataResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<StaticDataUploadDocResponse.DataDTO>>): BaseVolleyResponseListener<StaticDataUploadDocResponse> {

        return object : BaseVolleyResponseListener<StaticDataUploadDocResponse> {


            override fun onErrorResponse(error: VolleyError) {
                // The VolleyError becomes a result value instead of an emitter error, so this
                // Single succeeds even when the network call fails.
                emitter.onSuccess(APBCommonRestResponse<StaticDataUploadDocResponse.DataDTO>(error))
            }

            override fun onResponse(response: StaticDataUploadDocResponse) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }

    }

    /**
     * Unlike the other handlers, the Single here is typed on the whole
     * UploadFinalDocDetailsResponse rather than on a nested DataDTO.
     */
    private fun uploadFinalResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<UploadFinalDocDetailsResponse>>): BaseVolleyResponseListener<UploadFinalDocDetailsResponse> {

        return object : BaseVolleyResponseListener<UploadFinalDocDetailsResponse> {

            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse<UploadFinalDocDetailsResponse>(error))
            }

            override fun onResponse(response: UploadFinalDocDetailsResponse) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    /**
     * Listener for the file-upload task; success and failure both resolve the Single through
     * onSuccess with a wrapped response.
     */
    private fun uploadResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<UploadFileResponse.DataDTO>>): BaseVolleyResponseListener<UploadFileResponse> {

        return object : BaseVolleyResponseListener<UploadFileResponse> {


            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse<UploadFileResponse.DataDTO>(error))
            }

            override fun onResponse(response: UploadFileResponse) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    /**
     * Listener for the uploaded-documents query, following the same wrap-everything pattern as the
     * other handlers.
     */
    private fun uploadedDocResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<UploadedDocResponse.DataDTO>>): BaseVolleyResponseListener<UploadedDocResponse> {

        return object : BaseVolleyResponseListener<UploadedDocResponse> {

            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse<UploadedDocResponse.DataDTO>(error))
            }

            override fun onResponse(response: UploadedDocResponse) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    /**
     * Nothing is requested until subscription, and every subscriber triggers a separate
     * GetStaticDataTask request.
     */
    fun getStaticData(): Single<APBCommonRestResponse<StaticDataUploadDocResponse.DataDTO>> {

        return Single.create { emitter ->
            GetStaticDataTask(
                    staticDataResponseHandler(emitter)
            ).request()
        }
    }

    /**
     * Takes no arguments; the task itself decides which documents to list. Resubscribing repeats
     * the request.
     */
    fun getUploadedDocuments(): Single<APBCommonRestResponse<UploadedDocResponse.DataDTO>> {

        return Single.create { emitter ->

            GetUploadedDocTask(
                    uploadedDocResponseHandler(emitter)
            ).request()
        }
    }

    /**
     * The File is handed to the task unchecked, with no existence or size check here. Because the
     * task is created inside Single.create, each subscription uploads req again.
     */
    fun uploadFileDocuments(req: File): Single<APBCommonRestResponse<UploadFileResponse.DataDTO>> {

        return Single.create { emitter ->
            UploadFileDocTask(
                    req,
                    uploadResponseHandler(emitter)
            ).request()

        }

    }

    /**
     * Submits the details in req after the files are uploaded. The emitted wrapper is typed on the
     * full response DTO to match uploadFinalResponseHandler.
     */
    fun uploadFinalDocumentDetails(req: UploadFinalDocRequest): Single<APBCommonRestResponse<UploadFinalDocDetailsResponse>> {
        return Single.create { emitter ->
            UploadFinalDocDetailsTask(
                    req,
                    uploadFinalResponseHandler(emitter)
            ).request()
        }
    }
}
