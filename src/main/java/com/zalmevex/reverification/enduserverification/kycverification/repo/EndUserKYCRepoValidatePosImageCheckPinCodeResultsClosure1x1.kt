/*
 * Holds the repository, header map and face validation request, and when invoked as a suspend
 * function returns the validation call's raw Retrofit response.
 */
package com.zalmevex.reverification.enduserverification.kycverification.repo

import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse
import retrofit2.Response

// Sends the face validation request through the commons service.
internal class EndUserKYCRepoValidatePosImageCheckPinCodeResultsClosure1x1(
    private val repo: EndUserKYCRepo,
    private val map: HashMap<String, String>,
    private val request: FaceValidationRequest
) : suspend () -> Response<ValidatePosImageResponse> {
    override suspend fun invoke(): Response<ValidatePosImageResponse> {
        // The headers both choose the service instance and go with the request; a null service
        // throws NullPointerException.
        return repo.networkClient.getCommonsService(map)!!.validatePosAndUserImages(map, request)
    }
}
