/*
 * Abstract class with no members; it adds no behavior and cannot be instantiated directly.
 */
package obteVio.translation;

public abstract class TranslationResultBase {}
