/*
 * Declares an empty abstract class; it cannot be instantiated directly.
 */
package obteVio.share;

public abstract class ShareResult {

}
