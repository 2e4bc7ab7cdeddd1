/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.storage;

public abstract class StorageDirectory {

}
