/*
 * Gson model of a response whose responseObject is a list of rows, each with target, achievement,
 * parameter, id and retailerNumber, plus a status block with status and message.
 * NavratnaCommisionsAdapter renders these rows and compares target with achievement, which it does
 * only when both strings are unsigned digits.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.ArrayList;

public final class RetailerNavratnaCommisionsVo extends BaseResponseVO {
    @SerializedName("responseObject")
    public final ArrayList<ResponseObject> responseObject;

    @SerializedName("status")
    public final Status status;

    public RetailerNavratnaCommisionsVo(ArrayList<ResponseObject> responseObject, Status status) {
        this.responseObject = responseObject;
        this.status = status;
    }

    public ArrayList<ResponseObject> getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public final static class ResponseObject {

        /**
         * target and achievement are kept as Strings, so any text may arrive, and readers must
         * check the format before parsing them as numbers.
         */
        @SerializedName("target")
        public final String target;

        @SerializedName("id")
        public final long id;

        public String getAchievement() {
            return achievement;
        }

        @SerializedName("retailerNumber")
        public final String retailerNumber;

        @SerializedName("achievement")
        public final String achievement;

        @SerializedName("parameter")
        public final String parameter;

        /**
         * Argument order is target, id, retailerNumber, achievement, parameter.
         */
        public ResponseObject(String target, long id, String retailerNumber, String achievement, String parameter) {
            this.target = target;
            this.id = id;
            this.retailerNumber = retailerNumber;
            this.achievement = achievement;
            this.parameter = parameter;
        }

        public long getId() {
            return id;
        }

        public String getParameter() {
            return parameter;
        }

        public String getRetailerNumber() {
            return retailerNumber;
        }

        public String getTarget() {
            return target;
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
