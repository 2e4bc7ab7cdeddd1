/*
 * Runs a GET enquiry against a base URL and action supplied by the caller, with no request body.
 * It uses the seven-argument base constructor so that the caller's base URL replaces the default.
 * It still keeps the common headers and the zero retry count. Success and error both reach
 * subscribers as an InsEnquiryEvent wrapping a VehicleInsEnquiryResponse.
 */
package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsEnquiryResponseDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPaymentResponseDto;
import com.zalmevex.apblib.vehicleinsurance.event.InsEnquiryEvent;
import com.zalmevex.apblib.vehicleinsurance.response.VehicleInsEnquiryResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class VehicleInsEnquiryTask extends VehicleInsBaseTask {

    private static final String LOG_TAG = VehicleInsEnquiryTask.class.getSimpleName();
    private BaseVolleyResponseListener<VehicleInsEnquiryResponseDto> mListener
            = new BaseVolleyResponseListener<VehicleInsEnquiryResponseDto>() {
        @Override
        public void onErrorResponse(VolleyError errorMessage) {
            // Logs the Volley message, then posts the error so subscribers can tell the failure
            // apart from an empty result.
            LogUtils.errorLog(LOG_TAG, errorMessage.getMessage());
            BusProvider.getInstance().post(new InsEnquiryEvent<>(
                    new VehicleInsEnquiryResponse(errorMessage)));
        }

        @Override
        public void onResponse(VehicleInsEnquiryResponseDto vehicleInsEnquiryResponseDto) {
            LogUtils.errorLog(LOG_TAG, vehicleInsEnquiryResponseDto.toString());
            BusProvider.getInstance().post(new InsEnquiryEvent<>(
                    new VehicleInsEnquiryResponse(vehicleInsEnquiryResponseDto)));
        }
    };

    public VehicleInsEnquiryTask(VehicleInsPaymentResponseDto.DataBean data,String baseURL,String action) {
        // A null listener here, since mListener is only initialised after super() returns. The
        // real listener is registered on the next line.
        super(Request.Method.GET, action, null, VehicleInsEnquiryResponseDto.class,
                null, true,baseURL);
        setResponseListener(this.mListener);
    }
}
