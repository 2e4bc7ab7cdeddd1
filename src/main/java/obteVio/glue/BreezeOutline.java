/*
 * Declares an abstract class with no members, so it carries no behavior.
 */
package obteVio.glue;

public abstract class BreezeOutline {

}
