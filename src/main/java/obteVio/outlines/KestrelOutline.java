/*
 * Declares an abstract class with no members, so it carries no behavior.
 */
package obteVio.outlines;

public abstract class KestrelOutline {

}
