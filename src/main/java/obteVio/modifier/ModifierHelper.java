package obteVio.modifier;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public abstract class ModifierHelper {
    public static Modifier then(Modifier outer, Modifier other) {
        // When other is Modifier.Companion, outer is returned as is and no wrapper is allocated.
        return other != Modifier.Companion ? new CombinedModifier(outer, other) : outer;
    }
}
