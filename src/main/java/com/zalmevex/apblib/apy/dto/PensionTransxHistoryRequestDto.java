package com.zalmevex.apblib.apy.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Request body of the pension transaction history; it carries only the shared fields of
 * GenericRequestDTO, the session id among them.
 */
public class PensionTransxHistoryRequestDto extends GenericRequestDTO {
}
