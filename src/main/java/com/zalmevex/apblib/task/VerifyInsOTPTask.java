/*
 * Posts an OTP verification request and republishes the result on the event bus as one of four
 * event types chosen by a request code. A task is built either from a ready JSONObject or from a
 * GenerateOTPRequestDTO with an optional code. call checks connectivity first and, when offline,
 * reports a NotOnlineError through the same listener without sending anything.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.GenerateOTPRequestDTO;
import com.zalmevex.apblib.event.GenerateOTPEvent;
import com.zalmevex.apblib.event.GenerateOTPUtilityEEvent;
import com.zalmevex.apblib.event.GenerateOTPUtilityGEvent;
import com.zalmevex.apblib.event.GenerateOTPUtilityWEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class VerifyInsOTPTask implements Callable<Void> {

	private static final String LOG_TAG = "VerifyInsOTPTask";

	private static final String BASE_URL = APBLibApp.getBaseIP();
	private static final String ACTION = "/v1/auth/otp/verify";
	private static final String URL = BASE_URL + ACTION;
	/**
	 * Request codes passed as which pick the event class; any other value, including the default
	 * of -999, falls through to a plain GenerateOTPEvent.
	 */
	public static final int REQUEST_UTILITY_E= 100;
    public static final int REQUEST_UTILITY_G= 101;
	public static final int REQUEST_UTILITY_W= 104;

    private JSONObject insData;
	private int which =-999;

	/**
	 * With this constructor which stays -999 and data stays null, so the result is always posted
	 * as a plain GenerateOTPEvent.
	 */
	public VerifyInsOTPTask(JSONObject data){
		insData=data;
	}

    private GenerateOTPRequestDTO data;

    public VerifyInsOTPTask(GenerateOTPRequestDTO data){
        this.data = data;
    }

    public VerifyInsOTPTask(GenerateOTPRequestDTO data, int which){
        this.data = data;
        this.which=which;
    }

	/**
	 * The error and success paths use the same mapping from which to event type, so a subscriber
	 * for a given code receives both outcomes.
	 */
	private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
        	LogUtils.errorLog(LOG_TAG, error.getMessage());
        	switch (which){
				case REQUEST_UTILITY_E:
					BusProvider.getInstance().post(
							new GenerateOTPUtilityEEvent(new GenerateOTPResponse(error)));
					break;
                case REQUEST_UTILITY_G:
                    BusProvider.getInstance().post(
                            new GenerateOTPUtilityGEvent(new GenerateOTPResponse(error)));
                    break;
				case REQUEST_UTILITY_W:
					BusProvider.getInstance().post(
							new GenerateOTPUtilityWEvent(new GenerateOTPResponse(error)));
					break;
                default:
                    BusProvider.getInstance().post(new GenerateOTPEvent(new GenerateOTPResponse(error)));
       
			}
        }

		@Override
		public void onResponse(JSONObject data) {
			LogUtils.errorLog(LOG_TAG, data.toString());
			switch (which){
				case REQUEST_UTILITY_E:
					BusProvider.getInstance().post(
							new GenerateOTPUtilityEEvent(new GenerateOTPResponse(data)));
					break;
				case REQUEST_UTILITY_W:
					BusProvider.getInstance().post(
							new GenerateOTPUtilityWEvent(new GenerateOTPResponse(data)));
					break;
                case REQUEST_UTILITY_G:
                    BusProvider.getInstance().post(
                            new GenerateOTPUtilityGEvent(new GenerateOTPResponse(data)));
                    break;
				default:
					BusProvider.getInstance().post(
							new GenerateOTPEvent(new GenerateOTPResponse(data)));

			}

		}
	};

	@Override
	public Void call() {
		// Offline is reported as an ordinary error response, so subscribers need no separate
		// connectivity handling.
		if(!NetworkUtils.isOnline()){
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}
		// insData is sent as its own JSON text. Otherwise the GenerateOTPRequestDTO passed to the
		// other constructors is serialized.
		String jsonString = insData != null ? insData.toString() : new Gson().toJson(data);
		Request<JSONObject> request = new APBRequest(Request.Method.POST,
				URL, jsonString, mListener ,mListener, true, false);
		// One retry is allowed: the first attempt times out after 120,000 ms and the retry after
		// 240,000 ms, since the multiplier of 1 doubles the timeout.
		request.setRetryPolicy(new DefaultRetryPolicy(2 * 60 * 1000, 1, 1));
		APBLibApp.getInstance().addToRequestQueue(request);
		return null;
	}

}
