/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.font;

public abstract class FontLoader {

}
