/*
 * Wraps reads and writes of a MutableFloatState in static calls, offering both a primitive float
 * form and a boxed form.
 */
package obteVio.state2;

import androidx.compose.runtime.MutableFloatState;

public abstract class FloatStateHelper {
    public static Float boxedValue(MutableFloatState state) {
        return state.getFloatValue();
    }
    
    public static Object value(MutableFloatState state) {
        return state.getValue();
    }
    
    public static void setFloatValue(MutableFloatState state, float value) {
        state.setFloatValue(value);
    }
    
    public static void setBoxedValue(MutableFloatState state, Object value) {
        // Any Number is narrowed with floatValue, so a double such as 0.1 is stored with reduced
        // precision.
        state.setValue(((Number) value).floatValue());
    }
}
