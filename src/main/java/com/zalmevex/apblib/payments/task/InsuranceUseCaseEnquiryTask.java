/*
 * Posts a use-case enquiry DTO to a caller-supplied URL on the insurance task base. The result is
 * reported as an InsuranceUseCaseInquiryResponse, built from either the parsed DTO or the
 * VolleyError, inside an EnquiryEvent posted through BusProvider. The same listener handles both
 * outcomes, logging the error message or the response text first.
 */
package com.zalmevex.apblib.payments.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.payments.dto.InsuranceUseCaseEnquiryRequestDto;
import com.zalmevex.apblib.payments.dto.InsuranceUseCaseEnquiryResponseDto;
import com.zalmevex.apblib.payments.event.EnquiryEvent;
import com.zalmevex.apblib.payments.response.InsuranceUseCaseInquiryResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class InsuranceUseCaseEnquiryTask extends InsurancePaymentBaseTask {
  private static final String LOG_TAG = "InsuranceUseCaseEnquiryTask";
  public static final int[] REQUEST_DELAY = {10000, 10000, 10000};

  private BaseVolleyResponseListener<InsuranceUseCaseEnquiryResponseDto> mListener =
      new BaseVolleyResponseListener<InsuranceUseCaseEnquiryResponseDto>() {
        @Override
        public void onErrorResponse(VolleyError error) {
          LogUtils.errorLog(LOG_TAG, error.getMessage());
          BusProvider.getInstance()
              .post(new EnquiryEvent<>(new InsuranceUseCaseInquiryResponse(error)));
        }

        @Override
        public void onResponse(InsuranceUseCaseEnquiryResponseDto response) {
          LogUtils.errorLog(LOG_TAG, response.toString());
          BusProvider.getInstance()
              .post(new EnquiryEvent<>(new InsuranceUseCaseInquiryResponse(response)));
        }
      };

  public InsuranceUseCaseEnquiryTask(
      String enquiryURL, InsuranceUseCaseEnquiryRequestDto enquiryRequestDto) {

    // The relative path is empty and enquiryURL is passed as the base URL, which the delegated
    // constructor applies after the default host, so the request targets the caller's URL. The
    // listener is null here because mListener is not yet initialized.
    super(
        Request.Method.POST,
        "",
        enquiryRequestDto,
        InsuranceUseCaseEnquiryResponseDto.class,
        null,
        true,
        enquiryURL);
    setResponseListener(mListener);
  }
}
