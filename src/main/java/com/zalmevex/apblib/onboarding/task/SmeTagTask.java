/*
 * Fetches SME details with a bodiless GET to a fixed path and posts the outcome as an SmeTagEvent
 * on the event bus. It keeps no per-instance data, so every instance sends the same request;
 * callWithNetwork queues it and the shared listener wraps either the JSON reply or the VolleyError
 * in an SmeTagResponse.
 */
package com.zalmevex.apblib.onboarding.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.event.SmeTagEvent;
import com.zalmevex.apblib.onboarding.response.SmeTagResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class SmeTagTask extends BaseNetworkCallable<Void> {

	private static final String LOG_TAG = SmeTagTask.class.getSimpleName();

	/*GET smedetails*/
	private static final String ACTION = "api/v1/sba/smeDetails";
	private static final String BASE_URL = APBLibApp.getBaseIP();
	/**
	 * Static here because nothing in the path depends on the instance; it is fixed when the class
	 * is first initialized.
	 */
	private static final String URL = BASE_URL + ACTION;

	private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>()
	{

		@Override
		public void onErrorResponse(VolleyError error) {
			// toString keeps the error's class name in the log, not only its message.
			LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
			BusProvider.getInstance().post(new SmeTagEvent(new SmeTagResponse(error)));

		}

		@Override
		public void onResponse(JSONObject response) {
			LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
			BusProvider.getInstance().post(new SmeTagEvent(new SmeTagResponse(response)));

		}

	};

	@Override
	protected void handleException(@NonNull VolleyError e) {
		// Base-class failures reuse the listener's error path, so subscribers get one event type.
		mListener.onErrorResponse(e);
	}

	@Override
	public Void callWithNetwork() {
		Request<JSONObject> req;

		// No body is sent, so null is passed where the other tasks pass JSON.
		req = new OnBoardingRequestWrapper(Request.Method.GET, URL, null, mListener, mListener, APBLibApp.context);
		int socketTimeout = 30000;//30 seconds - change to what you want
		// One retry at multiplier 1.0: 30000 ms, then 60000 ms, about 90 seconds before an error
		// is posted.
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
		req.setRetryPolicy(policy);
		APBLibApp.getInstance().addToRequestQueue(req);
		// The SME details arrive later through the bus event.
		return null;
	}
}
