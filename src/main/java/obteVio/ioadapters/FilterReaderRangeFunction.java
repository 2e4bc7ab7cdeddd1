package obteVio.ioadapters;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.UncheckedFilterReader;


/**
 * Binds one filter reader to a three-argument call taking a char array and two Integer values.
 */
public final class FilterReaderRangeFunction implements IOTriFunction {
    public final UncheckedFilterReader filterReader;
    public FilterReaderRangeFunction(UncheckedFilterReader filterReader) {
        this.filterReader = filterReader;
    }

    @Override
    public IOTriFunction andThen(IOFunction after) {
        // The follow-up function receives the result of apply on this same reader.
        return IOTriFunction.super.andThen(after);
    }

    @Override
    public final Object apply(Object obj1, Object obj2, Object obj3) throws IOException {
        // The arguments are cast in order: char array, Integer, Integer. A wrong type at any
        // position throws ClassCastException.
        return filterReader.read((char[]) obj1, (Integer) obj2, (Integer) obj3);
    }
}
