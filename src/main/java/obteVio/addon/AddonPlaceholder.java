/*
 * Declares an empty abstract class; it holds no state or behavior.
 */
package obteVio.addon;

public abstract class AddonPlaceholder {}
