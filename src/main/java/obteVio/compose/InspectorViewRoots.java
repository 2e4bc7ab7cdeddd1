/*
 * Static accessors that take an inspector view root and return a compose view or a root view; both
 * return null for any argument.
 */
package obteVio.compose;

import android.view.View;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewRootForInspector;

public abstract class InspectorViewRoots {

    public static AbstractComposeView getComposeView(ViewRootForInspector viewRootForInspector) {
        return null;
    }

    public static View getRootView(ViewRootForInspector viewRootForInspector) {
        return null;
    }
}
