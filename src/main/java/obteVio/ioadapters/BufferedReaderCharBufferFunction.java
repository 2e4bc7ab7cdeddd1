/*
 * Exposes a read into a java.nio.CharBuffer as a raw IOFunction. apply casts its argument to
 * CharBuffer, lets the wrapped reader fill it and returns the boxed count. The other overrides
 * only delegate to the IOFunction defaults, so composition behaves as the interface defines it.
 */
package obteVio.ioadapters;

import java.io.IOException;
import java.nio.CharBuffer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedBufferedReader;

public final class BufferedReaderCharBufferFunction implements IOFunction {
    /**
     * Public and shared, so reads made through any other adapter on this instance move the same
     * position.
     */
    public final UncheckedBufferedReader bufferedReader;
    public BufferedReaderCharBufferFunction(UncheckedBufferedReader bufferedReader) {
        this.bufferedReader = bufferedReader;
    }

    @Override
    public IOConsumer andThen(Consumer after) {
        return IOFunction.super.andThen(after);
    }

    /**
     * Fills from the buffer's position and returns the chars added, or -1 at end of stream. With 8
     * slots remaining and 20 chars pending, it returns at most 8, and the position advances by
     * that count.
     */
    @Override
    public final Object apply(Object target) throws IOException {
        return bufferedReader.read((CharBuffer) target);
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
