package com.zalmevex.agilelab.bossdth.sdk.data.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import io.reactivex.Observable

class ScorecardRepositoryImpl : BaseRepository() {

    /** The retailer's scorecard; each read starts a new request. */
    val scorecard: Observable<BaseResponse<*>>
        get() = executeRequest(apiService.fetchScorecard(), NetworkTaskType.SCORECARD)
}
