/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.state;

public abstract class StateMarker {
}
