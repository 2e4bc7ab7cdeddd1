/*
 * Holds one static hook, noOp, which does nothing when called.
 */
package obteVio.translation;

public abstract class TranslationHooks {
    public static void noOp() {
    }
}
