/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.util;

public abstract class UtilBase {

}
