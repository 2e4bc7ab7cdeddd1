/*
 * Wraps one validate-customer-details API call as a suspend function value that captures the
 * repository, mobile number and masked card number. Each call to invoke builds the session headers
 * and the request from the repository at that moment, so repeated calls read the session as it
 * stands then.
 */
package com.garnerex.aeps.feature.microatm.repository.setpin

import com.garnerex.aeps.feature.microatm.modal.response.customerdetails.CustomerDetailsRes
import retrofit2.Response

internal class SetPINRepoImpValidateCustomerDetailsClosure2x1(
    private val repository: SetPINRepoImp,
    private val mobileNumber: String,
    private val maskedCardNumber: String
) : suspend () -> Response<CustomerDetailsRes> {
        override suspend fun invoke(): Response<CustomerDetailsRes> {return repository.apiService.validateCustomerDetails(
                        headerMap = repository.getSessionHeaderMap(),
                        customerDetailsRequest = repository.getValidateCustomerReq(
                                mobileNumber = mobileNumber,
                                maskedCardNumber = maskedCardNumber
                            )
                    )
            }
}
