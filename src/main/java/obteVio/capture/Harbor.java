/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package obteVio.capture;

public abstract class Harbor {
}
