/*
 * Declares an abstract class with no members, so it holds no state or behavior.
 */
package obteVio.locale;

public abstract class LocaleSupportLowerV {}
