/*
 * Declares an abstract class with no members, so it cannot be instantiated.
 */
package obteVio.Z;

public abstract class GraphicsSlotO {
}
