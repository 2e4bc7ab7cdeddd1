/*
 * Declares an empty abstract class; it cannot be instantiated directly.
 */
package obteVio.review;

public abstract class ReviewSummary {

}
