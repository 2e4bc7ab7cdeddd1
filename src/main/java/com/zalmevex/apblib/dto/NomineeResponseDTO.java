package com.zalmevex.apblib.dto;

import java.util.List;

/**
 * Reply of the account nominee lookup: meta plus one entry per nominee of the account.
 */
public class NomineeResponseDTO extends CommonResponseDTO<List<NomineeResponseDataDTO>> {
}
