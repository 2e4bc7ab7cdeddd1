/*
 * Declares an abstract class with no members, state or behavior.
 */
package obteVio.job;

public abstract class JobBinder {

}
