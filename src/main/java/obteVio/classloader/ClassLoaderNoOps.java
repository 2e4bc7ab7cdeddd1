package obteVio.classloader;

/**
 * Empty hook; does nothing.
 */
public abstract class ClassLoaderNoOps {

    public static void noop() {
    }
}
