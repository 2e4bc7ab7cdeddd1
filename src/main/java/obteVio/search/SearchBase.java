/*
 * Declares an abstract class with no members and no state.
 */
package obteVio.search;

public abstract class SearchBase {

}
