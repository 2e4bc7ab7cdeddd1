/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.share;

public abstract class ShareSheet {

}
