/*
 * Turns a raw web-service response into a BaseResponseVO and stores it, together with a success
 * flag, on the ServiceRequestInfo. When SecurityUtils marks the request URL as encrypted, the body
 * is first decrypted with the ECAF or SIM swap setting. It is then parsed by the shared Gson into
 * the request's response class. The result gets a hashcode, taken either from the response text or
 * from the request, plus the request's signature. Any failure is recorded as a JSON parser error
 * instead of being thrown.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

import android.util.Base64;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.library.applicationcontroller.network.ServiceRequestInfo;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.library.applicationcontroller.network.bean.IWebServiceResponseVO;
import com.library.applicationcontroller.network.exceptionHandler.ErrorCodeConstant;

import java.lang.reflect.Type;

public class AadhaarConsumeResponseVO implements IWebServiceResponseVO {

    @Override
    public void processResponse(Object data, ServiceRequestInfo mServiceRequest) {
        try {
            Utils.logLongDebug("RAW Response-> " + data);

            // Three fixed URLs, compared ignoring case, are parsed with parseKycResponse and every
            // other URL with parseJsonResponse. Both branches decrypt the same way and differ only
            // in the parser.
            if (!mServiceRequest.getUrl().equalsIgnoreCase("https://services.example:9443/eActivate/api/v2_5/mitra/agent/kyc")
                    && !mServiceRequest.getUrl().equalsIgnoreCase("https://services.example:9443/eActivate/api/v2_5/mitra/customer/kyc")
                    && !mServiceRequest.getUrl().equalsIgnoreCase("https://services.example:9443/simswap-new-app/retailer/simswap/v1/customer/profile")) {

                // The ECAF check runs before the SIM swap check. Decryption casts data to String,
                // so a body of any other type fails here and ends in the catch below.
                if (SecurityUtils.isEcafEncryptedUrl(mServiceRequest.getUrl()))
                    data = NativeEncryptionUtils.decryptToString(BaseApp.getAppContext(), (String) data, NativeEncryptionUtils.APP_NAME.ECAF);

                if (SecurityUtils.isSimSwapEncryptedUrl(mServiceRequest.getUrl())) {
                    data = NativeEncryptionUtils.decryptToString(BaseApp.getAppContext(), (String) data, NativeEncryptionUtils.APP_NAME.SIM_SWAP);
                }
                mServiceRequest.setResponse(parseJsonResponse(data, mServiceRequest));
            } else {
                if (SecurityUtils.isEcafEncryptedUrl(mServiceRequest.getUrl()))
                    data = NativeEncryptionUtils.decryptToString(BaseApp.getAppContext(), (String) data, NativeEncryptionUtils.APP_NAME.ECAF);

                if (SecurityUtils.isSimSwapEncryptedUrl(mServiceRequest.getUrl())) {
                    data = NativeEncryptionUtils.decryptToString(BaseApp.getAppContext(), (String) data, NativeEncryptionUtils.APP_NAME.SIM_SWAP);
                }

                mServiceRequest.setResponse(parseKycResponse((String) data, mServiceRequest));
            }
            // Set only after setResponse has returned, so a request marked successful always has
            // its parsed response stored.
            mServiceRequest.setSuccess(true);
        } catch (Exception e) {
            mServiceRequest.setSuccess(false);
            mServiceRequest.setErrorCode(ErrorCodeConstant.JSON_PARSER_ERROR.getErrorCode());
            mServiceRequest.setErrorMessage(ErrorCodeConstant.JSON_PARSER_ERROR.getErrorMessage());
        }
    }

    private BaseResponseVO parseKycResponse(String response, ServiceRequestInfo serviceRequest) {

        BaseResponseVO baseResponseVO;

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeHierarchyAdapter
                (
                        byte[].class, new AadhaarConsumeResponseVO.ByteArrayToBase64TypeAdapter()
                )
                .create();


        // Gson returns null for empty input, and the setHashcode call that follows would then
        // throw; processResponse catches that as a parser error.
        baseResponseVO = (BaseResponseVO) Utils.getGson().fromJson(response, serviceRequest.getResponseClass());

        // The hash is the decimal String.hashCode of the decrypted text. For example, "abc" gives
        // 96354, which is stored as "96354".
        if (serviceRequest.isHashFromResponse()) {
            baseResponseVO.setHashcode(String.valueOf(response.toString().hashCode()));
        } else {
            baseResponseVO.setHashcode(serviceRequest.getHashcode());
        }

        baseResponseVO.setSignature(serviceRequest.getSignature());
        return baseResponseVO;
    }

    /**
     * Accepts any object and parses its toString output. It logs the data before parsing, and
     * otherwise fills the result the same way as parseKycResponse.
     */
    public BaseResponseVO parseJsonResponse(Object data, ServiceRequestInfo serviceRequest) {
        BaseResponseVO baseResponseVO;
        Utils.logLongDebug("Response-> " + data.toString());


        baseResponseVO = (BaseResponseVO) Utils.getGson().fromJson(data.toString(), serviceRequest.getResponseClass());

        if (serviceRequest.isHashFromResponse()) {
            baseResponseVO.setHashcode(String.valueOf(data.toString().hashCode()));
        } else {
            baseResponseVO.setHashcode(serviceRequest.getHashcode());
        }

        baseResponseVO.setSignature(serviceRequest.getSignature());
        return baseResponseVO;
    }


    /**
     * Decodes a JSON string holding Base64 text into bytes without expecting line wraps.
     * getAsString throws if the element is not a primitive such as a string.
     */
    private class ByteArrayToBase64TypeAdapter implements JsonDeserializer<byte[]> {
        @Override
        public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return Base64.decode(json.getAsString(), Base64.NO_WRAP);
        }
    }
}
