/*
 * Gson-mapped reply of the complaint types call, where each ResponseObject pairs an id with a
 * display name and Status holds a status value and a message; all fields are final with getters
 * only, so the app reads a parsed reply but never changes it.
 */
package com.zalmevex.agilelabs.obtevio.complaints.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.ArrayList;

/**
 * Response of the complaint types call: the complaint groups (each one id) and the status block.
 */
public class RetailerComplaintsVo extends BaseResponseVO {

    /**
     * Mapped from the JSON key responseObject; Gson leaves it null when the key is absent, so
     * check it before iterating.
     */
    @SerializedName("responseObject")
    public final ArrayList<ResponseObject> responseObject;
    @SerializedName("status")
    public final Status status;

    public RetailerComplaintsVo(ArrayList<ResponseObject> responseObject, Status status) {
        this.responseObject = responseObject;
        this.status = status;
    }

    public ArrayList<ResponseObject> getResponseObject() {
        return this.responseObject;
    }

    public Status getStatus() {
        return this.status;
    }

    public static final class ResponseObject {

        /**
         * Kept as text, so compare ids as strings.
         */
        @SerializedName("id")
        public final String id;
        @SerializedName("name")
        public final String name;

        public ResponseObject(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Carries its own status and message fields, each mapped from its own JSON key.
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
            return this.message;
        }

        public String getStatus() {
            return this.status;
        }
    }
}
