/*
 * Runs send-money network calls and publishes their outcomes as LiveData and SingleLiveEvent
 * values for the UI to observe. Aadhaar lookup and biometric auth go through
 * SendMoneySingleOtpRepo as Rx Singles: each subscription is added to one CompositeDisposable, and
 * success and error go to separate events. Bank-down alerts and retailer URLs are flows from
 * commonApiRepo, collected in viewModelScope, and each posts Loading before it collects. Every
 * update uses postValue, which hands the value to the main thread, so callbacks can run on any
 * thread.
 */
package com.zalmevex.apblib.sendmoney.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalmevex.apblib.sendmoney.dto.AadharAft
import com.zalmevex.apblib.sendmoney.dto.AadharRequest
import com.zalmevex.apblib.sendmoney.dto.BankDown
import com.zalmevex.apblib.sendmoney.dto.BankDownCombined
import com.zalmevex.apblib.sendmoney.dto.BankDownResponse
import com.zalmevex.apblib.sendmoney.dto.BioAuthRequest
import com.zalmevex.apblib.sendmoney.dto.BioAuthResponse
import com.zalmevex.apblib.sendmoney.dto.CustomerEkycResponse
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse
import com.zalmevex.apblib.sendmoney.repo.CommonApiRepo
import com.zalmevex.apblib.sendmoney.repo.CommonApiRepoImpl
import com.zalmevex.apblib.sendmoney.repo.NewDmtRepo
import com.zalmevex.apblib.sendmoney.repo.SendMoneySingleOtpRepo
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.retailer.core.utils.CommonUtils
import com.normevio.view.SingleLiveEvent

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.launch

class SharedRetailerViewModel : ViewModel() {
    /**
     * This is a var that getBankDownAlerts and getRetailedUrls read when they run, so a
     * replacement must be set before those calls.
     */
    var commonApiRepo: CommonApiRepo = CommonApiRepoImpl()
    private val _fetchURLResponse = MutableLiveData<MAtmResult<MutableMap<String, RetailerResponse>>>()
    val fetchURLResponse: LiveData<MAtmResult<MutableMap<String, RetailerResponse>>> = _fetchURLResponse

    private val _bankDownResponse = MutableLiveData<MAtmResult<BankDownResponse>>()
    val bankDownResponse: LiveData<MAtmResult<BankDownResponse>> = _bankDownResponse

    private val _bankDownCombined = MutableLiveData<List<BankDownCombined>>()
    val bankDownCombined: LiveData<List<BankDownCombined>> = _bankDownCombined

    private val _bankDownString = MutableLiveData<String>()
    val bankDownString: LiveData<String> = _bankDownString

    private val _aadharDetails = SingleLiveEvent<AadharAft>()
    val aadharDetails: SingleLiveEvent<AadharAft> = _aadharDetails

    private val _aadharError = SingleLiveEvent<String>()
    val aadharError: SingleLiveEvent<String> = _aadharError


    private val _bioAuthDetails = SingleLiveEvent<BioAuthResponse>()
    val bioAuthDetails: SingleLiveEvent<BioAuthResponse> = _bioAuthDetails

    val bioAuthSuccess = SingleLiveEvent<Boolean>()
    val dmtBioAuthSuccess = SingleLiveEvent<Boolean>()
    private val _bioAuthError = SingleLiveEvent<String>()
    val bioAuthError: SingleLiveEvent<String> = _bioAuthError
    var customerEkycResponse: SingleLiveEvent<CustomerEkycResponse> =
        SingleLiveEvent<CustomerEkycResponse>()

    var customerEkycError: SingleLiveEvent<String> = SingleLiveEvent<String>()
    private var mSendMoneySingleOtpRepo: SendMoneySingleOtpRepo = SendMoneySingleOtpRepo()
    private var newDmtRepo: NewDmtRepo = NewDmtRepo()
    /**
     * Receives the Disposable of every Rx call in onSubscribe.
     */
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    var bioAuthToken: SingleLiveEvent<String> = SingleLiveEvent<String>()

