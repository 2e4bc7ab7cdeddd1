/*
 * Declares an empty abstract class; only subclasses can be instantiated.
 */
package obteVio.sync;

public abstract class SyncBase {

}
