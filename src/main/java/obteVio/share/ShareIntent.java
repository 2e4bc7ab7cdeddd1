/*
 * Declares an abstract class with no members and no state.
 */
package obteVio.share;

public abstract class ShareIntent {

}
