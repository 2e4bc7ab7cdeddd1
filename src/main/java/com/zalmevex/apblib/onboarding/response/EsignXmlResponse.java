/*
 * Holds the outcome of an e-sign XML step: the raw response text, the UCID mode it ran under, and
 * a success flag plus error flag, both derived once from an integer result code.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.task.EsignXmlResponseParseTask;

public class EsignXmlResponse {
    private String esignResponse;
    EsignXmlResponseParseTask.UCID mode;
    private boolean isSuccess;
    private String errorFlag;

    public EsignXmlResponse(int resultCode, String esignResponse, EsignXmlResponseParseTask.UCID mode) {
        this.esignResponse = esignResponse;
        this.mode = mode;
        // Only a positive code counts as success. For example, 1 gives isSuccess true and
        // errorFlag "0", while 0 or -1 gives false and "1".
        if (resultCode > 0) {
            isSuccess = true;
            errorFlag = "0";
        } else {
            isSuccess = false;
            errorFlag = "1";
        }
    }

    public String getErrorFlag() {
        return errorFlag;
    }

    public String getEsignResponse() {
        return esignResponse;
    }

    public EsignXmlResponseParseTask.UCID getMode() {
        return mode;
    }

    public boolean isSuccess() {
        return isSuccess;
    }


}
