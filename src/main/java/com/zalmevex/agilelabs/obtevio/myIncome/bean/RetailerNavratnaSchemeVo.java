/*
 * Gson-mapped reply that lists scheme rows. It holds a list of ResponseObject entries and a Status
 * with a message pair. Each entry carries an id and text fields for category, parameter, details,
 * circle id and payout. Unlike RetailerNavratnaPointsDetailsVO, this class does not extend
 * BaseResponseVO. Fields are final, filled by the constructors, and exposed unchanged by getters.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class RetailerNavratnaSchemeVo {
    /**
     * The getter returns this same list object, so a caller that adds or removes rows changes the
     * list held here too.
     */
    @SerializedName("responseObject")
    public final ArrayList<RetailerNavratnaSchemeVo.ResponseObject> responseObject;

    @SerializedName("status")
    public final RetailerNavratnaSchemeVo.Status status;

    public RetailerNavratnaSchemeVo(ArrayList<RetailerNavratnaSchemeVo.ResponseObject> responseObject, RetailerNavratnaSchemeVo.Status status) {
        this.responseObject = responseObject;
        this.status = status;
    }

    public ArrayList<ResponseObject> getResponseObject() {
        return responseObject;
    }

    public RetailerNavratnaSchemeVo.Status getStatus() {
        return status;
    }

    /**
     * Status carries the same message and status keys as the points-details reply.
     */
    public static final class Status {
        @SerializedName("message")
        public final String message;

        @SerializedName("status")
        public final String status;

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
    public static final class ResponseObject {
        public final long id;

        @SerializedName("category")
        public final String category;

        @SerializedName("parameter")
        public final String parameter;

        @SerializedName("details")
        public final String details;

        @SerializedName("circleId")
        public final String circleId;

        /**
         * Payout is kept as text; nothing in this class converts it to a number.
         */
        @SerializedName("payout")
        public final String payout;

        public ResponseObject(long id, String category, String parameter, String details, String circleId, String payout) {
            this.id = id;
            this.category = category;
            this.parameter = parameter;
            this.details = details;
            this.circleId = circleId;
            this.payout = payout;
        }

        public String getCategory() {
            return category;
        }
        public String getCircleId() {
            return circleId;
        }
        public String getDetails() {
            return details;
        }
        public long getId() {
            return id;
        }
        public String getParameter() {
            return parameter;
        }
        public String getPayout() {
            return payout;
        }

    }
}
