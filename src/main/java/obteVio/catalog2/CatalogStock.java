/*
 * Empty abstract class: it declares no members and cannot be instantiated directly.
 */
package obteVio.catalog2;

public abstract class CatalogStock {}
