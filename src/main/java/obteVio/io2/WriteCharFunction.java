/*
 * An IOFunction that appends each Character it receives to one fixed UncheckedFilterWriter and
 * returns what append returns, so the result can feed later functions in a chain. Each composition
 * override only calls IOFunction's default.
 */
package obteVio.io2;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class WriteCharFunction implements IOFunction {

    /**
     * Shared by every call, so all appended chars reach this one writer in call order.
     */
    public final UncheckedFilterWriter writer;

    public WriteCharFunction(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public IOConsumer andThen(final Consumer after) {
        return IOFunction.super.andThen(after);
    }

    /**
     * Unboxing the Character means null throws NullPointerException and any other type throws
     * ClassCastException; a writer failure surfaces from UncheckedFilterWriter as
     * UncheckedIOException.
     */
    @Override
    public final Object apply(final Object t) throws IOException {
        return writer.append((Character) t);
    }

    @Override
    public Function asFunction() {
        return IOFunction.super.asFunction();
    }

    @Override
    public IOFunction compose(final Function before) {
        return IOFunction.super.compose(before);
    }

    @Override
    public IOConsumer andThen(final IOConsumer after) {
        return IOFunction.super.andThen(after);
    }

    @Override
    public IOFunction compose(final IOFunction before) {
        return IOFunction.super.compose(before);
    }

    @Override
    public IOFunction andThen(final Function after) {
        return IOFunction.super.andThen(after);
    }

    @Override
    public IOSupplier compose(final Supplier before) {
        return IOFunction.super.compose(before);
    }

    @Override
    public IOFunction andThen(final IOFunction after) {
        return IOFunction.super.andThen(after);
    }

    @Override
    public IOSupplier compose(final IOSupplier before) {
        return IOFunction.super.compose(before);
    }
}
