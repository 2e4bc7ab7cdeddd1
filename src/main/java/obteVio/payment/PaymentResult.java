/*
 * Declares an empty abstract class; only subclasses can be instantiated.
 */
package obteVio.payment;

public abstract class PaymentResult {

}
