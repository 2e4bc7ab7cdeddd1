/*
 * Treats a single Modifier.Element as a one-item chain, so any and foldIn each call their function
 * exactly once.
 */
package obteVio.modifier;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ModifierElementHelper {
    public static boolean any(Modifier.Element element, Function1 predicate) {
        // Unboxing throws if the predicate returns null or a non-Boolean.
        return (Boolean) predicate.invoke(element);
    }
    
    public static Object foldIn(Modifier.Element element, Object initial, Function2 operation) {
        return operation.invoke(initial, element);
    }
}
