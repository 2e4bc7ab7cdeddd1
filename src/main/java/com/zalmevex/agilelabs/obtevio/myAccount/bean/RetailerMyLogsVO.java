/*
 * Holds a list of retailer log entries: an array of ResponseObject entries, a Status with message
 * and status, and an int httpStatus. Each entry carries ids, a numeric status, text and number
 * fields, coordinates as strings, and two timestamps, one as a long and one as a string. It also
 * carries a ComplaintVO that itself holds a ComplaintTypeVO, and a wlrStatus object. Every value
 * except httpStatus is final and set through constructors, so reading a complaint type's name goes
 * entry, then getComplaintVO(), then getComplaintTypeVO(), then getName(), and each reference
 * along the way may be null.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Bean class for Retailer My LOGs
 */
public final class RetailerMyLogsVO extends BaseResponseVO {

    /**
     * An array rather than a list, so it has a fixed length. getResponseObject() returns this same
     * array, so writes to its slots are visible here.
     */
    @SerializedName("responseObject")
    public final ResponseObject[] responseObject;

    @SerializedName("status")
    public final Status status;
    /**
     * Not set by the constructor and not final, so it stays 0 until setHttpStatus runs. It is an
     * int here, while sibling responses keep httpStatus as a String.
     */
    private int httpStatus;

    public RetailerMyLogsVO(ResponseObject[] responseObject, Status status) {
        this.responseObject = responseObject;
        this.status = status;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public ResponseObject[] getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public static final class ResponseObject {
        public final long id;
        /**
         * A numeric status for the entry, separate from both the outer Status object and the
         * nested wlrStatus.
         */
        public final long status;
        public final String transactionId;
        public final String description;
        public final String customerNumber;
        public final String retailerNumber;
        /**
         * The field shares its name with its type wlrStatus, and Java tells them apart by context.
         * getWlrStatus() returns the object, and wlrStatusResponse is a separate string.
         */
        public final wlrStatus wlrStatus;
        public final ComplaintVO complaintVO;
        /**
         * A long timestamp, while statusCreatedDate is kept as an unparsed String.
         */
        public final long createdDate;
        public final String address;
        public final String latitude;
        public final String longitude;
        public final String wlrStatusResponse;
        public final String referenceId;
        public final String statusCreatedDate;

        /**
         * The parameters list longitude before latitude, the reverse of the field declarations. A
         * caller must pass longitude as the eleventh argument and latitude as the twelfth.
         */
        public ResponseObject(long id,
                              long status,
                              String transactionId,
                              String description,
                              String customerNumber,
                              String retailerNumber,
                              wlrStatus wlrStatus,
                              ComplaintVO complaintVO,
                              long createdDate,
                              String address,
                              String longitude,
                              String latitude,
                              String wlrStatusResponse,
                              String referenceId,
                              String statusCreatedDate) {
            this.id = id;
            this.status = status;
            this.transactionId = transactionId;
            this.description = description;
            this.customerNumber = customerNumber;
            this.retailerNumber = retailerNumber;
            this.complaintVO = complaintVO;
            this.createdDate = createdDate;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.wlrStatusResponse = wlrStatusResponse;
            this.wlrStatus = wlrStatus;
            this.referenceId = referenceId;
            this.statusCreatedDate = statusCreatedDate;
        }


        public String getAddress() {
            return address;
        }

        public ComplaintVO getComplaintVO() {
            return complaintVO;
        }

        public long getCreatedDate() {
            return createdDate;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public String getDescription() {
            return description;
        }

        public long getId() {
            return id;
        }

        public String getLatitude() {

            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getRetailerNumber() {
            return retailerNumber;
        }

        public long getStatus() {
            return status;
        }

        public String getStatusCreatedDate() {
            return statusCreatedDate;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public wlrStatus getWlrStatus() {
            return wlrStatus;
        }

        public String getWlrStatusResponse() {
            return wlrStatusResponse;
        }

        /**
         * Nested two levels deep along with ComplaintTypeVO. Both hold only final id, status and
         * name values, plus the type link here.
         */
        public static final class ComplaintVO {
            public final long id;
            public final long status;
            public final ComplaintTypeVO complaintTypeVO;
            public final String name;

            public ComplaintVO(long id, long status, ComplaintTypeVO complaintTypeVO, String name) {
                this.id = id;
                this.status = status;
                this.complaintTypeVO = complaintTypeVO;
                this.name = name;
            }

            public ComplaintTypeVO getComplaintTypeVO() {
                return complaintTypeVO;
            }

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public long getStatus() {
                return status;
            }

            public static final class ComplaintTypeVO {
                public final long id;
                public final long status;
                public final String name;

                public ComplaintTypeVO(long id, long status, String name) {
                    this.id = id;
                    this.status = status;
                    this.name = name;
                }

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public long getStatus() {
                    return status;
                }

            }
        }

        /**
         * Unlike the other nested classes, these fields are package-private and not final, so code
         * in the same package can change them after construction. The getters return whatever is
         * current.
         */
        public static final class wlrStatus {
            int id;
            String name;
            String description;
            String status;

            public wlrStatus(int id, String name, String description, String status) {
                this.id = id;
                this.name = name;
                this.description = description;
                this.status = status;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }
        }
    }

    public static final class Status {

        public final String message;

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

}
