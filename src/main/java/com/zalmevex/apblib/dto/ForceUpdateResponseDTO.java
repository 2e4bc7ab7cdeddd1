package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the app-status call: whether the reported app version is still active.
 */
public class ForceUpdateResponseDTO extends CommonResponseDTO<ForceUpdateResponseDTO.DataDTO> {

    public static class DataDTO {
        @SerializedName("appVersionActive")
        private boolean appVersionActive;

        public boolean isAppVersionActive() {
            return appVersionActive;
        }
    }
}
