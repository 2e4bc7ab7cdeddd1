/*
 * Requests a single payment enquiry by GET, with no body, on the payment platform task base. It
 * posts an EnquiryEvent wrapping an FTPaymentInquiryResponse built from either the parsed DTO or
 * the VolleyError.
 */
package com.zalmevex.apblib.payments.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.payments.dto.FTPaymentEnquiryResponseDto;
import com.zalmevex.apblib.payments.event.EnquiryEvent;
import com.zalmevex.apblib.payments.response.FTPaymentInquiryResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class PaymentEnquiryTask extends PaymentPlatformBaseTask {

  private static final String ACTION = "payment/";
  private static final String LOG_TAG = "PaymentPlatformPaymentTask";

  private BaseVolleyResponseListener<FTPaymentEnquiryResponseDto> mListener =
      new BaseVolleyResponseListener<FTPaymentEnquiryResponseDto>() {
        @Override
        public void onErrorResponse(VolleyError error) {
          LogUtils.errorLog(LOG_TAG, error.getMessage());
          BusProvider.getInstance()
              .post(new EnquiryEvent<>(new FTPaymentInquiryResponse(error)));
        }

        @Override
        public void onResponse(FTPaymentEnquiryResponseDto response) {
          LogUtils.errorLog(LOG_TAG, response.toString());
          BusProvider.getInstance()
              .post(new EnquiryEvent<>(new FTPaymentInquiryResponse(response)));
        }
      };

  public PaymentEnquiryTask(String paymentId) {

    // For paymentId "42" the path is insurancePlatform/api/v1/payment/42; a null id is
    // concatenated as the text null.
    super(
        Request.Method.GET,
        "insurancePlatform/api/v1/" + ACTION + paymentId,
        null,
        FTPaymentEnquiryResponseDto.class,
        null,
        true);

    // Set here rather than in the super call because mListener is only initialized after the
    // superclass constructor returns.
    setResponseListener(mListener);
  }
}
