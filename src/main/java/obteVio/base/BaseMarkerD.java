/*
 * Empty abstract class holding no state and defining no methods for subclasses.
 */
package obteVio.base;

public abstract class BaseMarkerD {}
