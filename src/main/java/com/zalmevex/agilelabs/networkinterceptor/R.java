package com.zalmevex.agilelabs.networkinterceptor;

public final class R {

    public static final class string {
    }
}
