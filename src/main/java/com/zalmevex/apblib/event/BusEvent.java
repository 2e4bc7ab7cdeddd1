/*
 * Generic holder that stores one value of any type and returns it through getResponse.
 */
package com.zalmevex.apblib.event;

public class BusEvent<T> {
    T t;
    public BusEvent(T t) {
        this.t = t;
    }

    public T getResponse() {
        return t;
    }
}
