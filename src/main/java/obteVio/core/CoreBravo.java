/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.core;

public abstract class CoreBravo {
}
