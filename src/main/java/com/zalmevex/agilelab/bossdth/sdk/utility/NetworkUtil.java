/*
 * Converts network results into BaseResponse objects and sets a SUCCESS or ERROR status on each.
 * One path starts from the wrapped ApiResponse and the other from a raw Retrofit Response; only
 * the raw path applies the list of status codes whose missing data is not treated as an error.
 */
package com.zalmevex.agilelab.bossdth.sdk.utility;

import com.zalmevex.agilelab.bossdth.sdk.data.repository.ApiResponse;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse;
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus;

import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

public class NetworkUtil {

    /**
     * Lists status codes for which parseResponse accepts a body without data as SUCCESS.
     */
    private boolean isSilentErrorCode(int errorCode){
        return errorCode == 4056 || errorCode == 4084 || errorCode == 5003 || errorCode == 5066 || errorCode == 5162 || errorCode == 5150 || errorCode==5151;
    }

    /**
     * A SUCCESS wrapper reuses its body, marked ERROR when the body reports failure or has null
     * data. An ERROR wrapper yields a new response that carries its status code and message. Any
     * other status returns null.
     */
    public BaseResponse toBaseResponse(ApiResponse apiResponse) {
        BaseResponse baseResponse = null;
        if(apiResponse.getStatus() == ApiResponseStatus.SUCCESS){
            baseResponse = (BaseResponse) apiResponse.getBody();
            if(!((BaseResponse) apiResponse.getBody()).isSuccessful() || baseResponse.getData() == null) {
                baseResponse.setResponseStatus(ApiResponseStatus.ERROR);
            } else {
                baseResponse.setResponseStatus(ApiResponseStatus.SUCCESS);
            }
        }else if(apiResponse.getStatus() == ApiResponseStatus.ERROR){
            baseResponse = new BaseResponse();
            baseResponse.setResponseStatus(ApiResponseStatus.ERROR);
            baseResponse.setStatus(apiResponse.getStatusCode());
            baseResponse.setMessage(apiResponse.getMessage());
        }

        return baseResponse;
    }

    /**
     * For a successful HTTP response with a body, null data means ERROR unless the status code is
     * one of the listed codes. For example, status 5003 with null data is SUCCESS, while 5004 with
     * null data is ERROR.
     */
    public BaseResponse parseResponse(Response retrofitResponse) {
        if (retrofitResponse.isSuccessful() && retrofitResponse.body() != null) {
            BaseResponse liveDataResponse = (BaseResponse) retrofitResponse.body();
            if (liveDataResponse.getData() == null && !isSilentErrorCode(liveDataResponse.getStatus())) {
                liveDataResponse.setResponseStatus(ApiResponseStatus.ERROR);
            } else {
                liveDataResponse.setResponseStatus(ApiResponseStatus.SUCCESS);
            }
            return liveDataResponse;
        } else {
            BaseResponse liveDataResponse = new BaseResponse();
            liveDataResponse.setResponseStatus(ApiResponseStatus.ERROR);
            liveDataResponse.setStatus(retrofitResponse.code());
            // The HTTP reason phrase "Not Found" gets a fixed message. Otherwise the "message"
            // field of the JSON error body is used, falling back to the reason phrase when reading
            // or parsing fails.
            if(retrofitResponse.message().equals("Not Found"))
                liveDataResponse.setMessage("Server is facing issues.\n\nPlease try again later.");
            else{
                String message = retrofitResponse.message();
                try {
                    JSONObject json = new JSONObject(retrofitResponse.errorBody().string());
                    message = json.getString("message");
                } catch (Exception exception) {
                    Timber.e(exception);
                }
                liveDataResponse.setMessage(message);
            }
            return liveDataResponse;
        }
    }

}
