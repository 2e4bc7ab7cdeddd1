/*
 * Forwards a ranged char read of the wrapped filter reader through IOTriFunction, unboxing offset
 * and length.
 */
package obteVio.ioadapters;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.UncheckedFilterReader;


public final class FilterReaderRangeFunction implements IOTriFunction {
    public final UncheckedFilterReader filterReader;
    public FilterReaderRangeFunction(UncheckedFilterReader filterReader) {
        this.filterReader = filterReader;
    }

    @Override
    public IOTriFunction andThen(IOFunction after) {
        return IOTriFunction.super.andThen(after);
    }

    /**
     * Fills indices offset through offset+length-1; with a 12-char array, offset 3 and length 4
     * fill indices 3 to 6. Bad bounds throw IndexOutOfBoundsException. It returns the count read,
     * or -1 at end.
     */
    @Override
    public final Object apply(Object buffer, Object offset, Object length) throws IOException {
        return filterReader.read((char[]) buffer, (Integer) offset, (Integer) length);
    }
}
