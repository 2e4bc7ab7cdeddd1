/*
 * Empty abstract class; it declares no fields or methods for subclasses.
 */
package obteVio.io2;

public abstract class WriterBase {}
