/*
 * Defines an empty abstract class; being abstract, it cannot be instantiated directly.
 */
package obteVio.camera2;

public abstract class CameraSupportG {}
