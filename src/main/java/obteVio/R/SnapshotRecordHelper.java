/*
 * Holds a static merge hook for snapshot state records that ignores its four arguments and returns
 * null.
 */
package obteVio.R;

import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

public abstract class SnapshotRecordHelper {
    public static StateRecord mergeRecords(StateObject stateObject, StateRecord prev, StateRecord current, StateRecord applied) {
        // No merge is performed
        return null;
    }
}
