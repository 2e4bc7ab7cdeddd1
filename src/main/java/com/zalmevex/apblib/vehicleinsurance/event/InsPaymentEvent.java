/*
 * Holds one response of any type T, set in the constructor, with no setter.
 */
package com.zalmevex.apblib.vehicleinsurance.event;

public class InsPaymentEvent<T> {

    T response;

    public InsPaymentEvent(T response) {
        this.response = response;
    }

    public T getResponse() {
        return response;
    }
}
