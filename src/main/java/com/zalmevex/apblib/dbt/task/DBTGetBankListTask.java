/*
 * Builds a GET request with no body against the base URL from APBLibApp.getBaseIPBankList(), adds
 * identity headers and a 60 second timeout, and hands the reply, parsed as
 * GetBankListDBTResponseDTO, to the listener.
 */
package com.zalmevex.apblib.dbt.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public class DBTGetBankListTask extends BaseNetworkTask {
	private static final String LOG_TAG = DBTGetBankListTask.class.getSimpleName();
	private static final String ACTION = "api/v1/sba/getbanklist";

	/**
	 * Constructor to accept listener instance to send back event to its invoker
	 * @param mListener @{@link BaseVolleyResponseListener} instance to send Volley event back to its invoker
	 */
	public DBTGetBankListTask(BaseVolleyResponseListener mListener) {
		super(Request.Method.GET, ACTION, null, GetBankListDBTResponseDTO.class, mListener);
		HashMap<String, String> headers = new HashMap<>();
		headers.put("User-Agent", Util.getUserAgentString());
		headers.put("ContentId", Util.sessionId());
		headers.put("Channel", "RAPP");
		// sessionId and customerID are read from CustomerProfile's static fields when the task is
		// built, so they must be set first; a later reassignment of those fields does not reach
		// this task's headers.
		headers.put("sessionId", CustomerProfile.sessionId);
		headers.put("customerId", CustomerProfile.customerID);
		headers.put("custType", "SBA");
		addHeaders(headers);
		setBaseURL(APBLibApp.getBaseIPBankList());
		// 60 * 1000 gives 60000 milliseconds.
		int mTimeoutMs = 60 * 1000;
		setTimeOut(mTimeoutMs);
	}


}
