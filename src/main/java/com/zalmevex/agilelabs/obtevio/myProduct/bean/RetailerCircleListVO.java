/*
 * Gson-mapped response holding a list of circles and a status block. All fields are final and set
 * through constructors. RetailerSpinnerAdapter labels its rows with getCircleName.
 */
package com.zalmevex.agilelabs.obtevio.myProduct.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class RetailerCircleListVO extends BaseResponseVO {

    @SerializedName("responseObject")
    private final ArrayList<ResponseObject> responseObject;

    @SerializedName("status")
    public final RetailerCircleListVO.Status status;

    public RetailerCircleListVO(ArrayList<RetailerCircleListVO.ResponseObject> responseObject, RetailerCircleListVO.Status status) {
        this.responseObject = responseObject;
        this.status = status;
    }
    public ArrayList<ResponseObject> getResponseObject() {
        return this.responseObject;
    }

    public Status getStatus(){
        return this.status;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public final static class Status {
        @SerializedName("message")
        public final String message;
        @SerializedName("status")
        public final String status;

        public Status(String message, String status) {
            this.message = message;
            this.status = status;
        }

        public String getMessage() {return  message;}

        public String getStatus() {return status;}
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public final static class ResponseObject {

        // circleCode is a long, so codes outside int range still parse.
        @SerializedName("circleCode")
        public final long circleCode;
        @SerializedName("circleId")
        public final String circleId;

        public ResponseObject(long circleCode, String circleId) {
            this.circleCode = circleCode;
            this.circleId = circleId;
        }

        public long getCircleCode() {return circleCode;}

        // Returns circleId, which the spinner shows as each circle's label.
        public String getCircleName() {return  circleId;}

    }
}
