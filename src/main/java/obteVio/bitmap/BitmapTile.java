/*
 * Declares an empty abstract class; it cannot be instantiated directly.
 */
package obteVio.bitmap;

public abstract class BitmapTile {

}
