/*
 * Builds requests for Aadhaar Pay and merchant endpoints, fills in session, channel and language
 * values, and exposes each call as an RxJava Single. Each public method prepares a DTO or
 * JsonObject when it is called, then uses Single.create to start a task on subscription. Each task
 * gets a listener from one of the private factory methods, and that listener completes the
 * emitter. Most listeners report a VolleyError as a successful emission of APBCommonRestResponse
 * wrapping the error. The merchant profile and OTP listeners instead call onError with a Throwable
 * carrying only the error message. Each subscription starts a new task that reuses the same
 * prepared request object.
 */
package com.zalmevex.apblib.aadhaarpay.repository;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayGenerateOTPReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayVerifyOTPReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarValidatedResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.ApplicableMDRResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.FetchMerchantReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantAuthReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantAuthResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantPerformanceReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantPerformanceResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.PrintReceiptDTO;
import com.zalmevex.apblib.aadhaarpay.response.APGenerateOTPResponse;
import com.zalmevex.apblib.aadhaarpay.response.APVerifyOTPResponse;
import com.zalmevex.apblib.aadhaarpay.response.MerchantProfileResponse;
import com.zalmevex.apblib.aadhaarpay.task.APayTransHistoryTask;
import com.zalmevex.apblib.aadhaarpay.task.AadhaarValidatedTask;
import com.zalmevex.apblib.aadhaarpay.task.ApplicableMDRTask;
import com.zalmevex.apblib.aadhaarpay.task.FetchMerchantTask;
import com.zalmevex.apblib.aadhaarpay.task.GenerateOTPTask;
import com.zalmevex.apblib.aadhaarpay.task.MerchantAuthTask;
import com.zalmevex.apblib.aadhaarpay.task.MerchantPerformanceTask;
import com.zalmevex.apblib.aadhaarpay.task.PrintReceiptTask;
import com.zalmevex.apblib.aadhaarpay.task.VerifyOTPTask;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.DeviceDetailDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.VolleyError;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.json.JSONObject;

/**
 * Shared singleton with no instance state; everything a call needs lives in its request object and
 * in the emitter captured by its listener.
 */
public class AadhaarPayRepositoryImpl implements AadhaarPayRepoInterface {

