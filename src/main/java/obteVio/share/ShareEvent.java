/*
 * Declares an empty abstract class; only subclasses can be instantiated.
 */
package obteVio.share;

public abstract class ShareEvent {

}
