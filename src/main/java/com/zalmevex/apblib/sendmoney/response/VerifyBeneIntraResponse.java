/*
 * Types APBCommonResponse to VerifyBeneIntraResponseDTO.DataDTO; one constructor takes the decoded
 * DTO and the other a Volley error, each passing it straight to the base class.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraResponseDTO;
import com.android.volley.VolleyError;

public class VerifyBeneIntraResponse extends APBCommonResponse<VerifyBeneIntraResponseDTO.DataDTO> {
    public VerifyBeneIntraResponse(VerifyBeneIntraResponseDTO verifyBeneIntraResponseDTO) {
        super(verifyBeneIntraResponseDTO);
    }

    public VerifyBeneIntraResponse(VolleyError exception) {
        super(exception);
    }


}
