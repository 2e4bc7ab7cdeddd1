/*
 * Holds one response of any type T, set in the constructor, with no setter.
 */
package com.zalmevex.apblib.vehicleinsurance.event;

public class InsEnquiryEvent<T> {

    T response;

    public InsEnquiryEvent(T response) {
        this.response = response;
    }


    public T getResponse() {
        return response;
    }
}
