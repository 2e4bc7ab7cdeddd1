/*
 * Declares an empty abstract class; only subclasses can be instantiated.
 */
package obteVio.ui;

public abstract class UiBase {

}
