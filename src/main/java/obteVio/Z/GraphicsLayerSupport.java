/*
 * Answers whether a graphics layer is supported, returning true for any layer passed, null
 * included.
 */
package obteVio.Z;

import androidx.compose.ui.graphics.layer.GraphicsLayerImpl;

public abstract class GraphicsLayerSupport {

    public static boolean isSupported(GraphicsLayerImpl layer) {
        return true;
    }

}
