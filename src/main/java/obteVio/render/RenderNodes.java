/*
 * Creates a new Android graphics render node under the given name.
 */
package obteVio.render;

import android.graphics.RenderNode;

public abstract class RenderNodes {
    public static RenderNode createRenderNode(String name) {
        return new RenderNode(name);
    }
}
