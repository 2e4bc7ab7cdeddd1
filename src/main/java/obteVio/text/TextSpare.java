/*
 * Declares an empty abstract class that defines no fields or methods.
 */
package obteVio.text;

public abstract class TextSpare {}
