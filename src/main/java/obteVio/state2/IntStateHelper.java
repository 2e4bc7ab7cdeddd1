/*
 * Wraps reads and writes of a MutableIntState in static calls, offering both a primitive int form
 * and a boxed form.
 */
package obteVio.state2;

import androidx.compose.runtime.MutableIntState;

public abstract class IntStateHelper {
    public static Integer boxedValue(MutableIntState state) {
        return state.getIntValue();
    }
    
    public static Object value(MutableIntState state) {
        return state.getValue();
    }
    
    public static void setIntValue(MutableIntState state, int value) {
        state.setIntValue(value);
    }
    
    public static void setBoxedValue(MutableIntState state, Object value) {
        // Any Number is converted with intValue, which drops fractions, so 3.9 is stored as 3.
        state.setValue(((Number) value).intValue());
    }
}
