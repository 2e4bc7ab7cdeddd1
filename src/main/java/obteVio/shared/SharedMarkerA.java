/*
 * Empty abstract class with no fields or methods for subclasses to inherit.
 */
package obteVio.shared;

public abstract class SharedMarkerA {}
