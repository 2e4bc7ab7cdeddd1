/*
 * Declares an empty abstract class; only subclasses can be instantiated.
 */
package obteVio.checkout;

public abstract class CheckoutStep {

}
