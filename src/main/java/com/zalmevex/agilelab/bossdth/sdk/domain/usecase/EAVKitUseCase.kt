/*
 * Requests eAV kit data for the logged-in retailer and turns a list of serial numbers into amount
 * filter items. getEAVKitData waits for the retailer session and then submits a request built from
 * it to the repository. buildAmountItems puts an "All" item first, and getSerialNumbersForAmount
 * treats any non-numeric amount such as "All" as no filter.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.EAVKitAmountItem
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.EAVKitRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.SerialNumber
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.VoucherStateInfo
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.EAVKitRepository
import io.reactivex.Observable

class EAVKitUseCase(
    private val repository: EAVKitRepository,
    private val retailerAccountUseCase: RetailerAccountUseCase
) {
    fun getEAVKitData(source: String): Observable<BaseResponse<*>> {
        // The session data must be a RetailerLoginResponseVO with lapuNumber and circle set,
        // because both are forced non-null with !! when the request is built.
        return retailerAccountUseCase.getSession().flatMap { retailerSessionResponse ->
            val retailerLoginResponseVO = retailerSessionResponse.data as RetailerLoginResponseVO?
            retailerLoginResponseVO?.let {
                val eavKitRequest = EAVKitRequest(
                    lapuNumber = it.lapuNumber!!,
                    appName = "MITRA",
                    source = source,
                    circle = it.circle!!
                )
                repository.submitEavKit(eavKitRequest)
            }
        }
    }
    /**
     * For amounts ["50", "100", "50"] the result is All (selected, count -1), then 50 (count 2),
     * then 100 (count 1), in first-seen order because toSet keeps insertion order.
     */
    fun buildAmountItems(serialNumberList: List<SerialNumber>): List<EAVKitAmountItem> {
        val amountList = mutableListOf<EAVKitAmountItem>()

        // Add "All" item
        amountList.add(
            EAVKitAmountItem(
                isSelected = true,
                amount = "All",
                count = -1
            )
        )

        // Get unique amounts from serial number list
        val uniqueAmounts = serialNumberList.mapNotNull {
            // Amounts that are not whole numbers, such as "10.5", are dropped and get no item of
            // their own.
            try {
                it?.amount?.toInt()
            } catch (e: NumberFormatException) {
                null
            }
        }.toSet()

        // Add unique amount items
        uniqueAmounts.forEach { amount ->
            amountList.add(
                EAVKitAmountItem(
                    isSelected = false,
                    amount = amount.toString(),
                    count = countSerialNumbersByAmount(
                        amount.toString(),
                        serialNumberList
                    )
                )
            )
        }

        return amountList
    }

    /**
     * Returns "0" when the info object or its serial number list is null.
     */
    fun getSerialNumberCount(voucherVO: VoucherStateInfo?) : String{
        return voucherVO?.serialNumbers?.size?.toString() ?: "0"
    }

    // Serial numbers with the given amount; the whole list if the amount is not a number
    fun getSerialNumbersForAmount(
        amount: String,
        serialNumberList: List<SerialNumber>
    ): List<SerialNumber> {
        return try {
            // The parse only tests whether the amount is numeric; its result is discarded, and the
            // filter compares the raw strings.
            amount.toDouble()
            serialNumberList.filter {it?.amount == amount  }
        } catch (e: NumberFormatException) {
            serialNumberList
        }
    }

    // Counts the serial numbers with the given amount
    private fun countSerialNumbersByAmount(
        amount: String,
        serialNumberList: List<SerialNumber>
    ): Int {
        // Only exact string matches are counted, so "50" and "050" count separately.
        return serialNumberList.filter { serialNumber ->
            serialNumber?.amount == amount
        }.size
    }
}
