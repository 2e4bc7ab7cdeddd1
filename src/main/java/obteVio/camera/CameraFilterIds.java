package obteVio.camera;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.Identifier;

/**
 * CameraFilterIds
 *
 * Returns the default identifier shared by camera filters.
 */
public abstract class CameraFilterIds {
    /**
     * Always returns the shared CameraFilter.DEFAULT_ID identifier, whatever filter is passed, including
     * null.
     */
    public static Identifier getIdentifier(CameraFilter cameraFilter) {
        return CameraFilter.DEFAULT_ID;
    }
}
