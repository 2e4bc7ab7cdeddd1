/*
 * Declares an abstract class whose one static method, noOp, does nothing.
 */
package obteVio.measurement;

public abstract class CometOutline {

    public static void noOp() {
    }
}
