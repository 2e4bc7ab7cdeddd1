package obteVio.ioadapters;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.j;
import org.apache.commons.io.input.UncheckedFilterInputStream;

/**
 * Binds one filter stream to a function over a byte array.
 */
public final class FilterInputStreamArrayFunction implements IOFunction {
    /**
     * Fixed at construction; every apply call works on this same stream.
     */
    public final UncheckedFilterInputStream filterStream;
    public FilterInputStreamArrayFunction(UncheckedFilterInputStream filterStream) {
        this.filterStream = filterStream;
    }

    @Override
    public IOConsumer andThen(Consumer after) {
        // Each composition helper receives this adapter itself, so the composed result still works
        // on the bound stream.
        return j.a(this, after);
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        // The argument must be a byte array; a char array or any other type throws
        // ClassCastException.
        return UncheckedFilterInputStream.e(filterStream, (byte[]) obj);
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
