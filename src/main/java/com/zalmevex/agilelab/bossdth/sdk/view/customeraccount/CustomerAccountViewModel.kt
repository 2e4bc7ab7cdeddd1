/*
 * Exposes customer-account operations to the UI. Each method or property getter starts an Rx chain
 * on a use case taken from CustomDIHandler, observes it on the main thread and hands the result
 * back through a new SingleLiveEvent that the caller must observe. Loading and error state go
 * through BaseViewModel helpers: most calls run showLoading first, resetState on success, and
 * postError or postErrorWithTitle on failure. accountLiveData is shared state filled by the two
 * search calls. mduDetail, set only through setMduDetail, is read when a new account is built, so
 * it must be set before createCustomerAccount.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountsResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerLoginRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mdu.MduDetail
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mdu.MduResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer.CustomerAccountAndSegmentedOfferResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.ServiceRequestResponce
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * None of the Disposables returned by subscribe are kept, and this annotation silences the lint
 * check that would flag that on every call below.
 */
@SuppressLint("CheckResult")
open class CustomerAccountViewModel : BaseViewModel() {

    /**
     * The use cases are fetched once, when the view model is constructed, and reused for every
     * request.
     */
    private val customerAccountUseCase = CustomDIHandler.instance.getCustomerAccountUseCase()

    /**
     * Used only through a safe call, so when this is null performHeavyRefresh shows no loading and
     * its event never fires.
     */
    private val heavyRefreshUseCase = CustomDIHandler.instance.getHeavyRefreshUseCase()

    /**
     * Also used only through a safe call in performHDUpgrade, with the same silent result when
     * null.
     */
    val hdUpgradeUseCase = CustomDIHandler.instance.getHdUpgradeUseCase()

    private val appSessionUseCase = CustomDIHandler.instance.getAppSessionUseCase()

    /**
     * Holds the account picked by checkCustomerAccountsAndSegmentedOffers or checkIsNewCustomer:
     * the map entry keyed by the first id in accountIds.
     */
    val accountLiveData = MutableLiveData<CustomerAccount?>()

    /**
     * Stays null until setMduDetail is called, and null means the account is created as a single
     * dwelling.
     */
    private var mduDetail: MduDetail? = null

