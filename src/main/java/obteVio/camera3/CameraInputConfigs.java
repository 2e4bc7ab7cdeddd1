/*
 * A static factory that builds an Android camera2 InputConfiguration from a width, a height and an
 * image format.
 */
package obteVio.camera3;

import android.hardware.camera2.params.InputConfiguration;

public abstract class CameraInputConfigs {
    public static InputConfiguration newInputConfiguration(int width, int height, int format) {
        return new InputConfiguration(width, height, format);
    }
}
