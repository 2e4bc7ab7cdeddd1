/*
 * Builds RxJava chains that submit set-top box upgrade requests for the current customer account.
 * execute nests three lookups (customer account, current subscription item, retailer session) and
 * turns their data into a ServiceRequest sent through the HD upgrade repository. executeWithNewSTB
 * resets the shared upgradeRequested and shortfall fields, then fetches the account's order
 * balance. If that fetch fails, it substitutes an empty successful response and passes the result
 * to HDUpgradeBalanceCheck. The two nested step classes take a subscription item response and the
 * retailer session and submit a BoxUpgradeSubmitRequest, reaching the collaborators through the
 * use case instance they are given.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.CustomerAccountBalanceResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.ServiceRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.BoxUpgradeSubmitRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.SubscriberDetail
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.HDUpgradeRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.OrderRepository
import io.reactivex.Observable
import io.reactivex.ObservableSource

class HDUpgradeUseCase(internal val customerAccountUseCase: CustomerAccountUseCase,
                       private val retailerAccountUseCase: RetailerAccountUseCase,
                       private val hdUpgradeRepository : HDUpgradeRepository,
                       private val orderRepository: OrderRepository) {

    /**
     * Each stage casts its response data without checking, so a response carrying another type
     * throws ClassCastException inside flatMap, which RxJava delivers as onError. Nesting keeps
     * the account, subscription item and session all in scope for building the request, and the
     * result is whatever submitServiceRequest emits.
     */
    fun execute(): Observable<BaseResponse<*>> {

        return customerAccountUseCase.getCustomerAccount().flatMap{ customerAccountResponse ->
            var customerAccountVO = customerAccountResponse.data as CustomerAccount
            customerAccountUseCase.getCurrentSi().flatMap { customerAccountSiResponse ->
                var customerAccountSiVO = customerAccountSiResponse.data as CustomerAccountSi
                retailerAccountUseCase.getSession().flatMap { retailerAccountResponse ->
                    var retailerLoginResponseVO = retailerAccountResponse.data as RetailerLoginResponseVO
                    // The arguments are positional: account id and circle from the account, a null
                    // and a true in the same slots on every call, the retailer's lapuNumber, and
                    // the current siId.
                    val serviceRequest = ServiceRequest(customerAccountVO.accountId,
                                                        customerAccountVO.circle,
                                                        null,
                                                        true,
                                                        retailerLoginResponseVO.lapuNumber,
                                                        customerAccountSiVO.siId)
                    hdUpgradeRepository.submitServiceRequest(serviceRequest)
                }
            }

        }
    }

    /**
     * Set in the onErrorReturn below when the balance lookup fails; executeWithNewSTB clears it
     * when an upgrade starts.
     */
    var upgradeRequested = false
    // What the customer balance lacks for the upgrade; set by HDUpgradeBalanceCheck.
    var shortfall: Double? = null
    var siIndex : Int? = null
    /**
     * The two fields are reset when this method is called, not when the returned Observable is
     * subscribed. Overlapping calls on one instance therefore share and overwrite the same flags.
     */
    fun executeWithNewSTB(stbType : String, totalBoxPrice: Double?): Observable<BaseResponse<*>> {
         upgradeRequested = false
         shortfall = null
         return customerAccountUseCase.getCustomerAccount().flatMap{ customerAccountResponse ->
            (customerAccountResponse.data as CustomerAccount).let {   customerAccountVO ->
                orderRepository.fetchOrder(customerAccountVO.accountId!!)
                    .onErrorReturn {
                        // a failed lookup is treated as an empty balance and marks the upgrade as requested
                        upgradeRequested = true
                        // Marked SUCCESS so the chain continues instead of erroring. With no
                        // balance here, HDUpgradeBalanceCheck checks the account's cached balance.
                        BaseResponse<CustomerAccountBalanceResponse>().apply {
                            this.responseStatus = ApiResponseStatus.SUCCESS
                            metadata = null
                            currentTime = System.currentTimeMillis()
                            data = CustomerAccountBalanceResponse().also {
                                it.accountBalance = null
                            }
                        }
                    }
                    .flatMap ( HDUpgradeBalanceCheck(totalBoxPrice,
                        this@HDUpgradeUseCase, customerAccountVO, stbType)::invoke )
            }
        }
    }

    /**
     * Implements Function1 so it can be passed to flatMap like HDUpgradeBalanceCheck::invoke. The
     * incoming response's data must be a CustomerAccountSi, or the cast throws.
     */
    internal class SelectSiStep(private val hduuc: HDUpgradeUseCase,
                               private val account: CustomerAccount,
                               private val stbType : String) : Function1<BaseResponse<*>, ObservableSource<out BaseResponse<*>>> {

        override fun invoke(p1: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
            return (p1.data as CustomerAccountSi).let {  customerAccountSiVO ->
                hduuc.retailerAccountUseCase.getSession().flatMap { retailerAccountResponse ->
                    (retailerAccountResponse.data as RetailerLoginResponseVO).let { retailerLoginResponseVO ->

                        BoxUpgradeSubmitRequest().run {
                            accountId = account.accountId
                            pinCode = account.pin
                            userId = retailerLoginResponseVO.lapuNumber
                            userType = "retailer"
                            // Holds exactly one subscriber detail, which pairs the box on the
                            // current subscription item (old) with the requested stbType (new).
                            // For example, requesting type X for an item whose stbType is Y gives
                            // old Y and new X. toList copies the list into a read-only one.
                            subscriberDetails = ArrayList<SubscriberDetail>().let { subscriberDetails ->
                                subscriberDetails.add(SubscriberDetail().also {
                                    it.installationType = "ASSISTED_INSTALL"
                                    it.newDthSTBType = stbType
                                    it.oldDthSTBType = customerAccountSiVO.stbType
                                    it.subscriberId = customerAccountSiVO.siId
                                })
                                subscriberDetails.toList()
                            }
                            hduuc.hdUpgradeRepository.submitBoxUpgrade(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds and submits the same single-subscriber request as SelectSiStep, field for field, from
     * the same inputs.
     */
    internal class SelectSiAltStep(private val hduuc: HDUpgradeUseCase,
                               private val account: CustomerAccount,
                               private val stbType: String) : Function1<BaseResponse<*>, ObservableSource<out BaseResponse<*>>> {

        override fun invoke(p1: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
            return (p1.data as CustomerAccountSi).let {  customerAccountSiVO ->
                hduuc.retailerAccountUseCase.getSession().flatMap { retailerAccountResponse ->
                    (retailerAccountResponse.data as RetailerLoginResponseVO).let { retailerLoginResponseVO ->

                        BoxUpgradeSubmitRequest().run {
                            // Account id and pin come from the account captured at construction,
                            // not from the incoming response.
                            accountId = account.accountId
                            pinCode = account.pin
                            userId = retailerLoginResponseVO.lapuNumber
                            userType = "retailer"
                            subscriberDetails = ArrayList<SubscriberDetail>().let { subscriberDetails ->
                                subscriberDetails.add(SubscriberDetail().also {
                                    it.installationType = "ASSISTED_INSTALL"
                                    it.newDthSTBType = stbType
                                    it.oldDthSTBType = customerAccountSiVO.stbType
                                    it.subscriberId = customerAccountSiVO.siId
                                })
                                subscriberDetails.toList()
                            }
                            hduuc.hdUpgradeRepository.submitBoxUpgrade(this)
                        }
                    }
                }
            }
        }
    }
}
