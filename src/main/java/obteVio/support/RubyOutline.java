/*
 * Declares an abstract class with no members, so it carries no behavior.
 */
package obteVio.support;

public abstract class RubyOutline {

}
