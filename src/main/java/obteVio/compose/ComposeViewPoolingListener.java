/*
 * Implements the pooling-container listener by holding the AbstractComposeView given at
 * construction in a public final field, while its release callback has an empty body.
 */
package obteVio.compose;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.customview.poolingcontainer.PoolingContainerListener;

public final class ComposeViewPoolingListener implements PoolingContainerListener {
    public final AbstractComposeView composeView;

    public ComposeViewPoolingListener(AbstractComposeView abstractComposeView) {
        this.composeView = abstractComposeView;
    }

    @Override // androidx.customview.poolingcontainer.PoolingContainerListener
    public void onRelease() {
    }
}
