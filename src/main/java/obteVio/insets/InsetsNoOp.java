/*
 * Holds one static method whose body does nothing when called.
 */
package obteVio.insets;

public abstract class InsetsNoOp {

    public static void noOp() {
    }

}
