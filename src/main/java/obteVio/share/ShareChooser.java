/*
 * Declares an abstract class with no members, state or behavior.
 */
package obteVio.share;

public abstract class ShareChooser {

}
