// Stand-in for RxSensors' event (library not served): the values of one sensor reading.
package com.gvillani.rxsensors;

public class RxSensorEvent {
    public final float[] values;
    public final long timestamp;

    public RxSensorEvent(float[] values, long timestamp) {
        this.values = values;
        this.timestamp = timestamp;
    }
}
