/*
 * Declares the repository contract for fetching home screen data as a flow of TransitCardResult
 * values.
 */
package com.garnerex.transitcard.respository

import com.garnerex.transitcard.api.TransitCardResult
import com.garnerex.transitcard.modal.TransitCardHomeDataResponse
import kotlinx.coroutines.flow.Flow

interface TransitCardRepo {
    suspend fun getHomeList(): Flow<TransitCardResult<TransitCardHomeDataResponse>>
}
