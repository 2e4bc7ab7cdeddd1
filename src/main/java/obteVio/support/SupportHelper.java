/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.support;

public abstract class SupportHelper {
}
