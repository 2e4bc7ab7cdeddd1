/*
 * Defines an empty abstract class; being abstract, it cannot be instantiated directly.
 */
package obteVio.inventory;

public abstract class InventorySupport {}
