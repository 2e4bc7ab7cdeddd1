/*
 * Copies nothing: each get compares last-modified times and returns a boxed Boolean that is true
 * when source was modified more recently than target.
 */
package obteVio.fileops;

import java.io.File;
import org.apache.commons.io.file.PathUtils;
import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;


public final class FileCopySupplier implements IOSupplier {

    public final File source;
    public final File target;

    public FileCopySupplier(final File source,
                            final File target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    @Override
    public final Object get() throws IOException {
        // Both paths are read at call time, so the answer tracks later changes to either file; a
        // null field throws NullPointerException.
        return PathUtils.isNewer(this.source.toPath(), this.target.toPath());
    }
}
