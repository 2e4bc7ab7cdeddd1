/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.text2;

public abstract class TextMarkerC {
}
