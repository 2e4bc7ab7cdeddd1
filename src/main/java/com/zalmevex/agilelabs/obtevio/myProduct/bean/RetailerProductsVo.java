/*
 * Models the JSON reply that lists retail product packs, read through Gson's @SerializedName keys.
 * It holds a Status with a status string and a message, plus a list of ResponseObject entries,
 * each naming a circle and holding its Pack list. Each Pack carries display strings for price,
 * benefit, validity and tax, and an optional Upgrade offer with its own price texts. All leaf
 * values are strings except ResponseObject's circleid, which is a long. Only httpStatus and the
 * ResponseObject and Upgrade fields have setters.
 */
package com.zalmevex.agilelabs.obtevio.myProduct.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of this object needs every non-transient field value to be Serializable, so
 * Status, ResponseObject, Pack and Upgrade each implement it too.
 */
public final class RetailerProductsVo extends BaseResponseVO implements Serializable {

    @SerializedName(value = "status")
    public final Status status;

    public String httpStatus;



    /**
     * Holds one entry per circle. The constructor stores the given list reference and the getter
     * returns that same reference, so changes made through either show in both.
     */
    @SerializedName(value = "responseObject")
    public final ArrayList<ResponseObject> responseObject;


    /**
     * Neither argument is checked, so either field may be null; httpStatus is not touched here.
     */
    public RetailerProductsVo(Status status, ArrayList<ResponseObject> responseObject) {
        this.status=status;
        this.responseObject=responseObject;
    }

    public String getHttpStatus() {
        return httpStatus;
    }

    public ArrayList<ResponseObject> getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }


    public static final class ResponseObject implements Serializable {

        @SerializedName(value = "packs")
        public  ArrayList<Pack> packs;

        /**
         * Read from key circleid as a long, while Pack reads the key circleId, with a capital I,
         * into a String; these are two separate JSON keys.
         */
        @SerializedName(value = "circleid")
        public long circleid;

        @SerializedName(value = "name")
        public String name;

        public long getCircleid() {
            return circleid;
        }

        public String getName() {
            return name;
        }

        /**
         * Leaves packs and name null and circleid at 0 until the setters or deserialization fill
         * them.
         */
        public ResponseObject() {

        }

        public ArrayList<Pack> getPacks() {
            return packs;
        }

        public void setCircleid(long circleid) {
            this.circleid = circleid;
        }

        public void setName(String name) {
            this.name = name;
        }
        public void setPacks(ArrayList<Pack> packs) {
            this.packs = packs;
        }

        public ResponseObject(String name, ArrayList<Pack> packs, long circleid) {
            this.name = name;
            this.packs = packs;
            this.circleid = circleid;
        }

        public static final class Pack implements Serializable {



            /**
             * Sets only the six core fields; totalAmount, totalAmountInfo, calls, data, sms, gst
             * and circleId stay null unless deserialization or direct assignment fills them.
             */
            public Pack(String amount,String benefit,String packid,String validity,String gstText,Upgrade upgrade) {
                this.amount=amount;
                this.benefit=benefit;
                this.packid=packid;
                this.validity=validity;
                this.gstText=gstText;
                this.upgrade=upgrade;
            }

            /**
             * Unlike the other fields set by the constructor, amount is not final, so it can be
             * reassigned after construction.
             */
            @SerializedName(value = "amount")
            public String amount;

            @SerializedName(value = "benefit")
            public final String benefit;

            @SerializedName(value = "packid")
            public final String packid;

            @SerializedName(value = "validity")
            public final String validity;

            @SerializedName(value = "gstText")
            public final String gstText;

            /**
             * Private and reachable only through getUpgrade; it may be null, since the constructor
             * accepts any value.
             */
            @SerializedName(value = "upgrade")
            private final Upgrade upgrade;

            @SerializedName(value = "totalAmount")
            public  String totalAmount;

            @SerializedName(value = "totalAmountInfo")
            public  String totalAmountInfo;

            @SerializedName(value = "calls")
            public  String calls;

            @SerializedName(value = "data")
            public  String data;

            @SerializedName(value = "sms")
            public  String sms;

            @SerializedName(value = "gst")
            public  String gst;

            @SerializedName(value = "circleId")
            public  String circleId;

            public String getAmount() {
                return amount;
            }

            public String getBenefit() {
                return benefit;
            }

            public String getGst() {
                return gst;
            }

            public String getGstText() {
                return gstText;
            }

            public String getPackid() {
                return packid;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getTotalAmountInfo() {
                return totalAmountInfo;
            }

            public Upgrade getUpgrade() {
                return upgrade;
            }

            public String getValidity() {
                return validity;
            }


        }

        /**
         * Has no explicit constructor, so all five fields start null until deserialization or the
         * setters fill them; priceDiff and packPrice are kept as text, not numbers.
         */
        public static final class Upgrade implements Serializable {

            @SerializedName(value = "title")
            private String title;

            @SerializedName(value = "subTitle")
            private String subTitle;

            @SerializedName(value = "commission")
            private  String commission;

            @SerializedName(value = "priceDiff")
            private  String priceDiff;

            @SerializedName(value = "packPrice")
            private  String packPrice;

            public String getCommission() {
                return commission;
            }

            public String getPackPrice() {
                return packPrice;
            }

            public String getPriceDiff() {
                return priceDiff;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public void setPackPrice(String packPrice) {
                this.packPrice = packPrice;
            }

            public void setPriceDiff(String priceDiff) {
                this.priceDiff = priceDiff;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }

    }

    public static final class Status implements Serializable {

        @SerializedName(value = "message")
        public final String message;

        @SerializedName(value = "status")
        public final String status;

        /**
         * Parameters come in the order status, message, the reverse of the field declarations, so
         * swapped arguments would silently mix up the two strings.
         */
        public Status( String status,String message) {
            this.status=status;
            this.message=message;
        }

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }
    }
}
