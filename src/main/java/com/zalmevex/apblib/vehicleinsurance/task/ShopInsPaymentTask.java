package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.vehicleinsurance.dto.ShopInsPaymentRequestDto;
import com.zalmevex.apblib.vehicleinsurance.dto.ShopInsPaymentResponseDto;
import com.zalmevex.apblib.vehicleinsurance.event.InsPaymentEvent;
import com.zalmevex.apblib.vehicleinsurance.response.ShopInsPaymentResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * Sends a shop insurance payment request as a POST to ACTION under the vehicle-insurance base URL.
 * It inherits the common headers and the zero retry count from VehicleInsBaseTask. Success and
 * error both reach subscribers as an InsPaymentEvent wrapping a ShopInsPaymentResponse.
 * VehicleInsPaymentTask posts the same event class, so the wrapped response type tells the two
 * apart.
 */
public class ShopInsPaymentTask extends VehicleInsBaseTask {

    private static final String LOG_TAG = ShopInsPaymentTask.class.getSimpleName();
    /**
     * Relative path appended to the base URL set in VehicleInsBaseTask.
     */
    private static final String ACTION = "v1/skInsurance/payment";
    private BaseVolleyResponseListener<ShopInsPaymentResponseDto> mListener
            = new BaseVolleyResponseListener<ShopInsPaymentResponseDto>() {
        @Override
        public void onErrorResponse(VolleyError errorMessage) {
            LogUtils.errorLog(LOG_TAG, errorMessage.getMessage());
            BusProvider.getInstance().post(new InsPaymentEvent<>(
                    new ShopInsPaymentResponse(errorMessage)));
        }

        @Override
        public void onResponse(ShopInsPaymentResponseDto shopInsPaymentResponseDto) {
            LogUtils.errorLog(LOG_TAG, shopInsPaymentResponseDto.toString());
            BusProvider.getInstance().post(new InsPaymentEvent<>(
                    new ShopInsPaymentResponse(shopInsPaymentResponseDto)));
        }
    };

    public ShopInsPaymentTask(ShopInsPaymentRequestDto data) {
        // The listener argument is null because mListener is not yet initialised during super().
        // The real listener is set on the next line.
        super(Request.Method.POST, ACTION, data, ShopInsPaymentResponseDto.class, null, true);
        setResponseListener(this.mListener);
    }
}
