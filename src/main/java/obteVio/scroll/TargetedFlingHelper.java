package obteVio.scroll;

import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.TargetedFlingBehaviorKt;

import kotlin.coroutines.Continuation;

/** Fling operations helper for TargetedFling. */
public abstract class TargetedFlingHelper {

    /**
     * Provides default fling execution.
     */
    public static Object fling(TargetedFlingBehavior behavior, ScrollScope scope, float initialVelocity, Continuation continuation) {
        // Delegates unchanged, so both entry points share one fling path.
        return performFling(behavior, scope, initialVelocity, continuation);
    }

    /**
     * Executes fling with target calculation.
     */
    public static Object performFling(TargetedFlingBehavior behavior, ScrollScope scope, float initialVelocity, Continuation continuation) {
        // The third argument, a callback that does nothing, is supplied here, so callers cannot
        // pass their own.
        return behavior.performFling(scope, initialVelocity,
            (kotlin.jvm.functions.Function1<Float, kotlin.Unit>) velocity -> kotlin.Unit.INSTANCE,
            continuation
        );
    }
}
