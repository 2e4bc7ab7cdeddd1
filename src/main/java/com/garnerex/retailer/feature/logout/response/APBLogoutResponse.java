/*
 * Logout response built from an exception, a raw string or a JSON object; only the JSON form is
 * also mapped by Gson into an APBLogoutResponseDTO.
 */
package com.garnerex.retailer.feature.logout.response;

import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class APBLogoutResponse extends APBResponse {
	private APBLogoutResponseDTO responseDTO;

	public APBLogoutResponse(Exception e) {
		super(e);
	}

	private void parseJsonResponse(JSONObject response) {
		Gson gson = new Gson();
		try {
			String jsonResponse = response.toString();

			responseDTO = gson.fromJson(jsonResponse,
					APBLogoutResponseDTO.class);
		} catch (Exception e) {
			// If mapping fails, responseDTO stays null and the inherited code is set to -1.
			mCode = -1;
		}
	}

	public APBLogoutResponseDTO getResponseDTO() {
		return responseDTO;
	}

	public APBLogoutResponse(String response) {
		super(response);
	}

	public APBLogoutResponse(JSONObject response) {
		super(response);
		parseJsonResponse(response);
	}
}
