/*
 * Declares an abstract class with no members, so it carries no behavior.
 */
package obteVio.text3;

public abstract class WrenOutline {

}
