/*
 * Declares an abstract class with no members, state or behavior.
 */
package obteVio.textinput;

public abstract class TextInputBase {

}
