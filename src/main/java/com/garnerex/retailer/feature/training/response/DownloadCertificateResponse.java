/*
 * Wraps a certificate-download result, built from the parsed DTO on success or from the
 * VolleyError on failure, and carries the DataDTO as its typed data.
 */
package com.garnerex.retailer.feature.training.response;

import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.training.dto.DownloadCertificateResponseDto;

public class DownloadCertificateResponse extends APBCommonResponse<DownloadCertificateResponseDto.DataDTO> {

    public DownloadCertificateResponse(DownloadCertificateResponseDto dto) {
        super(dto);
    }

    public DownloadCertificateResponse(VolleyError error) {
        super(error);
    }
}
