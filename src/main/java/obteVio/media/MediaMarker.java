/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.media;

public abstract class MediaMarker {
}
