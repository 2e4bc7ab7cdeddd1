/*
 * Builds a DelegateLastClassLoader over the given dex path, a loader that prefers its own dex path
 * over the parent.
 */
package obteVio.classloader;

import dalvik.system.DelegateLastClassLoader;

/**
 * ClassLoaders
 *
 * Factory helpers for DelegateLastClassLoader.
 */
public abstract class ClassLoaders {
    public static DelegateLastClassLoader createDelegateLastClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
