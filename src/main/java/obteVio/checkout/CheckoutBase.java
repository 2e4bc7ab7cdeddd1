/*
 * Declares an abstract class with no members, state or behavior.
 */
package obteVio.checkout;

public abstract class CheckoutBase {

}
