/*
 * Offers one static method whose body is empty, so calling it has no effect.
 */
package obteVio.locale;

public abstract class NoOpUtils {
    public static void doNothing() {
    }
}
