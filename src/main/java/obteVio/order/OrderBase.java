/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.order;

public abstract class OrderBase {

}
