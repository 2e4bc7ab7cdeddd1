/*
 * Empty abstract class: it declares no members and cannot be instantiated directly.
 */
package obteVio.barcode2;

public abstract class BarcodeFormat2 {}
