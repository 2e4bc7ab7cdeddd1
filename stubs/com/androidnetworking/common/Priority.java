// Stand-in for Fast-Android-Networking (com.amitshekhar.android, not served): how urgent a request is.
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
