package obteVio.camera2;

import androidx.camera.core.UseCase;
import androidx.camera.core.internal.UseCaseEventConfig;

public abstract class UseCaseEventConfigs {
    /**
     * Returns the use case event callback stored in the config, or the given default when no
     * callback was set, which may itself be null.
     */
    public static UseCase.EventCallback getEventCallback(
            UseCaseEventConfig config, UseCase.EventCallback defaultValue) {
        return config.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK, defaultValue);
    }
}
