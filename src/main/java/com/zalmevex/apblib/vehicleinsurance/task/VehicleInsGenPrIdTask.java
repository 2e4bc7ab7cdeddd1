/*
 * Asks the payment service for a payment request id with a POST to ACTION under the
 * vehicle-insurance base URL. Its results go to the bus in a generic BusEvent, not a
 * feature-specific event class. A subscriber reaches them through that generic type and the
 * wrapped VehicleInsPrIdResponse.
 */
package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsGenPrIdRequestDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPrIdResponseDto;
import com.zalmevex.apblib.vehicleinsurance.response.VehicleInsPrIdResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class VehicleInsGenPrIdTask extends VehicleInsBaseTask {

    private static final String LOG_TAG = VehicleInsGenPrIdTask.class.getSimpleName();
    /**
     * Path relative to the base URL that VehicleInsBaseTask chose for the build type.
     */
    private static final String ACTION = "payment-retailer-kong/api/v1/payment-requests";
    private BaseVolleyResponseListener<VehicleInsPrIdResponseDto> mListener
            = new BaseVolleyResponseListener<VehicleInsPrIdResponseDto>() {
        @Override
        public void onErrorResponse(VolleyError errorMessage) {
            LogUtils.errorLog(LOG_TAG, errorMessage.getMessage());
            BusProvider.getInstance().post(new BusEvent<>(
                    new VehicleInsPrIdResponse(errorMessage)));
        }

        @Override
        public void onResponse(VehicleInsPrIdResponseDto vehicleInsPrIdResponseDto) {
            LogUtils.errorLog(LOG_TAG, vehicleInsPrIdResponseDto.toString());
            BusProvider.getInstance().post(new BusEvent<>(
                    new VehicleInsPrIdResponse(vehicleInsPrIdResponseDto)));
        }
    };

    public VehicleInsGenPrIdTask(VehicleInsGenPrIdRequestDto data) {
        super(Request.Method.POST, ACTION, data,
                VehicleInsPrIdResponseDto.class, null, true);
        setResponseListener(this.mListener);
    }
}
