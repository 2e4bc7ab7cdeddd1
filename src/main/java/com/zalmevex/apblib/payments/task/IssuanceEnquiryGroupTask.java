/*
 * Requests a group issuance enquiry by GET, with no body, on the payment platform task base. It
 * posts an EnquiryEvent wrapping an FTGroupIssuanceEnquiryResponse built from either the parsed
 * DTO or the VolleyError.
 */
package com.zalmevex.apblib.payments.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.payments.dto.FTGroupIssuanceEnquiryResponseDto;
import com.zalmevex.apblib.payments.event.EnquiryEvent;
import com.zalmevex.apblib.payments.response.FTGroupIssuanceEnquiryResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class IssuanceEnquiryGroupTask extends PaymentPlatformBaseTask {

  private static final String ACTION = "insurance/";
  private static final String LOG_TAG = "IssuanceEnquiryTask";

  private BaseVolleyResponseListener<FTGroupIssuanceEnquiryResponseDto> mListener =
      new BaseVolleyResponseListener<FTGroupIssuanceEnquiryResponseDto>() {
        @Override
        public void onErrorResponse(VolleyError error) {
          LogUtils.errorLog(LOG_TAG, error.getMessage());
          BusProvider.getInstance()
              .post(new EnquiryEvent<>(new FTGroupIssuanceEnquiryResponse(error)));
        }

        @Override
        public void onResponse(FTGroupIssuanceEnquiryResponseDto response) {
          LogUtils.errorLog(LOG_TAG, response.toString());
          BusProvider.getInstance()
              .post(new EnquiryEvent<>(new FTGroupIssuanceEnquiryResponse(response)));
        }
      };

  public IssuanceEnquiryGroupTask(String issuanceId) {

    // The path joins the fixed prefix, group/, insurance/ and the id. For issuanceId "42" it is
    // insurancePlatform/api/v1/group/insurance/42; a null id is concatenated as the text null.
    super(
        Request.Method.GET,
        "insurancePlatform/api/v1/" + "group/" + ACTION + issuanceId,
        null,
        FTGroupIssuanceEnquiryResponseDto.class,
        null,
        true);

    // Set here rather than in the super call because mListener is only initialized after the
    // superclass constructor returns.
    setResponseListener(mListener);
  }
}
