/*
 * Declares an abstract class with no fields, methods or behavior.
 */
package obteVio.bitmap;

public abstract class BitmapCache {

}
