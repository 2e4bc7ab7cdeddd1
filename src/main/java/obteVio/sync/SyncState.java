/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.sync;

public abstract class SyncState {

}
