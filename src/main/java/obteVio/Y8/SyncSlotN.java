/*
 * Declares an abstract class with no members, so it cannot be instantiated.
 */
package obteVio.Y8;

public abstract class SyncSlotN {
}
