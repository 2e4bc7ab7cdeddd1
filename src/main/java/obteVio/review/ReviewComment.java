/*
 * Declares an abstract class with no members and no state.
 */
package obteVio.review;

public abstract class ReviewComment {

}
