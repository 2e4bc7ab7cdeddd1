/*
 * Builds a beneficiary-verification POST on BaseNetworkTask. The constructor hands the method, a
 * formatted path, the request object, the response class and the caller's listener to the base
 * class, then picks a base URL by environment.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraResponseDTO;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class VerifyBeneIntraTask extends BaseNetworkTask<VerifyBeneIntraResponseDTO> {

	private static final String SIT_BASE_URL = "https://sit-server.example/ret150/";
	String ACTION = "ApbBeneVerifyRet/%s/verify";

	public VerifyBeneIntraTask(VerifyBeneIntraRequestDTO requestDTO, BaseVolleyResponseListener listener, String serviceCode, String url) {
		super(Request.Method.POST, getActionUrl(url, serviceCode), requestDTO, VerifyBeneIntraResponseDTO.class, listener, true);
		// Set after super because Java requires the super call first. Production uses the general
		// base URL, and other builds use the fixed test-server address.
		if (APBLibApp.isProduction()) {
			this.setBaseURL(APBLibApp.getBaseUrl());
		} else {
			this.setBaseURL(SIT_BASE_URL);
		}
	}

	/**
	 * Static because it runs inside the super(...) arguments; a pattern "A/%s/verify" with
	 * serviceCode "X1" gives "A/X1/verify".
	 */
	private static String getActionUrl(String action, String serviceCode) {
		return String.format(action, serviceCode);
	}

}
