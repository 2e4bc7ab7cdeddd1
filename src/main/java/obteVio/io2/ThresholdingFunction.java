package obteVio.io2;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.output.ThresholdingOutputStream;

/**
 * Turns a ThresholdingOutputStream into the result of the library call; it is stateless, so one
 * instance can be shared.
 */
public final class ThresholdingFunction implements IOFunction {

    @Override
    public IOConsumer andThen(final Consumer after) {
        return org.apache.commons.io.function.j.a(this, after);
    }

    /**
     * This apply does not declare IOException, unlike the writer-backed functions here.
     */
    @Override
    public final Object apply(final Object t) {
        // The input must be a ThresholdingOutputStream, or the cast throws ClassCastException.
        return ThresholdingOutputStream.a((ThresholdingOutputStream) t);
    }

    @Override
    public Function asFunction() {
        return org.apache.commons.io.function.j.e(this);
    }

    @Override
    public IOFunction compose(final Function before) {
        return org.apache.commons.io.function.j.f(this, before);
    }

    @Override
    public IOConsumer andThen(final IOConsumer after) {
        return org.apache.commons.io.function.j.b(this, after);
    }

    @Override
    public IOFunction compose(final IOFunction before) {
        return org.apache.commons.io.function.j.g(this, before);
    }

    @Override
    public IOFunction andThen(final Function after) {
        return org.apache.commons.io.function.j.c(this, after);
    }

    @Override
    public IOSupplier compose(final Supplier before) {
        return org.apache.commons.io.function.j.h(this, before);
    }

    @Override
    public IOFunction andThen(final IOFunction after) {
        return org.apache.commons.io.function.j.d(this, after);
    }

    @Override
    public IOSupplier compose(final IOSupplier before) {
        return org.apache.commons.io.function.j.i(this, before);
    }
}
