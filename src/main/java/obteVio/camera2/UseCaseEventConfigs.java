/*
 * Reads one CameraX config option by its string key, typed as Object, and returns the supplied
 * default when that option is unset.
 */
package obteVio.camera2;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

public abstract class UseCaseEventConfigs {
    public static Object getEventCallback(
            ReadableConfig config, Object defaultValue) {
        return config.retrieveOption(Config.Option.create("camerax.core.useCaseEventCallback", Object.class), defaultValue);
    }
}
