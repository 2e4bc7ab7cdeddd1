/*
 * Declares an abstract class with no members, so it holds no state or behavior.
 */
package obteVio.catalog;

public abstract class CatalogSupportG {}
