/*
 * Declares an abstract class with no members, state or behavior.
 */
package obteVio.profile;

public abstract class ProfileBase {

}
