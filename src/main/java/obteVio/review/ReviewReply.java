/*
 * Declares an abstract class with no members, state or behavior.
 */
package obteVio.review;

public abstract class ReviewReply {

}
