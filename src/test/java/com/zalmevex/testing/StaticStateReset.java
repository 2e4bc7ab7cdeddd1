package com.zalmevex.testing;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Clears, after each test, the program's static state that outlives the test's window: the bank
 * library keeps its loading dialog in a static field, and a dialog left showing by one test made a
 * later test's dismissLoadingDialog touch a window whose looper had been reset. Robolectric calls
 * reset() after every test (registered in META-INF/services).
 */
public class StaticStateReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        clear(classTracker, "com.zalmevex.apblib.util.DialogUtil", "alertDialog");
    }

    private static void clear(ClassTracker classTracker, String className, String fieldName) {
        if (!classTracker.isClassLoaded(className)) {
            return;
        }
        try {
            Field field = Class.forName(className, false, (ClassLoader) classTracker).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
