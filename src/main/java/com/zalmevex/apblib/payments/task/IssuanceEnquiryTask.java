/*
 * Requests a single issuance enquiry by GET, with no body, on the payment platform task base. It
 * posts an EnquiryEvent wrapping an FTIssuanceInquiryResponse built from either the parsed DTO or
 * the VolleyError.
 */
package com.zalmevex.apblib.payments.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.payments.dto.FTIssuanceEnquiryResponseDto;
import com.zalmevex.apblib.payments.event.EnquiryEvent;
import com.zalmevex.apblib.payments.response.FTIssuanceInquiryResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class IssuanceEnquiryTask extends PaymentPlatformBaseTask {

  private static final String ACTION = "insurance/";
  private static final String LOG_TAG = "IssuanceEnquiryTask";

  private BaseVolleyResponseListener<FTIssuanceEnquiryResponseDto> mListener =
      new BaseVolleyResponseListener<FTIssuanceEnquiryResponseDto>() {
        @Override
        public void onErrorResponse(VolleyError error) {
          LogUtils.errorLog(LOG_TAG, error.getMessage());
          BusProvider.getInstance()
              .post(new EnquiryEvent<>(new FTIssuanceInquiryResponse(error)));
        }

        @Override
        public void onResponse(FTIssuanceEnquiryResponseDto response) {
          LogUtils.errorLog(LOG_TAG, response.toString());
          BusProvider.getInstance()
              .post(new EnquiryEvent<>(new FTIssuanceInquiryResponse(response)));
        }
      };

  public IssuanceEnquiryTask(String issuanceId) {

    // For issuanceId "42" the path is insurancePlatform/api/v1/insurance/42; a null id is
    // concatenated as the text null.
    super(
        Request.Method.GET,
        "insurancePlatform/api/v1/" + ACTION + issuanceId,
        null,
        FTIssuanceEnquiryResponseDto.class,
        null,
        true);

    // Set here rather than in the super call because mListener is only initialized after the
    // superclass constructor returns.
    setResponseListener(mListener);
  }
}
