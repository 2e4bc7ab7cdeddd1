/*
 * Declares an empty abstract class with no members, so it cannot be instantiated.
 */
package obteVio.support;

public abstract class SupportCanvasStub {
}
