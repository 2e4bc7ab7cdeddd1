/*
 * Drives the service request screens. Callers store the customer account, slot, request and
 * problem code through setters. Each action method then starts an RxJava call from the use case on
 * the io scheduler, observes it on the main thread and hands the payload back through a new
 * SingleLiveEvent made for that call. Problem lists come from the repository instead, and are
 * fetched again whenever updateQueryMap posts a new map. Slot booking and slot fetching read
 * stbType from the stored account, so setCustomerAccount must be called before them.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.servicerequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.switchMap

import com.zalmevex.agilelab.bossdth.sdk.data.repository.ServiceRequestRepository
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.servicerequest.ServiceHistoryModel
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.FetchSlotBookingResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.Slot
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.SlotBookingResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.GeneralServiceRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.ServiceRequestResponce
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.ServiceRequestUseCase
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ServiceRequestViewModel : BaseViewModel() {
    private var customerAccount: CustomerAccountSi? = null
    private var serviceRequest: GeneralServiceRequest? = null
    private var slot: Slot? = null
    private val repository: ServiceRequestRepository =
        CustomDIHandler.instance.getServiceRequestRepository()
    private val useCase: ServiceRequestUseCase = CustomDIHandler.instance.getServiceRequestUseCase()
    /**
     * Holds the latest query posted by updateQueryMap; serviceProblems switches on it, so each new
     * map starts a new repository fetch.
     */
    private val queryMap = MediatorLiveData<Map<String, String>?>()
    private val messageLiveData = MediatorLiveData<Any>()
    /**
     * One shared event returned by getLoading; only bookSlot and fetchSlotsAvailableForBooking
     * post to it, false on success and true on every path that ends in postError.
     */
    private val loading = SingleLiveEvent<Boolean>()
    private var problemCode: String? = null

    fun setCustomerAccount(customerAccount: CustomerAccountSi?) {
        this.customerAccount = customerAccount
    }

    fun setSlot(slot: Slot?) {
        this.slot = slot
    }

    fun setServiceRequest(serviceRequest: GeneralServiceRequest?) {
        this.serviceRequest = serviceRequest
    }

    fun getServiceRequest(): GeneralServiceRequest? {
        return serviceRequest
    }

    /**
     * This getter has side effects: every read of srHistory starts a new request and returns a new
     * event, so an observer should read it once and keep that instance.
     */
    val srHistory: SingleLiveEvent<ServiceHistoryModel?>
        get() {
            showLoading()
            val historyLiveData = SingleLiveEvent<ServiceHistoryModel?>()
            useCase.getSRHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver({ response ->
                    this.resetState()
                    historyLiveData.postValue(
                        response.data as ServiceHistoryModel?
                    )
                }) { throwable ->
                    this.postError(throwable.message)
                })
            return historyLiveData
        }

    val serviceProblems: LiveData<BaseResponse<*>>
        get() {
            // Each read builds a new switchMap over queryMap: when a new map arrives, the LiveData
            // from the previous repository call is dropped and the one for the new map is
            // followed. The !! holds as long as only updateQueryMap, which takes a non-null map,
            // posts here.
            return queryMap.switchMap { input -> repository.getServiceProblems(input!!) }
        }

    fun updateQueryMap(queryMap: Map<String, String>) {
        // postValue delivers later on the main thread, so this can be called from any thread; if
        // two maps are posted before delivery, only the last one reaches serviceProblems.
        this.queryMap.postValue(queryMap)
    }

    fun getSlot(): Slot? {
        return slot
    }

    fun bookSlot(slot: Slot?): SingleLiveEvent<SlotBookingResponse> {
        val bookingLiveData = SingleLiveEvent<SlotBookingResponse>()
        showLoading()
        // Booking needs the set-top box type from the stored account; without an account or a
        // type, an error is posted and the returned event never gets a value.
        if (customerAccount == null || customerAccount!!.stbType == null) {
            loading.postValue(true)
            postError("Error, STB type not found.")
            return bookingLiveData
        }
        useCase.bookSlotCall(slot, customerAccount!!.stbType!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response ->
                this.resetState()
                loading.postValue(false)
                bookingLiveData.postValue(
                    response.data as SlotBookingResponse?
                )
            }) { throwable ->
                loading.postValue(true)
                this.postError(throwable.message)
            })
        return bookingLiveData
    }

    fun fetchSlotsAvailableForBooking(): SingleLiveEvent<FetchSlotBookingResponse> {
        val slotsLiveData = SingleLiveEvent<FetchSlotBookingResponse>()
        showLoading()
        if (customerAccount == null || customerAccount!!.stbType == null) {
            loading.postValue(true)
            postError("Error, STB type not found.")
            return slotsLiveData
        }
        useCase.fetchSlotsAvailableForBooking(customerAccount!!.stbType!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response ->
                this.resetState()
                loading.postValue(false)
                slotsLiveData.postValue(response.data as FetchSlotBookingResponse?)
            }) { throwable ->
                loading.postValue(true)
                this.postError(throwable.message)
            })
        return slotsLiveData
    }

    fun performServiceRequest(generalServiceRequest: GeneralServiceRequest): SingleLiveEvent<ServiceRequestResponce> {
        showLoading()
        val performServiceRequestLiveData = SingleLiveEvent<ServiceRequestResponce>()
        // Unlike the slot calls, this path needs no stored account because the request is passed
        // in, and it never posts to the loading event.
        useCase.performServiceRequest(generalServiceRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({ response ->
                this.resetState()
                performServiceRequestLiveData.postValue(
                    response.data as ServiceRequestResponce?
                )
            }) { throwable -> this.postError(throwable.message) })
        return performServiceRequestLiveData
    }

    fun setProblemCode(problemCode: String?) {
        this.problemCode = problemCode

    }

    fun getProblemCode(): String? {
        return this.problemCode
    }

    /**
     * The same instance is returned on every call, unlike the per-call events above.
     */
    fun getLoading(): SingleLiveEvent<Boolean> {
        return this.loading
    }
}
