/*
 * Each get returns a boxed Boolean that is true when the file was modified after the time given by
 * size.
 */
package obteVio.fileops;

import java.io.File;
import org.apache.commons.io.file.PathUtils;
import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;


public final class FileRangeSupplier implements IOSupplier {

    public final File file;
    public final long size;

    public FileRangeSupplier(final File file, final long size) {
        this.file = file;
        this.size = size;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    @Override
    public final Object get() throws IOException {
        // isNewer reads the long as milliseconds since the epoch, so size 0 stands for the epoch
        // itself and any later modification gives true.
        return PathUtils.isNewer(this.file.toPath(), this.size);
    }
}
