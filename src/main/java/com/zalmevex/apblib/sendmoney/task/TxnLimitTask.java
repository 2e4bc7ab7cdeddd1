/*
 * Asks for transaction limits with a JSON POST to a fixed endpoint and delivers the answer as a
 * TxnLimitEvent on the event bus. call first checks connectivity. When offline it pushes a
 * NotOnlineError through the same listener and queues nothing. Otherwise it serializes the request
 * object with Gson and queues a request whose success and error callbacks are both mListener. Both
 * paths return null, so callers must subscribe to the event to see the result.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.TxnLimitRequestDTO;
import com.zalmevex.apblib.sendmoney.event.TxnLimitEvent;
import com.zalmevex.apblib.sendmoney.response.TxnLimitResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class TxnLimitTask implements Callable<Void> {

	private static final String LOG_TAG = "TxnLimitTask";
	private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
	private static final String ACTION = "txnLimit.action";
	/**
	 * Composed from a base URL read at class initialization, so the full address stays fixed for
	 * the life of the process.
	 */
	private static final String URL = BASE_URL + ACTION;

	private TxnLimitRequestDTO data;

	public TxnLimitTask(TxnLimitRequestDTO data){
		this.data = data;
	}

	/**
	 * Instance initializers run before the constructor body, so the listener exists even though it
	 * is declared after the constructor.
	 */
	private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
		@Override
		public void onErrorResponse(VolleyError error) {
			LogUtils.errorLog(LOG_TAG, error.getMessage());
			BusProvider.getInstance().post(new TxnLimitEvent(new TxnLimitResponse(error)));
		}

		@Override
		public void onResponse(JSONObject response) {
			LogUtils.errorLog(LOG_TAG, response.toString());
			BusProvider.getInstance().post(new TxnLimitEvent(new TxnLimitResponse(response)));
		}
	};


	@Override
	public Void call() {
		if(!NetworkUtils.isOnline()){
			// Delivered synchronously on the calling thread, unlike network results, which arrive
			// later from the request queue.
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}
		String body = new Gson().toJson(data);
		Request<JSONObject> request = new APBRequest(APBRequest.Method.POST, URL, body, mListener, mListener, true, false);
		// Allows one retry. The first attempt times out after 120 s and the retry after 240 s,
		// because a multiplier of 1 adds the current timeout to itself. The server may therefore
		// receive the POST twice.
		request.setRetryPolicy(new DefaultRetryPolicy(120000,1,1));
		APBLibApp.getInstance().addToRequestQueue(request);
		return null;
	}
}
