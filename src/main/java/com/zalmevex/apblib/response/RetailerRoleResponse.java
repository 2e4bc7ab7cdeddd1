/*
 * Fixes APBCommonResponse's type to RetailerRoleAccessResponseDTO.DataDTO and forwards either a
 * Volley error or an already parsed DTO to it, adding no logic.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.RetailerRoleAccessResponseDTO;
import com.android.volley.VolleyError;

public class RetailerRoleResponse extends APBCommonResponse<RetailerRoleAccessResponseDTO.DataDTO> {

    public RetailerRoleResponse(final VolleyError error) {
        super(error);
    }

    public RetailerRoleResponse(final RetailerRoleAccessResponseDTO response) {
        super(response);
    }

}
