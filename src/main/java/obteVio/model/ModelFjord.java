/*
 * Declares an empty abstract class with no fields or methods.
 */
package obteVio.model;

public abstract class ModelFjord {
}
