/*
 * Builds a GET request for the APY config action, parsed into CommonResponseDTO. It wires a
 * listener that posts an ApyCurtainRaiserEvent on the BusProvider instance for both success and
 * failure, so callers learn the outcome by subscribing to that event.
 */
package com.zalmevex.apblib.apy.task;

import com.zalmevex.apblib.apy.event.ApyCurtainRaiserEvent;
import com.zalmevex.apblib.apy.response.ApyCurtainRaiserResponse;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class ApyCurtainRaiserTask extends ApyBaseNetworkTask {
	BaseVolleyResponseListener<CommonResponseDTO> mListener;

	private static final String ACTION = "api/v1/apy/config";

	public ApyCurtainRaiserTask() {
		super(Request.Method.GET, ACTION, null,
				CommonResponseDTO.class, null, true);

		mListener = new BaseVolleyResponseListener<CommonResponseDTO>() {
			@Override
			public void onErrorResponse(VolleyError error) {
				BusProvider.getInstance().post(new ApyCurtainRaiserEvent(new ApyCurtainRaiserResponse(error)));
			}

			@Override
			public void onResponse(CommonResponseDTO response) {
				BusProvider.getInstance().post(new ApyCurtainRaiserEvent(new ApyCurtainRaiserResponse(response)));
			}
		};
		// Registers the listener created just above, so it has to be assigned before this call.
		setResponseListener(mListener);
	}

}
