package com.zalmevex.testing;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Clears, after each test, the program's static state that outlives the test's window: the bank
 * library keeps its loading dialog in a static field, and a dialog left showing by one test made a
 * later test's dismissLoadingDialog touch a window whose looper had been reset; the static Otto buses
 * and the bank login's session-out LiveData keep the screens of a test that did not destroy its
 * activity, which then took a later test's events; WorkManager keeps the instance built on the first
 * test's Application (and androidx.startup the initializers it ran for it, which each test's app runs again), the postpaid SDK its database and the master lists read from it, and FileProvider
 * the paths of the first test's files directory. Robolectric calls reset() after every test (registered
 * in META-INF/services).
 */
public class StaticStateReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        // the local servers a test opened stay up for the next tests of their sandbox, which reach them only
        // through these (ShellServer.gateway and PrepaidServer.answer set them again)
        System.clearProperty("shellserver.port");
        System.clearProperty("prepaidserver.port");
        clear(classTracker, "com.zalmevex.apblib.util.DialogUtil", "alertDialog");
        unregisterAll(classTracker, "com.zalmevex.apblib.util.BusProvider");
        unregisterAll(classTracker, "com.library.applicationcontroller.utils.BusProvider");
        removeObservers(classTracker, "com.garnerex.retailer.core.utils.CommonUtils", "sessionOut");
        clear(classTracker, "androidx.work.impl.WorkManagerImpl", "sDelegatedInstance");
        clear(classTracker, "androidx.work.impl.WorkManagerImpl", "sDefaultInstance");
        // the next test's app runs the manifest's startup initializers (WorkManager's) again
        clear(classTracker, "androidx.startup.AppInitializer", "sInstance");
        clear(classTracker, "com.android.postpaid_jk.other.db.AppDatabase", "instance");
        // the bank's fingerprint capture keeps the screens that observed its device detection
        clear(classTracker, "com.garnerex.core.biometric.FingerCapture", "INSTANCE");
        clear(classTracker, "com.zalmevex.agilelab.ekyc.FingerCapture", "instance");
        // a snackbar still showing at a test's end would hold back the next test's snackbars
        clear(classTracker, "com.google.android.material.snackbar.SnackbarManager", "snackbarManager");
        if (classTracker.isClassLoaded("com.android.postpaid_jk.other.ListController")) {
            try {
                Object lists = field(classTracker, "com.android.postpaid_jk.other.ListController", "INSTANCE").get(null);
                field(classTracker, "com.android.postpaid_jk.other.ListController", "masterLov").set(lists, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (classTracker.isClassLoaded("androidx.core.content.FileProvider")) {
            try {
                ((Map<?, ?>) field(classTracker, "androidx.core.content.FileProvider", "sCache").get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void clear(ClassTracker classTracker, String className, String fieldName) {
        if (classTracker.isClassLoaded(className)) {
            try {
                field(classTracker, className, fieldName).set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void unregisterAll(ClassTracker classTracker, String busProvider) {
        if (classTracker.isClassLoaded(busProvider)) {
            try {
                Object bus = field(classTracker, busProvider, "BUS").get(null);
                ((Map<?, ?>) field(classTracker, "com.squareup.otto.Bus", "handlersByType").get(bus)).clear();
                ((Map<?, ?>) field(classTracker, "com.squareup.otto.Bus", "producersByType").get(bus)).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void removeObservers(ClassTracker classTracker, String className, String fieldName) {
        if (classTracker.isClassLoaded(className)) {
            try {
                Object liveData = field(classTracker, className, fieldName).get(null);
                List<Object> observers = new ArrayList<>();
                for (Object entry : (Iterable<?>) field(classTracker, "androidx.lifecycle.LiveData", "mObservers").get(liveData)) {
                    observers.add(((Map.Entry<?, ?>) entry).getKey());
                }
                ClassLoader loader = (ClassLoader) classTracker;
                Method remove = Class.forName("androidx.lifecycle.LiveData", false, loader)
                        .getMethod("removeObserver", Class.forName("androidx.lifecycle.Observer", false, loader));
                for (Object observer : observers) {
                    remove.invoke(liveData, observer);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Field field(ClassTracker classTracker, String className, String fieldName)
            throws ReflectiveOperationException {
        Field field = Class.forName(className, false, (ClassLoader) classTracker).getDeclaredField(fieldName);
        field.setAccessible(true);
        return field;
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }

    @Override
    public Map<String, String> getShadowPickerMap() {
        return Collections.emptyMap();
    }
}
