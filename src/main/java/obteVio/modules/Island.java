/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package obteVio.modules;

public abstract class Island {
}
