/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.bitmap;

public abstract class BitmapRequest {

}
