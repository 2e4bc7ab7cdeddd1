/*
 * Holds an address that Gson fills from JSON by the SerializedName keys (address lines, state and
 * pin number), and toString prints all three.
 */
package com.jalvono.airtel.ocr_library.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Address {

    @SerializedName("addressLine")
    private List<String> addressLine = new ArrayList<>();;
    @SerializedName("state")
    private String state;
    @SerializedName("pinNumber")
    private String pinNumber;

    /**
     * Returns the field's own list as a raw List, not a copy, so changes by the caller show up in
     * this Address; it starts as an empty list when built with new.
     */
    public List getAddressLine() {
        return addressLine;
    }

    public String getPinNumber() {
        return pinNumber;
    }

    public void setPinNumber(String pinNumber) {
        this.pinNumber = pinNumber;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "Address{" +
                "addressLine=" + addressLine +
                ", state='" + state + '\'' +
                ", pinNumber='" + pinNumber + '\'' +
                '}';
    }
}
