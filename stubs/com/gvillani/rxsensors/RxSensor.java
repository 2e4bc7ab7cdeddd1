// Stand-in for RxSensors (library not served): device orientation from the rotation vector sensor, as an Observable.
package com.gvillani.rxsensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public final class RxSensor {
    private RxSensor() {
    }

    /**
     * Emits azimuth, pitch and roll in degrees, with the coordinate system remapped to axisX and
     * axisY (SensorManager.AXIS_*); samplingPeriod is a SensorManager.SENSOR_DELAY_* value. Ends
     * with an error when the device has no rotation vector sensor.
     */
    public static Observable<RxSensorEvent> orientationEventWithRemap(final Context context, final int axisX, final int axisY, final int samplingPeriod) {
        return Observable.create(new ObservableOnSubscribe<RxSensorEvent>() {
            @Override
            public void subscribe(final ObservableEmitter<RxSensorEvent> emitter) {
                final SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
                if (sensor == null) {
                    emitter.onError(new IllegalStateException("No rotation vector sensor on this device"));
                    return;
                }
                final SensorEventListener listener = new SensorEventListener() {
                    private final float[] rotation = new float[9];
                    private final float[] remapped = new float[9];
                    private final float[] orientation = new float[3];

                    @Override
                    public void onSensorChanged(SensorEvent event) {
                        SensorManager.getRotationMatrixFromVector(rotation, event.values);
                        SensorManager.remapCoordinateSystem(rotation, axisX, axisY, remapped);
                        SensorManager.getOrientation(remapped, orientation);
                        float[] degrees = new float[3];
                        for (int i = 0; i < 3; i++) {
                            degrees[i] = (float) Math.toDegrees(orientation[i]);
                        }
                        emitter.onNext(new RxSensorEvent(degrees, event.timestamp));
                    }

                    @Override
                    public void onAccuracyChanged(Sensor s, int accuracy) {
                    }
                };
                manager.registerListener(listener, sensor, samplingPeriod);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        manager.unregisterListener(listener);
                    }
                });
            }
        });
    }
}
