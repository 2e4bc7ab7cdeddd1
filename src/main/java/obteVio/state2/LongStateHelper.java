/*
 * Wraps reads and writes of a MutableLongState in static calls, offering both a primitive long
 * form and a boxed form.
 */
package obteVio.state2;

import androidx.compose.runtime.MutableLongState;

public abstract class LongStateHelper {
    public static Long boxedValue(MutableLongState state) {
        return state.getLongValue();
    }
    
    public static Object value(MutableLongState state) {
        return state.getValue();
    }
    
    public static void setLongValue(MutableLongState state, long value) {
        state.setLongValue(value);
    }
    
    public static void setBoxedValue(MutableLongState state, Object value) {
        // Any Number is converted with longValue, which drops fractions, so 2.7 is stored as 2.
        state.setValue(((Number) value).longValue());
    }
}
