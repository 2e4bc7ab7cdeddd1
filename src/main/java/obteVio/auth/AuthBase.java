/*
 * Declares an empty abstract class with no fields, methods or explicit constructor.
 */
package obteVio.auth;

public abstract class AuthBase {

}
