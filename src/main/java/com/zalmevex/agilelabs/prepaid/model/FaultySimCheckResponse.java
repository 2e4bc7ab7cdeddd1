/*
 * Gson fills these fields by reflection from the faulty SIM check reply. There are no setters, so
 * a missing key leaves its field null, and callers must check the result before reading the code
 * or text.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Gson-bound reply of the faulty SIM check call.
 */
public class FaultySimCheckResponse extends BaseResponseVO {

    /**
     * Null when the reply has no result block.
     */
    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        /** "0" when the SIM is not faulty. */
        @SerializedName("faultySimCode")
        @Expose
        private String faultySimCode;
        @SerializedName("text")
        @Expose
        private String text;

        public String getFaultySimCode() {
            return faultySimCode;
        }

        public String getText() {
            return text;
        }
    }
}
