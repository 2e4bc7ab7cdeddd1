package com.zalmevex.apblib.notifications.model;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the unread-notification count; its data block is parsed into the same type, whose
 * total count drives the bell's unread dot.
 */
public class NotificationUnReadCountDTO extends CommonResponseDTO<NotificationUnReadCountDTO> {
    @SerializedName("totalCount")
    private Integer totalCount;

    public Integer getTotalCount() {
        return totalCount;
    }
}
