/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.net;

public abstract class NetBase {

}
