/*
 * Declares an abstract class with no members and no state.
 */
package obteVio.textinput;

public abstract class TextInputEvent {

}
