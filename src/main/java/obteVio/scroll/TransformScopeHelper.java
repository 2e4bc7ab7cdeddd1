package obteVio.scroll;

import androidx.compose.foundation.gestures.TransformScope;
import androidx.compose.ui.geometry.Offset;

/**
 * TransformScope extension for transformation operations.
 */
public abstract class TransformScopeHelper {

    /**
     * Applies a zoom, pan and rotation transformation to the scope,
     * using defaults for the parameters flagged in {@code defaultsMask}.
     *
     * @param zoomDelta The zoom delta multiplier, 1 for no change.
     * @param panDelta The pan offset to apply.
     * @param rotationDelta Rotation to add.
     */
    public static void transformBy(
        TransformScope scope,
        float zoomDelta,
        long panDelta,
        float rotationDelta,
        int defaultsMask,
        Object marker
    ) {
        // A non-null marker signals a super call with default arguments, which this target rejects
        // before any transform is applied.
        if (marker != null) {
            throw new UnsupportedOperationException(
                "Super calls with default arguments not supported in this target, function: transformBy-d-4ec7I"
            );
        }
        // Each mask bit replaces one argument: bit 0 zoom, bit 1 pan, bit 2 rotation; mask 5 keeps
        // only panDelta.
        float zoom = (defaultsMask & 1) != 0 ? 1.0f : zoomDelta;
        // The pan is a packed Offset held in a long, so the default also comes as a packed value.
        long pan = (defaultsMask & 2) != 0
            ? Offset.b.c()
            : panDelta;
        // With mask 7 all three passed values are ignored and the transform is zoom 1, default
        // pan, rotation 0.
        float rotation = (defaultsMask & 4) != 0 ? 0.0f : rotationDelta;
        scope.a(zoom, pan, rotation);
    }
}
