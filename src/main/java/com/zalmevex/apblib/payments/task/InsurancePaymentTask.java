/*
 * Submits an insurance payment as a POST, with the request DTO as body, to BASE_CONTEXT plus
 * payInsurance on the insurance host. The result becomes an InsurancePaymentResponse, built from
 * either the parsed DTO or the VolleyError, wrapped in a PaymentEvent and posted through
 * BusProvider.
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

public class InsurancePaymentTask extends InsurancePaymentBaseTask {

  private static final String ACTION = "payInsurance";

  private static final String LOG_TAG = "VehicleInsPaymentTask";

  private BaseVolleyResponseListener<InsurancePaymentResponseDto> mListener =
      new BaseVolleyResponseListener<InsurancePaymentResponseDto>() {
        @Override
        public void onErrorResponse(VolleyError error) {
          LogUtils.errorLog(LOG_TAG, error.getMessage());
          BusProvider.getInstance()
              .post(new PaymentEvent<>(new InsurancePaymentResponse(error)));
        }

        @Override
        public void onResponse(InsurancePaymentResponseDto response) {
          LogUtils.errorLog(LOG_TAG, response.toString());
          BusProvider.getInstance()
              .post(new PaymentEvent<>(new InsurancePaymentResponse(response)));
        }
      };

  public InsurancePaymentTask(InsurancePaymentRequestDto paymentRequestDto) {

    // Passes a null listener because mListener is an instance field and is only initialized after
    // the superclass constructor returns.
    super(
        Request.Method.POST,
        BASE_CONTEXT + ACTION,
        paymentRequestDto,
        InsurancePaymentResponseDto.class,
        null,
        true);

    // Attaches the real listener now that field initializers have run, so both outcomes reach the
    // PaymentEvent posting above.
    setResponseListener(mListener);
  }
}
