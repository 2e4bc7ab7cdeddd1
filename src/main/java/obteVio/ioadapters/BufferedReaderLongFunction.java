package obteVio.ioadapters;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.j;
import org.apache.commons.io.input.UncheckedBufferedReader;

/**
 * Binds one reader to a function over a Long value.
 */
public final class BufferedReaderLongFunction implements IOFunction {
    /**
     * Fixed at construction; every apply call works on this same reader.
     */
    public final UncheckedBufferedReader bufferedReader;
    public BufferedReaderLongFunction(UncheckedBufferedReader bufferedReader) {
        this.bufferedReader = bufferedReader;
    }

    @Override
    public IOConsumer andThen(Consumer after) {
        // Each composition helper receives this adapter itself, so the composed result still reads
        // from the bound reader.
        return j.a(this, after);
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        // The argument must be a Long, not an Integer; a boxed Integer throws ClassCastException
        // here.
        return UncheckedBufferedReader.a(bufferedReader, (Long) obj);
    }

    @Override
    public Function asFunction() {
        return j.e(this);
    }

    @Override
    public IOFunction compose(Function before) {
        return j.f(this, before);
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
        return j.b(this, after);
    }

    @Override
    public IOFunction compose(IOFunction before) {
        return j.g(this, before);
    }

    @Override
    public IOFunction andThen(Function after) {
        return j.c(this, after);
    }

    @Override
    public IOSupplier compose(Supplier before) {
        return j.h(this, before);
    }

    @Override
    public IOFunction andThen(IOFunction after) {
        return j.d(this, after);
    }

    @Override
    public IOSupplier compose(IOSupplier before) {
        return j.i(this, before);
    }
}
