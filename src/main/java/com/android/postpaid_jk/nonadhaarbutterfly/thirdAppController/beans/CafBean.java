/*
 * Holds one CAF number, given to the constructor and replaceable through the setter;
 * ResponseCafStatusBean carries it as its result.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

public class CafBean {
    private String cafNumber;

    public CafBean(String cafNumber){
        this.cafNumber = cafNumber;
    }

    public String getCafNumber() {
        return cafNumber;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }
}
