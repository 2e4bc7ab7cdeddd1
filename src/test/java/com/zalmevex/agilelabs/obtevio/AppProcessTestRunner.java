package com.zalmevex.agilelabs.obtevio;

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

    // Firebase Crashlytics installs its handler as the JVM's default, which ends the JVM on any later uncaught
    // exception when no handler stood before it (as on a device, where the process dies): the tests after this one
    // run in the same JVM, so the handler that stood before is put back after the test.
    private Thread.UncaughtExceptionHandler previousHandler;

    public AppProcessTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The environment lives in the sandbox's class loader, so it is reached by reflection.
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (previousHandler == null) {
            // Crashlytics then hands a background thread's exception (e.g. Firebase sessions' messenger, which has no
            // service under Robolectric) to this one, which reports it as the JVM does, instead of ending the JVM.
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        super.finallyAfterTest(method);
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
    }
}
