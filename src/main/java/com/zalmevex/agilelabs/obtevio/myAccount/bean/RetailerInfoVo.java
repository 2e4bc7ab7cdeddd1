/*
 * Holds retailer profile data set once through constructors. The outer object keeps a Status with
 * message and status, and a ResponseObject with sixteen fields. Most of these are names and
 * numbers for related contacts (tm, fse, zbm, zsm, dist), plus lapuNumber, name and
 * activeServices. Three fields use nested classes that declare no members. Each field has a
 * @SerializedName key and a matching getter, and there are no setters, so values cannot change
 * after construction.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * VO for retailer info (Lapu number)
 */
public final class RetailerInfoVo extends BaseResponseVO {

    @SerializedName("responseObject")
    public final ResponseObject responseObject;

    @SerializedName("status")
    public final Status status;

    public RetailerInfoVo(ResponseObject responseObject, Status status) {
        this.responseObject = responseObject;
        this.status = status;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * All sixteen fields are final strings or empty-class references, and none are checked, so any
     * of them may be null.
     */
    public static final class ResponseObject {

        @SerializedName("activeServices")
        public final String activeServices;

        @SerializedName("tm")
        public final String tm;

        @SerializedName("lapuNumber")
        public final String lapuNumber;

        @SerializedName("tmNumber")
        public final String tmNumber;

        @SerializedName("fse")
        public final String fse;

        /**
         * Typed as an empty nested class, so this reference holds no data. A caller can only test
         * whether it is null.
         */
        @SerializedName("contactPersonNumber")
        public final ContactPersonNumber contactPersonNumber;

        @SerializedName("fseNumber")
        public final String fseNumber;

        @SerializedName("myRatna")
        public final MyRatna myRatna;

        @SerializedName("distNumber")
        public final String distNumber;

        @SerializedName("zbm")
        public final String zbm;

        @SerializedName("zbmNumber")
        public final String zbmNumber;

        @SerializedName("name")
        public final String name;

        @SerializedName("contactPerson")
        public final ContactPerson contactPerson;

        @SerializedName("zsm")
        public final String zsm;

        @SerializedName("zsmNumber")
        public final String zsmNumber;

        @SerializedName("dist")
        public final String dist;

        /**
         * Fifteen of the sixteen parameters sit in the same long positional list with many
         * adjacent Strings, so two swapped arguments still compile. Match each argument to the
         * field order shown in the assignments below.
         */
        public ResponseObject(
                String activeServices,
                String tm,
                String lapuNumber,
                String tmNumber,
                String fse,
                ContactPersonNumber contactPersonNumber,
                String fseNumber,
                MyRatna myRatna,
                String distNumber,
                String zbm,
                String zbmNumber,
                String name,
                ContactPerson contactPerson,
                String zsm,
                String zsmNumber,
                String dist) {
            this.activeServices = activeServices;
            this.tm = tm;
            this.lapuNumber = lapuNumber;
            this.tmNumber = tmNumber;
            this.fse = fse;
            this.contactPersonNumber = contactPersonNumber;
            this.fseNumber = fseNumber;
            this.myRatna = myRatna;
            this.distNumber = distNumber;
            this.zbm = zbm;
            this.zbmNumber = zbmNumber;
            this.name = name;
            this.contactPerson = contactPerson;
            this.zsm = zsm;
            this.zsmNumber = zsmNumber;
            this.dist = dist;
        }

        /**
         * ContactPerson, MyRatna and ContactPersonNumber declare no fields or methods, so an
         * instance carries no values and only its presence can be observed.
         */
        public static final class ContactPerson {
        }

        public static final class MyRatna {
        }

        public static final class ContactPersonNumber {
        }

        public String getActiveServices() {
            return activeServices;
        }

        public ContactPerson getContactPerson() {
            return contactPerson;
        }

        public ContactPersonNumber getContactPersonNumber() {
            return contactPersonNumber;
        }

        public String getDist() {
            return dist;
        }

        public String getDistNumber() {
            return distNumber;
        }

        public String getFse() {
            return fse;
        }

        public String getFseNumber() {
            return fseNumber;
        }

        public String getLapuNumber() {
            return lapuNumber;
        }

        public MyRatna getMyRatna() {
            return myRatna;
        }

        public String getName() {
            return name;
        }

        public String getTm() {
            return tm;
        }

        public String getTmNumber() {
            return tmNumber;
        }

        public String getZbm() {
            return zbm;
        }

        public String getZbmNumber() {
            return zbmNumber;
        }

        public String getZsm() {
            return zsm;
        }

        public String getZsmNumber() {
            return zsmNumber;
        }

    }

    /**
     * Mirrors the Status in RetailerBalanceVo but is a separate type, so the two cannot be
     * assigned to each other.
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
}
