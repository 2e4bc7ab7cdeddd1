/*
 * Forwards a three-argument read of the wrapped reader through IOTriFunction, unboxing the offset
 * and length.
 */
package obteVio.ioadapters;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.UncheckedBufferedReader;


public final class BufferedReaderRangeFunction implements IOTriFunction {
    public final UncheckedBufferedReader bufferedReader;
    public BufferedReaderRangeFunction(UncheckedBufferedReader bufferedReader) {
        this.bufferedReader = bufferedReader;
    }

    @Override
    public IOTriFunction andThen(IOFunction after) {
        return IOTriFunction.super.andThen(after);
    }

    /**
     * Fills buffer indices offset through offset+length-1; with a 10-char array, offset 4 and
     * length 6, it fills indices 4 to 9. Out-of-range bounds throw IndexOutOfBoundsException. The
     * result is the count read, or -1 at end.
     */
    @Override
    public final Object apply(Object buffer, Object offset, Object length) throws IOException {
        return bufferedReader.read((char[]) buffer, (Integer) offset, (Integer) length);
    }
}
