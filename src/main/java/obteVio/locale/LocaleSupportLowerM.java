/*
 * Defines an empty abstract class; being abstract, it cannot be instantiated directly.
 */
package obteVio.locale;

public abstract class LocaleSupportLowerM {}
