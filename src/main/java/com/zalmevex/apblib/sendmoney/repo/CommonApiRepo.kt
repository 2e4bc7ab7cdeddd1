/*
 * Declares two suspend operations, bank-down alerts and a retailer's URLs looked up by retailer
 * id, each returning a Flow of MAtmResult around its response DTO.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.sendmoney.dto.BankDownResponse
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import kotlinx.coroutines.flow.Flow

interface CommonApiRepo {
    suspend fun getBankDownAlerts(): Flow<MAtmResult<BankDownResponse>>
    suspend fun getRetailerUrls(retailerId: String): Flow<MAtmResult<List<RetailerResponse>>>
}
