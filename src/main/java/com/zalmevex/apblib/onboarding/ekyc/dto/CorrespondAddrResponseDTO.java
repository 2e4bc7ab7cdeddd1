/*
 * Response type for CorrespondAddrTask, parameterised on PoiResponseDTO's empty DataDTO payload.
 */
package com.zalmevex.apblib.onboarding.ekyc.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class CorrespondAddrResponseDTO extends CommonResponseDTO<PoiResponseDTO.DataDTO> {

   public class DataDTO{

    }
}
