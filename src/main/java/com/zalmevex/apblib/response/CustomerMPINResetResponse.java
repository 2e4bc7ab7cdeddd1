/*
 * Wraps a customer MPIN reset reply: the base class reads the code and message, then the same JSON
 * is parsed into a CustomerMPINResetResponseDTO. A failed parse sets mCode to -1, overriding even
 * a success code.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.CustomerMPINResetResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * customer mPin Rest response Model
 * 
 * 
 */
public class CustomerMPINResetResponse extends APBResponse {
	private CustomerMPINResetResponseDTO responseDTO;

	public CustomerMPINResetResponse(Exception error) {
		super(error);
	}
	
	public CustomerMPINResetResponse(String message){
		super(message);
	}
	
	public CustomerMPINResetResponse(JSONObject response){
		super(response);
		parseJsonResponse(response);
	}
	
	/**
	 * Called only from the JSON constructor, so the other constructors leave responseDTO null.
	 */
	private void parseJsonResponse(JSONObject jsonObject){
		Gson gson = new Gson();
		try {
			responseDTO = gson.fromJson(jsonObject.toString(), CustomerMPINResetResponseDTO.class);
		} catch (Exception e) {
			mCode = -1;
		}
	}
	
	public CustomerMPINResetResponseDTO getResponseDTO(){
		return responseDTO;
	}
}
