/*
 * Verifies an OTP and adds a favourite in one JSON POST to the verifyOTPAndAddFav action on the
 * general base URL, and publishes the result as a VerifyOtpAddFavEvent on the event bus. call
 * checks connectivity first. When offline it posts a NotOnlineError event synchronously and queues
 * nothing. Otherwise it serializes the DTO with Gson and queues the request, with mListener as
 * both callbacks. Both paths return null, so the event is the only way to learn the outcome.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.VerifyOtpAddFavRequestDTO;
import com.zalmevex.apblib.sendmoney.event.VerifyOtpAddFavEvent;
import com.zalmevex.apblib.sendmoney.response.VerifyOtpAddFavResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class VerifyOtpAddFavTask implements Callable<Void> {

	private static final String LOG_TAG = "VerifyOtpAddFavTask";
	private static final String BASE_URL = APBLibApp.getBaseUrl();
	private static final String ACTION = "verifyOTPAndAddFav.action";
	/**
	 * Fixed when the class initializes, from the general base URL rather than the DMT one.
	 */
	private static final String URL = BASE_URL + ACTION;

	private VerifyOtpAddFavRequestDTO data;

	public VerifyOtpAddFavTask(VerifyOtpAddFavRequestDTO data){
		this.data = data;
	}

	private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
		@Override
		public void onErrorResponse(VolleyError error) {
			LogUtils.errorLog(LOG_TAG, error.getMessage());
			BusProvider.getInstance().post(new VerifyOtpAddFavEvent(new VerifyOtpAddFavResponse(error)));
		}

		@Override
		public void onResponse(JSONObject response) {
			LogUtils.errorLog(LOG_TAG, response.toString());
			BusProvider.getInstance().post(new VerifyOtpAddFavEvent(new VerifyOtpAddFavResponse(response)));
		}
	};


	@Override
	public Void call() {
		if(!NetworkUtils.isOnline()){
			// Runs on the caller's thread, so subscribers may receive this event before call
			// returns.
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}
		String body = new Gson().toJson(data);
		Request<JSONObject> request = new APBRequest(APBRequest.Method.POST, URL, body, mListener, mListener, true, false);
		// One retry: 120 s for the first attempt, then 240 s, which means the OTP and add request
		// can be submitted twice.
		request.setRetryPolicy(new DefaultRetryPolicy(120000,1,1));
		APBLibApp.getInstance().addToRequestQueue(request);
		return null;
	}
}
