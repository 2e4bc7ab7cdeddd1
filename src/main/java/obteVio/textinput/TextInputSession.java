/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.textinput;

public abstract class TextInputSession {

}
