/*
 * Declares an abstract class with no members and no state.
 */
package obteVio.font;

public abstract class FontSource {

}
