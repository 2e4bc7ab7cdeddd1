/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.profile;

public abstract class ProfileAvatar {

}
