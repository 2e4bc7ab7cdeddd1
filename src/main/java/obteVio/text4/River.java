/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package obteVio.text4;

public abstract class River {
}
