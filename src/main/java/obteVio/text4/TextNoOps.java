/*
 * A static initialize method with an empty body, so calling it changes nothing.
 */
package obteVio.text4;

public abstract class TextNoOps {
    public static void initialize() {
    }
}
