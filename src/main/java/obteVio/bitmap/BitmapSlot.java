/*
 * Declares an abstract class with no members and no state.
 */
package obteVio.bitmap;

public abstract class BitmapSlot {

}
