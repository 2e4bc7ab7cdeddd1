/*
 * Declares an empty abstract class; only subclasses can be instantiated.
 */
package obteVio.job;

public abstract class JobStatus {

}
