package obteVio.font;

/**
 * Empty hook; does nothing.
 */
public abstract class FontNoOpsAlt {

    public static void noop() {
    }
}
