/*
 * Declares an empty abstract class with no members, so it cannot be instantiated.
 */
package obteVio.compose;

public abstract class ComposeBirchStub {
}
