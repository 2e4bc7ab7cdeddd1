/*
 * Declares an abstract class with no members and no state.
 */
package obteVio.notify;

public abstract class NotifyAction {

}
