/*
 * Response type for SendPOIDataTask; its DataDTO payload declares no fields.
 */
package com.zalmevex.apblib.onboarding.ekyc.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public  class PoiResponseDTO extends CommonResponseDTO<PoiResponseDTO.DataDTO> {

   public class DataDTO{

    }
}
