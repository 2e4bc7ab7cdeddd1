/*
 * Sends a commission-banner request through CommissionBannerRepo and turns the single reply into
 * LiveData for the UI. Both API methods build the same CommissionBannerRequestDTO and differ only
 * in which repository call they make, and each subscription's Disposable is added to
 * mCompositeDisposable. A successful reply posts true to the banner status, while an unsuccessful
 * reply or a thrown error posts a message to the error stream, so observers need to watch both
 * LiveData objects.
 */
package com.zalmevex.apblib.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.dto.CommissionBannerRequestDTO
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.repository.CommissionBannerRepo
import com.zalmevex.apblib.response.APBCommonRestResponse
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CommissionBannerViewModel : ViewModel() {

    private var mCommissionBannerRepo: CommissionBannerRepo = CommissionBannerRepo()
    /**
     * Collects every subscription started by the two API methods so they can be disposed together.
     */
    private var mCompositeDisposable = CompositeDisposable()
    /**
     * Only ever receives true; failures never post false but go to mErrorData instead.
     */
    private var mBannerLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private var mErrorData: MutableLiveData<String> = MutableLiveData()

    /**
     * Returned as read-only LiveData so observers cannot post values themselves.
     */
    fun getBannerStatus(): LiveData<Boolean> {
        return mBannerLiveData
    }

    fun getErrorLiveData(): LiveData<String> {
        return mErrorData
    }

    fun commissionBannerApi(
        customerId: String,
        retailerId: String,
        feature: String,
        deepLink: String,
        extra1: String?,
        extra2: String?,
        extra3: String?
    ) {
        val commissionBannerRequestDTO = CommissionBannerRequestDTO(
            customerId, retailerId, feature, deepLink, extra1, extra2, extra3
        )
        // If the repository returns null, the safe call skips subscribing, so no callback fires
        // and neither LiveData changes.
        mCommissionBannerRepo.commissionBannerApi(commissionBannerRequestDTO)
            ?.subscribe(object : SingleObserver<APBCommonRestResponse<CommonResponseDTO<*>>> {
                override fun onError(e: Throwable) {
                    // postValue is safe to call from any thread; if the exception has no message,
                    // observers receive null.
                    mErrorData.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(getCMSResponse: APBCommonRestResponse<CommonResponseDTO<*>>) {
                    // A reply that arrives but is not successful is reported through its
                    // errorMessage rather than as an exception.
                    if (getCMSResponse.isSuccessful) {
                        mBannerLiveData.postValue(true)
                    } else {
                        mErrorData.postValue(getCMSResponse.errorMessage)
                    }
                }

            })
    }

    /**
     * Same flow as commissionBannerApi but calls the repository's without-SIM-check method;
     * results land in the same two LiveData, so observers cannot tell which call produced them.
     */
    fun commissionBannerWithoutSimCheckApi(
        customerId: String,
        retailerId: String,
        feature: String,
        deepLink: String,
        extra1: String?,
        extra2: String?,
        extra3: String?
    ) {
        val commissionBannerRequestDTO = CommissionBannerRequestDTO(
            customerId, retailerId, feature, deepLink, extra1, extra2, extra3
        )
        mCommissionBannerRepo.commissionBannerWithoutSimCheckApi(commissionBannerRequestDTO)
            ?.subscribe(object : SingleObserver<APBCommonRestResponse<CommonResponseDTO<*>>> {
                override fun onError(e: Throwable) {
                    mErrorData.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(getCMSResponse: APBCommonRestResponse<CommonResponseDTO<*>>) {
                    if (getCMSResponse.isSuccessful) {
                        mBannerLiveData.postValue(true)
                    } else {
                        mErrorData.postValue(getCMSResponse.errorMessage)
                    }
                }

            })
    }
}
