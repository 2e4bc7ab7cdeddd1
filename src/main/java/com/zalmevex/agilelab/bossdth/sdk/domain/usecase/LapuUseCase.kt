/*
 * Builds LAPU requests for the logged-in retailer: available AV pins, transaction history and
 * recharge submission. Each method starts from the retailer session and reads its lapuNumber
 * inside flatMap, so no repository call is made until a session emits. Recharge also chains the
 * customer account lookup. It fails the stream with the response message when either lookup
 * reports ERROR.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvailableAvPinRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.FilterQuery
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuRechargeRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuTransactionHistoriesRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.Pagination
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.location.LocationData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer.RofferVO
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.LapuRepository

class LapuUseCase(
    private val lapuRepository: LapuRepository,
    private val retailerAccountUseCase: RetailerAccountUseCase,
    private val customerAccountUseCase: CustomerAccountUseCase
) {

    /**
     * Asks only for vouchers in the AVAILABLE state for this retailer's LAPU number. pageSize sets
     * the page length. The !! on lapuNumber throws if the session has none.
     */
    fun getAvailableAvPins(pageSize: Int) =
        retailerAccountUseCase.getSession()
            .flatMap { ret_it ->

                lapuRepository.fetchAvailableAvPins(
                    AvailableAvPinRequest(
                        FilterQuery(
                            lapuNumber = (ret_it.data as RetailerLoginResponseVO).lapuNumber!!,
                            voucherState = "AVAILABLE"
                        ),
                        Pagination(pageSize)
                    )
                )
            }

    /**
     * selectedFilterDate is used as both startDate and endDate, so the history covers that one
     * date for the given account.
     */
    fun getLapuHistory(accountNo: String, pageSize: Int, selectedFilterDate: String) =
        retailerAccountUseCase.getSession()
            .flatMap { ret_it ->
                lapuRepository.fetchLapuTransactionHistories(
                    LapuTransactionHistoriesRequestVO(
                        FilterQuery(
                            accountId = accountNo,
                            startDate = selectedFilterDate,
                            endDate = selectedFilterDate,
                            lapuNumber = (ret_it.data as RetailerLoginResponseVO).lapuNumber!!
                        ),
                        Pagination(pageSize)
                    )
                )
            }

    fun performLapuRecharge(
        amount: String,
        mpin: String,
        roffer: RofferVO?,
        location: LocationData?
    ) =
        retailerAccountUseCase.getSession().flatMap { session_it ->
            if (session_it.baseResponseStatus === ApiResponseStatus.ERROR)
                // A throw inside flatMap reaches subscribers as an error signal, so the customer
                // lookup and the recharge are skipped.
                throw Throwable(session_it.message)
            // Nested so the customer account is fetched only after the session passed the ERROR
            // check.
            customerAccountUseCase.getCustomerAccount().flatMap { cus_it ->
                if (cus_it.baseResponseStatus === ApiResponseStatus.ERROR)
                    throw Throwable(cus_it.message)

                var retailer_data = session_it.data as RetailerLoginResponseVO
                var cus_data = cus_it.data as CustomerAccount
                // The R-offer flag is true exactly when roffer is given. With no location,
                // latitude, longitude and accuracy are all sent as null.
                lapuRepository.submitLapuRecharge(
                    LapuRechargeRequestVO(
                        cus_data.accountId,
                        cus_data.rtn,
                        cus_data.alternateRtn,
                        amount,
                        cus_data.circle,
                        mpin,
                        retailer_data.lapuNumber,
                        if (roffer == null) false else true,
                        roffer?.roffer,
                        location?.latitude,
                        location?.longitude,
                        location?.accuracy
                    )
                )
            }
        }
}
