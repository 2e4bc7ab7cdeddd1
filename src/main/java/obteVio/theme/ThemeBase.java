/*
 * Declares an abstract class with no members, state or behavior.
 */
package obteVio.theme;

public abstract class ThemeBase {

}
