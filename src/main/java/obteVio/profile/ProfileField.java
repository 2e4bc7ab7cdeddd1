/*
 * Declares an empty abstract class; it cannot be instantiated directly.
 */
package obteVio.profile;

public abstract class ProfileField {

}
