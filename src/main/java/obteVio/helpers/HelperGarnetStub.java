/*
 * Declares an empty abstract class with no members, so it cannot be instantiated.
 */
package obteVio.helpers;

public abstract class HelperGarnetStub {
}
