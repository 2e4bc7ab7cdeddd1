/*
 * Models the response for an activation's status history. It holds a Status with status and
 * message, an httpStatus string, and a ResponseObject with the customer type and a list of
 * APEFResponse entries. Each entry carries a status type, date, value, rejection reason and a
 * success flag. ApefActiviationListAdapter casts its list items to APEFResponse and uses the flag
 * to pick the icon and colours. The status and responseObject fields are final and are set in this
 * code only by the constructor, while the entry fields have setters.
 */
package com.zalmevex.agilelabs.obtevio.myActivation.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;
import java.util.ArrayList;

public class RetailerActivationAPEFVO extends BaseResponseVO implements Serializable {

    public String httpStatus;

    @SerializedName("status")
    public final Status status;



    public String getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public static final class Status implements Serializable{

        @SerializedName("status")
        public final String status;

        @SerializedName("message")
        public final String message;

        /**
         * Takes status first, then message, the reverse of RetailerActivationsAPEFVo.Status's
         * constructor.
         */
        public Status(String status, String message) {
            this.status = status;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }
    }

    public Status getStatus() {
        return status;
    }

    @SerializedName("responseObject")
    public final ResponseObject responseObject;

    public RetailerActivationAPEFVO(Status status, ResponseObject responseObject) {
        this.status = status;
        this.responseObject = responseObject;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }


    public static final class ResponseObject implements Serializable {

        String customerType;

        /**
         * Package-private and unannotated, so Gson matches it by the field name "apefResponses";
         * it stays null unless set or supplied.
         */
        ArrayList<APEFResponse> apefResponses;

        /**
         * Inner (non-static) class, so creating one needs an enclosing ResponseObject instance.
         */
        public class APEFResponse implements Serializable {

            private String rejectionReason;

            public String getRejectionReason() {
                return rejectionReason;
            }

            public String getStatusDate() {
                return statusDate;
            }

            public String getStatusType() {
                return statusType;
            }

            public String getStatusValue() {
                return statusValue;
            }

            private String statusDate;
            private String statusType;
            private String statusValue;
            /**
             * Defaults to false when never set, which the adapter renders with the alert icon and
             * red text.
             */
            boolean success;

            /**
             * Both accessors are spelled "Succeess" while the field is success, so callers must
             * use that spelling.
             */
            public boolean isSucceess() {
                return success;
            }

            public void setRejectionReason(String rejectionReason) {
                this.rejectionReason = rejectionReason;
            }

            public void setStatusDate(String statusDate) {
                this.statusDate = statusDate;
            }

            public void setStatusType(String statusType) {
                this.statusType = statusType;
            }

            public void setStatusValue(String statusValue) {
                this.statusValue = statusValue;
            }

            public void setSucceess(boolean succeess) {
                this.success = succeess;
            }
        }

        public ArrayList<APEFResponse> getApefResponses() {
            return apefResponses;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setApefResponses(ArrayList<APEFResponse> apefResponses) {
            this.apefResponses = apefResponses;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }
    }

}
