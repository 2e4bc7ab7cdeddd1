/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.notify;

public abstract class NotifyBase {

}
