package obteVio.job;

/**
 * Empty hook; does nothing.
 */
public abstract class JobNoOps {

    public static void noop() {
    }
}
