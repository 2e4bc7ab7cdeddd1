package com.zalmevex.agilelabs.report;

import android.util.Log;

/**
 * Writes the code coverage that the JaCoCo agent has gathered so far, when the app runs as an
 * instrumented (automation) build. In any other build the agent is absent and nothing is written.
 */
public final class JacocoReportGenerator {
    private static final String TAG = "JacocoReportGenerator";

    private JacocoReportGenerator() {
    }

    public static void generateReport() {
        Object agent;
        try {
            agent = Class.forName("org.jacoco.agent.rt.RT").getMethod("getAgent").invoke(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            return;
        }
        try {
            // The agent writes to the destination its own configuration names.
            agent.getClass().getMethod("dump", boolean.class).invoke(agent, false);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Could not write the coverage report", e);
        }
    }
}
