/*
 * Submits a vehicle insurance payment with a POST to ACTION under the vehicle-insurance base URL.
 * It carries the common headers, and retries are set to zero, so a failed attempt goes straight to
 * onErrorResponse. Both outcomes are posted as an InsPaymentEvent wrapping a
 * VehicleInsPaymentResponse. That is the same event class ShopInsPaymentTask uses, so the wrapped
 * response type is what distinguishes vehicle from shop payments.
 */
package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.vehicleinsurance.dto.PaymentRequestDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPaymentResponseDto;
import com.zalmevex.apblib.vehicleinsurance.event.InsPaymentEvent;
import com.zalmevex.apblib.vehicleinsurance.response.VehicleInsPaymentResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class VehicleInsPaymentTask extends VehicleInsBaseTask {

    private static final String LOG_TAG = VehicleInsPaymentTask.class.getSimpleName();
    /**
     * Relative path joined to the base URL chosen in VehicleInsBaseTask.
     */
    private static final String ACTION = "payment-retailer-kong/api/v1/payment";
    private BaseVolleyResponseListener<VehicleInsPaymentResponseDto> mListener
            = new BaseVolleyResponseListener<VehicleInsPaymentResponseDto>() {
        @Override
        public void onErrorResponse(VolleyError errorMessage) {
            LogUtils.errorLog(LOG_TAG, errorMessage.getMessage());
            BusProvider.getInstance().post(new InsPaymentEvent<>(
                    new VehicleInsPaymentResponse(errorMessage)));
        }

        @Override
        public void onResponse(VehicleInsPaymentResponseDto vehicleInsPaymentResponseDto) {
            LogUtils.errorLog(LOG_TAG, vehicleInsPaymentResponseDto.toString());
            BusProvider.getInstance().post(new InsPaymentEvent<>(
                    new VehicleInsPaymentResponse(vehicleInsPaymentResponseDto)));
        }
    };

    public VehicleInsPaymentTask(PaymentRequestDto data) {
        super(Request.Method.POST, ACTION, data,
                VehicleInsPaymentResponseDto.class, null, true);
        setResponseListener(this.mListener);
    }
}
