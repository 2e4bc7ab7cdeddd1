/*
 * A static factory that builds an Android ScrollCaptureTarget from a view, its local visible
 * rectangle, its position in the window as a Point, and the callback that answers scroll capture
 * requests.
 */
package obteVio.view2;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public abstract class ScrollCaptures {
    public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }
}
