/*
 * Declares an abstract class with no members, so it carries no behavior.
 */
package obteVio.stubs;

public abstract class PloverOutline {

}
