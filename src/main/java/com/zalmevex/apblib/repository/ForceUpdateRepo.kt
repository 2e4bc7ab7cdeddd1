/*
 * Turns a force-update check into a Single by running ForceUpdateTask with a listener that
 * completes the emitter. Both a server reply and a VolleyError are wrapped in
 * APBCommonRestResponse and emitted as success. The network path therefore never ends the Single
 * with an error, and callers must inspect the response instead. Nothing is sent until the Single
 * is subscribed.
 */
package com.zalmevex.apblib.repository

import com.zalmevex.apblib.dto.ForceUpdateRequestDTO
import com.zalmevex.apblib.dto.ForceUpdateResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.task.ForceUpdateTask
import com.android.volley.VolleyError

import io.reactivex.Single
import io.reactivex.SingleEmitter

class ForceUpdateRepo {
    //region Private Methods
    private fun getForceUpdateResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<ForceUpdateResponseDTO.DataDTO>>): BaseVolleyResponseListener<ForceUpdateResponseDTO> {
        return object : BaseVolleyResponseListener<ForceUpdateResponseDTO> {
            override fun onErrorResponse(error: VolleyError) {
                // The value is held in a local val with no expected type, so the DataDTO type
                // argument is written out because the VolleyError argument cannot supply it.
                val restResponse = APBCommonRestResponse<ForceUpdateResponseDTO.DataDTO>(error)
                emitter.onSuccess(restResponse)
            }

            override fun onResponse(response: ForceUpdateResponseDTO) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    //endregion
    fun checkForForceUpdate(req: ForceUpdateRequestDTO): Single<APBCommonRestResponse<ForceUpdateResponseDTO.DataDTO>> {
        // Each subscription creates and sends a new ForceUpdateTask.
        return Single.create { emitter ->
            ForceUpdateTask(
                req,
                getForceUpdateResponseHandler(emitter)
            ).request()
        }
    }
}
