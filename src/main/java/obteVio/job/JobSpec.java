/*
 * Declares an abstract class with no members and no state.
 */
package obteVio.job;

public abstract class JobSpec {

}
