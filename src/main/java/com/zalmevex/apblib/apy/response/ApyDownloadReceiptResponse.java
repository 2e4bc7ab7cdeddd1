/*
 * Wraps the receipt download outcome in the shared response type, built either from the parsed
 * receipt DTO or from the Volley error.
 */
package com.zalmevex.apblib.apy.response;

import com.zalmevex.apblib.apy.dto.DownloadReceiptResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;

public class ApyDownloadReceiptResponse extends APBCommonResponse {

    public ApyDownloadReceiptResponse(VolleyError error) {
        super(error);
    }

    public ApyDownloadReceiptResponse(DownloadReceiptResponseDto dto) {
        super(dto);
    }

}
