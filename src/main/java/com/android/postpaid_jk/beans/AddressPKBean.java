package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * The key of an address of the CAF: which address it is (office, correspondence, referee, ...).
 */
public class AddressPKBean implements Serializable {

    private String addressType;

    public AddressPKBean(String addressType) {
        this.addressType = addressType;
    }

    public String getAddressType() {
        return addressType;
    }
}
