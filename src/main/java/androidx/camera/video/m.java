package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.Timebase;

/**
 * Defines default methods of {@link VideoOutput}.
 */
public abstract class m {

    /**
     * Hands the {@link SurfaceRequest} to the output; the timebase is not used.
     */
    public static void d(VideoOutput videoOutput,
            SurfaceRequest request,
            Timebase outputTimebase) {
        // The output timebase is dropped, so outputs that only implement the single-argument
        // request see every source the same way.
        videoOutput.a(request);
    }

    /**
     * Ignores source state changes by default.
     */
    public static void c(VideoOutput videoOutput,
            VideoOutput.SourceState state) {
    }

    /**
     * Returns an observable that always holds {@code null}.
     */
    public static Observable a(
            VideoOutput videoOutput) {
        // A constant observable never emits a change, so observers get null once and no later
        // value.
        return ConstantObservable.g(null);
    }

    /**
     * Returns the default {@link StreamInfo} observable.
     */
    public static Observable b(VideoOutput videoOutput) {
        // Every output that keeps this default shares the one StreamInfo.c observable instead of
        // making its own.
        return StreamInfo.c;
    }
}
