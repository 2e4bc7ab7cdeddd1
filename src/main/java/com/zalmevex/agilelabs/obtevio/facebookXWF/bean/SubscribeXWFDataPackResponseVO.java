/*
 * Read-only reply bean parsed from JSON that reuses the Status type of the pack list reply, so
 * both replies report their status and message the same way.
 */
package com.zalmevex.agilelabs.obtevio.facebookXWF.bean;

import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerAccountBalanceAndFSEDetails;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Reply to a data-pack subscription: on "200" the message and transaction id; on "500" with
 * status "556" the retailer's balance and FSE number.
 */
public class SubscribeXWFDataPackResponseVO extends BaseResponseVO {

    /**
     * Text, so compare it as a string.
     */
    private String httpStatus;
    private ResponseObject responseObject;
    private GetDataXWFListResponseVO.Status status;

    public String getHttpStatus() {
        return httpStatus;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public GetDataXWFListResponseVO.Status getStatus() {
        return status;
    }

    /**
     * One object holds the fields of both outcomes, so whichever fields a given reply leaves out
     * read as null.
     */
    public static class ResponseObject {
        private String message;
        private String transactionId;
        /**
         * Check this for null before reading the balance or FSE number.
         */
        private RetailerAccountBalanceAndFSEDetails retailerAccountBalanceAndFSEDetails;

        public String getMessage() {
            return message;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public RetailerAccountBalanceAndFSEDetails getRetailerAccountBalanceAndFSEDetails() {
            return retailerAccountBalanceAndFSEDetails;
        }
    }
}
