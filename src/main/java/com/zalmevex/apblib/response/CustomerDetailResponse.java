/*
 * Wraps a customer detail reply: the base class reads the code and message, then the same JSON is
 * parsed into a CustomerDetailResponseDTO. If that parse fails, mCode becomes -1 and the response
 * reads as unsuccessful.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.CustomerDetailResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Customer Detail Response
 * 
 *
 */
public class CustomerDetailResponse extends APBResponse{

	private CustomerDetailResponseDTO responseDTO;
	
	public CustomerDetailResponse(Exception error) {
		super(error);
	}
	
	public CustomerDetailResponse(String message){
		super(message);
	}
	
	public CustomerDetailResponse(JSONObject response){
		super(response);
		parseJsonResponse(response);
	}
	
	/**
	 * Called only from the JSON constructor, so the other constructors leave responseDTO null.
	 */
	private void parseJsonResponse(JSONObject jsonObject){
		Gson gson = new Gson();
		try {
			responseDTO = gson.fromJson(jsonObject.toString(), CustomerDetailResponseDTO.class);
		} catch (Exception e) {
			mCode = -1;
		}

	}
	
	public CustomerDetailResponseDTO getResponseDTO(){
		return responseDTO;
	}
}
