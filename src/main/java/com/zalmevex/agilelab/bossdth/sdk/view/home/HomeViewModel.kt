/*
 * Serves the home screen with one-shot requests, each returning a fresh SingleLiveEvent that the
 * caller observes for a single result. Each method builds an RxJava chain from a use case or
 * repository obtained through CustomDIHandler, subscribes on the IO scheduler and delivers on the
 * main thread. Results arrive as the response's data field, while failures go to postError, go
 * unreported, or become a fallback value, depending on the method. The loading state from
 * showLoading and resetState is shared by all methods. getLatestConfig reads and writes a stored
 * timestamp that limits config fetches to about one per hour.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.home

import android.annotation.SuppressLint

import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.data.repository.LapuRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.LatestMenuItemVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.MenuItemVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuBalanceRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.leaflet.LeafletResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.leaflet.ShareLeafletRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.AppConfigUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.AppSessionUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.CustomerAccountUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.RetailerAccountUseCase
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.zalmevex.agilelab.bossdth.sdk.utility.subscribeIoObserveMain
import com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.CustomerAccountViewModel

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Disposables returned by every subscribe call are dropped, so the lint check for unused
 * results is silenced for the class.
 */
@SuppressLint("CheckResult")
class HomeViewModel : CustomerAccountViewModel() {

    private val sessionUseCase: AppSessionUseCase =
        CustomDIHandler.getAppSessionUseCase()

    /**
     * Used only by isChangeOrderAllowed to count standing instructions by status.
     */
    private val customerAccountUseCase2: CustomerAccountUseCase =
        CustomDIHandler.getCustomerAccountUseCase()

    private val retailerAccountUseCase: RetailerAccountUseCase =
        CustomDIHandler.getRetailerAccountUseCase()
    private val appConfigUseCase: AppConfigUseCase =
        CustomDIHandler.getAppConfigUseCase()

    /**
     * Queried by updateLapuBalance, after the retailer session supplies the number and circle.
     */
    private val lapuRepository: LapuRepositoryImpl =
        CustomDIHandler.getLapuRepository()

    /**
     * Shows loading and posts the data of the getSessionHistory response. resetState runs only on
     * the success path.
     */
    fun isLeafletFlowEnabled(): SingleLiveEvent<Any?> {
        val result = SingleLiveEvent<Any?>()
        showLoading()
        val observable = sessionUseCase.getSessionHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // A failure in this stream posts the error and leaves the observer without a value.
        observable.subscribe({ baseResponse ->
            resetState()
            result.postValue(baseResponse.data)
        }, { throwable ->
            postError(throwable.message)
        })
        return result
    }

    /**
     * Unlike the leaflet methods, this shows no loading state, so the screen is not blocked while
     * session details load.
     */
    fun isSegmentedFlowEnabled(): SingleLiveEvent<Any?> {
        val result = SingleLiveEvent<Any?>()
        val observable = sessionUseCase.getSessionDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // No loading state; a failure is ignored and posts nothing to the observer.
        observable.subscribe({ baseResponse ->
            result.postValue(baseResponse.data)
        }, { })
        return result
    }

    /**
     * Sends the request through shareLeaflet and posts the response data. Loading is cleared only
     * on success.
     */
    fun shareLeafletWithCustomer(shareLeafletRequest: ShareLeafletRequest): SingleLiveEvent<Any?> {
        val result = SingleLiveEvent<Any?>()
        showLoading()
        sessionUseCase.shareLeaflet(shareLeafletRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({ baseResponse ->
                    resetState()
                    result.postValue(baseResponse.data)
                }, { throwable ->
                    postError(throwable.message)
                })
            )
        return result
    }

