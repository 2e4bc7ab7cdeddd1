/*
 * Sends two end-user KYC requests through the network client's COCP service and turns each reply
 * into a ResponseResource. Both methods follow one path: build headers from
 * KycReverificationSDK.posCircleId, wrap the caller's request with buildRequestData() in a
 * GenericCocpRequest, then make the call on Dispatchers.IO inside doNetworkCallV2. Success, Error
 * and Failure are each mapped to a ResponseResource.
 */
package com.zalmevex.reverification.enduserverification.inbox.repository

import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.data.repo.BaseRepository
import com.zalmevex.reverification.enduserverification.model.GenericCocpRequest
import com.zalmevex.reverification.enduserverification.model.InboxDataRequest
import com.zalmevex.reverification.enduserverification.model.RepushRequest
import com.zalmevex.reverification.enduserverification.model.RepushResponseData
import com.zalmevex.reverification.enduserverification.model.inbox.InboxCocpResponse
import com.zalmevex.reverification.network.NetworkConstants
import com.zalmevex.reverification.network.base.NetworkResponse
import com.zalmevex.reverification.network.base.ResponseResource
import com.zalmevex.reverification.network.client.NetworkClient
import com.zalmevex.reverification.network.utils.buildRequestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InboxEndUserKycRepository(private val networkClient: NetworkClient) : BaseRepository() {

    /**
     * Fetches the inbox search list and returns its body on success, or the error status message,
     * error body and error code on failure.
     */
    suspend fun hitInboxSearchListApi(
        request: InboxDataRequest,
    ): ResponseResource<InboxCocpResponse> {
        // The same header map goes both to getCocpService and to the service call, so both see the
        // same circle id.
        val headers: HashMap<String, String> =
            NetworkConstants.buildHeaders(KycReverificationSDK.posCircleId)

        val fetchInboxListRequest = GenericCocpRequest(buildRequestData(), request)
        // The call is moved to Dispatchers.IO, so callers may invoke this from the main
        // dispatcher.
        return withContext(Dispatchers.IO) {
            doNetworkCallV2 {
                // The !! throws inside the doNetworkCallV2 block if getCocpService returns null;
                // the cast on the Error branch lets a null errResponse pass through as null data.
                networkClient.getCocpService(headers)!!.fetchInbox(headers, fetchInboxListRequest)
            }.let { networkResponse ->
                when (networkResponse) {
                    is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
                    is NetworkResponse.Error -> ResponseResource.errorWithData(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errResponse as InboxCocpResponse?,
                        networkResponse.errorCode
                    )

                    is NetworkResponse.Failure -> ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )


                }
            }
        }
    }


    /**
     * Calls getSubmittedData, with the same header building, wrapping and result mapping as
     * hitInboxSearchListApi.
     */
    suspend fun hitRepushAPI(
        request: RepushRequest,
    ): ResponseResource<RepushResponseData> {
        val headers: HashMap<String, String> =
            NetworkConstants.buildHeaders(KycReverificationSDK.posCircleId)

        // Despite its name, this wraps the RepushRequest, not an inbox list request.
        val fetchInboxListRequest = GenericCocpRequest(buildRequestData(), request)
        return withContext(Dispatchers.IO) {
            doNetworkCallV2 {
                networkClient.getCocpService(headers)!!.getSubmittedData(headers, fetchInboxListRequest)
            }.let { networkResponse ->
                when (networkResponse) {
                    is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
                    is NetworkResponse.Error -> ResponseResource.errorWithData(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errResponse as RepushResponseData?,
                        networkResponse.errorCode
                    )

                    is NetworkResponse.Failure -> ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )

                }
            }
        }
    }

}
