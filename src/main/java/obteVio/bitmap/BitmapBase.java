/*
 * Declares an empty abstract class; instances exist only through subclasses.
 */
package obteVio.bitmap;

public abstract class BitmapBase {

}
