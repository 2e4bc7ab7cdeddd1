/*
 * Gson model of a response whose responseObject is an array of category/points pairs, both kept as
 * Strings, plus a status block with status and message. All fields are final and are read through
 * getters.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public final class RetailerNavratnaPointsCategoryVO extends BaseResponseVO {

    @SerializedName("responseObject")
    public final ResponseObject[] responseObject;

    @SerializedName("status")
    public final Status status;

    /**
     * Stores the array reference as passed. getResponseObject returns that same array, so callers
     * can change its elements.
     */
    public RetailerNavratnaPointsCategoryVO(ResponseObject[] responseObject, Status status) {
       this.responseObject = responseObject;
        this.status = status;
    }

    public ResponseObject[] getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public final static class ResponseObject {
        @SerializedName("category")
        public final String category;

        @SerializedName("points")
        public final String points;

        /**
         * Takes category then points, matching the field order.
         */
        public ResponseObject(String category, String points) {
            this.category = category;
            this.points = points;
        }

        public String getCategory() {
            return category;
        }

        public String getPoints() {
            return points;
        }
    }

    public final static class Status {
        @SerializedName("status")
        public final String status;

        @SerializedName("message")
        public final String message;

        /**
         * Takes message before status, the reverse of the field order.
         */
        public Status(String message, String status) {
            this.message = message;
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }
    }
}
