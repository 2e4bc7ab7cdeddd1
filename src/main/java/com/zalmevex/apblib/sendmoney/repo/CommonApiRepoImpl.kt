/*
 * Implements CommonApiRepo on BaseDMTRepo. Each method returns a cold flow that, once collected,
 * reads headerMap anew, runs the API call inside safeApiCall and emits that single result. flowOn
 * runs this upstream work on the io dispatcher and leaves collection on the caller's context.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.sendmoney.dto.BankDownResponse
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CommonApiRepoImpl : BaseDMTRepo(), CommonApiRepo {

    override suspend fun getBankDownAlerts(): Flow<MAtmResult<BankDownResponse>> {
        return flow {
            val response = safeApiCall {
                apiService.getBankDownAlerts(headerMap)
            }
            emit(response)
        }.flowOn(coroutineDispatcherProvider.io)
    }

    override suspend fun getRetailerUrls(retailerId : String): Flow<MAtmResult<List<RetailerResponse>>> {
        return flow {
            val response = safeApiCall {
                apiService.getRetailerUrls(retailerId,headerMap)
            }
            emit(response)
        }.flowOn(coroutineDispatcherProvider.io)
    }
}
