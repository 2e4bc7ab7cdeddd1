/*
 * Sends a split-transaction request as a JSON POST and reports the outcome through the event bus
 * instead of a return value. callWithNetwork builds the URL from a base fixed at class load plus
 * the endpoint given to the constructor, serializes the request object with Gson and queues the
 * request. The result later reaches mListener, which wraps either the JSON reply or the
 * VolleyError in a SplitTxnResponse and posts it as a SplitTxnEvent. handleException feeds
 * failures into that same listener, so subscribers see one event type for every outcome.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnRequestDTO;
import com.zalmevex.apblib.sendmoney.event.SplitTxnEvent;
import com.zalmevex.apblib.sendmoney.response.SplitTxnResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SplitTxnTask extends BaseNetworkCallable<Void> {

	private static final String LOG_TAG = "SplitTxnTask";
	/**
	 * Read once when the class initializes, so later changes to what getBaseUrlDMT returns do not
	 * reach this task.
	 */
	private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
	String ACTION = "splitTxnRet";

	private SplitTxnRequestDTO data;


	private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
		@Override
		public void onErrorResponse(VolleyError error) {
			LogUtils.errorLog(LOG_TAG, error.getMessage());
			BusProvider.getInstance().post(new SplitTxnEvent(new SplitTxnResponse(error)));
		}

		@Override
		public void onResponse(JSONObject response) {
			LogUtils.errorLog(LOG_TAG, response.toString());
			BusProvider.getInstance().post(new SplitTxnEvent(new SplitTxnResponse(response)));
		}
	};

	/**
	 * endPoint replaces the default path; a null endPoint gives a URL ending in "null" through
	 * string concatenation.
	 */
	public SplitTxnTask(SplitTxnRequestDTO data, String endPoint){
		this.data = data;
		ACTION = endPoint;
	}



	@Override
	protected void handleException(@NonNull VolleyError error) {
		// Passing through mListener makes exceptions arrive as the same SplitTxnEvent that server
		// errors produce.
		mListener.onErrorResponse(error);
	}

	@Override
	public Void callWithNetwork() {
		String url = BASE_URL + ACTION;
		String body = new Gson().toJson(data);
		Request<JSONObject> request = new APBRequest2(Request.Method.POST, url, body, mListener, mListener, APBLibApp.context);
		// 120 second timeout, no retry, backoff multiplier 1, so a slow server sees the POST only
		// once.
		request.setRetryPolicy(new DefaultRetryPolicy(120000,0,1));
		APBLibApp.getInstance().addToRequestQueue(request);
		// Returns at once; subscribers learn the result only when the queued request completes.
		return null;
	}
}
