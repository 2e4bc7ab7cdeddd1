/*
 * Binds CommonResponseDTO to an inner DataDTO type that declares no fields.
 */
package com.zalmevex.apblib.cms.response;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class SendSmsReceiptResponseDTO extends CommonResponseDTO<SendSmsReceiptResponseDTO.DataDTO> {

    public class DataDTO {

    }
}
