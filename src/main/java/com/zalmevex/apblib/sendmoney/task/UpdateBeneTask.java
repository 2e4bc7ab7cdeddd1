/*
 * Sends an UpdateBeniRequestDTO as a JSON POST to the UpdateFavorites action on the general base
 * URL rather than the DMT one, and announces the reply as an UpdateBeneEvent on the event bus.
 * call refuses to queue anything while offline and instead sends a NotOnlineError through
 * mListener, so both offline and server failures reach subscribers as the same event type.
 * Otherwise the request is queued and call returns null right away.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.UpdateBeniRequestDTO;
import com.zalmevex.apblib.sendmoney.event.UpdateBeneEvent;
import com.zalmevex.apblib.sendmoney.response.UpdateBeneResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class UpdateBeneTask implements Callable<Void> {

	private static final String LOG_TAG = "UpdateBeniTask";
	/**
	 * Fixed at class initialization, like URL below it.
	 */
	private static final String BASE_URL = APBLibApp.getBaseUrl();
	private static final String ACTION = "UpdateFavorites.action";
	private static final String URL = BASE_URL + ACTION;

	private UpdateBeniRequestDTO data;

	public UpdateBeneTask(UpdateBeniRequestDTO data){
		this.data = data;
	}

	private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
		@Override
		public void onErrorResponse(VolleyError error) {
			LogUtils.errorLog(LOG_TAG, error.getMessage());
			BusProvider.getInstance().post(new UpdateBeneEvent(new UpdateBeneResponse(error)));
		}

		@Override
		public void onResponse(JSONObject response) {
			// Any JSON reply counts as a response here; whether the update succeeded is left to
			// whoever reads UpdateBeneResponse.
			LogUtils.errorLog(LOG_TAG, response.toString());
			BusProvider.getInstance().post(new UpdateBeneEvent(new UpdateBeneResponse(response)));
		}
	};


	@Override
	public Void call() {
		if(!NetworkUtils.isOnline()){
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}
		// Gson writes the DTO's fields; a null data object becomes the JSON literal null rather
		// than an exception.
		String body = new Gson().toJson(data);
		Request<JSONObject> request = new APBRequest(APBRequest.Method.POST, URL, body, mListener, mListener, true, false);
		// One retry: 120 s for the first attempt, then 240 s, since the multiplier doubles the
		// timeout.
		request.setRetryPolicy(new DefaultRetryPolicy(120000,1,1));
		APBLibApp.getInstance().addToRequestQueue(request);
		return null;
	}
}
