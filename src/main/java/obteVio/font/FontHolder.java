/*
 * Declares an abstract class with no members, state or behavior.
 */
package obteVio.font;

public abstract class FontHolder {

}
