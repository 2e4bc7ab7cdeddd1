package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.OrderSummaryResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.TopUpDetailVO

/**
 * Adds a voucher breakdown to the order summary and records the execution id and total in the use
 * case.
 */
class AcqOrderSummaryLapuMapper(val siContainerResponse: BaseResponse<DraftOrderUseCase.SiContainer>, val mNewOrderUsecase: NewOrderUseCase) : Function1<BaseResponse<OrderSummaryResponseVO>, BaseResponse<OrderSummaryResponseVO>> {


    override fun invoke(response: BaseResponse<OrderSummaryResponseVO>): BaseResponse<OrderSummaryResponseVO> {
        val lapuArrayList = java.util.ArrayList<TopUpDetailVO>()
        val totalPrice = response.data.totalPrice

        // When a voucher amount is present, add the voucher / total / deductible breakdown to the summary
        if (siContainerResponse.data.avpin?.avPinAmount != null && totalPrice != null) {
            try {
                lapuArrayList.add(TopUpDetailVO().apply {
                    productName = "Voucher Amount"
                    priceWithTax = siContainerResponse.data.avpin?.avPinAmount
                })
            } catch (e: Exception) {
            }

            try {
                lapuArrayList.add(TopUpDetailVO().apply {
                    productName = "Total Amount"
                    priceWithTax = totalPrice
                })
            } catch (e: Exception) {
            }

            // Total minus voucher, for example 500 - 200 gives "300" and 499.50 - 200 gives "299.50";
            // a non-numeric value makes this row silently drop out.
            try {
                lapuArrayList.add(TopUpDetailVO().apply {
                    productName = "Deductible Lapu Amount"
                    priceWithTax = (totalPrice.toBigDecimal().minus(siContainerResponse.data.avpin?.avPinAmount!!.toBigDecimal())).toPlainString()
                })
            } catch (e: Exception) {
            }

            // A null orderSummaryDetails map throws here.
            (response.data.orderSummaryDetails as MutableMap<String, List<TopUpDetailVO>>).put("Lapu Summary", lapuArrayList)
        }
        mNewOrderUsecase.stateCode = response.data.orderExecutionId
        // A missing total counts as 0 and a total with decimals drops them, e.g. "499.50" gives 499.
        mNewOrderUsecase.counter = totalPrice?.toDouble()?.toInt() ?: 0
        return response
    }

}
