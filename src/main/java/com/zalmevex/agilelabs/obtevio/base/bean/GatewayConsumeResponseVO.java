/*
 * The raw reply is turned into a string and decrypted when it is not a JSON object. It is then
 * parsed into the response class named by the request info, stamped with a hash and signature, and
 * stored back into that request info with a success flag. Any exception along the way marks the
 * request failed with the JSON parser error code and message, so callers read the outcome only
 * from the request info.
 */
package com.zalmevex.agilelabs.obtevio.base.bean;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.library.applicationcontroller.network.ServiceRequestInfo;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.library.applicationcontroller.network.bean.IWebServiceResponseVO;
import com.library.applicationcontroller.network.exceptionHandler.ErrorCodeConstant;

import org.json.JSONObject;

/**
 * Reads a reply of the retail gateway (BaseNetworkTask): an encrypted body (anything that is not a
 * JSON object) is decrypted with the app's key first; the JSON becomes the request's response class,
 * with the hash and signature the signature check compares.
 */
public abstract class GatewayConsumeResponseVO implements IWebServiceResponseVO {

    @Override
    public void processResponse(Object response, ServiceRequestInfo serviceRequestInfo) {
        try {
            String body = String.valueOf(response);
            // Only text that parses as a JSON object is taken as plain, so a JSON array or other
            // text is passed to decryption.
            if (!isJsonObject(body)) {
                body = NativeEncryptionUtils.decryptToString(BaseApp.getAppContext(), body,
                        NativeEncryptionUtils.APP_NAME.MITRA);
            }
            Utils.logLongDebug("Response-> " + body);
            BaseResponseVO responseObject = Utils.getGson().fromJson(body, serviceRequestInfo.getResponseClass());
            // When isHashFromResponse is set, the hash is the Java hashCode of the decrypted body
            // string. Otherwise the request's own hash is copied.
            if (serviceRequestInfo.isHashFromResponse()) {
                responseObject.setHashcode(String.valueOf(body.hashCode()));
            } else {
                responseObject.setHashcode(serviceRequestInfo.getHashcode());
            }
            responseObject.setSignature(serviceRequestInfo.getSignature());
            serviceRequestInfo.setResponse(responseObject);
            serviceRequestInfo.setSuccess(true);
        } catch (Exception e) {
            serviceRequestInfo.setSuccess(false);
            serviceRequestInfo.setErrorCode(ErrorCodeConstant.JSON_PARSER_ERROR.getErrorCode());
            serviceRequestInfo.setErrorMessage(ErrorCodeConstant.JSON_PARSER_ERROR.getErrorMessage());
        }
    }

    private static boolean isJsonObject(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
