/*
 * Declares an empty abstract class; it cannot be instantiated directly.
 */
package obteVio.notify;

public abstract class NotifyChannel {

}
