package com.zalmevex.agilelabs.obtevio.utils;

import com.zalmevex.agilelabs.obtevio.R;

/**
 * States of a wrong-recharge reversal (WRR/WLR) request, by the code the server sends, with the
 * label and text colour the logs and transaction lists show for it.
 */
public enum WLRStatus {
    PENDING(0, "Pending", R.color.status_pending_orange),
    INPROGRESS(1, "In Progress", R.color.status_pending_orange),
    COMPLETED(2, "Completed", R.color.status_completed_green),
    REJECTED(3, "Rejected", R.color.status_rejected_red);

    private final int statusCode;
    private final String statusName;
    private final int textColor;

    WLRStatus(int statusCode, String statusName, int textColor) {
        this.statusCode = statusCode;
        this.statusName = statusName;
        this.textColor = textColor;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getTextColor() {
        return textColor;
    }
}
