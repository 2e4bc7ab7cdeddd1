/*
 * Fetches the GPA partner list with a GET request and reports the result on the shared event bus
 * instead of returning it. The constructor points the base network task at the URL from APBLibApp
 * and registers the listener. Both callbacks wrap their input in a GPAPartnerListResponse inside a
 * GPAPartnerLIstEvent, so one subscription to that event sees success and failure alike.
 */
package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.apy.task.ApyBaseNetworkTask;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.vehicleinsurance.dto.GPAPartnerListPersponseDto;
import com.zalmevex.apblib.vehicleinsurance.event.GPAPartnerLIstEvent;
import com.zalmevex.apblib.vehicleinsurance.response.GPAPartnerListResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class GPAFetchPatnerListTask extends ApyBaseNetworkTask {

    private static final String LOG_TAG = GPAFetchPatnerListTask.class.getSimpleName();
    BaseVolleyResponseListener<GPAPartnerListPersponseDto> mListener =
            new BaseVolleyResponseListener<GPAPartnerListPersponseDto>() {
                @Override
                public void onErrorResponse(VolleyError errorMessage) {
                    BusProvider.getInstance().post(
                            new GPAPartnerLIstEvent(new GPAPartnerListResponse(errorMessage)));
                }

                @Override
                public void onResponse(GPAPartnerListPersponseDto partnerListResponseDto) {
                    LogUtils.errorLog(LOG_TAG, "GPAPartnerListResponseDTO = "
                            + partnerListResponseDto.toString());
                    BusProvider.getInstance().post(
                            new GPAPartnerLIstEvent(new GPAPartnerListResponse(partnerListResponseDto)));
                }
            };

    public GPAFetchPatnerListTask() {
        super(Request.Method.GET,
                APBLibApp.getGPAPartnerListUrl(), null,
                GPAPartnerListPersponseDto.class, true);

        // Must follow super(): the mListener field initializer runs only after the superclass
        // constructor returns, so it cannot be passed into super().
        setResponseListener(this.mListener);
    }
}
