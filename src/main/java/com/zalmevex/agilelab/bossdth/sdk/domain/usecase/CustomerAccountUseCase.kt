/*
 * Keeps one customer's login result in a mutable CustomerContainer and serves account ids, the
 * selected account, the new-customer flag, RTNs and SIs from it as RxJava Observables. A
 * successful login through getCustomerAccounts(request) or
 * getCustomerAccountsAndSegmentedOffersIfAny replaces the container and selects the first returned
 * account. The validity-gated getters emit cached data while the container is valid. After
 * invalidate, they log in again with the stored request and then call themselves against the fresh
 * container. selectAccount fills the SI map from an account, and setCurrentSiIndex or selectSi
 * picks which entry getCurrentSi returns.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountsResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerLoginRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mdu.MduResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer.ROfferRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer.CustomerAccountAndSegmentedOfferResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer.SegmentedOfferData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer.SegmentedOfferRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.CustomerAccountRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CustomerAccountUseCase(private val customerAccountRepository: CustomerAccountRepository) {

    /**
     * Per-login cache that is replaced wholesale on each successful login, so a new one starts
     * with isValid and canInvalidate true and an empty siMap. customerAccount holds the selected
     * account, accountMap holds all accounts keyed by id, and siMap holds the selected account's
     * SIs keyed by the number parsed from their siId.
     */
    data class CustomerContainer(
        var loginRequest: CustomerLoginRequest? = null,
        var isValid: Boolean = true,
        var customerAccountsResponse: BaseResponse<CustomerAccountsResponse>? = null,
        var customerPrimaryRTN: String? = null,
        var accountIds: List<String>? = null,
        var accountId: String? = null,
        var accountMap: HashMap<String, CustomerAccount>? = null,
        var customerAccount: CustomerAccount? = null,
        var siMap: HashMap<Int, CustomerAccountSi>? = HashMap<Int, CustomerAccountSi>(),
        var customerSegmentedOfferResponse: SegmentedOfferData? = null,
        var canInvalidate: Boolean = true
    )

    /**
     * Null until a login or updateCustomerAccount runs; most methods below dereference it with !!,
     * so they fail before then.
     */
    private var container: CustomerContainer? = null
    /**
     * Key into container.siMap used by getCurrentSi. It is kept across logins and account changes,
     * so it can point at an index the new map lacks.
     */
    private var siIndex: Int = 0

    /** The account last applied from the stored login, or null before any login. */
    val cachedCustomerAccount: CustomerAccount?
        get() = container?.customerAccount

    fun invalidate() {
        invalidateIfAllowed()
    }

    /**
     * Marks the cache stale so the next validity-gated read logs in again. It does nothing when no
     * container exists or when setCanInvalidate(false) was called on the current one.
     */
    fun invalidateIfAllowed() {
        if (container?.canInvalidate == true) {
            container?.isValid = false
        }
    }

    /**
     * Validity is read at subscription time. If the container is stale, this logs in again with
     * the stored request and, on SUCCESS, recurses against the new, valid container; a non-SUCCESS
     * login fails the stream with its message.
     */
    fun isNewCustomer(): Observable<BaseResponse<Boolean>> = createValidityObservable().flatMap { valid ->
        if (valid) {
            Observable.create<BaseResponse<Boolean>> {
                val status = container!!.customerAccountsResponse?.status
                // The customer counts as new when the login returned 5066, when no accounts
                // response was stored, or when the id list is empty. A 5066 login never stores a
                // response, so the null check also catches it, as it catches a container made by
                // updateCustomerAccount.
                val isNew = (status == 5066)
                        || (container!!.customerAccountsResponse == null || container!!.accountIds?.isEmpty() == true)

                it.onNext(BaseResponse(isNew))
                it.onComplete()
            }
        } else {
            getCustomerAccounts(
                requireLoginRequest()
            ).flatMap {
                if (it.baseResponseStatus == ApiResponseStatus.SUCCESS) isNewCustomer()
                else Observable.error<BaseResponse<Boolean>>(Throwable(it.message))
            }
        }
    }

    /**
     * Same stale-then-relogin flow as isNewCustomer; emits the selected account, which may be
     * null.
     */
    fun getCustomerAccount(): Observable<BaseResponse<CustomerAccount?>> = createValidityObservable().flatMap { valid ->
        if (valid) {
            Observable.create<BaseResponse<CustomerAccount?>> {
                val customerAccount = container!!.customerAccount
                it.onNext(BaseResponse(customerAccount))
                it.onComplete()
            }
        } else {
            getCustomerAccounts(
                requireLoginRequest()
            ).flatMap {
                if (it.baseResponseStatus == ApiResponseStatus.SUCCESS) getCustomerAccount()
                else Observable.error<BaseResponse<CustomerAccount?>>(Throwable(it.message))
            }
        }
    }

    /**
     * Emits the account ids from the last login (null after a 5066 response), using the same
     * relogin flow.
     */
    fun getCustomerAccounts(): Observable<BaseResponse<List<String>?>> = createValidityObservable().flatMap { valid ->
        if (valid) {
            Observable.create<BaseResponse<List<String>?>> {
                it.onNext(BaseResponse(container!!.accountIds))
                it.onComplete()
            }
        } else {
            getCustomerAccounts(
                requireLoginRequest()
            ).flatMap {
                if (it.baseResponseStatus == ApiResponseStatus.SUCCESS) getCustomerAccounts()
                else Observable.error<BaseResponse<List<String>?>>(Throwable(it.message))
            }
        }
    }

    /**
     * Runs on subscription and overwrites the selected account without touching accountMap or
     * siMap. If no container exists, it creates one with no login request, so after a later
     * invalidate the gated getters cannot log in again.
     */
    fun updateCustomerAccount(request: CustomerAccount) = Observable.create<BaseResponse<CustomerAccount?>> {
        var loginRequest: CustomerLoginRequest? = container?.loginRequest
        if (container == null){
            container = CustomerContainer()
            loginRequest= null
        }
        container?.customerAccount = request
        container?.loginRequest = loginRequest
        it.onNext(BaseResponse(request))
        it.onComplete()
    }

    /**
     * Passes straight to the repository; the container is not updated.
     */
    fun fetchCustomerByRtn(isPlanChange:Boolean, rtn1: String, stbState: String?) = customerAccountRepository.updateCustomerAccount(isPlanChange,rtn1, stbState)

    /**
     * Passes the login response through unchanged and, on SUCCESS, replaces the container. The
     * first returned account id becomes the selected account, but its SIs are not loaded into
     * siMap until selectAccount is called.
     */
    fun getCustomerAccounts(request: CustomerLoginRequest) =
        customerAccountRepository.loginCustomer(request).map {
            if (it.baseResponseStatus == ApiResponseStatus.SUCCESS) {
                container = CustomerContainer().apply {
                    loginRequest = request
                }
                // Only the exact, case-sensitive "RTN" query type makes the query value the
                // primary RTN.
                if (request.queryType == "RTN") {
                    container!!.customerPrimaryRTN = request.queryValue
                }
                // Status 5066 leaves the accounts unset, which isNewCustomer reads as a new
                // customer.
                if (it.status != 5066) {
                    container!!.customerAccountsResponse = it as BaseResponse<CustomerAccountsResponse>
                    it.data?.let { data ->
                        container!!.accountIds = data.accountIds
                        // An empty accountIds list throws here, and the exception fails the mapped
                        // stream.
                        container!!.accountId = data.accountIds[0]
                        container!!.accountMap = data.customerAccounts
                        container!!.customerAccount = data.customerAccounts[data.accountIds[0]]
                    }
                }
            }
            it
        }


    /**
     * With no container, the !! throws and the user-facing error is emitted. With a container but
     * no RTN, as after a non-RTN login, it emits a null value instead.
     */
    fun getCustomerPrimaryRtn(): Observable<BaseResponse<String?>> {
        return Observable.create {
            try {
                val output: String? = container!!.customerPrimaryRTN
                it.onNext(BaseResponse(output))
                it.onComplete()
            } catch (ex: Exception) {
                it.onError(Throwable("Could not find RTN from Customer Login.\n\nPlease enter Customer Primary Number yourself."))
            }
        }
    }


    /**
     * The primary RTN must be present or the same error is emitted; the alternate RTN may be null.
     */
    fun getRtnPair(): Observable<BaseResponse<Pair<String, String?>>> {
        return Observable.create {
            try {
                val output = Pair(container?.customerAccount?.rtn!!,container?.customerAccount?.alternateRtn)
                it.onNext(BaseResponse(output))
                it.onComplete()
            } catch (ex: Exception) {
                it.onError(Throwable("Could not find RTN from Customer Login.\n\nPlease enter Customer Primary Number yourself."))
            }
        }
    }

    /**
     * Applies only to the current container; the next login's container starts with true again.
     */
    fun setCanInvalidate(canInvalidate: Boolean) {
        container?.canInvalidate = canInvalidate
    }

    /**
     * An id missing from accountMap, or no map at all, leaves the state unchanged.
     */
    fun selectAccount(accountId: String) {
        val accountMap = container?.accountMap
        accountMap?.get(accountId)?.run {
            applyCustomerAccount(this)
        }
    }

    fun setCurrentSiIndex(index: Int) {
        Timber.d("Setting current SI index: $index")
        siIndex = index
    }

    /**
     * Takes the index from the siId the same way the map was keyed, e.g. siId "X-2" selects key 2.
     */
    fun selectSi(customerAccountSi: CustomerAccountSi) {
        val siIndex = parseSiIndex(customerAccountSi)
        Timber.d("Setting current SI index: $siIndex")
        this.siIndex = siIndex
    }

    /**
     * Emits null when siIndex has no entry, and errors when there is no container.
     */
    fun getCurrentSi() = Observable.create<BaseResponse<CustomerAccountSi?>> {
        val siMap = container!!.siMap
        val currentSi = siMap!![siIndex]

        it.onNext(BaseResponse(currentSi))
        it.onComplete()
    }

    /**
     * Stores a deep copy as the selected account and rebuilds siMap from the account's SIs. It
     * writes the account-level class and the multi-order and recharge flags onto each SI of `from`
     * itself.
     */
    private fun applyCustomerAccount(from: CustomerAccount) {
        container?.customerAccount = from.deepCopy()
        container?.siMap?.clear()

        val custClass = from.custClass
        // A null flag counts as false.
        val allowMulti = from.isAllowMultiOrder == true
        val allowRecharge = from.isAllowRecharge == true

        from.customerAccountSis.forEach { si ->
            container?.siMap?.let { siMap ->
                val siIndex = parseSiIndex(si)
                si.customerClass = custClass
                si.allowMultiOrder = allowMulti
                si.allowRecharge  = allowRecharge

                // Keeps the earlier SI at an index only if it is ACTIVE; otherwise the later one
                // wins. For "A-1" ACTIVE then "B-1" INACTIVE, A stays; for A INACTIVE then B, B
                // replaces it whatever B's status is.
                val indexCheck = checkSiIndexConflict(siMap, si)
                when (indexCheck) {
                    1 -> siMap[siIndex] = si
                }
            }
        }
    }

    /**
     * A null response or missing details sets stateCodeClone to null.
     */
    fun applyPincodeState(pincodeState: MduResponse?) {
        container?.customerAccount?.stateCodeClone = pincodeState?.pincodedetail?.stateCode
    }

    /**
     * Counts from the account's full SI list, not siMap, so SIs dropped by index conflicts are
     * still counted; a null account gives 0.
     */
    fun getSiCountWithStatus(vararg statuses: String) =
        getCustomerAccount().map {
            BaseResponse(it.data?.customerAccountSis?.count { si -> si.status in statuses } ?: 0)
        }


    /**
     * Needs accountId, rtn and state on the selected account. If any is missing, the !! throws
     * inside flatMap and fails the stream.
     */
    fun getROffers() =
        getCustomerAccount().flatMap {
            it.data!!.let { data ->
                customerAccountRepository.fetchROffers(ROfferRequest(data.accountId!!, data.rtn!!, data.state!!))
            }
        }

    /**
     * The order follows HashMap iteration, not SI index. The destructured entry yields the key,
     * which is then looked up again.
     */
    fun getSiList() = Observable.create<BaseResponse<List<CustomerAccountSi?>>> {
        try {
            val activatedSiList = arrayListOf<CustomerAccountSi>()
            for ((index) in container!!.siMap!!) {
                activatedSiList.add(container!!.siMap!![index]!!)
            }
            it.onNext(BaseResponse(activatedSiList))
            it.onComplete()
        } catch (exception: Exception) {
            it.onError(exception)
        }
    }

    /**
     * Throws directly, not through an Observable, unless a segmented-offer login stored offers.
     */
    fun getSegmentedOfferData() = container?.customerSegmentedOfferResponse!!

    /**
     * Parses the text after the first '-', so "SI-12" gives 12. With no '-', indexOf returns -1
     * and the whole id is parsed; a non-numeric part throws NumberFormatException.
     */
    private fun parseSiIndex(si: CustomerAccountSi): Int {
        val siId: String = si.siId
        return siId.substring(siId.indexOf('-') + 1).toInt()
    }

    /**
     * Returns 1 to place currentSi and -1 to keep the existing entry; only an existing ACTIVE SI
     * is kept.
     */
    private fun checkSiIndexConflict(
        siMap: HashMap<Int, CustomerAccountSi>,
        currentSi: CustomerAccountSi
    ): Int {
        val siIndex = parseSiIndex(currentSi)
        return if (siMap[siIndex] != null) {
            val previousSi = siMap[siIndex]!!
            val previousSiStatus: String? = previousSi.status
            Timber.d("SI index conflict while parsing response.")
            if (previousSiStatus == "ACTIVE") {
                Timber.d("Using previously found SI " + siMap[siIndex]?.siId)
                -1
            } else {
                Timber.d("Using newly found SI " + currentSi.siId)
                1
            }
        } else 1
    }

    /**
     *   Utilities
     */

    private fun requireLoginRequest(): CustomerLoginRequest {
        // Throws when there is no container or when updateCustomerAccount created it, which fails
        // the caller's stream.
        return container!!.loginRequest!!
    }

    /**
     * Reads isValid at subscription, not at creation, so invalidate calls made before subscribing
     * are seen.
     */
    private fun createValidityObservable() =
        Observable.create<Boolean> {
            it.onNext(container!!.isValid)
            it.onComplete()
        }

    /**
     * These repository pass-throughs neither read nor change the container.
     */
    fun fetchSiByStbType(activeStbType:String,stbType: String?, vendor:String?) =
        customerAccountRepository.fetchCustomerDetails(activeStbType,stbType,vendor)


    fun fetchSiByStbTypeWithOptions(activeStbType: String, subscriberCode: String?,
                                    functionType:String?,resourceName:String?) =
        customerAccountRepository.fetchCustomerAccount(activeStbType,subscriberCode,functionType,resourceName)


    fun fetchRtnDetails(rtn2:String) = customerAccountRepository.fetchCustomerById(rtn2)


    /**
     * Logs in and fetches segmented offers in parallel on the io scheduler, then zips their first
     * results. A failed offer fetch becomes an empty response so it cannot fail the zip, while a
     * login error still does.
     */
    fun getCustomerAccountsAndSegmentedOffersIfAny(request: CustomerLoginRequest): Observable<BaseResponse<CustomerAccountAndSegmentedOfferResponse>> {
        val segmentedOfferRequest = SegmentedOfferRequest(
            request.queryValue, cardGroup = ""
        )

        val customerAccount = customerAccountRepository
            .loginCustomer(request)
            .subscribeOn(Schedulers.io())


        val segmentedOffer = customerAccountRepository
            .fetchSegmentedOffers(segmentedOfferRequest)
            .subscribeOn(Schedulers.io())


        return Observable.zip(
            customerAccount,
            segmentedOffer.onErrorReturn { BaseResponse(null) },
            BiFunction { ca, s ->
                val baseResponse = CustomerAccountAndSegmentedOfferResponse()

                if (ca.baseResponseStatus == ApiResponseStatus.SUCCESS) {
                    baseResponse.status = ca.status
                    baseResponse.message = ca.message
                    container = CustomerContainer().apply {
                        loginRequest = request
                    }
                    if (request.queryType == "RTN") {
                        container!!.customerPrimaryRTN = request.queryValue
                    }
                    // A successful non-5066 login wins: the container is built from it and
                    // returned at once, and any offers are ignored.
                    if (ca.status != 5066) {
                       container!!.customerAccountsResponse = ca as BaseResponse<CustomerAccountsResponse>
                        ca.data?.let { data ->
                            container!!.accountIds = data.accountIds
                            container!!.accountId = data.accountIds[0]
                            container!!.accountMap = data.customerAccounts
                            container!!.customerAccount = data.customerAccounts[container!!.accountId]
                        }
                        baseResponse.customerAccountsResponse = ca
                        return@BiFunction BaseResponse(baseResponse).apply {
                            status = baseResponse.status!!
                            message = baseResponse.message!!
                        }
                    }
                }

                // Reached only after a failed or 5066 login. Non-empty offers replace the
                // container again, so the one built for a 5066 login is discarded and accountIds
                // stay unset.
                if (s.baseResponseStatus == ApiResponseStatus.SUCCESS) {
                    if ((s.data as SegmentedOfferData?)?.segmentedOffers.isNullOrEmpty()) {
                        // Invalid segmentation or no segmented offers
                        // Do nothing
                    } else {
                        container = CustomerContainer().apply {
                            loginRequest = request
                            customerSegmentedOfferResponse =  s.data as SegmentedOfferData
                            // Unlike the login branch above, this check ignores case.
                            if (request.queryType.equals("RTN", true))
                                customerPrimaryRTN = request.queryValue
                        }
                        @Suppress("UNCHECKED_CAST")
                        baseResponse.segmentedOfferResponse = s as BaseResponse<SegmentedOfferData>
                    }
                }

                // Wraps the result with the status and message, which were copied only when the
                // login succeeded.
                return@BiFunction BaseResponse(baseResponse).apply {
                    status = baseResponse.status!!
                    message = baseResponse.message!!
                }
            }
        )
    }
}
