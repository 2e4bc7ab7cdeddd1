/*
 * Declares an empty abstract class with no members, so it cannot be instantiated.
 */
package obteVio.transition;

public abstract class TransitionCanvasStub {
}
