/*
 * Adapts an Appendable into a Commons IO IOFunction that appends one Character per call and
 * returns the Appendable's append result, so it can be chained with other IO functions. Every
 * composition and conversion method only delegates to IOFunction's defaults.
 */
package obteVio.io2;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

public final class AppendCharFunction implements IOFunction {

    /**
     * The target of every append; it is set once in the constructor and never replaced.
     */
    public final Appendable appendable;

    public AppendCharFunction(final Appendable appendable) {
        this.appendable = appendable;
    }

    @Override
    public IOConsumer andThen(final Consumer after) {
        return IOFunction.super.andThen(after);
    }

    /**
     * The argument is cast to Character and unboxed to char, so a null argument throws
     * NullPointerException and any other type throws ClassCastException before anything is
     * appended.
     */
    @Override
    public final Object apply(final Object t) throws IOException {
        return appendable.append((Character) t);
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
