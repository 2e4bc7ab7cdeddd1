/*
 * Runs the shop-address screen's OTP and static-content calls through ShopAddressRepo and turns
 * each result into a SingleLiveEvent: data on success, a message on failure. Both calls post to
 * the same error event, so an observer of it cannot tell which call failed. Each subscription's
 * Disposable is collected in one CompositeDisposable.
 */
package com.garnerex.retailer.feature.shopUpdate.viewmodal

import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.emporegister.model.OtpResponse
import com.garnerex.retailer.feature.shopUpdate.ShopAddressRepo
import com.garnerex.retailer.feature.shopUpdate.modal.RerquestSendOTP
import com.garnerex.retailer.feature.shopUpdate.modal.StaticDataResponse
import com.normevio.view.SingleLiveEvent
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ShopAddressVM : ViewModel() {

    /**
     * Fixed in init and copied into every OTP request as its request type.
     */
    private var REQ_TYPE: String
    /**
     * Fixed in init and copied into every OTP request next to REQ_TYPE.
     */
    private var MODAL: String
    var repos = ShopAddressRepo()

    /**
     * Gets either a throwable's message, which can be null, or the server's errorMessage.
     */
    var errorMutableData = SingleLiveEvent<String>()

    private val mCompositeDisposable = CompositeDisposable()
    var getOTPResponseData = SingleLiveEvent<OtpResponse.DataDTO>()
    var getStaticData = SingleLiveEvent<StaticDataResponse.StaticData>()

    init {
        REQ_TYPE = "SHOP_ADDRESS_CHANGE_REQUEST"
        MODAL = "MOBILE"

    }

    /**
     * Builds the request from fixed values, the caller's custId and the current FE session id,
     * then subscribes to the repo's Single.
     */
    fun getOTP(custId: String) {

        val reqSendOTP = RerquestSendOTP(
            "1.0", "001", custId, "RAPP",
            Util.getFeSessionId(), REQ_TYPE, MODAL
        )
        val responseData: Single<APBCommonRestResponse<OtpResponse.DataDTO>>? =
            repos.sendOTP(reqSendOTP)
        // Because of ?., a null Single from the repo ends the call with no data and no error
        // event.
        responseData?.subscribe(object : SingleObserver<APBCommonRestResponse<OtpResponse.DataDTO>> {
            override fun onError(e: Throwable) {
                errorMutableData.postValue(e.message)
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(response: APBCommonRestResponse<OtpResponse.DataDTO>) {
                // A delivered response can still report a server failure; isSuccessful decides
                // whether data or errorMessage is posted.
                if (response.isSuccessful) {
                    getOTPResponseData.postValue(response.data)
                } else {
                    errorMutableData.postValue(response.errorMessage)
                }
            }
        })
    }


    /**
     * Same flow as getOTP but with no input; results go to getStaticData or the shared error
     * event.
     */
    fun getStaticdata() {
        val responseData: Single<APBCommonRestResponse<StaticDataResponse.StaticData>>? =
            repos.getStaticdata()
        responseData?.subscribe(object : SingleObserver<APBCommonRestResponse<StaticDataResponse.StaticData>> {
            override fun onError(e: Throwable) {
                errorMutableData.postValue(e.message)
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(response: APBCommonRestResponse<StaticDataResponse.StaticData>) {
                if (response.isSuccessful) {
                    getStaticData.postValue(response.data)
                } else {
                    errorMutableData.postValue(response.errorMessage)
                }
            }
        })
    }
}
