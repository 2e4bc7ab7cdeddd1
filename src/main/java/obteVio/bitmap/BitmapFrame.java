/*
 * Declares an empty abstract class with no state or methods.
 */
package obteVio.bitmap;

public abstract class BitmapFrame {

}
