/*
 * Forwards a ranged byte read of the wrapped filter stream through IOTriFunction, unboxing offset
 * and length.
 */
package obteVio.ioadapters;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.UncheckedFilterInputStream;


public final class FilterInputStreamRangeFunction implements IOTriFunction {
    public final UncheckedFilterInputStream filterStream;
    public FilterInputStreamRangeFunction(UncheckedFilterInputStream filterStream) {
        this.filterStream = filterStream;
    }

    @Override
    public IOTriFunction andThen(IOFunction after) {
        return IOTriFunction.super.andThen(after);
    }

    /**
     * Fills buffer indices offset through offset+length-1; with an 8-byte array, offset 2 and
     * length 6 fill indices 2 to 7. Bad bounds throw IndexOutOfBoundsException. It returns the
     * count read, or -1 at end.
     */
    @Override
    public final Object apply(Object buffer, Object offset, Object length) throws IOException {
        return filterStream.read((byte[]) buffer, (Integer) offset, (Integer) length);
    }

}
