/*
 * Fetches scorecard data and delivers it to the screen as a one-shot event. Each read of
 * scoreCardList starts a new request on the IO scheduler and returns a fresh SingleLiveEvent, so a
 * caller should read it once and observe that instance. Loading is shown first. On success the
 * state is reset and the data posted; on failure an error titled "Scorecard" is posted.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.scorecard

import com.zalmevex.agilelab.bossdth.sdk.data.repository.ScorecardRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ScoreCardViewModel : BaseViewModel() {
    private var repository: ScorecardRepositoryImpl = CustomDIHandler.getScorecardRepository()
    val scoreCardList: SingleLiveEvent<Any?>
        get() {
            val scoreCardList = SingleLiveEvent<Any?>()
            showLoading()
            repository.scorecard.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver({ baseResponse: BaseResponse<*> ->
                    resetState()
                    // Only data is posted, typed Any?, so observers must cast it.
                    scoreCardList.postValue(baseResponse.data)
                }, { throwable: Throwable ->
                    postErrorWithTitle(throwable.message, "Scorecard")
                }
                ))
            return scoreCardList
        }

}
