/*
 * Declares an empty abstract class with no members, fields or methods.
 */
package obteVio.assembly;

public abstract class AssemblyPlaceholder {}
