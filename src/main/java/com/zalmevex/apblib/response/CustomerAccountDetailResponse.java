/*
 * Wraps a customer account detail reply: the base class reads the code and message, then the whole
 * JSON is parsed again into a GenericResponseDTO. A Gson failure sets mCode to -1, so isSuccessful
 * is false even for code 0.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * fetch all response of customer
 *
 */
public class CustomerAccountDetailResponse extends APBResponse{
	private GenericResponseDTO responseDTO;
	
	public CustomerAccountDetailResponse(Exception error) {
		super(error);
	}
	
	public CustomerAccountDetailResponse(String message){
		super(message);
	}
	
	public CustomerAccountDetailResponse(JSONObject response){
		super(response);
		parseJsonResponse(response);
	}
	
	/**
	 * Only the JSON constructor calls this; the other constructors leave responseDTO null.
	 */
	private void parseJsonResponse(JSONObject jsonObject){
		Gson gson = new Gson();
		try {
			responseDTO = gson.fromJson(jsonObject.toString(), GenericResponseDTO.class);
		} catch (Exception e) {
			mCode = -1;
		}
	}
	
	/**
	 * get response of customer account detail
	 * @return GenericResponseDTO
	 */
	public GenericResponseDTO getResponseDTO(){
		return responseDTO;
	}
}
