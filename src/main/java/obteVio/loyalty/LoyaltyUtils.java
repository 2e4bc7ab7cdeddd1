/*
 * Empty abstract class: it declares no members and cannot be instantiated directly.
 */
package obteVio.loyalty;

public abstract class LoyaltyUtils {}
