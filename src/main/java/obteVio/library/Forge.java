/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package obteVio.library;

public abstract class Forge {
}
