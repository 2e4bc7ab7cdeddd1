/*
 * Holds one response of any type, given to the constructor and returned by getResponse.
 */
package com.zalmevex.apblib.payments.event;

public class PaymentEvent<T> {

    T response;
    public PaymentEvent(T response) {
        this.response = response;
    }

    public T getResponse() {
        return response;
    }
}
