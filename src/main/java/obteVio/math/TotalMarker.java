/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.math;

public abstract class TotalMarker {
}
