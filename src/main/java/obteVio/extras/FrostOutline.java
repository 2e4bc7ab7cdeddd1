/*
 * Declares an abstract class with no members, so it carries no behavior.
 */
package obteVio.extras;

public abstract class FrostOutline {

}
