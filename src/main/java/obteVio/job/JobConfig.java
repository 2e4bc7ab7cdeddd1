/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.job;

public abstract class JobConfig {

}
