package com.zalmevex.apblib.dbt.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dbt.dto.GetOtpDBTRequestDTO;
import com.zalmevex.apblib.dbt.dto.GetOtpDBTResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

/*
 * Task class to send the DBT re-send-OTP request to the API
 * <p>
 * Request GetOtpDBTRequestDTO
 * Response GetOtpDBTResponseDTO
 */

public class DBTResendOTPTask extends BaseNetworkTask {

    private static final String LOG_TAG = DBTResendOTPTask.class.getSimpleName();
    private static final String ACTION = "dbt-customer-onboarding/v1/otp/re-send-otp";

    /**
     * Constructor to accept listener instance to send back event to its invoker
     * @param mListener @{@link BaseVolleyResponseListener} instance to send Volley event back to its invoker
     */


    public DBTResendOTPTask(GetOtpDBTRequestDTO genericRequestDTO, BaseVolleyResponseListener mListener) {
        // Same request DTO, response type, headers, base URL and timeout as DBTGetOTPTask; only
        // the path differs, so any change to one should be made to both.
        super(Request.Method.POST, ACTION, genericRequestDTO, GetOtpDBTResponseDTO.class, mListener);
        HashMap<String, String> headers = new HashMap<>();
        // The key "contentId" takes the current session id.
        headers.put("contentId", Util.sessionId());
        addHeaders(headers);
        setBaseURL(APBLibApp.getDBTBaseUrl());
        // Timeout of 60 * 1000 ms.
        int mTimeoutMs = 60 * 1000;
        setTimeOut(mTimeoutMs);
    }
}
