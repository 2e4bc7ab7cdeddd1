/*
 * Declares an abstract class with no members and no state.
 */
package obteVio.media2;

public abstract class MediaBase {

}
