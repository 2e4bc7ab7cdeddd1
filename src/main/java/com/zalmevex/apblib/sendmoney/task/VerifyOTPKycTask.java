/*
 * Sends the OTP-verification step of the Aadhar KYC flow as a JSON POST to "verifyOtp" under the
 * same Aadhar-verification base used by VerifyKycAadharTask, and reports the outcome as a
 * VerifyOTPKycEvent on the event bus. callWithNetwork serializes the DTO with Gson and queues the
 * request, with mListener as both callbacks. handleException pushes exceptions into that listener
 * as well. As a result, every outcome reaches subscribers as one event and the method itself
 * returns null.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.VerifyKycOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.event.VerifyOTPKycEvent;
import com.zalmevex.apblib.sendmoney.response.VerifyOTPKycResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyOTPKycTask extends BaseNetworkCallable<Void> {

	private static final String LOG_TAG = "GenerateTask";
	private static final String BASE_URL = APBLibApp.getBaseUrlDMTAadharVerification();
	private static final String ACTION = "verifyOtp";
	/**
	 * Concatenated once at class initialization, so the endpoint cannot vary per instance.
	 */
	private static final String URL = BASE_URL + ACTION;

	private VerifyKycOtpRequestDTO data;

	public VerifyOTPKycTask(VerifyKycOtpRequestDTO data){
		this.data = data;
	}

	private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
		@Override
		public void onErrorResponse(VolleyError error) {
			LogUtils.errorLog(LOG_TAG, error.getMessage());
			BusProvider.getInstance().post(new VerifyOTPKycEvent(new VerifyOTPKycResponse(error)));
		}

		@Override
		public void onResponse(JSONObject response) {
			LogUtils.errorLog(LOG_TAG, response.toString());
			BusProvider.getInstance().post(new VerifyOTPKycEvent(new VerifyOTPKycResponse(response)));
		}
	};

	@Override
	protected void handleException(@NonNull VolleyError error) {
		// Lets subscribers handle thrown errors and server errors in the same place.
		mListener.onErrorResponse(error);
	}

	@Override
	public Void callWithNetwork() {
		String body = new Gson().toJson(data);
		Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, body, mListener, mListener,APBLibApp.context);
		// One retry allowed: timeouts of 120 s and then 240 s, so the server may see the OTP
		// submission twice.
		request.setRetryPolicy(new DefaultRetryPolicy(120000,1,1));
		APBLibApp.getInstance().addToRequestQueue(request);
		return null;
	}

}
