package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

import java.io.Serializable;

/**
 * The number reserved for an order placed in a third-party app: the number and its type.
 */
public class OrderNumberBean implements Serializable {

    private String number;
    private String numberType;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumberType() {
        return numberType;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }
}
