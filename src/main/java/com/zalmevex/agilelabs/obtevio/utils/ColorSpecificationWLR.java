package com.zalmevex.agilelabs.obtevio.utils;

import com.zalmevex.agilelabs.obtevio.R;

/**
 * Row colours of the recent-transactions lists by the transaction's status text; a wrong-recharge
 * row that has been reversed uses WRONGTRANSCATIONCOMPLETED whatever its status.
 */
public enum ColorSpecificationWLR {
    SUCCESS("Success", R.color.light_green, R.color.status_success_green),
    NOTSUCCESS("Failure", R.color.light_orange, R.color.status_failed_red),
    WRONGTRANSCATIONCOMPLETED("Wrong Transaction", R.color.white, R.color.status_completed_green);

    private final String status;
    private final int backGroundColor;
    private final int textColor;

    ColorSpecificationWLR(String status, int backGroundColor, int textColor) {
        this.status = status;
        this.backGroundColor = backGroundColor;
        this.textColor = textColor;
    }

    public String getStatus() {
        return status;
    }

    public int getBackGroundColor() {
        return backGroundColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