    fun checkCustomerAccountsAndSegmentedOffers(
        searchByType: String,
        searchWithValue: String
    ): SingleLiveEvent<CustomerAccountAndSegmentedOfferResponse?> {
        // Unlike most calls here, no subscribeOn is applied, so the upstream runs wherever the use
        // case schedules it or on the subscribing thread.
        showLoading()
        val singleLiveEvent = SingleLiveEvent<CustomerAccountAndSegmentedOfferResponse?>()
        customerAccountUseCase
            .getCustomerAccountsAndSegmentedOffersIfAny(CustomerLoginRequest(searchByType, searchWithValue))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({
                resetState()
                (it.data as CustomerAccountAndSegmentedOfferResponse?)?.customerAccountsResponse?.let { response ->
                    val customerAccounts = response.data?.customerAccounts
                    val accountIds = response.data?.accountIds
                    if (customerAccounts != null) {
                        // With accountIds ["A1"] and customerAccounts {"A1": acct}, acct is
                        // posted. A key missing from the map posts null, and accountIds must be
                        // present whenever customerAccounts is.
                        accountLiveData.postValue(customerAccounts[accountIds!![0]])
                    }
                }
                // Posted even when customerAccountsResponse is null, so observers get either the
                // full response or null.
                singleLiveEvent.postValue(it.data as CustomerAccountAndSegmentedOfferResponse?)
            }, {
                postErrorWithTitle(it.message, title = "Customer Account")
            }))
        return singleLiveEvent
    }

    fun createCustomerAccount(
        namePrefix: String,
        firstName: String,
        lastName: String,
        primaryMobile: String,
        secondaryMobile: String,
        primaryAddress: String,
        secondaryAddress: String,
        landmark: String,
        state: String,
        email: String,
        pinCode: String,
        dob: String,
        response: MduResponse?
    ): SingleLiveEvent<Boolean> {
        // Unlike the other calls, loading is shown with a message and a title.
        showLoadingWithTitle("Creating new Account...", "Customer Account")
        val singleLiveEvent = SingleLiveEvent<Boolean>()
        // The form fields map onto the account: primaryMobile becomes rtn, and the state argument
        // goes to circle rather than to state.
        val customerAccount = CustomerAccount().apply {
            this.namePrefix = namePrefix
            this.firstName = firstName
            this.lastName = lastName
            this.rtn = primaryMobile
            this.alternateRtn = secondaryMobile
            this.address1 = primaryAddress
            this.address2 = secondaryAddress
            this.landmark = landmark
            this.circle = state
            this.email = email
            this.mduId = mduDetail?.mduId
            // mduId null or "" gives "SDU". Otherwise the MDU's name becomes the dwelling type,
            // for example an mduId of "12" with mduName "Tower A" gives "Tower A".
            dwellingType =
                if (mduDetail?.mduId.isNullOrEmpty()) "SDU" else mduDetail?.mduName
            this.pin = pinCode
            this.dob = dob
            // city and state come from the pincode lookup response and stay null when that
            // response or its pincodedetail is null.
            this.city = response?.pincodedetail?.cityName
            this.state = response?.pincodedetail?.stateCode
        }
        // The update's result is discarded. Success emits true, and failure emits nothing on the
        // event, only the error state.
        customerAccountUseCase
            .updateCustomerAccount(customerAccount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                resetState()
                singleLiveEvent.value = true
            }, {
                postError(it.message)
            })
        return singleLiveEvent
    }

    /**
     * Success posts the account, which is null when data is not present.
     */
    fun getCustomerAccount(): SingleLiveEvent<CustomerAccount> {
        val singleLiveEvent = SingleLiveEvent<CustomerAccount>()
        showLoading()
        customerAccountUseCase.getCustomerAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver(
                    onResult = {
                        resetState()
                        singleLiveEvent.postValue(it.data as CustomerAccount?)
                    },
                    errorHandler = {
                        postError(it.message)
                    })
            )
        return singleLiveEvent
    }

    fun getCustomerAccounts(): SingleLiveEvent<List<String>> {
        showLoading()
        val singleLiveEvent = SingleLiveEvent<List<String>>()
        // The response data is cast to a list of strings and set directly, which requires
        // main-thread delivery, as observeOn provides.
        customerAccountUseCase.getCustomerAccounts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver(onResult = {
                    resetState()
                    singleLiveEvent.value = it.data as List<String>?
                }, errorHandler = {
                    postErrorWithTitle(it.message, title = "Customer Account")
                })
            )
        return singleLiveEvent
    }

    /**
     * Each read of this property starts a new request and returns a fresh event, so observers must
     * keep the instance they got from one read.
     */
    val customerMobileNumbersChgOrder: SingleLiveEvent<Any>
        get() {
            val event = SingleLiveEvent<Any>()
            customerAccountUseCase.getRtnPair()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Posts the whole response object, not its data, and shows no loading state.
                    event.postValue(it)
                }, {
                    postErrorWithTitle(
                        it.message,
                        "RTN(s) linked with this account not found, please retry after sometime."
                    )
                })
            return event
        }

    val customerPrimaryMobileNumber: SingleLiveEvent<String?>
        get() {
            val singleLiveEvent = SingleLiveEvent<String?>()
            // No loading is shown. Only the data of the response is posted.
            customerAccountUseCase.getCustomerPrimaryRtn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    singleLiveEvent.postValue(it.data)
                }, {
                    postErrorWithTitle(it.message, title = "Primary RTN")
                })
            return singleLiveEvent
        }

    /**
     * Runs synchronously and posts whatever the use case has cached, without any network call.
     */
    fun getCachedCustomerAccount(): SingleLiveEvent<Any> {
        val singleLiveEvent = SingleLiveEvent<Any>()
        singleLiveEvent.postValue(customerAccountUseCase.cachedCustomerAccount)
        return singleLiveEvent
    }

    /**
     * A new request runs on each read. On failure the event simply never emits.
     */
    val si: SingleLiveEvent<CustomerAccountSi>
        get() {
            val event = SingleLiveEvent<CustomerAccountSi>()
            customerAccountUseCase.getCurrentSi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    event.postValue(it.data)
                }, {
                    // errors are ignored here
                })
            return event
        }

    val sis: SingleLiveEvent<List<CustomerAccountSi>>
        get() {
            val event = SingleLiveEvent<List<CustomerAccountSi>>()
            customerAccountUseCase.getSiList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Null entries in the list are dropped before posting.
                    event.postValue(it.data.filterNotNull())
                }, {
                    // errors are ignored here
                })
            return event
        }

    /**
     * Does the same as clearCache: both invalidate the use case's cached account data.
     */
    fun clearCustomerAccount() {
        customerAccountUseCase.invalidate()
    }

    fun checkIsNewCustomer(
        searchByType: String,
        searchWithValue: String
    ): LiveData<Any?> {
        showLoading()
        val singleLiveEvent = SingleLiveEvent<Any?>()
        // First runs the account search, then inspects its status before deciding whether to ask
        // if the customer is new.
        customerAccountUseCase
            .getCustomerAccounts(CustomerLoginRequest(searchByType, searchWithValue))
            .flatMap { customerLoginResponse ->
                // Session, version and update errors end the chain without an item
                if (customerLoginResponse.status == 5003) {
                    viewStateEvent.postValue(
                        ViewState(
                            viewStateType = ViewStateType.SESSION_EXPIRED,
                            message = customerLoginResponse.message,
                            title = "Session Expired"
                        )
                    )
                    // An Observable that completes at once skips onResult, so resetState is not
                    // called and the posted view state is the only signal.
                    Observable.create<BaseResponse<*>> {
                        it.onComplete()
                    }
                } else if (customerLoginResponse.status == 4056) {
                    viewStateEvent.postValue(
                        ViewState(
                            viewStateType = ViewStateType.VERSION_MISMATCH,
                            message = customerLoginResponse.message,
                            title = "Invalid APK"
                        )
                    )
                    Observable.create<BaseResponse<*>> {
                        it.onComplete()
                    }
                } else if (customerLoginResponse.status == 4084) {
                    viewStateEvent.postValue(
                        ViewState(
                            viewStateType = ViewStateType.FORCE_UPDATE,
                            message = customerLoginResponse.message,
                            title = "Force Update"
                        )
                    )
                    Observable.create<BaseResponse<*>> {
                        it.onComplete()
                    }
                }
                else {
                    (customerLoginResponse.data as CustomerAccountsResponse?)?.let {
                        // Picks the first account, as the other search does, before switching to
                        // the isNewCustomer request.
                        accountLiveData.postValue(it.customerAccounts[it.accountIds[0]])
                    }
                    // The result of this request, not the search, is what reaches onResult and the
                    // returned event.
                    customerAccountUseCase.isNewCustomer()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver(onResult = {
                    resetState()
                    singleLiveEvent.postValue(it.data)
                }, errorHandler = {
                    postErrorWithTitle(it.message, "Customer Account")
                })
            )
        // Returned as LiveData, so callers cannot post to it.
        return singleLiveEvent
    }


    /**
     * Each read shows loading and starts a new request.
     */
    val isNewCustomer: SingleLiveEvent<Boolean>
        get() {
            showLoading()
            val singleLiveEvent = SingleLiveEvent<Boolean>()
            customerAccountUseCase
                .isNewCustomer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    createObserver(onResult = {
                        resetState()
                        singleLiveEvent.value = it.data as Boolean
                    }, errorHandler = {
                        postErrorWithTitle(it.message, title = "Customer Account")
                    })
                )
            return singleLiveEvent
        }
    val isSTBUpgradeEnabled: SingleLiveEvent<Boolean>
        get() {
            val event = SingleLiveEvent<Boolean>()
            appSessionUseCase.getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    createObserver(
                        {
                            // The flag comes from the app config's enableStbUpgradeJourney field.
                            event.postValue((it.data as ConfigResponseVO).enableStbUpgradeJourney)
                        },
                        {
                            // On failure false is posted first, so observers still get a definite
                            // answer alongside the error.
                            event.postValue(false)
                            postError(it.message)
                        }
                    )
                )
            return event
        }

    fun clearCache() {
        customerAccountUseCase.invalidate()
    }

    /**
     * No loading is shown and nothing is posted when hdUpgradeUseCase is null.
     */
    fun performHDUpgrade(): SingleLiveEvent<ServiceRequestResponce> {
        val singleLiveEvent = SingleLiveEvent<ServiceRequestResponce>()
        hdUpgradeUseCase?.apply {
            showLoading()
            this.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    createObserver(onResult = {
                        resetState()
                        singleLiveEvent.postValue(it.data as ServiceRequestResponce)
                    }, errorHandler = {
                        postError(it.message)
                    })
                )
        }
        return singleLiveEvent
    }

    /**
     * Emits the Boolean data returned by the heavy refresh use case.
     */
    fun performHeavyRefresh(): SingleLiveEvent<Boolean> {
        val singleLiveEvent = SingleLiveEvent<Boolean>()
        heavyRefreshUseCase?.apply {
            showLoading()
            this.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    createObserver(onResult = {
                        resetState()
                        singleLiveEvent.postValue(it.data as Boolean)
                    }, errorHandler = {
                        postError(it.message)
                    })
                )
        }
        return singleLiveEvent
    }

    fun selectAccount(accountId: String) {
        customerAccountUseCase.selectAccount(accountId)
    }

    /**
     * The index is passed as the current SI index to the use case.
     */
    fun setAccountIndex(siIndex: Int) {
        customerAccountUseCase.setCurrentSiIndex(siIndex)
    }

    fun setCustomerAccountSi(customerAccountSi: CustomerAccountSi) {
        customerAccountUseCase.selectSi(customerAccountSi)
    }

    /**
     * Subclasses may override this to react when the MDU choice changes, and it stores the value
     * that createCustomerAccount reads.
     */
    protected open fun setMduDetail(mduDetail: MduDetail?) {
        this.mduDetail = mduDetail
    }
}
