package obteVio.marker;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;

public abstract class MarkerLogger {
    // The last argument is accepted but not forwarded to the listener.
    public static void logFabricMarker(ReactMarker.FabricMarkerListener listener, ReactMarkerConstants constants, String name, int instanceId, long timestamp, int flags) {
        // Forwards unchanged; a null listener throws NullPointerException here, not earlier.
        listener.logFabricMarker(constants, name, instanceId, timestamp);
    }
}
