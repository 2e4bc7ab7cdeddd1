/*
 * Empty abstract class; it cannot be instantiated and declares no members.
 */
package obteVio.fileops;

public abstract class AbstractSlotFive {
}
