/*
 * Declares an abstract class with no members, so it carries no behavior.
 */
package obteVio.adbuilders;

public abstract class HollyOutline {

}
