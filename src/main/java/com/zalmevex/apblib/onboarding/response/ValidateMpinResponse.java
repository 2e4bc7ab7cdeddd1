/*
 * Wraps the MPIN validation reply. The JSONObject constructor passes the JSON to MetaResponse and
 * maps it onto ValidateMpinResponseDto with Gson. isMpinError classifies the error code kept by
 * MetaResponse.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.ValidateMpinResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.zalmevex.apblib.util.Util;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ValidateMpinResponse extends MetaResponse {


    private ValidateMpinResponseDto responseDTO;

    public ValidateMpinResponse(String data) {
        super(data);

    }

    public ValidateMpinResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);
    }

    public ValidateMpinResponse(Exception error) {
        super(error);
    }

    /**
     * Mapping errors are caught and ignored, so getResponseDTO returns null after a bad body or
     * after the String and Exception constructors.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonResponse.toString(), ValidateMpinResponseDto.class);
        } catch (Exception exc) {

        }
    }

    public ValidateMpinResponseDto getResponseDTO() {
        return responseDTO;
    }

    /**
     * Runs the raw error code through Util.extractErrorCode. Returns true only when the raw code
     * is non-null and the extracted code equals one of six fixed values (4706, 4703, 4702, 4711,
     * 4704, 5900). Any other extracted code gives false.
     */
    public boolean isMpinError() {
        String errorCode = getErrorCode();
        String extractedErrorCode = Util.extractErrorCode(errorCode);
        return errorCode != null && (extractedErrorCode.equals("4706") || extractedErrorCode.equals("4703")
                || extractedErrorCode.equals("4702") || extractedErrorCode.equals("4711") ||
                extractedErrorCode.equals("4704") || extractedErrorCode.equals("5900"));
    }

}
