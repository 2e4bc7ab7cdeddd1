/*
 * Submits an Aadhar KYC verification request as a JSON POST to the Aadhar-verification base
 * address and publishes the outcome as a VerifyKycAadharEvent. callWithNetwork serializes the DTO
 * with Gson and queues the request, with mListener serving as both the success and error callback.
 * handleException sends exceptions through that same listener. Subscribers therefore get one event
 * whether the server replied, failed, or the call threw, and they must inspect
 * VerifyKycAadharResponse to tell which.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.VerifyKycAadharRequestDTO;
import com.zalmevex.apblib.sendmoney.event.VerifyKycAadharEvent;
import com.zalmevex.apblib.sendmoney.response.VerifyKycAadharResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyKycAadharTask extends BaseNetworkCallable<Void> {

	private static final String LOG_TAG = "GenerateTask";
	/**
	 * Read once at class initialization and shared with VerifyOTPKycTask.
	 */
	private static final String BASE_URL = APBLibApp.getBaseUrlDMTAadharVerification();
	private static final String ACTION = "aadharVerification";
	private static final String URL = BASE_URL;

	private VerifyKycAadharRequestDTO data;

	public VerifyKycAadharTask(VerifyKycAadharRequestDTO data) {
		this.data = data;
	}

	private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
		@Override
		public void onErrorResponse(VolleyError error) {

			LogUtils.errorLog(LOG_TAG, error.getMessage());
			BusProvider.getInstance().post(new VerifyKycAadharEvent(new VerifyKycAadharResponse(error)));
		}

		@Override
		public void onResponse(JSONObject response) {
			LogUtils.errorLog(LOG_TAG, response.toString());
			BusProvider.getInstance().post(new VerifyKycAadharEvent(new VerifyKycAadharResponse(response)));
		}
	};

	@Override
	protected void handleException(@NonNull VolleyError error) {
		// Keeps exception reporting on the same event as network errors.
		mListener.onErrorResponse(error);
	}

	@Override
	public Void callWithNetwork() {
		String body = new Gson().toJson(data);
		// Passing mListener twice means every completion, success or error, ends in exactly one
		// bus post.
		Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, body, mListener, mListener, APBLibApp.context);
		// One retry: the first attempt waits 120 s and the second 240 s, because the multiplier
		// adds the current timeout to itself.
		request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1));
		APBLibApp.getInstance().addToRequestQueue(request);
		return null;
	}

}
