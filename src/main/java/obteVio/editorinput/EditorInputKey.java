/*
 * Empty abstract class: it declares no members and cannot be instantiated directly.
 */
package obteVio.editorinput;

public abstract class EditorInputKey {}
