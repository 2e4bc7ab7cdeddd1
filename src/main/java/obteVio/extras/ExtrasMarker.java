/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.extras;

public abstract class ExtrasMarker {
}
