/*
 * Gson model of a response whose responseObject is a list of month entries, each with monthYear,
 * totalPoints and a map under the mPointsMap key, plus a status block. mPointsMap is the only
 * non-final field, and setmPointsMap can replace it after construction.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RetailerNavratnaPointsByMonthVO extends BaseResponseVO {

    @SerializedName("responseObject")
    public final ArrayList<ResponseObject> responseObject;

    @SerializedName("status")
    public final Status status;

    public RetailerNavratnaPointsByMonthVO(ArrayList<ResponseObject> responseObject, Status status) {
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

        @SerializedName("monthYear")
        public final String monthYear;

        @SerializedName("totalPoints")
        public final String totalPoints;

        /**
         * Raw LinkedHashMap, so entries keep insertion order, which is the order Gson reads them
         * from the JSON object. The constructor starts it as an empty map.
         */
        @SerializedName("mPointsMap")
        public LinkedHashMap mPointsMap;

        public ResponseObject(String monthYear, String totalPoints) {
            this.monthYear = monthYear;
            this.totalPoints = totalPoints;
            mPointsMap = new LinkedHashMap();
        }

        public String getMonthYear() {
            return monthYear;
        }

        public String getTotalPoints() {
            return totalPoints;
        }

        public LinkedHashMap getmPointsMap() {
            return mPointsMap;
        }

        /**
         * Assigns the reference rather than copying entries, so later changes to the passed map
         * show through this object.
         */
        public void setmPointsMap(LinkedHashMap mPointsMap) {
            this.mPointsMap = mPointsMap;
        }
    }

    public final static class Status {
        @SerializedName("status")
        public final String status;

        @SerializedName("message")
        public final String message;

        /**
         * The arguments take message before status.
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
