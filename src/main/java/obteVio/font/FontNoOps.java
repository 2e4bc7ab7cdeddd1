package obteVio.font;

/**
 * Empty hook; does nothing.
 */
public abstract class FontNoOps {

    public static void noop() {
    }
}
