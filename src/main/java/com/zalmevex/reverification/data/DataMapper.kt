/*
 * Turns a postpaid pincode response into a PincodeWrapper. On HTTP 200 with a success body, it
 * builds a Result from the outstation flag and the converted city and state list, with the error
 * code set to SUCCESS. In every other case it throws GenericException carrying the server's
 * description or a fixed fallback message.
 */
package com.zalmevex.reverification.data

import com.zalmevex.reverification.exception.GenericException
import com.zalmevex.reverification.model.pincode.CityState
import com.zalmevex.reverification.model.pincode.Error
import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.model.pincode.PostPaidPinCodeResponse
import com.zalmevex.reverification.model.pincode.PostPinCodeDetails
import com.zalmevex.reverification.model.pincode.Result

    fun convertList(list: ArrayList<PostPinCodeDetails>?): List<CityState> {
        val resultList = ArrayList<CityState>()
        // A null or empty input yields an empty list, never null.
        if (list?.isNotEmpty() == true) {
            list.forEach {
                val cityState = CityState()
                cityState.city = it.cityName
                cityState.district = it.district
                cityState.state = it.stateName
                resultList.add(cityState)
            }
        }
        return resultList
    }

    fun PostPaidPinCodeResponse.mapToDomain(): PincodeWrapper {
        // The code is compared in its string form, so only a value that prints as 200 takes the
        // success path.
        val errorCode = "${this.httpStatusCode}"

        if (errorCode == "200") {
            this.successResponse?.let {
                val error = Error()
                error.errorCode = "SUCCESS"
                val isOutStation = it.outstation
                val result = Result()
                // A missing outstation flag is treated as false.
                result.setIsOutstation(isOutStation ?: false)
                result.setCityStates(convertList(it.pinCodeList))
                val pincodeWrapper = PincodeWrapper()
                pincodeWrapper.setError(error)
                pincodeWrapper.setResult(result)
                return pincodeWrapper
            } ?: run {
                throw GenericException(
                    this.errorResponse?.description ?: "Something went wrong. Please try again."
                )
            }
        } else {
            throw GenericException(
                this.errorResponse?.description ?: "Something went wrong. Please try again."
            )
        }
    }