    /**
     * Null until the first getInstance call, then reused for every later call.
     */
    private static AadhaarPayRepositoryImpl sAadhaarPayRepositoryImpl;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private AadhaarPayRepositoryImpl() {
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test inside the lock stops two threads that both passed the outer test from creating
     * two instances.
     */
    public static AadhaarPayRepositoryImpl getInstance() {
        if (sAadhaarPayRepositoryImpl == null) {
            synchronized (AadhaarPayRepositoryImpl.class) {
                if (sAadhaarPayRepositoryImpl == null) {
                    sAadhaarPayRepositoryImpl = new AadhaarPayRepositoryImpl();
                }
            }
        }
        return sAadhaarPayRepositoryImpl;
    }

    /**
     * API services
     */

    @Override
    public Single<APBCommonRestResponse<AadhaarPayTransHistoryResponseDTO.DataDTO>> getAPTransactionHistory(String fromDate,
                                                                                                             String toDate,
                                                                                                             String status,
                                                                                                             String txnType,
                                                                                                             int minRecords,
                                                                                                             int maxRecords,
                                                                                                             String channel) {
        // The request is built now, not at subscription, so the session id is read when this
        // method runs; the record bounds and filter strings are passed on unchecked.
        AadhaarPayTransHistoryReqDTO requestDTO = new AadhaarPayTransHistoryReqDTO();
        requestDTO.setChannel(channel);
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setMinRecords(minRecords);
        requestDTO.setMaxRecords(maxRecords);
        requestDTO.setTxnType(txnType);
        requestDTO.setStatus(status);
        requestDTO.setFromDate(fromDate);
        requestDTO.setToDate(toDate);
        // request() runs on whatever thread subscribes, since no executor is used here;
        // subscribing twice sends the same request object twice.
        return Single.create(emitter -> new APayTransHistoryTask(requestDTO, requestAPTransactionHistory(emitter)).request());
    }

    @Override
    public Single<APBCommonRestResponse<ApplicableMDRResponseDTO.DataDTO>> getApplicableMDRData() {
        // This endpoint takes a raw JsonObject rather than a DTO, with fixed channel "MAPP" and
        // language "001".
        JsonObject params = new JsonObject();
        params.addProperty("feSessionId", Util.getFeSessionId());
        params.addProperty("channel", "MAPP");
        params.addProperty("languageId", "001");
        return Single.create(emitter -> new ApplicableMDRTask(params, requestMDRDataHandler(emitter)).request());
    }

    @Override
    public Single<APBCommonRestResponse<MerchantPerformanceResponseDTO.DataDTO>> getMerchantPerformance(String fromDate,
                                                                                                        String toDate) {
        // Uses the same fixed channel and language as the MDR call. The date strings go through
        // exactly as given, with no format check.
        MerchantPerformanceReqDTO dto = new MerchantPerformanceReqDTO();
        dto.setChannel("MAPP");
        dto.setFessionId(Util.getFeSessionId());
        dto.setLanguageId("001");
        dto.setFromDate(fromDate);
        dto.setToDate(toDate);
        return Single.create(emitter -> new MerchantPerformanceTask(dto, requestMerchantPerformanceHandler(emitter)).request());
    }

    @Override
    public Single<APBCommonRestResponse<PrintReceiptDTO.DataDTO>> getReceiptDataBytes(String txnId) {
        // Only the transaction id is handed over; the task builds the rest of the request itself.
        return Single.create(emitter -> new PrintReceiptTask(txnId, requestReceiptBytes(emitter)).request());
    }

    @Override
    public Single<APBCommonRestResponse<MerchantAuthResponseDTO.DataDTO>> authenticateMerchant(
            String userIdentifier,
            PIDDataClass pidDataClass,
            String biometricType) {

        MerchantAuthReqDTO requestDTO = new MerchantAuthReqDTO();
        // Calling length() means a null identifier throws NullPointerException here, before any
        // Single exists.
        requestDTO.setUserIdentifier(userIdentifier);
        // 12 digits means an Aadhaar number, otherwise a virtual ID
        if (userIdentifier.length() == 12) {
            // The test counts characters, not digits, so any 12-character value becomes "A" and
            // every other length, including 0 or 16, becomes "V".
            requestDTO.setUserIdentifierType("A");
        } else {
            requestDTO.setUserIdentifierType("V");
        }
        // Every biometric field comes from the one PID capture, so a null pidDataClass fails at
        // this first getter.
        requestDTO.setBiometricData(pidDataClass.getPid());
        requestDTO.setAadhaarTimestamp(pidDataClass.getPidTs());
        requestDTO.setCertificateIdentifier(pidDataClass.getCi());
        requestDTO.setHmac(pidDataClass.getHmac());
        requestDTO.setServiceCode(pidDataClass.getServiceType());
        requestDTO.setSkey(pidDataClass.getSkey());
        requestDTO.setBiometricType(biometricType);

        // Device details come from the same capture object and are nested inside the request
        // rather than sent as separate parameters.
        DeviceDetailDTO deviceDetails = new DeviceDetailDTO();
        deviceDetails.setRegisteredDeviceCode(pidDataClass.getRegisteredDeviceCode());
        deviceDetails.setRegisteredDeviceModelID(pidDataClass.getRegisteredDeviceModelID());
        deviceDetails.setRegisteredDeviceProviderCode(pidDataClass.getRegisteredDeviceProviderCode());
        deviceDetails.setRegisteredDeviceServiceID(pidDataClass.getRegisteredDeviceServiceID());
        deviceDetails.setUniqueDeviceCode(pidDataClass.getUdc());
        deviceDetails.setRegisteredDeviceServiceVersion(pidDataClass.getRegisteredDeviceServiceVersion());
        deviceDetails.setRegisteredDevicePublicKeyCertificate(pidDataClass.getRegisteredDevicePublicKeyCertificate());
        requestDTO.setDeviceDetails(deviceDetails);

        // The request is filled at call time, so resubscribing to this Single resends the same
        // captured PID block.
        return Single.create(emitter -> new MerchantAuthTask(requestDTO, requestAuthenticateMerchantHandler(emitter)).request());
    }

    @Override
    public Single<APBCommonRestResponse<AadhaarValidatedResponseDTO.DataDTO>> validateAadhaar() {
        // No parameters are prepared here; the task is given only the listener.
        return Single.create(emitter -> new AadhaarValidatedTask(requestAadhaarValidate(emitter)).request());
    }

    @Override
    public Single<MerchantProfileResponse> fetchMerchantProfile() {
        // Unlike the calls above, which use "MAPP", the profile, OTP generation and OTP
        // verification requests use channel "RAPP".
        FetchMerchantReqDTO requestDTO = new FetchMerchantReqDTO();
        requestDTO.setChannel("RAPP");
        requestDTO.setLanguageId("001");
        requestDTO.setFeSessionId(Util.getFeSessionId());
        requestDTO.setVersion(Constants.DEFAULT_VERSION);
        // The task is submitted to the shared default executor, so it runs off the subscribing
        // thread. The Future returned by submit is not kept.
        return Single.create(emitter -> ThreadUtils.getDefaultExecutorService().submit(
                new FetchMerchantTask(requestDTO, requestMerchantProfile(emitter))));
    }

    /**
     * AadhaarPay services
     */
    @Override
    public Single<APGenerateOTPResponse> generateOTP(AadhaarPayGenerateOTPReqDTO generateOTPReqDTO) {
        // Overwrites fields on the caller's own DTO rather than a copy. The customer id is the
        // stored "mobileNo" preference, or "" when none is saved.
        generateOTPReqDTO.setCustomerId(APBSharedPrefrenceUtil.getString("mobileNo", ""));
        generateOTPReqDTO.setChannel("RAPP");
        generateOTPReqDTO.setFeSessionId(Util.getFeSessionId());
        generateOTPReqDTO.setPartnerId("RETAILER");
        generateOTPReqDTO.setUcid("AADHAAR_PAY_LOGIN");
        // Runs the task on the shared executor; the prepared DTO is reused on every subscription.
        return Single.create(emitter -> ThreadUtils.getDefaultExecutorService()
                .submit(new GenerateOTPTask(generateOTPReqDTO, requestGenerateOTP(emitter))));
    }

    @Override
    public Single<APVerifyOTPResponse> verifyOTP(AadhaarPayVerifyOTPReqDTO verifyOTPReqDTO) {
        // Also mutates the caller's DTO in place, adding fixed channel, partner, language and
        // version values to whatever the caller filled in.
        verifyOTPReqDTO.setChannel("RAPP");
        verifyOTPReqDTO.setFeSessionId(Util.getFeSessionId());
        verifyOTPReqDTO.setLanguageId("001");
        verifyOTPReqDTO.setPartnerId("RETAILER");
        verifyOTPReqDTO.setVer("1.0");
        return Single.create(emitter -> ThreadUtils.getDefaultExecutorService()
                .submit(new VerifyOTPTask(verifyOTPReqDTO, requestVerifyOTP(emitter))));
    }

    /*
     * volley handler
     * */

    private BaseVolleyResponseListener<AadhaarPayTransHistoryResponseDTO> requestAPTransactionHistory(
            SingleEmitter<APBCommonRestResponse<AadhaarPayTransHistoryResponseDTO.DataDTO>> emitter) {
        // Network failures reach subscribers through onSuccess, not onError, so callers must
        // inspect the wrapped response to tell failure from data.
        return new BaseVolleyResponseListener<AadhaarPayTransHistoryResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The VolleyError is wrapped unchanged, leaving any status or message extraction
                // to the APBCommonRestResponse constructor.
                emitter.onSuccess(new APBCommonRestResponse<>(error));
            }

            @Override
            public void onResponse(AadhaarPayTransHistoryResponseDTO response) {
                // The whole response DTO is handed to the wrapper, whose type parameter is the
                // DTO's inner DataDTO.
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }
        };
    }

    private BaseVolleyResponseListener<MerchantPerformanceResponseDTO> requestMerchantPerformanceHandler(
            SingleEmitter<APBCommonRestResponse<MerchantPerformanceResponseDTO.DataDTO>> emitter) {
        // Handles failures the same way as the transaction history listener: a VolleyError is
        // emitted as a successful wrapped response.
        return new BaseVolleyResponseListener<MerchantPerformanceResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<>(error));
            }

            @Override
            public void onResponse(MerchantPerformanceResponseDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }
        };
    }

    private BaseVolleyResponseListener<ApplicableMDRResponseDTO> requestMDRDataHandler(
            SingleEmitter<APBCommonRestResponse<ApplicableMDRResponseDTO.DataDTO>> emitter) {
        // Same success-wrapped error handling, applied to the MDR response.
        return new BaseVolleyResponseListener<ApplicableMDRResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<>(error));
            }

            @Override
            public void onResponse(ApplicableMDRResponseDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }
        };
    }

    private BaseVolleyResponseListener<PrintReceiptDTO> requestReceiptBytes(
            SingleEmitter<APBCommonRestResponse<PrintReceiptDTO.DataDTO>> emitter) {
        // Same pattern for receipt data; an error response still completes the Single
        // successfully.
        return new BaseVolleyResponseListener<PrintReceiptDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<>(error));
            }

            @Override
            public void onResponse(PrintReceiptDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }
        };
    }

    private BaseVolleyResponseListener<MerchantAuthResponseDTO> requestAuthenticateMerchantHandler(
            SingleEmitter<APBCommonRestResponse<MerchantAuthResponseDTO.DataDTO>> emitter) {
        // Same pattern for biometric authentication, so a failed authentication request does not
        // trigger the subscriber's onError.
        return new BaseVolleyResponseListener<MerchantAuthResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<>(error));
            }

            @Override
            public void onResponse(MerchantAuthResponseDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }
        };
    }

    /**
     * Unlike the wrapped-response listeners, this one fails the Single on a VolleyError, so
     * subscribers receive a plain Throwable.
     */
    private BaseVolleyResponseListener<JSONObject> requestMerchantProfile(SingleEmitter<MerchantProfileResponse> emitter) {
        return new BaseVolleyResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A MerchantProfileResponse is built from the error only to read its message
                // through the APBResponse type.
                APBResponse apbResponse = new MerchantProfileResponse(error);
                // Only the message string survives; the VolleyError is not attached as the
                // Throwable's cause.
                emitter.onError(new Throwable(apbResponse.getmErrMsg()));
            }

            @Override
            public void onResponse(JSONObject response) {
                // The JSON is parsed in the constructor, on whatever thread delivers the callback.
                MerchantProfileResponse fetchMerchantResponse = new MerchantProfileResponse(response);
                emitter.onSuccess(fetchMerchantResponse);
            }
        };
    }

    private BaseVolleyResponseListener<AadhaarValidatedResponseDTO> requestAadhaarValidate(
            SingleEmitter<APBCommonRestResponse<AadhaarValidatedResponseDTO.DataDTO>> emitter) {
        // Returns to the success-wrapped error style, so a failed validation still arrives through
        // onSuccess.
        return new BaseVolleyResponseListener<AadhaarValidatedResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<>(error));
            }

            @Override
            public void onResponse(AadhaarValidatedResponseDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }
        };
    }

    /**
     * Follows the profile listener's pattern: errors end the Single through onError, and successes
     * are parsed from raw JSON.
     */
    private BaseVolleyResponseListener<JSONObject> requestGenerateOTP(SingleEmitter<APGenerateOTPResponse> emitter) {
        return new BaseVolleyResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error object exists only to extract its message.
                APBResponse apbResponse = new APGenerateOTPResponse(error);
                emitter.onError(new Throwable(apbResponse.getmErrMsg()));
            }

            @Override
            public void onResponse(JSONObject response) {
                // Parsing happens in the response constructor before emission.
                APGenerateOTPResponse generateOTPResponse = new APGenerateOTPResponse(response);
                emitter.onSuccess(generateOTPResponse);
            }
        };
    }

    /**
     * Same error and success handling as the OTP generation listener, applied to the verification
     * response type.
     */
    private BaseVolleyResponseListener<JSONObject> requestVerifyOTP(SingleEmitter<APVerifyOTPResponse> emitter) {
        return new BaseVolleyResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // As with OTP generation, only the extracted message is passed on in the
                // Throwable.
                APBResponse apbResponse = new APVerifyOTPResponse(error);
                emitter.onError(new Throwable(apbResponse.getmErrMsg()));
            }

            @Override
            public void onResponse(JSONObject response) {
                // The verification result is whatever the APVerifyOTPResponse constructor reads
                // from the JSON.
                APVerifyOTPResponse verifyOTPResponse = new APVerifyOTPResponse(response);
                emitter.onSuccess(verifyOTPResponse);
            }
        };
    }
}
