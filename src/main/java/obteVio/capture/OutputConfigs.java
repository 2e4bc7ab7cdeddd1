/*
 * A static factory that calls the camera2 OutputConfiguration constructor taking a Size and a
 * class, and returns the result.
 */
package obteVio.capture;

import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public abstract class OutputConfigs {
    public static OutputConfiguration createOutputConfiguration(Size size, Class cls) {
        return new OutputConfiguration(size, cls);
    }
}