    /**
     * Chains the stored retailer session into the balance call. The data cast happens inside
     * flatMap, so if data is null or of another type, the error handler runs instead of the app
     * crashing.
     */
    fun updateLapuBalance(mPin: String): SingleLiveEvent<Any?> {
        showLoading()
        val result = SingleLiveEvent<Any?>()

        val observable = retailerAccountUseCase.getSession()
            .flatMap { retailerLoginBaseResponse ->
                lapuRepository.getLapuBalance(
                    LapuBalanceRequestVO(
                        (retailerLoginBaseResponse.data as RetailerLoginResponseVO).lapuNumber,
                        (retailerLoginBaseResponse.data as RetailerLoginResponseVO).circle,
                        mPin
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(
            createObserver({
                resetState()
                // A response with any status other than SUCCESS clears loading but leaves the
                // observer without a value.
                if (it.baseResponseStatus == ApiResponseStatus.SUCCESS) {
                    result.value = it.data
                }
            }, {
                postError(it.message)
                // On error the observer still receives a value, so it can stop waiting.
                result.value = ""
            })
        )
        return result
    }

    /**
     * Posts the data from getSessionData without any loading state.
     */
    fun getCustomerActions(): SingleLiveEvent<Any?> {
        val result = SingleLiveEvent<Any?>()
        subscribeIoObserveMain(
            sessionUseCase.getSessionData(),
            createObserver({
                result.postValue(it.data)
            }, {
                // Errors with a null message, or with a message containing the getClientMenu text,
                // are not shown to the user.
                it.message?.let { errorMsg ->
                    if (!errorMsg.contains("ConfigResponseVO.getClientMenu")){
                        postError(errorMsg)
                    }
                }

            })
        )
        return result
    }

    /**
     * Fetches the menu config only when no fetch time is stored or the stored time is at least an
     * hour old. For example, a stored time two hours back gives a difference of 2, which is at
     * least 1, so the config is fetched. A difference of 0 posts nothing.
     */
    fun getLatestConfig(): SingleLiveEvent<Any?> {
        val result = SingleLiveEvent<Any?>()
         sessionUseCase.getSessionFlags()
            .flatMap {
                // Null data means no time has been stored yet. The current time is saved before
                // the first fetch.
                if (it.data == null) {
                    //do data call
                    sessionUseCase.setTime(AppUtils .currentTime)
                    Maybe.defer {
                        // firstElement keeps only the first config emission. A null use-case
                        // result becomes an empty Maybe, which completes without posting.
                        appConfigUseCase.getLatestConfig()?.firstElement() ?: Maybe.empty()
                    }.toObservable()
                } else {
                    Maybe.defer {
                        if (AppUtils.getHoursDifference(
                                it.data as String?,
                                AppUtils.currentTime
                            ) >= 1
                        ) {
                            appConfigUseCase.getLatestConfig()?.firstElement() ?: Maybe.empty()
                        } else {
                            // The emitter body is empty, so this Maybe never emits or completes,
                            // and the result stays silent.
                            Maybe.create {}
                        }
                    }.toObservable()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null && it.data != null) {
                    // Refreshing the stored time here keeps any call within the next hour from
                    // fetching again.
                    sessionUseCase.setTime(AppUtils.currentTime)
                    var tempList = mutableListOf<MenuItemVO>()
                    val blockedFeatures = MBossSDK.dthFeatureMap?.blockedFeatures
                    // With blocked features, the menu is rebuilt from the allowed items only. For
                    // example, items A, B and C with B blocked post A and C, along with the same
                    // hamburger message.
                    if (!blockedFeatures.isNullOrEmpty()) {
                        (it.data as LatestMenuItemVO).menuItems.forEach { menuItem ->
                            if (!blockedFeatures.contains(
                                    menuItem.featureName
                                )
                            ) {
                                tempList.add(menuItem)
                            }
                        }
                        result.postValue(
                            LatestMenuItemVO(
                                menuItems = tempList.toList(),
                                hamburgerUpdateMessage = (it.data as LatestMenuItemVO).hamburgerUpdateMessage
                            )
                        )
                    } else {
                        result.postValue(it.data)
                    }
                }
            }, { error ->
                error.message?.let { errorMsg ->
                    if (!errorMsg.contains("ConfigResponseVO.getClientMenu") && !errorMsg.contains("Date not found")){
                        postError(errorMsg)
                    }
                }
            })

        return result
    }

    /**
     * On failure, the error message is wrapped in a LeafletResponse, so the observer gets a value
     * on both paths.
     */
    fun getLeafletData(): SingleLiveEvent<Any?> {
        val result = SingleLiveEvent<Any?>()
        showLoading()
        sessionUseCase.getSessionInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({ baseResponse ->
                    resetState()
                    result.postValue(baseResponse.data)
                }, { throwable ->
                    resetState()
                    result.postValue(LeafletResponse(null, null, throwable.message))
                })
            )
        return result
    }

    /**
     * Counts standing instructions with status ACTIVE or SUSPENDED.
     */
    fun isChangeOrderAllowed(): SingleLiveEvent<Any?> {
        val result = SingleLiveEvent<Any?>()

        subscribeIoObserveMain(
            customerAccountUseCase2.getSiCountWithStatus(
                "ACTIVE",
                "SUSPENDED"
            ),
            createObserver({
                val data = it.data as Int?
                if (data != 0) {
                    result.postValue(true)
                } else
                    postErrorWithTitle(
                        "Cannot proceed since all Si in this account are 'IN-FLIGHT'.",
                        "Change Order"
                    )
            })
        )

        return result
    }

}
