/*
 * Holds the parsed reply of a retailer transactions summary call: a Status with status and message
 * strings, and a ResponseObject with two double values under the keys ftd and mtd and a long under
 * totalTertiary. Every field declared here is final and has no setter.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public final class RetailerTransactionsVo extends BaseResponseVO {

    @SerializedName("status")
    public final Status status;
    @SerializedName("responseObject")
    public final ResponseObject responseObject;

    public ResponseObject getResponseObject() {
        return this.responseObject;
    }

    public Status getStatus() {
        return this.status;
    }


    public RetailerTransactionsVo(Status status, ResponseObject responseObject) {
        this.status = status;
        this.responseObject = responseObject;
    }

    public final static class Status {
        @SerializedName("status")
        public final String status;
        @SerializedName("message")
        public final String message;

        public String getMessage() {
            return this.message;
        }

        public String getStatus() {
            return this.status;
        }

        /**
         * Takes status first and message second, the opposite order from the Status nested in
         * RetailerTransactionsStatusVo; both are strings, so swapped arguments still compile.
         */
        public Status(String status, String message) {
            this.status = status;
            this.message = message;
        }
    }

    public final static class ResponseObject {
        @SerializedName("ftd")
        public final double ftd;

        @SerializedName("mtd")
        public final double mtd;
        @SerializedName("totalTertiary")
        public final long totalTertiary;

        public double getFtd() {
            return this.ftd;
        }

        public double getMtd() {
            return this.mtd;
        }

        public long getTotalTertiary() {
            return this.totalTertiary;
        }


        /**
         * The parameter order is totalTertiary, ftd, mtd, which is not the declaration order;
         * callers must follow this signature.
         */
        public ResponseObject(long totalTertiary, double ftd, double mtd
        ) {
            this.totalTertiary = totalTertiary;
            this.ftd = ftd;
            this.mtd = mtd;

        }
    }
}
