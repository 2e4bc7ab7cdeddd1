/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.location;

public abstract class LocationBase {

}
