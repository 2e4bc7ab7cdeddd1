/*
 * Offers one static method whose body is empty, so calling it does nothing.
 */
package obteVio.X0;

public abstract class NoOpHolder {

    public static void noOp() {
    }

}
