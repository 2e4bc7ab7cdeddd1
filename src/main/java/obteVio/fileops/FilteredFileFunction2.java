package obteVio.fileops;

import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

/**
 * Wraps an include and an exclude filter so a FileUtils call over a directory can be used as an
 * IOFunction.
 */
public final class FilteredFileFunction2 implements IOFunction {

    public final IOFileFilter includeFilter;
    public final IOFileFilter excludeFilter;

    public FilteredFileFunction2(final IOFileFilter includeFilter,
                                 final IOFileFilter excludeFilter) {
        this.includeFilter = includeFilter;
        this.excludeFilter = excludeFilter;
    }

    @Override
    public IOConsumer andThen(Consumer after) {
        // Every composition method below hands this instance to a library helper, so chaining
        // keeps IOException checked.
        return org.apache.commons.io.function.j.a(this, after);
    }

    @Override
    public final Object apply(final Object dir) throws IOException {
        // The argument is cast to File, so passing any other type fails with ClassCastException
        // before any I/O happens.
        return FileUtils.m(this.includeFilter, this.excludeFilter, (File) dir);
    }

    @Override
    public Function asFunction() {
        return org.apache.commons.io.function.j.e(this);
    }

    @Override
    public IOFunction compose(Function before) {
        return org.apache.commons.io.function.j.f(this, before);
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
        return org.apache.commons.io.function.j.b(this, after);
    }

    @Override
    public IOFunction compose(IOFunction before) {
        return org.apache.commons.io.function.j.g(this, before);
    }

    @Override
    public IOFunction andThen(Function after) {
        return org.apache.commons.io.function.j.c(this, after);
    }

    @Override
    public IOSupplier compose(Supplier before) {
        return org.apache.commons.io.function.j.h(this, before);
    }

    @Override
    public IOFunction andThen(IOFunction after) {
        return org.apache.commons.io.function.j.d(this, after);
    }

    @Override
    public IOSupplier compose(IOSupplier before) {
        return org.apache.commons.io.function.j.i(this, before);
    }
}
