/*
 * Wraps four Volley-based tasks (designations, a paged visitor list, organizations and a visitor
 * submission) as RxJava Singles. Each public method returns a Single that builds its task when
 * subscribed. The task gets a listener bound to that subscription's emitter, and then the method
 * calls request(). The listener factories turn both a network error and a parsed response into an
 * APBCommonRestResponse and emit it through onSuccess. So the Single never ends with onError, and
 * subscribers must inspect the wrapper to tell failure from data. No state is kept between calls.
 */
package com.garnerex.retailer.feature.bcagent.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.bcagent.model.AgentVisitorRequest
import com.garnerex.retailer.feature.bcagent.model.BCAgentSubmitResponse
import com.garnerex.retailer.feature.bcagent.model.BCAgentVisitorResponseDTO
import com.garnerex.retailer.feature.bcagent.model.BCAjentDesignationDTO
import com.garnerex.retailer.feature.bcagent.model.BCAjentOrganizationDTO
import com.garnerex.retailer.feature.bcagent.task.BCAjentDesignationTask
import com.garnerex.retailer.feature.bcagent.task.BCAjentOrganizationTask
import com.garnerex.retailer.feature.bcagent.task.BCAjentVisitorGetTask
import com.garnerex.retailer.feature.bcagent.task.BCAjentVisitorPostTask

import io.reactivex.Single
import io.reactivex.SingleEmitter

class BCAjentVisitorRepo {
    /**
     * The listener receives the whole BCAjentDesignationDTO, while the emitter is typed on its
     * DataDTO payload. The wrapper constructor bridges the two types.
     */
    private fun bcAjentDestinationResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<BCAjentDesignationDTO.DataDTO>>) =
        object : BaseVolleyResponseListener<BCAjentDesignationDTO> {
            override fun onErrorResponse(error: VolleyError) {
                // A network failure is emitted as a success value wrapping the VolleyError, so a
                // subscriber's error callback is not reached.
                emitter.onSuccess(APBCommonRestResponse(error))

            }

            override fun onResponse(response: BCAjentDesignationDTO) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }

    /**
     * Same shape as the designation listener, typed on the paged visitor list response.
     */
    private fun bcAjentListResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<BCAgentVisitorResponseDTO.DataDTO>>) =
        object : BaseVolleyResponseListener<BCAgentVisitorResponseDTO> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))

            }

            override fun onResponse(response: BCAgentVisitorResponseDTO) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }

    /**
     * Same shape again, for the organization list.
     */
    private fun bcAjentOrgResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<BCAjentOrganizationDTO.DataDTO>>) =
        object : BaseVolleyResponseListener<BCAjentOrganizationDTO> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))

            }

            override fun onResponse(response: BCAjentOrganizationDTO) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }

    /**
     * Unlike the three fetch listeners, the emitter here is typed on BCAgentSubmitResponse itself
     * rather than a nested DataDTO.
     */
    private fun bcAjentPostDataResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<BCAgentSubmitResponse>>) =
        object : BaseVolleyResponseListener<BCAgentSubmitResponse> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))

            }

            override fun onResponse(response: BCAgentSubmitResponse) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }

        }

    /**
     * Nothing is sent until subscription. Each subscriber starts its own BCAjentDesignationTask,
     * and input is passed through unchanged.
     */
    fun getBCAjentVisitorDestination(input:String): Single<APBCommonRestResponse<BCAjentDesignationDTO.DataDTO>>? = Single.create<APBCommonRestResponse<BCAjentDesignationDTO.DataDTO>> { emitter ->
        BCAjentDesignationTask(
            input,
            bcAjentDestinationResponseHandler(emitter)
        ).request()
    }

    /**
     * page and size are forwarded as given, with no range check in this method.
     */
    fun getBCAjentVisitorList(page:Int,size:Int): Single<APBCommonRestResponse<BCAgentVisitorResponseDTO.DataDTO>>? = Single.create<APBCommonRestResponse<BCAgentVisitorResponseDTO.DataDTO>> { emitter ->
        BCAjentVisitorGetTask(
            page,
            size,bcAjentListResponseHandler(emitter)
        ).request()
    }

    /**
     * Takes no parameters, so the request is shaped only by BCAjentOrganizationTask.
     */
    fun getBCAjentVisitorOrganizer(): Single<APBCommonRestResponse<BCAjentOrganizationDTO.DataDTO>>? =
        Single.create<APBCommonRestResponse<BCAjentOrganizationDTO.DataDTO>> { emitter ->
        BCAjentOrganizationTask(
            bcAjentOrgResponseHandler(emitter)
        ).request()
    }

    /**
     * req is handed to BCAjentVisitorPostTask as is. Resubscribing to the returned Single issues
     * the submission again.
     */
    fun postBCAjentVisitorData(req:AgentVisitorRequest): Single<APBCommonRestResponse<BCAgentSubmitResponse>>? = Single.create<APBCommonRestResponse<BCAgentSubmitResponse>> { emitter ->
        BCAjentVisitorPostTask(req,
            bcAjentPostDataResponseHandler(emitter)
        ).request()
    }

}
