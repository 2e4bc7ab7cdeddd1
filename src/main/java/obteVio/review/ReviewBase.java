/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.review;

public abstract class ReviewBase {

}
