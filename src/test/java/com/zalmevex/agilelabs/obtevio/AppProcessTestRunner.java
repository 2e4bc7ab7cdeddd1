package com.zalmevex.agilelabs.obtevio;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric's runner with the app process started as Android starts it: the manifest's content providers
 * (Firebase's FirebaseInitProvider among them) are installed before Application.onCreate. Robolectric leaves
 * them out unless its test environment is told otherwise.
 */
public class AppProcessTestRunner extends RobolectricTestRunner {

    public AppProcessTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** Starts Firebase for the app, where no provider has, as the host's start does (tests without this runner). */
    public static void startFirebase(Context app) {
        if (FirebaseApp.getApps(app).isEmpty()) {
            keepingDefaultHandler(() -> FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build()));
        }
    }

    /**
     * Runs a start that starts Firebase and puts back the JVM's default uncaught-exception handler that stood before:
     * Firebase Crashlytics makes its handler the default on init, and with no handler before it, it ends the JVM on a
     * later uncaught exception (as on a device, where the process dies); the tests after this one run in this JVM.
     */
    private static <E extends Throwable> void keepingDefaultHandler(Start<E> start) throws E {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        try {
            start.run();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    private interface Start<E extends Throwable> {
        void run() throws E;
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The environment lives in the sandbox's class loader, so it is reached by reflection.
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // The app's start, in which Firebase's provider starts it.
        keepingDefaultHandler(() -> super.beforeTest(sandbox, method, bootstrappedMethod));
    }
}
