/*
 * Empty abstract class: it declares no members and cannot be instantiated directly.
 */
package obteVio.maps;

public abstract class MapLayer {}
