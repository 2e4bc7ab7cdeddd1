/*
 * Drives customer onboarding calls for send-money: customer registration, junk-customer
 * registration, SBA OTP sending, SBA update and AFT eligibility checks. Each public method
 * subscribes to a single-value RxJava call from the repository and stores its disposable in one
 * composite. It then maps the response onto its own result and error LiveData. Registration and
 * junk registration share mErrorData, while SBA OTP, SBA update and AFT each have dedicated error
 * events. Results are posted with postValue, so callbacks may come from background threads.
 */
package com.zalmevex.apblib.sendmoney.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.dto.MetaResponseDTO
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.CheckEligibilityRequest
import com.zalmevex.apblib.sendmoney.dto.CheckEligibilityResponse
import com.zalmevex.apblib.sendmoney.dto.CustomerJunkRegisterRequestDTO
import com.zalmevex.apblib.sendmoney.dto.CustomerRegisterRequestDTO
import com.zalmevex.apblib.sendmoney.dto.SBASendOtpRequestDTO
import com.zalmevex.apblib.sendmoney.dto.SBASendOtpResponse
import com.zalmevex.apblib.sendmoney.dto.SBAUpdateResponse
import com.zalmevex.apblib.sendmoney.dto.UpdateSbaRequest
import com.zalmevex.apblib.sendmoney.repo.SendMoneySingleOtpRepo
import com.zalmevex.apblib.sendmoney.response.CustomerJunkResponse
import com.normevio.view.SingleLiveEvent

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CustomerRegisterViewModel : ViewModel() {
    private lateinit var mSendMoneySingleOtpRepo: SendMoneySingleOtpRepo
    private var mCompositeDisposable = CompositeDisposable()
    /**
     * These three flags are plain MutableLiveData, which keep the last value and replay it to each
     * new observer.
     */
    private var mCustomerRegisterLiveData = MutableLiveData<Boolean>()
    private var mCustomerJunkLiveData = MutableLiveData<Boolean>()
    private var mCustomerJunkRegisterLiveData = MutableLiveData<Boolean>()
    private val mErrorData = SingleLiveEvent<String>()

    private val sendSbaOtpLiveData = SingleLiveEvent<Boolean>()
    private val sbaOtpData = SingleLiveEvent<SBASendOtpResponse.SBASendOtpResponseDTO>()
    private val mSbaOtpErrorData = SingleLiveEvent<String>()
    private val sbaUpdateData = SingleLiveEvent<MetaResponseDTO>()
    private val mSbaUpdateErrorData = SingleLiveEvent<String>()

    private val aftEligibilityData = SingleLiveEvent<MetaResponseDTO>()
    private val aftEligibilityErrorData = SingleLiveEvent<String>()

    val errorLiveData: LiveData<String>
        get() = mErrorData

    /**
     * Unlike errorLiveData, these getters return the SingleLiveEvent type itself rather than
     * read-only LiveData.
     */
    val mAftEligibilityData: SingleLiveEvent<MetaResponseDTO>
       get() = aftEligibilityData

    val mAftEligibilityErrorData: SingleLiveEvent<String>
        get() = aftEligibilityErrorData

    val mSbaOtpData: SingleLiveEvent<SBASendOtpResponse.SBASendOtpResponseDTO>
       get() = sbaOtpData

    val mSbaOtpErrorLiveData : SingleLiveEvent<String>
        get() = mSbaOtpErrorData

    val mSbaOtpLiveData : SingleLiveEvent<Boolean>
        get() = sendSbaOtpLiveData

    val mSbaUpdateData: SingleLiveEvent<MetaResponseDTO>
         get() = sbaUpdateData

    val mSbaUpdateErrorLiveData : SingleLiveEvent<String>
        get() = mSbaUpdateErrorData

    /**
     * The repository is created here rather than passed in, one per ViewModel instance.
     */
    init {
        mSendMoneySingleOtpRepo = SendMoneySingleOtpRepo()
    }

    val isCustomerJunk: LiveData<Boolean>
        get() = mCustomerJunkLiveData

    val isCustomerRegistered: LiveData<Boolean>
        get() = mCustomerRegisterLiveData

    val isJunkCustomerRegistered: LiveData<Boolean>
        get() = mCustomerJunkRegisterLiveData

    fun registerCustomer(dto: CustomerRegisterRequestDTO, number: String?) {
        // A null number is passed through to the repository; a null Single means nothing is
        // subscribed and no event fires.
        mSendMoneySingleOtpRepo.registerCustomer(number, dto)?.subscribe(object :
            SingleObserver<APBCommonRestResponse<CommonResponseDTO<*>>> {

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(mobileNumberSendOtpResponseDTOAPBCommonRestResponse: APBCommonRestResponse<CommonResponseDTO<*>>) {
                // The code-"004" check runs before isSuccessful, so a reply with code 004 and this
                // exact description goes to the junk event even if it is flagged successful. Code
                // 004 with any other description falls through to the isSuccessful branch.
                if (mobileNumberSendOtpResponseDTOAPBCommonRestResponse.code == "004" &&
                        mobileNumberSendOtpResponseDTOAPBCommonRestResponse.getMetaDescription() != null &&
                        mobileNumberSendOtpResponseDTOAPBCommonRestResponse.getMetaDescription() == "Customer Registered Processed with OTP"
                )
                    mCustomerJunkLiveData.postValue(true)
                else if (mobileNumberSendOtpResponseDTOAPBCommonRestResponse.isSuccessful)
                    mCustomerRegisterLiveData.postValue(true)
                else
                    mErrorData.postValue(mobileNumberSendOtpResponseDTOAPBCommonRestResponse.getErrorMessage())
            }

            // Network or parsing failures carry only the throwable's message into mErrorData, and
            // that message may be null.
            override fun onError(e: Throwable) {
                mErrorData.postValue(e.message)
            }
        })
    }

    fun registerJunkCustomer(dto: CustomerJunkRegisterRequestDTO, number: String) {
        // Non-null assertion: a null Single from the repository throws NullPointerException here,
        // unlike registerCustomer's safe call.
        mSendMoneySingleOtpRepo.registerJunkCustomer(number, dto)!!.subscribe(object :
            SingleObserver<APBCommonRestResponse<CustomerJunkResponse>> {

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(mobileNumberSendOtpResponseDTOAPBCommonRestResponse: APBCommonRestResponse<CustomerJunkResponse>) {
                // Both conditions are required: a successful reply with any code other than "000"
                // is reported through mErrorData.
                if (mobileNumberSendOtpResponseDTOAPBCommonRestResponse.isSuccessful && mobileNumberSendOtpResponseDTOAPBCommonRestResponse.code == "000")
                    mCustomerJunkRegisterLiveData.postValue(true)
                else
                    mErrorData.postValue(mobileNumberSendOtpResponseDTOAPBCommonRestResponse.getErrorMessage())
            }

            override fun onError(e: Throwable) {
                mErrorData.postValue(e.message)
            }
        })
    }

    fun sendSbaOtp(dto: SBASendOtpRequestDTO) {
        // Unlike the other calls, this Single yields the bare response DTO rather than an
        // APBCommonRestResponse wrapper, so success is read from the DTO's own successful field.
        mSendMoneySingleOtpRepo.sendSbaOtp(dto)!!.subscribe(object : SingleObserver<SBASendOtpResponse.SBASendOtpResponseDTO>{
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(data: SBASendOtpResponse.SBASendOtpResponseDTO) {
                // successful is compared with true, so a null flag counts as failure.
                if(data.successful == true) {
                    // On success two events fire from this one response: first a boolean trigger,
                    // then the DTO itself.
                    sendSbaOtpLiveData.postValue(true)
                    sbaOtpData.postValue(data)
                }else {
                    // Falls back to a fixed message when meta or its description is null.
                    mSbaOtpErrorData.postValue(data.meta?.description?:"Something went wrong!!")
                }
            }

            override fun onError(e: Throwable) {
                // Transport errors post e.message, which may be null.
                mSbaOtpErrorData.postValue(e.message)
            }
        })
    }

    fun updateSba(dto: UpdateSbaRequest) {
        mSendMoneySingleOtpRepo.updateSba(dto)!!.subscribe(object : SingleObserver<APBCommonRestResponse<SBAUpdateResponse>>{
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(response: APBCommonRestResponse<SBAUpdateResponse>) {
                if(response.isSuccessful)
                    // Only the meta part is forwarded; the SBAUpdateResponse payload is not
                    // posted.
                    sbaUpdateData.postValue(response.meta)
                else
                    mSbaUpdateErrorData.postValue(response.errorMessage)

            }
            override fun onError(e: Throwable) {
                mSbaUpdateErrorData.postValue(e.message)
            }
        })
    }

    fun checkAftEligibility(dto: CheckEligibilityRequest) {
        mSendMoneySingleOtpRepo.checkAftEligibility(dto)!!.subscribe(object :
            SingleObserver<APBCommonRestResponse<CheckEligibilityResponse>> {

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(response: APBCommonRestResponse<CheckEligibilityResponse>) {
                // The whole meta is posted whatever isSuccessful says, so observers must judge
                // eligibility from it; only thrown errors reach the error event.
                aftEligibilityData.postValue(response.meta)
            }

            override fun onError(e: Throwable) {
                aftEligibilityErrorData.postValue(e.message)
            }
        })
    }
}
