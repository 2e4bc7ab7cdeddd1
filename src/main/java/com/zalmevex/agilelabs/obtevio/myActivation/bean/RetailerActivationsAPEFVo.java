/*
 * Immutable response describing one application's activation tracking. It pairs a Status (message
 * and status) with a ResponseObject holding a status code, transaction id, status description,
 * application status and a nested MobileNumberStatus. MobileNumberStatus gathers customer and
 * retailer names, customer and product types, several status strings with their times, and inward
 * details including a reject reason. Every value is a String taken as-is from the JSON key named
 * in its @SerializedName; nothing is parsed or checked. All fields are public final, so they can
 * be read directly even where no getter exists, and none can change after construction.
 */
package com.zalmevex.agilelabs.obtevio.myActivation.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public final class RetailerActivationsAPEFVo extends BaseResponseVO {

    @SerializedName("responseObject")
    public final ResponseObject responseObject;

    @SerializedName("status")
    public final Status status;

    /**
     * Takes responseObject first, then status, the opposite order of RetailerActivationsVo's
     * constructor.
     */
    public RetailerActivationsAPEFVo(ResponseObject responseObject, Status status) {
        this.responseObject = responseObject;
        this.status = status;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public static final class ResponseObject {

        /**
         * statusCode, transactionId and statusDesc have no getters, so read them through the
         * public fields.
         */
        @SerializedName("statusCode")
        public final String statusCode;

        @SerializedName("mobileNumberStatus")
        public final MobileNumberStatus mobileNumberStatus;

        @SerializedName("transactionId")
        public final String transactionId;

        @SerializedName("statusDesc")
        public final String statusDesc;

        @SerializedName("applicationStatus")
        public final String applicationStatus;

        public ResponseObject(String statusCode, MobileNumberStatus mobileNumberStatus, String transactionId, String statusDesc, String applicationStatus) {
            this.statusCode = statusCode;
            this.mobileNumberStatus = mobileNumberStatus;
            this.transactionId = transactionId;
            this.statusDesc = statusDesc;
            this.applicationStatus = applicationStatus;
        }

        public String getApplicationStatus() {
            return applicationStatus;
        }

        public MobileNumberStatus getMobileNumberStatus() {
            return mobileNumberStatus;
        }

        /**
         * Per-number detail in which each field maps to the identically spelled JSON key,
         * including the underscore in the "_Time" names.
         */
        public static final class MobileNumberStatus {


            @SerializedName("customerName")
            public final String customerName;

            /**
             * The "_Time" values are kept as the raw strings received; no date or time parsing
             * happens here.
             */
            @SerializedName("dedupeStatus_Time")
            public final String dedupeStatus_Time;

            @SerializedName("employeeVerificationStatus_Time")
            public final String employeeVerificationStatus_Time;

            @SerializedName("retailerName")
            public final String retailerName;

            @SerializedName("initialDataEntryStatus_Time")
            public final String initialDataEntryStatus_Time;

            @SerializedName("status")
            public final String status;

            @SerializedName("customerType")
            public final String customerType;

            @SerializedName("date")
            public final String date;

            @SerializedName("productType")
            public final String productType;

            @SerializedName("inwardRejectReason")
            public final String inwardRejectReason;

            @SerializedName("activationTime")
            public final String activationTime;

            @SerializedName("inwardDate")
            public final String inwardDate;

            @SerializedName("inwardStatus")
            public final String inwardStatus;

            /**
             * teleVerificationStatusiCMR and teleVerificationStatus are separate keys, each stored
             * as given.
             */
            @SerializedName("teleVerificationStatusiCMR")
            public final String teleVerificationStatusiCMR;

            @SerializedName("teleVerificationStatus")
            public final String teleVerificationStatus;

            /**
             * Parameter order differs from field order: customerType comes third, between
             * dedupeStatus_Time and employeeVerificationStatus_Time, though the field is declared
             * after status. Because every parameter is a String, a positional call in field order
             * compiles but stores values in the wrong fields.
             */
            public MobileNumberStatus(String customerName, String dedupeStatus_Time, String customerType, String employeeVerificationStatus_Time, String retailerName, String initialDataEntryStatus_Time, String status, String date, String productType, String inwardRejectReason, String activationTime, String inwardDate, String inwardStatus, String teleVerificationStatusiCMR, String teleVerificationStatus) {
                this.customerName = customerName;
                this.dedupeStatus_Time = dedupeStatus_Time;
                this.employeeVerificationStatus_Time = employeeVerificationStatus_Time;
                this.retailerName = retailerName;
                this.initialDataEntryStatus_Time = initialDataEntryStatus_Time;
                this.status = status;
                this.customerType = customerType;
                this.date = date;
                this.productType = productType;
                this.inwardRejectReason = inwardRejectReason;
                this.activationTime = activationTime;
                this.inwardDate = inwardDate;
                this.inwardStatus = inwardStatus;
                this.teleVerificationStatusiCMR = teleVerificationStatusiCMR;
                this.teleVerificationStatus = teleVerificationStatus;
            }

            public String getActivationTime() {
                return activationTime;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getCustomerType() {
                return customerType;
            }

            public String getDate() {
                return date;
            }

            public String getDedupeStatus_Time() {
                return dedupeStatus_Time;
            }

            public String getEmployeeVerificationStatus_Time() {
                return employeeVerificationStatus_Time;
            }

            public String getInitialDataEntryStatus_Time() {
                return initialDataEntryStatus_Time;
            }

            public String getInwardDate() {
                return inwardDate;
            }

            public String getInwardRejectReason() {
                return inwardRejectReason;
            }

            public String getInwardStatus() {
                return inwardStatus;
            }

            public String getProductType() {
                return productType;
            }

            public String getRetailerName() {
                return retailerName;
            }

            public String getStatus() {
                return status;
            }

            public String getTeleVerificationStatus() {
                return teleVerificationStatus;
            }

            public String getTeleVerificationStatusiCMR() {
                return teleVerificationStatusiCMR;
            }
        }
    }

    public static final class Status {

        @SerializedName("message")
        public final String message;

        @SerializedName("status")
        public final String status;

        /**
         * Takes message first, then status, the reverse of RetailerActivationAPEFVO.Status's
         * constructor.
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
