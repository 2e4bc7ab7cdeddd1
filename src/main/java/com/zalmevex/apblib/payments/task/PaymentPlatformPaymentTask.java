/*
 * Starts an insurance payment by POSTing the request DTO to BASE_CONTEXT plus "initiatePayment".
 * The reply is not returned to the caller. Success wraps the response DTO, and failure wraps the
 * VolleyError, each in an InsurancePaymentResponse inside a PaymentEvent. Both are posted on the
 * BusProvider bus, so callers receive the result by subscribing to that event.
 */
package com.zalmevex.apblib.payments.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.payments.dto.InsurancePaymentRequestDto;
import com.zalmevex.apblib.payments.dto.InsurancePaymentResponseDto;
import com.zalmevex.apblib.payments.event.PaymentEvent;
import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * This Class is for the Insurance Payment to proceed with the Insurance and
 * This Task will make the Payment against the Insurance
 */
public class PaymentPlatformPaymentTask extends PaymentPlatformBaseTask {

    private static final String ACTION = "initiatePayment";
    private static final String LOG_TAG = "PaymentPlatformPaymentTask";
    private BaseVolleyResponseListener<InsurancePaymentResponseDto> mListener =
            new BaseVolleyResponseListener<InsurancePaymentResponseDto>() {
                @Override
                public void onResponse(InsurancePaymentResponseDto insurancePayResDto) {
                    LogUtils.infoLog(LOG_TAG, insurancePayResDto.toString());
                    // Subscribers tell success from failure only by which InsurancePaymentResponse
                    // constructor built the wrapped object.
                    BusProvider.getInstance().post(new PaymentEvent<>(new InsurancePaymentResponse(insurancePayResDto)));
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtils.errorLog(LOG_TAG, error.getMessage());
                    BusProvider.getInstance().post(new PaymentEvent<>(new InsurancePaymentResponse(error)));
                }
            };

    public PaymentPlatformPaymentTask(InsurancePaymentRequestDto insurancePayReqDto) {

        // Null is passed as the listener because mListener is an instance field and is not yet
        // initialised while the superclass constructor runs. The listener is attached right after
        // super returns.
        super(Request.Method.POST, BASE_CONTEXT + ACTION, insurancePayReqDto, InsurancePaymentResponseDto.class, null, true);
        setResponseListener(mListener);
    }
}
