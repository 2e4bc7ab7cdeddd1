/*
 * Declares an abstract class with no members, state or behavior.
 */
package obteVio.notify;

public abstract class NotifyBuilder {

}
