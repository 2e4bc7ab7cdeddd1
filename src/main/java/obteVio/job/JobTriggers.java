/*
 * Returns a new JobInfo.TriggerContentUri for each call, pairing the given content URI with the
 * flag bits.
 */
package obteVio.job;

import android.app.job.JobInfo;
import android.net.Uri;

/**
 * Factory helper for JobInfo.TriggerContentUri.
 */
public abstract class JobTriggers {

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }
}
