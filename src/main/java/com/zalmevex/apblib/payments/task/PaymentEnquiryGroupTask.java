/*
 * Requests a group payment enquiry by GET, with no body, on the payment platform task base. It
 * posts an EnquiryEvent wrapping an FTGroupPaymentEnquiryResponse built from either the parsed DTO
 * or the VolleyError.
 */
package com.zalmevex.apblib.payments.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.payments.dto.FTGroupPaymentEnquiryResponseDto;
import com.zalmevex.apblib.payments.event.EnquiryEvent;
import com.zalmevex.apblib.payments.response.FTGroupPaymentEnquiryResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class PaymentEnquiryGroupTask extends PaymentPlatformBaseTask {

  private static final String ACTION = "payment/";
  private static final String LOG_TAG = "GroupPaymentEnquiryTask";

  private BaseVolleyResponseListener<FTGroupPaymentEnquiryResponseDto> mListener =
      new BaseVolleyResponseListener<FTGroupPaymentEnquiryResponseDto>() {
        @Override
        public void onErrorResponse(VolleyError error) {
          LogUtils.errorLog(LOG_TAG, error.getMessage());
          BusProvider.getInstance()
              .post(new EnquiryEvent<>(new FTGroupPaymentEnquiryResponse(error)));
        }

        @Override
        public void onResponse(FTGroupPaymentEnquiryResponseDto response) {
          LogUtils.errorLog(LOG_TAG, response.toString());
          BusProvider.getInstance()
              .post(new EnquiryEvent<>(new FTGroupPaymentEnquiryResponse(response)));
        }
      };

  public PaymentEnquiryGroupTask(String paymentId) {

    // The path joins the fixed prefix, group/, payment/ and the id. For paymentId "42" it is
    // insurancePlatform/api/v1/group/payment/42; a null id is concatenated as the text null.
    super(
        Request.Method.GET,
        "insurancePlatform/api/v1/" + "group/" + ACTION + paymentId,
        null,
        FTGroupPaymentEnquiryResponseDto.class,
        null,
        true);

    // Set here rather than in the super call because mListener is only initialized after the
    // superclass constructor returns.
    setResponseListener(mListener);
  }
}
