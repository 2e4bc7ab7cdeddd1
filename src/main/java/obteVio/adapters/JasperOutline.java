/*
 * Declares an abstract class with no members, so it carries no behavior.
 */
package obteVio.adapters;

public abstract class JasperOutline {

}
