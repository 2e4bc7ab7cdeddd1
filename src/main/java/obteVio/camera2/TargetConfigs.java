package obteVio.camera2;

import androidx.camera.core.internal.TargetConfig;

public abstract class TargetConfigs {
    /**
     * Reads the target name option; when the config has no value set for it, the given fallback is
     * returned instead.
     */
    public static String getTargetString(TargetConfig targetConfig, String fallback) {
        // No cast is needed: the option key carries the String type.
        return targetConfig.retrieveOption(TargetConfig.OPTION_TARGET_NAME, fallback);
    }
}
