/*
 * Lists the files under the directory passed to apply and returns them as a collection of File.
 * includeFilter picks which files are returned, while excludeFilter goes in the directory-filter
 * slot and decides which subdirectories the search descends into. Every andThen and compose
 * override only delegates to the IOFunction default, so this listing can be chained before or
 * after another function, consumer or supplier.
 */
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
        return IOFunction.super.andThen(after);
    }

    @Override
    public final Object apply(final Object dir) throws IOException {
        // Directories themselves are not in the result; a null excludeFilter limits the search to
        // the top directory, and a non-File argument throws ClassCastException before listing.
        return FileUtils.listFiles((File) dir, this.includeFilter, this.excludeFilter);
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
