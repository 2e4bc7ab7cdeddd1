/*
 * Holds a parsed postal address as lines, state and pin number, with Gson field names. The
 * constructor creates an empty line list, so a new Address can be filled through getAddressLines,
 * which returns the live list itself.
 */
package com.library.applicationcontroller.ocr.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Address {

    @SerializedName("addressLine")
    private List<String> addressLine;

    @SerializedName("state")
    private String state;

    @SerializedName("pinNumber")
    private String pinNumber;

    public Address() {
        super();
        this.addressLine = new ArrayList<>();
    }

    public List getAddressLines() {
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
