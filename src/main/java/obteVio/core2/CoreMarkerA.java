/*
 * Empty abstract class with no fields or methods, giving subclasses no behavior.
 */
package obteVio.core2;

public abstract class CoreMarkerA {}
