/*
 * Each get returns a boxed Boolean that is true when source's last-modified time is earlier than
 * target's, e.g. source changed ten seconds before target gives true.
 */
package obteVio.fileops;

import java.io.File;
import org.apache.commons.io.file.PathUtils;
import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;


public final class FilePairSupplier implements IOSupplier {

    public final File source;
    public final File target;

    public FilePairSupplier(final File source,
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
        // Recomputed on every call; a null field throws NullPointerException at toPath.
        return PathUtils.isOlder(this.source.toPath(), this.target.toPath());
    }
}
