/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.insets;

public abstract class InsetsTide {
}
