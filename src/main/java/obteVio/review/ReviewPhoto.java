/*
 * Declares an empty abstract class; only subclasses can be instantiated.
 */
package obteVio.review;

public abstract class ReviewPhoto {

}
