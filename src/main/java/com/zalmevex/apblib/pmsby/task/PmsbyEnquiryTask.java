/*
 * Sends a GET enquiry for a PMSBY record and reports the result through the event bus rather than
 * a return value. The success and error paths both post a PmsbyEnquiryEvent, so subscribers must
 * inspect the wrapped PmsbyInquiryResponse to tell them apart. The caller only builds the task.
 * The listener is registered in the constructor, before any response can arrive.
 */
package com.zalmevex.apblib.pmsby.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.payments.task.PaymentPlatformBaseTask;
import com.zalmevex.apblib.pmsby.dto.PmsbyEnquiryResponseDto;
import com.zalmevex.apblib.pmsby.event.PmsbyEnquiryEvent;
import com.zalmevex.apblib.pmsby.response.PmsbyInquiryResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class PmsbyEnquiryTask extends PaymentPlatformBaseTask {

    private static final String TAG = "PmsbyEnquiryTask";
    public final static int[] REQUEST_DELAY = {2000, 3000, 3000, 5000, 7000, 9000, 15000};

    private BaseVolleyResponseListener<PmsbyEnquiryResponseDto> mListener = new BaseVolleyResponseListener<PmsbyEnquiryResponseDto>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(TAG, error.getMessage());
            BusProvider.getInstance().post(new PmsbyEnquiryEvent<>(new PmsbyInquiryResponse(error)));
        }

        @Override
        public void onResponse(PmsbyEnquiryResponseDto response) {
            LogUtils.errorLog(TAG, response.toString());
            BusProvider.getInstance().post(new PmsbyEnquiryEvent<>(new PmsbyInquiryResponse(response)));
        }
    };

    public PmsbyEnquiryTask(String url) {

        // The URL is the retry base URL followed by "insurance/" and the caller's path. For
        // example, a path of "status/7" is appended directly after "insurance/", so it should not
        // start with a slash.
        super(Request.Method.GET, APBLibApp.getPmsbyRetryMidUrl() + "insurance/" + url, PmsbyEnquiryResponseDto.class, null, true);
        setResponseListener(mListener);
    }
}
