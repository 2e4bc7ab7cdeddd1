/*
 * Static merge hook for a snapshot mutation policy that ignores every argument and returns null.
 */
package obteVio.state2;

import androidx.compose.runtime.SnapshotMutationPolicy;

public abstract class SnapshotPolicyHelper {
    public static Object merge(SnapshotMutationPolicy policy, Object previous, Object current, Object applied) {
        // No merge is performed
        return null;
    }
}
