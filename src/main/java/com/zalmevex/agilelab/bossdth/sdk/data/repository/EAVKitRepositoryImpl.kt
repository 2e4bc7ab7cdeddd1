/*
 * Encrypts an EAV kit request and sends it through fetchEavKitVouchers, tracked under
 * GET_EAV_KITS.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.EAVKitRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.EAVKitRepository

import io.reactivex.Observable

class EAVKitRepositoryImpl : BaseRepository(), EAVKitRepository {

    override fun submitEavKit(request: EAVKitRequest): Observable<BaseResponse<*>> {
        // The network call runs only after encryption emits, and an encryption error skips it.
        return encryptRequest(request).flatMap { encryptedRequest ->
            return@flatMap executeRequest(apiService.fetchEavKitVouchers(encryptedRequest.data), NetworkTaskType.GET_EAV_KITS)
        }
    }

}
