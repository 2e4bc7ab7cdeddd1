package obteVio.camera2;

import androidx.camera.core.internal.ThreadConfig;

import java.util.concurrent.Executor;

public abstract class ThreadConfigs {
    /**
     * Reads the background executor option, and returns the fallback when that option is unset.
     */
    public static Executor getBackgroundExecutor(ThreadConfig threadConfig, Executor fallback) {
        // No cast is needed here because the option key carries the Executor type.
        return threadConfig.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, fallback);
    }
}
