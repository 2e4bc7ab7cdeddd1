/*
 * Declares an empty abstract class with no members of any kind.
 */
package obteVio.render;

public abstract class RenderHollow {}
