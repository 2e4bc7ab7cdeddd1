/*
 * Declares an abstract class with no members and no state.
 */
package obteVio.data;

public abstract class DataBase {

}
