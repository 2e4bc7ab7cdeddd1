/*
 * Declares an empty abstract class; it cannot be instantiated directly.
 */
package obteVio.textinput;

public abstract class TextInputListener {

}
