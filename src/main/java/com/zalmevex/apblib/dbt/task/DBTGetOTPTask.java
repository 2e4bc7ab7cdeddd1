package com.zalmevex.apblib.dbt.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dbt.dto.GetOtpDBTRequestDTO;
import com.zalmevex.apblib.dbt.dto.GetOtpDBTResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

/**
 * Task class to send the DBT send-OTP request to the API
 * <p>
 * Request GetOtpDBTRequestDTO
 * Response GetOtpDBTResponseDTO
 */

public class DBTGetOTPTask extends BaseNetworkTask {

    private static final String LOG_TAG = DBTGetOTPTask.class.getSimpleName();
    private static final String ACTION = "dbt-customer-onboarding/v1/otp/send-otp";

    /**
     * Constructor to accept listener instance to send back event to its invoker
     * @param mListener @{@link BaseVolleyResponseListener} instance to send Volley event back to its invoker
     */


    public DBTGetOTPTask(GetOtpDBTRequestDTO genericRequestDTO, BaseVolleyResponseListener mListener) {
        // POSTs to the send-OTP path; the reply is parsed into GetOtpDBTResponseDTO.
        super(Request.Method.POST, ACTION, genericRequestDTO, GetOtpDBTResponseDTO.class, mListener);
        HashMap<String, String> headers = new HashMap<>();
        // The key "contentId" takes the current session id; the casing must match what the DBT
        // server reads.
        headers.put("contentId", Util.sessionId());
        addHeaders(headers);
        // Uses the same DBT base URL as the consent, resend and verify tasks.
        setBaseURL(APBLibApp.getDBTBaseUrl());
        // Sixty seconds, given in milliseconds.
        int mTimeoutMs = 60 * 1000;
        setTimeOut(mTimeoutMs);
    }
}
