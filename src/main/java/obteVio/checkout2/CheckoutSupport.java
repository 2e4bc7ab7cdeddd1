/*
 * Declares an abstract class with no members, so it holds no state or behavior.
 */
package obteVio.checkout2;

public abstract class CheckoutSupport {}
