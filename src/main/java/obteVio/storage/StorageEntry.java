/*
 * Declares an abstract class with no members and no state.
 */
package obteVio.storage;

public abstract class StorageEntry {

}
