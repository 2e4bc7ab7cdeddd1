/*
 * Declares an abstract class with no members, state or behavior.
 */
package obteVio.model3;

public abstract class ModelQuery {

}
