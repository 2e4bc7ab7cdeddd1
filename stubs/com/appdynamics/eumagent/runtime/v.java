// Stand-in for the AppDynamics agent's injected instrumentation hooks (agent not served): nothing is measured, the calls pass through.
package com.appdynamics.eumagent.runtime;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public final class v {

    private v() {
    }

    /** Before a connection step. */
    public static void a(URLConnection connection) {
    }

    /** After a connection step succeeded. */
    public static void b(URLConnection connection) {
    }

    /** A connection step failed. */
    public static void a(URLConnection connection, IOException error) {
    }

    /** The response has been read. */
    public static void c(URLConnection connection) {
    }

    /** The response body, read through the agent. */
    public static InputStream d(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    /** Activity lifecycle hooks: created, started, resumed, paused, stopped, destroyed, restarted. */
    public static void a(Activity activity) {
    }

    public static void b(Activity activity) {
    }

    public static void c(Activity activity) {
    }

    public static void d(Activity activity) {
    }

    public static void e(Activity activity) {
    }

    public static void f(Activity activity) {
    }

    public static void g(Activity activity) {
    }
}
