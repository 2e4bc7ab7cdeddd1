/*
 * Maps a customer-account response to a response holding how many of its SIs have a status found
 * in ss.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount

internal class CustomerAccountUseCaseGetSiCountWithStatusClosure(private val ss: Array<String>) : (BaseResponse<*>) -> BaseResponse<*> {
    override fun invoke(it: BaseResponse<*>): BaseResponse<*> {
        // Throws if data is null or not a CustomerAccount.
        val response = it.data as CustomerAccount
        // A null list gives 0. For example, with ss = ["A"] and statuses A, B, A, the count is 2.
        val count = response.customerAccountSis?.count {
            ss.contains(it.status)
        } ?: 0
        return BaseResponse(count)
    }
}
