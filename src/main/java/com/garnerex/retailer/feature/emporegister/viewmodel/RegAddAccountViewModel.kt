/*
 * Drives a bank-account registration screen: it saves an employer bank account and runs IFSC
 * lookups for banks, states, cities and branches through SalaryEmpoRepository. Each lookup
 * publishes into its own LiveData. Every call follows the same path: build a request, subscribe a
 * SingleObserver, add its Disposable to the shared CompositeDisposable, then post either the
 * success value or an error text. All failures go to the single errorMutableData, so that stream
 * alone does not show which request failed. Nothing here enforces an order between lookups; each
 * one takes its bank and other filters as arguments.
 */
package com.garnerex.retailer.feature.emporegister.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.emporegister.model.AddAccountResponse
import com.garnerex.retailer.feature.emporegister.model.BankIFSCDto
import com.garnerex.retailer.feature.emporegister.model.IfscBranchResponseDto
import com.garnerex.retailer.feature.emporegister.model.IfscCodeRequest
import com.garnerex.retailer.feature.emporegister.model.IfscStateResponseDto
import com.garnerex.retailer.feature.emporegister.model.SaveAccountRequest
import com.garnerex.retailer.feature.emporegister.repo.SalaryEmpoRepository
import com.normevio.view.SingleLiveEvent

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RegAddAccountViewModel(application: Application) : AndroidViewModel(application)  {

    private var empoRepository: SalaryEmpoRepository
    private val context: Context
    /**
     * Collects every failure in this class: joined error descriptions or errorMessage from an
     * unsuccessful save, and the exception message from any failed call, which can be null when
     * the Throwable has none.
     */
    var errorMutableData: MutableLiveData<String> = MutableLiveData()
    /**
     * Action codes sent as the sixth IfscCodeRequest argument; the four lookup methods differ
     * mainly by which code they send.
     */
    private val ACTION_BRANCHES = "BRANCHES"
    private val ACTION_BANK = "BANKS"
    private val ACTION_STATE = "STATES"
    private val ACTION_CITY = "CITIES_FOR_STATE"
    /**
     * Each lookup has its own LiveData, so one result never overwrites another; state and city
     * share IfscStateResponseDto but post to separate fields.
     */
    val bankresponse: MutableLiveData<BankIFSCDto> = MutableLiveData()
    val branchresponse: MutableLiveData<IfscBranchResponseDto> = MutableLiveData()
    val stateResponse: MutableLiveData<IfscStateResponseDto> = MutableLiveData()
    val cityResponse: MutableLiveData<IfscStateResponseDto> = MutableLiveData()
    val ifscCode: MutableLiveData<String> = MutableLiveData()
    private var mCompositeDisposable: CompositeDisposable
    init {
        this.context = getApplication<Application>().applicationContext
        empoRepository  = SalaryEmpoRepository()
        mCompositeDisposable = CompositeDisposable()
    }


    /**
     * Gets the saved account data only when the response reports success.
     */
    var savedaccountResponseData= SingleLiveEvent<AddAccountResponse.DataDTO>()
    fun saveAddAccount(req:SaveAccountRequest) {
        // The repository returns a nullable Single; if it is null, the safe call skips subscribing
        // and nothing is posted, not even an error.
        this.empoRepository.saveEmployerBankAccountDetails(req)
            ?.subscribe(object : SingleObserver<APBCommonRestResponse<AddAccountResponse.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<AddAccountResponse.DataDTO>) {
                    if (response.isSuccessful()) {
                        // postValue lets the Single signal on any thread, and LiveData delivers
                        // the value to observers on the main thread.
                        savedaccountResponseData.postValue(response.data)
                    } else {
                        // Prefer the joined error item descriptions, else the generic error message
                        val errorMessage = response.errorItem?.takeIf { it.isNotEmpty() }
                            ?.joinToString("\n\n") { it.description }

                        // With error items described "A" and "B", the posted text is "A\n\nB"; a
                        // null or empty list makes the chain yield null, so errorMessage is posted
                        // instead.
                        errorMutableData.postValue(errorMessage ?: response.errorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    errorMutableData.postValue(e.message)
                }
            })
    }
    fun searchIFSCCodeBank() {
        // Apart from the action code, the fields come from fixed literals and two calls to
        // Util.sessionId(); the bank lookup sends empty strings in the last three fields.
        empoRepository.fetchIFSCBank(IfscCodeRequest(
            "app_version",
            Util.sessionId(),
            "RAPP",
            "001",
            Util.sessionId(),
            ACTION_BANK,
            "",
            "",
            "",
        ))?.subscribe(object : SingleObserver<BankIFSCDto> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }
            override fun onSuccess(response: BankIFSCDto) {
               bankresponse.postValue(response)
            }
            override fun onError(e: Throwable) {
                errorMutableData.postValue(e.message)
            }
        })
    }
    fun searchIFSCCodeBranch(bank:String,operator:String?) {
        // Puts bank in the seventh field and the nullable operator in the ninth, leaving the
        // eighth empty.
        empoRepository.fetchIFSCBranch(IfscCodeRequest(
            "app_version",
            Util.sessionId(),
            "RAPP",
            "001",
            Util.sessionId(),
            ACTION_BRANCHES,
            bank,
            "",
            operator,
        ))?.subscribe(object : SingleObserver<IfscBranchResponseDto> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }
            override fun onSuccess(response: IfscBranchResponseDto) {
                branchresponse.postValue(response)
            }
            override fun onError(e: Throwable) {
                errorMutableData.postValue(e.message)
            }
        })
    }
    fun searchIFSCCodeByState(bankname:String) {
        // Fills only the seventh field, with the bank name.
        empoRepository.fetchIFSCState(IfscCodeRequest(
            "app_version",
            Util.sessionId(),
            "RAPP",
            "001",
            Util.sessionId(),
            ACTION_STATE,
            bankname,
            "",
            "",
            ))?.subscribe(object : SingleObserver<IfscStateResponseDto> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }
                override fun onSuccess(response: IfscStateResponseDto) {
                    stateResponse.postValue(response)
                }
                override fun onError(e: Throwable) {
                    errorMutableData.postValue(e.message)
                }
        })
    }
    fun searchIFSCCodeCity(bank:String?,operator:String?) {
        // Sends operator in the eighth field, whereas the branch lookup sends it in the ninth;
        // bank and operator may both be null.
        empoRepository.fetchIFSCByCity(IfscCodeRequest(
            "app_version",
            Util.sessionId(),
            "RAPP",
            "001",
            Util.sessionId(),
            ACTION_CITY,
            bank,
            operator,
            "",
        ))?.subscribe(object : SingleObserver<IfscStateResponseDto> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }
            override fun onSuccess(response: IfscStateResponseDto) {
                cityResponse.postValue(response)
            }
            override fun onError(e: Throwable) {
                errorMutableData.postValue(e.message)
            }
        })
    }

}
