/*
 * Builds a new ICU Measure per call, pairing the given number with its measurement unit.
 */
package obteVio.locale;

import android.icu.util.Measure;
import android.icu.util.MeasureUnit;

public abstract class Measures {
    public static Measure createMeasure(Number number, MeasureUnit measureUnit) {
        return new Measure(number, measureUnit);
    }
}
