package com.zalmevex.apblib.dbt.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dbt.dto.VerifyOTPDBTRequestDTO;
import com.zalmevex.apblib.dbt.dto.VerifyOtpDBTResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

/**
 * Task class to send the DBT verify-OTP request to the API
 * <p>
 * Request VerifyOTPDBTRequestDTO
 * Response VerifyOtpDBTResponseDTO
 *
 */

public class DBTVerifyOTPTask extends BaseNetworkTask {

    private static final String LOG_TAG = DBTVerifyOTPTask.class.getSimpleName();
    private static final String ACTION = "dbt-customer-onboarding/v1/otp/verify-otp";

    /**
     * Constructor to accept listener instance to send back event to its invoker
     *
     * @param mListener @{@link BaseVolleyResponseListener} instance to send Volley event back to its invoker
     */

    public DBTVerifyOTPTask(VerifyOTPDBTRequestDTO verifyOTPRequestDTO, BaseVolleyResponseListener mListener) {
        // POSTs the verify-OTP DTO; the reply is parsed into VerifyOtpDBTResponseDTO.
        super(Request.Method.POST, ACTION, verifyOTPRequestDTO, VerifyOtpDBTResponseDTO.class, mListener);
        HashMap<String, String> headers = new HashMap<>();
        // Same lower-case "contentId" session header as the other DBT tasks.
        headers.put("contentId", Util.sessionId());
        addHeaders(headers);
        // The base URL comes from the app at build time, so it must be set up before this task is
        // created.
        setBaseURL(APBLibApp.getDBTBaseUrl());
        // Sixty-second timeout, given in milliseconds.
        int mTimeoutMs = 60 * 1000;
        setTimeOut(mTimeoutMs);
    }
}
