/*
 * Turns a raw web service reply into a BaseResponseVO for the request it belongs to.
 * processResponse first decrypts the text when SecurityUtils marks the URL as ECAF or SIM_SWAP
 * encrypted. It then parses the text, using a Gson that reads byte arrays from Base64 strings for
 * the two Aadhaar KYC URLs, or the shared Gson from Utils for every other URL. Both parsers stamp
 * the result with a hashcode and the request's signature, which BasePrepaidNetworkTask.onSuccess
 * compares, and any failure is recorded on ServiceRequestInfo as a JSON parser error.
 */
package com.zalmevex.agilelabs.prepaid.network;

import android.util.Base64;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.library.applicationcontroller.network.ServiceRequestInfo;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.library.applicationcontroller.network.bean.IWebServiceResponseVO;
import com.library.applicationcontroller.network.exceptionHandler.ErrorCodeConstant;

import java.lang.reflect.Type;

/**
 * This class process the response for services.
 *
 */
public class AadhaarConsumeResponseVO implements IWebServiceResponseVO {

    /**
     * Registered for byte[] fields: each JSON string value is Base64-decoded, while a JSON object
     * or array makes getAsString throw, which processResponse reports as a parse error.
     */
    private class ByteArrayToBase64TypeAdapter implements JsonDeserializer<byte[]> {
        @Override
        public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return Base64.decode(json.getAsString(), Base64.NO_WRAP);
        }
    }

    // Parses the response with byte arrays read from Base64 strings.
    private BaseResponseVO parseJsonResponse(String responseString,
                                             ServiceRequestInfo serviceRequestInfo) {
        GsonBuilder gsonb = new GsonBuilder();
        ByteArrayToBase64TypeAdapter byteArrayToBase64TypeAdapter = new ByteArrayToBase64TypeAdapter();
        Gson gson = gsonb.registerTypeHierarchyAdapter(byte[].class,
                byteArrayToBase64TypeAdapter).create();

        // Gson returns null for empty input; the setHashcode call below then throws, and the
        // request is reported as a parse error.
        BaseResponseVO responseObject = gson.fromJson(responseString, serviceRequestInfo.getResponseClass());

        // With isHashFromResponse, the hashcode is String.hashCode of the received text after any
        // decryption, so the same JSON with different spacing gives a different value; otherwise
        // the value already on the request is reused.
        if (serviceRequestInfo.isHashFromResponse())
            responseObject.setHashcode(String.valueOf(responseString.hashCode()));
        else
            responseObject.setHashcode(serviceRequestInfo.getHashcode());
        responseObject.setSignature(serviceRequestInfo.getSignature());
        return responseObject;
    }

    public BaseResponseVO parseResponse(Object responseString,
                                        ServiceRequestInfo serviceRequestInfo) {
        // Calling toString on a null response throws here, and processResponse catches it.
        Utils.logLongDebug("Response-> " + responseString.toString());

        BaseResponseVO responseObject = Utils.getGson().fromJson(
                responseString.toString(), serviceRequestInfo.getResponseClass());
        if (serviceRequestInfo.isHashFromResponse())
            responseObject.setHashcode(String.valueOf(responseString.toString().hashCode()));
        else
            responseObject.setHashcode(serviceRequestInfo.getHashcode());
        responseObject.setSignature(serviceRequestInfo.getSignature());
        return responseObject;
    }

    @Override
    public void processResponse(Object response, ServiceRequestInfo serviceRequestInfo) {

        BaseResponseVO responseObject;
        try {

            Utils.logLongDebug("RAW Response-> " + response);

            // Both branches decrypt in the same way, with the ECAF check before the SIM_SWAP one;
            // they differ only in the parser used.
            if (serviceRequestInfo.getUrl().equalsIgnoreCase(EcafConstants.AADHAR_AGENT_KYC_REQUEST) || serviceRequestInfo.getUrl().equalsIgnoreCase(EcafConstants.AADHAR_CUSTOMER_KYC_REQUEST)) {
                if (SecurityUtils.isEcafEncryptedUrl(serviceRequestInfo.getUrl())) {
                    // The cast assumes a String body, so any other response type on an encrypted
                    // or KYC path raises ClassCastException and ends as a parse error.
                    response = NativeEncryptionUtils.decryptToString(PrepaidModule.getInstance().getContext(), (String) response, NativeEncryptionUtils.APP_NAME.ECAF);
                }
                if (SecurityUtils.isSimSwapEncryptedUrl(serviceRequestInfo.getUrl()) || SecurityUtils.isAlternateSimSwapEncryptedUrl(serviceRequestInfo.getUrl())) {
                    response = NativeEncryptionUtils.decryptToString(PrepaidModule.getInstance().getContext(), (String) response, NativeEncryptionUtils.APP_NAME.SIM_SWAP);
                }
                responseObject = parseJsonResponse((String) response, serviceRequestInfo);
            } else {

                if (SecurityUtils.isEcafEncryptedUrl(serviceRequestInfo.getUrl())) {
                    response = NativeEncryptionUtils.decryptToString(PrepaidModule.getInstance().getContext(), (String) response, NativeEncryptionUtils.APP_NAME.ECAF);
                }
                if (SecurityUtils.isSimSwapEncryptedUrl(serviceRequestInfo.getUrl()) || SecurityUtils.isAlternateSimSwapEncryptedUrl(serviceRequestInfo.getUrl())) {
                    response = NativeEncryptionUtils.decryptToString(PrepaidModule.getInstance().getContext(), (String) response, NativeEncryptionUtils.APP_NAME.SIM_SWAP);
                }
                responseObject = parseResponse(response, serviceRequestInfo);
            }
            serviceRequestInfo.setResponse(responseObject);
            serviceRequestInfo.setSuccess(true);
        } catch (Exception jsonException) {
            serviceRequestInfo.setSuccess(false);
            serviceRequestInfo.setErrorCode(ErrorCodeConstant.JSON_PARSER_ERROR.getErrorCode());
            serviceRequestInfo.setErrorMessage(ErrorCodeConstant.JSON_PARSER_ERROR.getErrorMessage());
        }
    }
}
