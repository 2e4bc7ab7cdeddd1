package obteVio.common;

/**
 * Abstract and memberless, so it cannot be constructed directly.
 */
public abstract class CommonStub {
}
