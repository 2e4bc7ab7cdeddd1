/*
 * Empty abstract class: it declares no members and cannot be instantiated directly.
 */
package obteVio.fileops;

public abstract class IoReader {}
