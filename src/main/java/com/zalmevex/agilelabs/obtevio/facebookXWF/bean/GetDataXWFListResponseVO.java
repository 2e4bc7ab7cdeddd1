/*
 * Read-only reply bean parsed from JSON, holding httpStatus as text, a ResponseObject that wraps
 * the pack list, and a Status block with a message and a status.
 */
package com.zalmevex.agilelabs.obtevio.facebookXWF.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

/**
 * Partner data packs offered to a customer: httpStatus "200" with the packs, or "500" with the
 * status message.
 */
public class GetDataXWFListResponseVO extends BaseResponseVO {

    /**
     * Kept as text, so compare it with string values rather than numbers.
     */
    private String httpStatus;
    private ResponseObject responseObject;
    private Status status;

    public String getHttpStatus() {
        return httpStatus;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public static class ResponseObject {
        /**
         * Null when the reply carries no pack list, so check it before passing it on.
         */
        private List<DataPack> dataPacks;

        public List<DataPack> getDataPacks() {
            return dataPacks;
        }
    }

    /** One pack: its product id, price and description. */
    public static class DataPack {
        private String id;
        /**
         * The underscore matches the JSON key; the price is held as text, so its format is
         * whatever the server sends.
         */
        private String price_amount;
        private String description;

        public String getId() {
            return id;
        }

        public String getPrice_amount() {
            return price_amount;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Also used by SubscribeXWFDataPackResponseVO for its status block.
     */
    public static class Status {
        private String message;
        private String status;

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }
    }
}
