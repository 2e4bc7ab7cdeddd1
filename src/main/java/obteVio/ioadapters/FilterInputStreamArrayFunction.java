/*
 * Exposes a bulk byte read into a caller-supplied array as a raw IOFunction. apply casts its
 * argument to byte[], reads into it from the wrapped filter stream and returns the boxed count.
 * The other overrides only call the IOFunction defaults, so composition follows the interface.
 */
package obteVio.ioadapters;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedFilterInputStream;

public final class FilterInputStreamArrayFunction implements IOFunction {
    /**
     * Public and shared: every adapter holding this stream reads from the same position.
     */
    public final UncheckedFilterInputStream filterStream;
    public FilterInputStreamArrayFunction(UncheckedFilterInputStream filterStream) {
        this.filterStream = filterStream;
    }

    @Override
    public IOConsumer andThen(Consumer after) {
        return IOFunction.super.andThen(after);
    }

    /**
     * Returns the bytes stored, or -1 at end of stream; a 16-byte array yields at most 16, and a
     * zero-length array yields 0. A non-byte[] argument throws ClassCastException.
     */
    @Override
    public final Object apply(Object buffer) throws IOException {
        return filterStream.read((byte[]) buffer);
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
