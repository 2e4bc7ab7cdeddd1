/*
 * Immutable response holding four activation counters under the JSON keys gaFTD, gaMTD, mnpgaFTD
 * and mnpgaMTD, plus a Status. The values are stored exactly as received strings, so callers must
 * parse them before doing any arithmetic.
 */
package com.zalmevex.agilelabs.obtevio.myActivation.bean;

import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public final class RetailerActivationsVo extends BaseResponseVO {

    @SerializedName("status")
    public final Status status;
    @SerializedName("responseObject")
    public final ResponseObject responseObject;

    /**
     * Takes status first, then responseObject.
     */
    public RetailerActivationsVo(Status status, ResponseObject responseObject) {
        this.status = status;
        this.responseObject = responseObject;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public static final class ResponseObject {

        /**
         * The four values are independent strings; nothing here relates, sums or validates them.
         */
        @SerializedName("gaFTD")
        public final String gaFTD;
        @SerializedName("gaMTD")
        public final String gaMTD;
        @SerializedName("mnpgaFTD")
        public final String mnpgaFTD;
        @SerializedName("mnpgaMTD")
        public final String mnpgaMTD;

        public ResponseObject(String gaFTD, String gaMTD, String mnpgaFTD, String mnpgaMTD) {
            this.gaFTD = gaFTD;
            this.gaMTD = gaMTD;
            this.mnpgaFTD = mnpgaFTD;
            this.mnpgaMTD = mnpgaMTD;
        }

        public String getGaFTD() {
            return gaFTD;
        }

        public String getGaMTD() {
            return gaMTD;
        }

        public String getMnpgaFTD() {
            return mnpgaFTD;
        }

        public String getMnpgaMTD() {
            return mnpgaMTD;
        }
    }


    /**
     * Declares no fields, so nothing inside the JSON status object is kept; getStatus yields only
     * the instance itself or null.
     */
    public static final class Status {




    }
}
