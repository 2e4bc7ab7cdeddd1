/*
 * Wraps one response of any type, fixed at construction, for getResponse.
 */
package com.zalmevex.apblib.payments.event;

public class EnquiryEvent<T> {

    T response;
    public EnquiryEvent(T response) {
        this.response = response;
    }

    public T getResponse() {
        return response;
    }
}
