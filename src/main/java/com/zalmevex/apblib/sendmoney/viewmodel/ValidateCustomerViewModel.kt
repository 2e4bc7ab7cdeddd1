/*
 * Runs customer-validation, client-credential, eligibility-by-mobile and AFT-upgrade requests
 * through SendMoneySingleOtpRepo and posts each outcome to LiveData for observers. Each request
 * method subscribes to a Single from the repo; onSubscribe adds the Disposable to one shared
 * CompositeDisposable, and onSuccess or onError posts to a matching result or error stream. Three
 * of the calls rebuild a typed response from the common rest response's code, metaDescription,
 * status and data. validateAFTCustomer and validateCustomer instead route by response code,
 * sending SBA codes to sbaException, giving RS015 its own handling and sending other failures to a
 * shared error stream.
 */
package com.zalmevex.apblib.sendmoney.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.dto.MetaResponseDTO
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.AFTResponse
import com.zalmevex.apblib.sendmoney.dto.CheckEligibilityByMobileResponse
import com.zalmevex.apblib.sendmoney.dto.ClientCredentialResponse
import com.zalmevex.apblib.sendmoney.dto.ClientCredentialsRequest
import com.zalmevex.apblib.sendmoney.dto.UpgradeAftRequest
import com.zalmevex.apblib.sendmoney.dto.ValidateCustomerV3Response
import com.zalmevex.apblib.sendmoney.repo.SendMoneySingleOtpRepo
import com.zalmevex.apblib.sendmoney.response.UpgradeAFTResponse
import com.normevio.view.SingleLiveEvent

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ValidateCustomerViewModel : ViewModel() {

    /**
     * getClientCredentials, validateCustomerV3 and checkEligibilityByMobile each post to one of
     * these three result/error pairs; the error member of each pair receives the Throwable's
     * message, which can be null.
     */
    var clientCredentialError = SingleLiveEvent<String>()
    var clientCredentialData = SingleLiveEvent<ClientCredentialResponse>()
    var validateCustomerError = SingleLiveEvent<String>()
    var validateCustomerResponse = SingleLiveEvent<ValidateCustomerV3Response>()
    var eligibilityByMobileError = SingleLiveEvent<String>()
    var eligibilityByMobileResponse = SingleLiveEvent<CheckEligibilityByMobileResponse>()

    /**
     * Fetches mobile eligibility for the given token; the result reaches
     * eligibilityByMobileResponse, and a failed Single reaches eligibilityByMobileError.
     */
    fun checkEligibilityByMobile(token: String) {
        mSendMoneySingleOtpRepo.getEligibilityByMobile(token)
            .subscribe(object : SingleObserver<APBCommonRestResponse<CheckEligibilityByMobileResponse.CheckEligibilityByMobileData>> {
                override fun onSubscribe(t: Disposable) {
                    // Registered in the same CompositeDisposable that holds every other
                    // subscription this ViewModel starts.
                    mCompositeDisposable?.add(t)
                }

                override fun onSuccess(t: APBCommonRestResponse<CheckEligibilityByMobileResponse.CheckEligibilityByMobileData>) {
                    // Repackages code, metaDescription and status into the meta object and passes
                    // data through unchanged, so a response with code "X" and status 0 arrives as
                    // meta("X", description, 0) plus the same data.
                    val response = CheckEligibilityByMobileResponse(
                        CheckEligibilityByMobileResponse.CheckEligibilityByMobileMeta(
                            t.code,
                            t.metaDescription, t.status
                        ), t.data
                    )
                    eligibilityByMobileResponse.postValue(response)
                }

                override fun onError(e: Throwable) {
                    eligibilityByMobileError.postValue(e.message)
                }
            });

    }

    /**
     * Created per ViewModel instance and used by every request method below.
     */
    private val mSendMoneySingleOtpRepo = SendMoneySingleOtpRepo()
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Backs isCustomerRegistered: validateCustomer posts true on a successful response and false
     * when the code is RS015.
     */
    private val mSendMoneySingleOtpLiveData = MutableLiveData<Boolean>()
    /**
     * Filled from successMessage by validateCustomer on success and by validateAFTCustomer for any
     * code outside the five SBA codes.
     */
    private val customerName = MutableLiveData<String>()
    /**
     * Shared error stream for validateAFTCustomer and validateCustomer, carrying either a response
     * errorMessage or a Throwable message.
     */
    private val mErrorData = SingleLiveEvent<String>()
    /**
     * Receives errorMessage only when validateAFTCustomer gets status 1 with one of the five SBA
     * codes.
     */
    private val sbaException = SingleLiveEvent<String>()
    private val isCustomerDormant = MutableLiveData<Boolean>()
    private val aftUpgradeData = MutableLiveData<MetaResponseDTO>()
    private val aftUpgradeErrorData = MutableLiveData<String>()

    fun customerName(): LiveData<String> {
        return customerName
    }

    /**
     * Gets the whole AFT response whenever its code is not one of the five SBA codes, including
     * non-success responses.
     */
    var dataHLFT = SingleLiveEvent<APBCommonRestResponse<AFTResponse.AFTData>>()

    fun getClientCredentials(dto: ClientCredentialsRequest) {
        mSendMoneySingleOtpRepo.getClientCredentials(dto)
            .subscribe(object : SingleObserver<APBCommonRestResponse<ClientCredentialResponse.ClientData>> {
                override fun onSubscribe(t: Disposable) {
                    mCompositeDisposable?.add(t)
                }

                override fun onSuccess(t: APBCommonRestResponse<ClientCredentialResponse.ClientData>) {
                    val response = ClientCredentialResponse(
                        ClientCredentialResponse.ClientMeta(
                            t.code,
                            t.metaDescription, t.status
                        ), t.data
                    )
                    clientCredentialData.postValue(response)
                }

                override fun onError(e: Throwable) {
                    clientCredentialError.postValue(e.message)
                }
            });
    }

    /**
     * Read-only views over the private streams, so observers cannot post values themselves.
     */
    val errorLiveData: LiveData<String>
        get() = mErrorData

    val mAftUpgradeData: LiveData<MetaResponseDTO>
        get() = aftUpgradeData

    val mAftUpgradeErrorData: LiveData<String>
        get() = aftUpgradeErrorData

    fun getSbaException(): LiveData<String> {
        return sbaException
    }

    fun isCustomerDormant(): LiveData<Boolean> {
        return isCustomerDormant
    }

    val isCustomerRegistered: LiveData<Boolean>
        get() = mSendMoneySingleOtpLiveData

    /**
     * Posts null, so observers of mAftUpgradeAftData must accept a null value after a reset.
     */
    fun resetLiveData() {
        aftUpgradeData.postValue(null)
    }

    /**
     * Upgrade AFT
     */

    fun upgradeAft(dto: UpgradeAftRequest) {
        // Only the meta part of a successful upgrade is forwarded; failures go to
        // aftUpgradeErrorData as the Throwable message.
        mSendMoneySingleOtpRepo.upgradeAft(dto).subscribe(object :
            SingleObserver<APBCommonRestResponse<UpgradeAFTResponse>> {
            override fun onSubscribe(t: Disposable) {
                mCompositeDisposable.add(t)
            }

            override fun onSuccess(t: APBCommonRestResponse<UpgradeAFTResponse>) {
                aftUpgradeData.postValue(t.meta)

            }

            override fun onError(e: Throwable) {
                aftUpgradeErrorData.postValue(e.message)

            }

        })
    }

    fun validateAFTCustomer(number: String) {
        mSendMoneySingleOtpRepo.validateAFTCustomer(number)
            .subscribe(object : SingleObserver<APBCommonRestResponse<AFTResponse.AFTData>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(aftResponseAPBCommonRestResponse: APBCommonRestResponse<AFTResponse.AFTData>) {
                    // The empty branch suppresses data for SBA codes: "SBA003" posts nothing here,
                    // while "RS015" or any other code posts both dataHLFT and customerName.
                    if (aftResponseAPBCommonRestResponse.code == "SBA001" || aftResponseAPBCommonRestResponse.code == "SBA002" || aftResponseAPBCommonRestResponse.code == "SBA003" || aftResponseAPBCommonRestResponse.code == "SBA004A" ||
                        aftResponseAPBCommonRestResponse.code == "SBA004B"
                    ) {
                    } else {
                        dataHLFT.postValue(aftResponseAPBCommonRestResponse)
                        customerName.postValue(aftResponseAPBCommonRestResponse.successMessage)
                    }
                    // Error routing applies only when status is 1; for example, status 1 with
                    // "SBA002" goes to sbaException, "RS015" posts nothing, and "XYZ" goes to
                    // mErrorData, while any other status skips this block.
                    if (aftResponseAPBCommonRestResponse.status == 1) {
                        when (aftResponseAPBCommonRestResponse.code) {
                            "SBA001" -> sbaException.postValue(aftResponseAPBCommonRestResponse.errorMessage)
                            "SBA002" -> sbaException.postValue(aftResponseAPBCommonRestResponse.errorMessage)
                            "SBA003" -> sbaException.postValue(aftResponseAPBCommonRestResponse.errorMessage)
                            "SBA004A" -> sbaException.postValue(aftResponseAPBCommonRestResponse.errorMessage)
                            "SBA004B" -> sbaException.postValue(aftResponseAPBCommonRestResponse.errorMessage)
                            "RS015" ->{
                            }
                            else -> {
                                mErrorData.postValue(aftResponseAPBCommonRestResponse.errorMessage)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed Single shares mErrorData with response-level errors, so observers
                    // cannot tell the two apart.
                    mErrorData.postValue(e.message)
                }
            })
    }

    fun validateCustomer(number: String) {
        // The repo can return null here; the safe call then skips subscribing, and nothing is
        // posted to any stream.
        val single = mSendMoneySingleOtpRepo.validateCustomer(number)
        single?.subscribe(object : SingleObserver<APBCommonRestResponse<CommonResponseDTO<*>>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(objectAPBCommonRestResponse: APBCommonRestResponse<CommonResponseDTO<*>>) {
                // A successful response marks the customer as registered and publishes
                // successMessage as the name.
                if (objectAPBCommonRestResponse.isSuccessful) {
                    mSendMoneySingleOtpLiveData.postValue(true)
                    customerName.postValue(objectAPBCommonRestResponse.successMessage)
                } else {
                    // RS015 is the one failure that becomes a false registration flag rather than
                    // an error message.
                    if (objectAPBCommonRestResponse.code == "RS015") {
                        mSendMoneySingleOtpLiveData.postValue(false)
                    } else {
                        mErrorData.postValue(objectAPBCommonRestResponse.errorMessage)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mErrorData.postValue(e.message)
            }
        })
    }

    /**
     * Sends both token and feSessionId to the repo; the typed response goes to
     * validateCustomerResponse and failures go to validateCustomerError.
     */
    fun validateCustomerV3(token: String, feSessionId: String) {
        mSendMoneySingleOtpRepo.validateCustomerV3(token, feSessionId)
            .subscribe(object : SingleObserver<APBCommonRestResponse<ValidateCustomerV3Response.ValidateCustomerV3Data>> {
                override fun onSubscribe(t: Disposable) {
                    mCompositeDisposable?.add(t)
                }

                override fun onSuccess(t: APBCommonRestResponse<ValidateCustomerV3Response.ValidateCustomerV3Data>) {
                    val response = ValidateCustomerV3Response(
                        ValidateCustomerV3Response.ValidateCustomerV3Meta(
                            t.code,
                            t.metaDescription, t.status
                        ), t.data
                    )
                    validateCustomerResponse.postValue(response)
                }

                override fun onError(e: Throwable) {
                    validateCustomerError.postValue(e.message)
                }
            });
       }


}
