/*
 * Declares an abstract class with no members, so it carries no state.
 */
package obteVio.auth;

public abstract class AuthToken {

}
