/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.cart;

public abstract class CartBase {

}
