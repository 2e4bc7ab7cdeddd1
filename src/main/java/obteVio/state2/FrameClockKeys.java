/*
 * Returns the shared MonotonicFrameClock context key and never reads the clock argument.
 */
package obteVio.state2;

import androidx.compose.runtime.MonotonicFrameClock;

import kotlin.coroutines.CoroutineContext;

public abstract class FrameClockKeys {
    public static CoroutineContext.Key frameClockKey(MonotonicFrameClock clock) {
        return MonotonicFrameClock.Key;
    }
}
