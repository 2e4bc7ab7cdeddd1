/*
 * Declares an empty abstract class with no members of any kind.
 */
package obteVio.text;

public abstract class TextHusk {}
