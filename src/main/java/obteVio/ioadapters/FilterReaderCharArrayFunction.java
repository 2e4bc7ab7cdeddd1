/*
 * Exposes a bulk read into a caller-supplied char array from the wrapped filter reader as a raw
 * IOFunction. apply casts to char[], reads and returns the boxed count. Every other override only
 * calls the IOFunction default, so chaining follows the interface.
 */
package obteVio.ioadapters;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedFilterReader;

public final class FilterReaderCharArrayFunction implements IOFunction {
    /**
     * Public and shared; other adapters on the same filter reader consume from the same position.
     */
    public final UncheckedFilterReader filterReader;
    public FilterReaderCharArrayFunction(UncheckedFilterReader filterReader) {
        this.filterReader = filterReader;
    }

    @Override
    public IOConsumer andThen(Consumer after) {
        return IOFunction.super.andThen(after);
    }

    /**
     * Returns the chars stored, or -1 at end of stream; a 6-char array with 2 chars left returns
     * at most 2. A non-char[] argument throws ClassCastException.
     */
    @Override
    public final Object apply(Object buffer) throws IOException {
        return filterReader.read((char[]) buffer);
    }

    @Override
    public Function asFunction() {
        return IOFunction.super.asFunction();
    }

    @Override
    public IOFunction compose(Function before) {
        return IOFunction.super.compose(before);
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
        return IOFunction.super.andThen(after);
    }

    @Override
    public IOFunction compose(IOFunction before) {
        return IOFunction.super.compose(before);
    }

    @Override
    public IOFunction andThen(Function after) {
        return IOFunction.super.andThen(after);
    }

    @Override
    public IOSupplier compose(Supplier before) {
        return IOFunction.super.compose(before);
    }

    @Override
    public IOFunction andThen(IOFunction after) {
        return IOFunction.super.andThen(after);
    }

    @Override
    public IOSupplier compose(IOSupplier before) {
        return IOFunction.super.compose(before);
    }
}
