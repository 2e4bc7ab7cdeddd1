/*
 * Declares an abstract class with no members and no state.
 */
package obteVio.wallet;

public abstract class WalletBase {

}
