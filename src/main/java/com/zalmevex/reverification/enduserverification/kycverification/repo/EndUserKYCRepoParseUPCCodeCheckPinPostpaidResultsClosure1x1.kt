/*
 * Holds the repository, header map and UPC code, and when invoked as a suspend function returns
 * the parse call's raw Retrofit response without checking it.
 */
package com.zalmevex.reverification.enduserverification.kycverification.repo

import com.zalmevex.reverification.enduserverification.model.CommonsRequest
import com.zalmevex.reverification.enduserverification.model.UpcOcrResponse
import retrofit2.Response

// Sends the UPC code to the commons service for parsing.
internal class EndUserKYCRepoParseUPCCodeCheckPinPostpaidResultsClosure1x1(
    private val repo: EndUserKYCRepo,
    private val map: HashMap<String, String>,
    private val upcCode: String
) : suspend () -> Response<UpcOcrResponse> {
    override suspend fun invoke(): Response<UpcOcrResponse> {
        // The same map picks the service and is sent with the call; a null service throws
        // NullPointerException.
        return repo.networkClient.getCommonsService(map)!!.parseUpcCode(map, CommonsRequest(upcCode))
    }
}
