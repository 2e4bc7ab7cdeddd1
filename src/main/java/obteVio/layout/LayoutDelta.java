/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.layout;

public abstract class LayoutDelta {
}
