/*
 * Declares an empty abstract class; it holds no state or behavior.
 */
package obteVio.internal;

public abstract class InternalPlaceholder {}
