/*
 * Turns each customer-account request into one call on the inherited apiService. The arguments are
 * packed by query into a map keyed by the server's parameter names, and the resulting call goes
 * with a NetworkTaskType tag to the inherited executeRequest, whose Observable is returned as is.
 * The key a value travels under is set here and not by the parameter name: fetchCustomerAccount
 * sends accountId as stbType, and updateCustomerAccount sends forceRefresh as isPlanChange. No
 * state is kept between calls, since each call builds a fresh map.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerLoginRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer.ROfferRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer.SegmentedOfferRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.CustomerAccountRepository
import io.reactivex.Observable

/**
 * Customer account calls. Query parameters that are null are left out of the request.
 */
class CustomerAccountRepositoryImpl : BaseRepository(), CustomerAccountRepository {

    /** The accounts that the RTN or account number ([CustomerLoginRequest.queryType]) leads to. */
    override fun loginCustomer(request: CustomerLoginRequest): Observable<BaseResponse<*>> =
        executeRequest<BaseResponse<*>>(
            apiService.fetchCustomerAccounts(query("queryType" to request.queryType, "queryValue" to request.queryValue)),
            NetworkTaskType.FETCH_CUSTOMER_ACCOUNT
        )

    /** Box upgrade offers for the active set-top box type (CustomerAccountUseCase.fetchSiByStbTypeWithOptions). */
    override fun fetchCustomerAccount(accountId: String, customerId: String?, mobile: String?, status: String?): Observable<BaseResponse<*>> =
        executeRequest<BaseResponse<*>>(
            apiService.fetchStbUpgradeOffers(
                query("stbType" to accountId, "subscriberId" to customerId, "functionType" to mobile, "resourceName" to status)
            ),
            NetworkTaskType.GET_BOX_UPGRADE_OFFERS
        )

    /** Box upgrade price for the active and the new set-top box type (CustomerAccountUseCase.fetchSiByStbType). */
    override fun fetchCustomerDetails(customerId: String?, accountId: String?, mobile: String?): Observable<BaseResponse<*>> =
        executeRequest<BaseResponse<*>>(
            apiService.fetchStbUpgradePrice(query("activeStbType" to customerId, "stbType" to accountId, "vendor" to mobile)),
            NetworkTaskType.GET_BOX_UPGRADE_ORDER_SUMMARY
        )

    /** The accounts on the RTN [oldAccountId] (CustomerAccountUseCase.fetchCustomerByRtn). */
    override fun updateCustomerAccount(forceRefresh: Boolean, oldAccountId: String?, newAccountId: String?): Observable<BaseResponse<*>> =
        executeRequest<BaseResponse<*>>(
            apiService.checkRtnAccounts(query("isPlanChange" to forceRefresh, "rtn" to oldAccountId, "stateCode" to newAccountId)),
            NetworkTaskType.RTNS_CHECK_AVAILABILITY
        )

    /**
     * R offers for the request's account, RTN and state code; when stateCode is null, only
     * accountId and rtn are sent.
     */
    override fun fetchROffers(request: ROfferRequest): Observable<BaseResponse<*>> =
        executeRequest<BaseResponse<*>>(
            apiService.fetchROffer(query("accountId" to request.accountId, "rtn" to request.rtn, "stateCode" to request.stateCode)),
            NetworkTaskType.R_OFFER
        )

    /** Whether the second RTN [customerId] is free to use (CustomerAccountUseCase.fetchRtnDetails). */
    override fun fetchCustomerById(customerId: String): Observable<BaseResponse<*>> =
        executeRequest<BaseResponse<*>>(apiService.checkRtn2Account(query("rtn" to customerId)), NetworkTaskType.RTN2_CHECK_AVAILABILITY)

    /**
     * Segmented offers by RTN and card group; a null cardGroup leaves a map that holds only rtn.
     */
    override fun fetchSegmentedOffers(request: SegmentedOfferRequest): Observable<BaseResponse<*>> =
        executeRequest<BaseResponse<*>>(
            apiService.fetchSegmentedOffers(query("rtn" to request.rtn, "cardGroup" to request.cardGroup)),
            NetworkTaskType.FETCH_SEGMENTED_OFFERS
        )

    /**
     * Builds the query map from key-value pairs and keeps only non-null values, which is why the
     * map's value type can be Any rather than Any?. Example: query("isPlanChange" to false, "rtn"
     * to null, "stateCode" to "KA") gives a map of isPlanChange=false and stateCode=KA; false is
     * kept because only null is dropped. If every value is null, the map is empty. A repeated key
     * keeps the later value, because put overwrites.
     */
    private fun query(vararg pairs: Pair<String, Any?>): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        pairs.forEach { (key, value) -> if (value != null) map[key] = value }
        return map
    }
}
