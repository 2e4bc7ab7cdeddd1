/*
 * Turns an encrypted service reply into a typed response object. processResponse casts the raw
 * reply to String, decrypts it with NativeEncryptionUtils and hands the plain JSON to
 * parseJsonResponse, which deserializes it with the shared Gson instance into the class that
 * ServiceRequestInfo names. The request metadata is then copied onto the result. The
 * ServiceRequestInfo is the shared state: it supplies the target class, hash, signature and
 * headers, and receives the result or the error.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.di.DSCustomDIHandler;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.DSUtils;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.library.applicationcontroller.network.ServiceRequestInfo;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.library.applicationcontroller.network.bean.IWebServiceResponseVO;
import com.library.applicationcontroller.network.exceptionHandler.ErrorCodeConstant;

public class DSBaseResponseVO extends BaseResponseVO implements IWebServiceResponseVO {

    public BaseResponseVO parseJsonResponse(String response, ServiceRequestInfo serviceRequestInfo) {
        DSUtils.INSTANCE.logLongMessage("Response-> " + response);
        // The cast requires the configured response class to extend BaseResponseVO; if Gson yields
        // null, the next setter throws and processResponse reports the failure.
        BaseResponseVO baseResponseVO = (BaseResponseVO) DSCustomDIHandler.Companion.getGson().fromJson(response, serviceRequestInfo.getResponseClass());
        baseResponseVO.setHashcode(serviceRequestInfo.getHashcode());
        baseResponseVO.setSignature(serviceRequestInfo.getSignature());
        baseResponseVO.set_headers(serviceRequestInfo.getHeaders());
        // The hash comes either from the plain JSON text through String.hashCode or from the
        // request; for example "ab" hashes to 97*31+98 = 3105 and is stored as "3105".
        if (serviceRequestInfo.isHashFromResponse()) {
            baseResponseVO.setHashcode(String.valueOf(response.hashCode()));
        } else {
            baseResponseVO.setHashcode(serviceRequestInfo.getHashcode());
        }
        return baseResponseVO;
    }

    @Override
    public void processResponse(Object response, ServiceRequestInfo serviceRequestInfo) {
        try {

            DSUtils.INSTANCE.logLongMessage("RAW Response-> " + response);
            // A failure in the String cast, in decryption or in parsing all ends up in the catch
            // below.
            BaseResponseVO baseResponseVO = parseJsonResponse(NativeEncryptionUtils.decryptToString(DigitalStoreSDK.application,(String)response,NativeEncryptionUtils.APP_NAME.MITRA).toString(), serviceRequestInfo);
            // The response is stored before success is flagged; on failure no response is set.
            serviceRequestInfo.setResponse(baseResponseVO);
            serviceRequestInfo.setSuccess(true);
        } catch (Exception e) {
            e.printStackTrace();
            serviceRequestInfo.setSuccess(false);
            // JSON_PARSER_ERROR is reported for every exception here, including decryption and
            // cast failures.
            serviceRequestInfo.setErrorCode(ErrorCodeConstant.JSON_PARSER_ERROR.getErrorCode());
            serviceRequestInfo.setErrorMessage(ErrorCodeConstant.JSON_PARSER_ERROR.getErrorMessage());
        }

    }
}
