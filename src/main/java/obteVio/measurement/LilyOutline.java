/*
 * Declares an abstract class with no members, so it carries no behavior.
 */
package obteVio.measurement;

public abstract class LilyOutline {

}
