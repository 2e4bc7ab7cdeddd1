/*
 * Declares an abstract class with no members and no state.
 */
package obteVio.payment;

public abstract class PaymentMethod {

}
