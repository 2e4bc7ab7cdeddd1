package com.zalmevex.apblib.retdocs.repository;

import com.zalmevex.apblib.dto.CommonResponseDTO;

/**
 * Gson-parsed reply of the document upload. Only the envelope is read (success and error message);
 * the upload returns no data fields that the app uses.
 */
public class RetDocsUploadModelDTO extends CommonResponseDTO<RetDocsUploadModelDTO.DataDTO> {

    public static class DataDTO {
    }
}