    /**
     * Critical entries come before fluctuation entries in both outputs, and the label comes only
     * from the parsed number, not from which list a line came from. For "ABC Bank : 7.5% down",
     * the name is "ABC Bank", the value is "7.5%" and the state is Fluctuating because 7.5 < 10. A
     * non-numeric percentage makes toFloat throw. With null data nothing is posted and earlier
     * values stay. Empty lists post "" and an empty list.
     */
    private fun handleBankDownData(data: BankDown?) {
        val resultList = mutableListOf<BankDownCombined>()

        // Combined string data list
        val stringList = mutableListOf<String>()

        if (data != null) {
            data.critical.plus(data.fluctuations).forEach { line ->
                val bankName = line.substringBefore(" :")
                val percentage = line.substringAfter(" : ").substringBefore("%")
                val value = percentage.plus("%")
                val state = if (percentage.toFloat() < 10f) "Fluctuating" else "Critical"

                // Individual string representation
                stringList.add("$bankName $value $state")

                // Store values in structured data
                resultList.add(BankDownCombined(bankName, value, state))
            }
            // Combine all strings into one final string
            _bankDownString.postValue(stringList.joinToString(separator = " | "))
            // Update LiveData
            _bankDownCombined.postValue(resultList)
        }
    }

    /**
     * No schedulers are set here, so the thread the request runs on is whatever the repo's Single
     * uses. Errors post e.message, which may be null.
     */
    fun getAftAadhar(dto: AadharRequest) {
        mSendMoneySingleOtpRepo.getAftAadhar(dto)
            .subscribe(object : SingleObserver<AadharAft> {
                override fun onError(e: Throwable) {
                    _aadharError.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: AadharAft) {
                    _aadharDetails.postValue(response)
                }

            })

    }

    /**
     * For each emitted result, the parsed list and string are posted before the raw response.
     * Without bank-down data only the session-expiry handler runs, so bankDownResponse keeps
     * showing Loading.
     */
    fun getBankDownAlerts() = viewModelScope.launch {
        _bankDownResponse.postValue(MAtmResult.Loading())
        val flowResponse = commonApiRepo.getBankDownAlerts()
        flowResponse.collect { result ->
            if (result.data?.bankData?.bankDownResponse != null) {
                handleBankDownData(result.data!!.bankData!!.bankDownResponse)
                _bankDownResponse.postValue(result)
            } else {
                // A null code is passed on as the string "null".
                CommonUtils.handleSessionExpire(result.code.toString(), result.message)
            }
        }
    }

    fun getRetailedUrls(retailerId: String) = viewModelScope.launch {
        // Only a 12-digit id already starting with "91" is left as is, so a 10-digit id like
        // "9198..." still gets the prefix.
        val prefixedRetailerId = if (!(retailerId.length == 12 && retailerId.startsWith("91"))) "91$retailerId" else retailerId
        // The map is created once per call, outside collect, so entries build up across emissions,
        // and each Success carries this same map instance.
        val map = mutableMapOf<String, RetailerResponse>()
        _fetchURLResponse.postValue(MAtmResult.Loading())
        val flowResponse = commonApiRepo.getRetailerUrls(prefixedRetailerId)
        flowResponse.collect { result ->
            result.data?.forEach { response ->
                map[response.action!!] = response
            }
            // Success is posted even when data is null, carrying whatever the map already holds,
            // which is empty on the first emission.
            _fetchURLResponse.postValue(MAtmResult.Success(map, ""))
        }
    }

    /**
     * The device and RD service values go to the repo unchanged. The result is reported like
     * getAftAadhar: the response to bioAuthDetails and the error message to bioAuthError.
     */
    fun validateBioAuth(
        dto: BioAuthRequest,
        deviceDetails: String,
        rdCode: String,
        rdServiceID: String,
        rdServiceVersion: String
    ) {
        mSendMoneySingleOtpRepo.validateBioAuth(
            dto,
            deviceDetails,
            rdCode,
            rdServiceID,
            rdServiceVersion
        )
            .subscribe(object : SingleObserver<BioAuthResponse> {
                override fun onSuccess(response: BioAuthResponse) {
                    _bioAuthDetails.postValue(response)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    _bioAuthError.postValue(e.message)
                }
            })

    }

}
