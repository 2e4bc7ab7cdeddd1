/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.core3;

public abstract class CoreBase {

}
