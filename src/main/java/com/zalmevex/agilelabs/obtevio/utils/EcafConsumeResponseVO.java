/*
 * Fills the ServiceVO with the outcome of an eCAF reply. A non-200 status or a null body marks
 * failure with no exception. A decrypt or parse failure marks failure and keeps the exception.
 * Otherwise the parsed object, its hash and its signature are set and success is marked.
 */
package com.zalmevex.agilelabs.obtevio.utils;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.library.applicationcontroller.network.ServiceVO;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.library.applicationcontroller.network.bean.IProcessResponse;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Reads an eCAF reply: a 200 body (decrypted first when the URL sends encrypted bodies) becomes the
 * response class, with its hash and the server's signature header kept for the signature check.
 */
public class EcafConsumeResponseVO implements IProcessResponse {

    @Override
    public void processResponse(Object response, ServiceVO serviceVO) {
        if (serviceVO.getStatusCode() != HttpURLConnection.HTTP_OK || response == null) {
            serviceVO.setSuccess(false);
            return;
        }
        try {
            String body = response.toString();
            // Only URLs that SecurityUtils marks as encrypted are decrypted; other bodies are
            // parsed as received.
            if (SecurityUtils.isEcafEncryptedUrl(serviceVO.getUrl())) {
                body = NativeEncryptionUtils.decryptToString(BaseApp.getAppContext(), body,
                        NativeEncryptionUtils.APP_NAME.ECAF);
            }
            BaseResponseVO responseObject = Utils.getGson().fromJson(body, serviceVO.getResponseClass());
            // The hash is taken from the decrypted text that was parsed, written as a decimal
            // string that may be negative.
            responseObject.setHashcode(String.valueOf(body.hashCode()));
            Map<String, String> headers = serviceVO.getResponseHeaders();
            if (headers != null) {
                responseObject.setSignature(headers.get("signature"));
            }
            serviceVO.setResponseObject(responseObject);
            serviceVO.setSuccess(true);
        } catch (Exception e) {
            serviceVO.setSuccess(false);
            serviceVO.setException(e);
        }
    }
}
