package com.zalmevex.agilelab.bossdth.sdk.data.repository;

import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus;

import retrofit2.Response;

/**
 * One Retrofit outcome as LiveDataCallAdapter delivers it: SUCCESS with the body of a 2xx response,
 * else ERROR with the HTTP code (0 for a failed call) and a message.
 */
public class ApiResponse<T> {
    private final ApiResponseStatus status;
    private final T body;
    private final int statusCode;
    private final String message;

    public ApiResponse(Response<T> response) {
        statusCode = response.code();
        if (response.isSuccessful()) {
            status = ApiResponseStatus.SUCCESS;
            body = response.body();
            message = null;
        } else {
            status = ApiResponseStatus.ERROR;
            body = null;
            message = response.message();
        }
    }

    public ApiResponse(Throwable throwable) {
        status = ApiResponseStatus.ERROR;
        body = null;
        statusCode = 0;
        message = throwable.getMessage();
    }

    public ApiResponseStatus getStatus() {
        return status;
    }

    public T getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
