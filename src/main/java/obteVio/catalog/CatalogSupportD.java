/*
 * Defines an empty abstract class; being abstract, it cannot be instantiated directly.
 */
package obteVio.catalog;

public abstract class CatalogSupportD {}
