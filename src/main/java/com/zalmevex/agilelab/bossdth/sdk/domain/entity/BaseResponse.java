/*
 * Generic envelope for API replies, filled by Gson from the currentTime, data, message, metadata
 * and status keys, plus a responseStatus value that is set in code.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity;

import androidx.annotation.Nullable;

import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class BaseResponse<T> implements Serializable {

    @SerializedName("currentTime")
    private long currentTime;
    @SerializedName("data")
    @Nullable
    private T data;

    @SerializedName("message")
    private String message;

    @SerializedName("metadata")
    private HashMap<String, Object> metadata;

    @SerializedName("status")
    private int status;

    private ApiResponseStatus responseStatus;

    public BaseResponse() { }

    /**
     * Marks the response SUCCESS but leaves status at its default 0, so isSuccessful returns false
     * for a response built this way.
     */
    public BaseResponse(@Nullable T data) {
        this.data = data;
        setResponseStatus(ApiResponseStatus.SUCCESS);
    }

    /*To check API response status*/
    public ApiResponseStatus getBaseResponseStatus(){
            // Returns the same field as getResponseStatus.
            return responseStatus;
    }

    public ApiResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public HashMap<String, Object> getMetadata() {
        return metadata;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccessful(){
        // True only for 2xx codes: 200 and 299 pass, while 300 and the default 0 fail.
        return status >=200 && status < 300;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMetadata(HashMap<String, Object> metadata) {
        this.metadata = metadata;
    }

    public void setResponseStatus(ApiResponseStatus responseStatus){
        this.responseStatus = responseStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
