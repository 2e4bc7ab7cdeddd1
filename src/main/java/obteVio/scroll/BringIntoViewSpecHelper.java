package obteVio.scroll;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec;

/** Scroll configuration helper for BringIntoView. */
public abstract class BringIntoViewSpecHelper {

    /**
     * Provides access to default offset calculation.
     */
    public static float calculateScrollOffset(BringIntoViewSpec spec, float itemMin, float itemMax, float parentMin) {
        // The spec argument is never read; the offset comes from the shared default in
        // BringIntoViewSpec.Companion for every caller.
        return BringIntoViewSpec.Companion.defaultCalculateScrollDistance$foundation_release(itemMin, itemMax, parentMin);
    }

    /**
     * Provides access to default animation behavior.
     */
    public static AnimationSpec getAnimationSpec(BringIntoViewSpec spec) {
        // As above, the passed spec is ignored and the shared default's animation spec is
        // returned.
        return BringIntoViewSpec.Companion.getDefaultScrollAnimationSpec();
    }
}
