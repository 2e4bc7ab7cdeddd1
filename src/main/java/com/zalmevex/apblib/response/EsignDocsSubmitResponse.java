/*
 * Passes each of its three constructors straight to MetaResponse and adds no fields or behavior of
 * its own.
 */
package com.zalmevex.apblib.response;

import org.json.JSONObject;

public class EsignDocsSubmitResponse extends com.zalmevex.apblib.response.meta.MetaResponse {

	public EsignDocsSubmitResponse(Exception error) {
		super(error);
	}
	
	public EsignDocsSubmitResponse(JSONObject response){
		super(response);
	}
	public EsignDocsSubmitResponse(String response) {
		super(response);
	}

}
