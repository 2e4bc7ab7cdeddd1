package com.garnerex.retailer.feature.myinfo.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

/**
 * Reply to the statement-of-account e-mail request; only its status and message are read.
 */
public class RetailerSOAEmailResponseDTO extends CommonResponseDTO<Object> {
}
