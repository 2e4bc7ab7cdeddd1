/*
 * Records the order execution id and the upfront deduction on the shared NewOrderUseCase, then
 * returns the response unchanged.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.OrderSummaryResponseVO

class NewOrderUseCaseGetCHGOrderSummaryClosure2x1(val mNewOrderUsecase: NewOrderUseCase) : Function1<BaseResponse<OrderSummaryResponseVO>, BaseResponse<OrderSummaryResponseVO>> {

    /**
     * stateCode is assigned first. If parsing the deduction throws NumberFormatException,
     * stateCode is already updated while orderAmount keeps its old value.
     */
    override fun invoke(response: BaseResponse<OrderSummaryResponseVO>): BaseResponse<OrderSummaryResponseVO> {
        mNewOrderUsecase.stateCode = response.data!!.orderExecutionId
        // "-Infinity" is mapped to Float.MIN_VALUE instead of being parsed
        mNewOrderUsecase.orderAmount = (if ("-Infinity".equals(response.data!!.totalUpfrontDeduction!!)) java.lang.Float.MIN_VALUE else java.lang.Float.parseFloat(response.data!!.totalUpfrontDeduction!!))
        return response
    }


}
