/*
 * Declares an empty abstract class; it cannot be instantiated directly.
 */
package obteVio.job;

public abstract class JobListener {

}
