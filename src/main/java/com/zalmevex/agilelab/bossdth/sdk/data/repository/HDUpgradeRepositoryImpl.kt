/*
 * Submits service requests and set-top-box upgrades by encrypting each payload, then running the
 * matching apiService call through BaseRepository.executeRequest.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.ServiceRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.BoxUpgradeSubmitRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.HDUpgradeRepository

import io.reactivex.Observable

class HDUpgradeRepositoryImpl : BaseRepository(), HDUpgradeRepository {

    override fun submitServiceRequest(request: ServiceRequest): Observable<BaseResponse<*>> {
        // The encrypted map's data is sent through submitServiceRequest under HD_UPGRADE, and only
        // after encryption emits.
        return encryptRequest(request).flatMap { encryptedResponse ->
            return@flatMap executeRequest(apiService.submitServiceRequest(encryptedResponse.data), NetworkTaskType.HD_UPGRADE)
        }
    }

    override fun submitBoxUpgrade(boxUpgradeSubmitRequest: BoxUpgradeSubmitRequest): Observable<BaseResponse<*>> {
        // Upgrade submissions go through upgradeStb under their own task type,
        // HD_UPGRADE_WITH_NEW_STB, so they do not replace a stored HD_UPGRADE call.
        return encryptRequest(boxUpgradeSubmitRequest).flatMap { encryptedResponse ->
            return@flatMap executeRequest(apiService.upgradeStb(encryptedResponse.data), NetworkTaskType.HD_UPGRADE_WITH_NEW_STB)
        }
    }
}
