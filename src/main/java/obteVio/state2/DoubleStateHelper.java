/*
 * Wraps reads and writes of a MutableDoubleState in static calls, offering both a primitive double
 * form and a boxed form.
 */
package obteVio.state2;

import androidx.compose.runtime.MutableDoubleState;

public abstract class DoubleStateHelper {
    public static Double boxedValue(MutableDoubleState state) {
        return state.getDoubleValue();
    }
    
    public static Object value(MutableDoubleState state) {
        return state.getValue();
    }
    
    public static void setDoubleValue(MutableDoubleState state, double value) {
        state.setDoubleValue(value);
    }
    
    public static void setBoxedValue(MutableDoubleState state, Object value) {
        // Any Number is accepted and converted with doubleValue, so passing 3 stores 3.0; passing
        // null or a non-Number throws.
        state.setValue(((Number) value).doubleValue());
    }
}
