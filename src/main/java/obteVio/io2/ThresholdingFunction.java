/*
 * An IOFunction that ignores its input and always returns the shared Commons IO NullOutputStream
 * instance, so anything written to the result is discarded. It holds no state, and every
 * composition method just defers to IOFunction's defaults.
 */
package obteVio.io2;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.output.ThresholdingOutputStream;

public final class ThresholdingFunction implements IOFunction {

    /**
     * Composing with a consumer hands that same NullOutputStream to the consumer.
     */
    @Override
    public IOConsumer andThen(final Consumer after) {
        return IOFunction.super.andThen(after);
    }

    /**
     * Declares no IOException because nothing here can fail; the argument, even null, is never
     * read, so every input maps to the same singleton stream.
     */
    @Override
    public final Object apply(final Object t) {
        return org.apache.commons.io.output.NullOutputStream.INSTANCE;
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
