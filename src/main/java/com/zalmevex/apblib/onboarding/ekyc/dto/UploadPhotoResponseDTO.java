package com.zalmevex.apblib.onboarding.ekyc.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

/**
 * Generic response typed to its own empty DataDTO, so only the common response fields carry
 * information.
 */
public  class UploadPhotoResponseDTO extends CommonResponseDTO<UploadPhotoResponseDTO.DataDTO> {

   public class DataDTO{

    }
}
